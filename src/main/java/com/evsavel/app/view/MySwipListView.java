/*
 * Adds swipe-to-reveal to XListView rows by scrolling the touched row's own content sideways.
 * onInterceptTouchEvent records the down point and the row under it, closes any other open row,
 * and takes over the gesture once the finger moves sideways past the touch slop. onTouchEvent then
 * moves the row with the finger and snaps it open or shut on release. The fields touchedRow,
 * openRow and swiping carry the state of one gesture between these two methods.
 */
package com.evsavel.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.evsavel.external.view.XListView;

/**
 * An XListView whose rows slide left to show a right-hand view getRightViewWidth() wide, such as
 * a delete button. A row's adapter lays the view out beside content as wide as the list; sliding
 * more than half of it opens the row, less closes it. Only one row is open at a time.
 */
public class MySwipListView extends XListView {
    private final int rightViewWidth;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean swiping;
    private View touchedRow;
    private View openRow;

    public MySwipListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 80 dp converted to pixels, for example 240 px at density 3.
        rightViewWidth = (int) (80 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public int getRightViewWidth() {
        return rightViewWidth;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
            int position = pointToPosition((int) downX, (int) downY);
            // pointToPosition returns an adapter position, but getChildAt takes an index among the
            // visible children, so the first visible position is subtracted. A down between rows
            // leaves touchedRow null, and then no swipe can start.
            touchedRow = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
            // Touching another row, or no row, snaps the open row shut at once; touching the open
            // row itself leaves it open so it can be slid back.
            if (openRow != null && openRow != touchedRow) {
                openRow.scrollTo(0, 0);
                openRow = null;
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isHorizontalSwipe(ev)) {
            swiping = true;
            // Returning true takes the rest of the gesture away from the children, so the row does
            // not get a click.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean isHorizontalSwipe(MotionEvent ev) {
        float dx = ev.getX() - downX;
        // A move counts as a sideways swipe only when it passes the slop and is longer than the
        // vertical move, so vertical drags still scroll the list.
        return touchedRow != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A swipe can also start here when no child took the down event and the events come
        // straight to the list.
        if (!swiping && ev.getActionMasked() == MotionEvent.ACTION_MOVE && isHorizontalSwipe(ev)) {
            swiping = true;
        }
        if (!swiping) {
            return super.onTouchEvent(ev);
        }
        // The offset is measured from where the row started: rightViewWidth for the open row, 0
        // for any other. A drag to the left makes dx negative, which raises the offset, and the
        // result is kept within 0 to rightViewWidth. With a width of 240, a closed row dragged 100
        // px left gives 100, and the open row dragged 100 px right gives 140.
        int start = touchedRow == openRow ? rightViewWidth : 0;
        int offset = Math.max(0, Math.min(rightViewWidth, start - (int) (ev.getX() - downX)));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                touchedRow.scrollTo(offset, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The row opens only past half the width: with a width of 240, an offset of 121
                // snaps open and an offset of 120 snaps shut.
                boolean open = offset > rightViewWidth / 2;
                touchedRow.scrollTo(open ? rightViewWidth : 0, 0);
                openRow = open ? touchedRow : null;
                swiping = false;
                break;
            default:
                break;
        }
        // Each event of a swipe is consumed, so the list neither scrolls nor sends a click while a
        // row moves.
        return true;
    }
}
