/*
 * The reader's scroll view, which sorts taps into three horizontal bands and limits how far
 * scrollBy can go. dispatchTouchEvent passes every touch to a GestureDetector before normal
 * scrolling, and the detector's single-tap handler calls the up, next or centre listener depending
 * on where the tap lands. scrollBy keeps its target between the top and the bottom of the
 * scrollable range. A listener may be left unset, and a tap in its band then does nothing.
 */
package com.evsavel.app.view.shi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * The reader's scroll view. A tap in the top third of the view calls the up listener, in the
 * bottom third the next listener, in between the centre listener. setWvHeight tells it how tall
 * the chapter's WebView is, which bounds how far a page-wise scroll may go.
 */
public class MyScrollView extends ScrollView {
    public interface OnUpClickListener {
        void clickUp();
    }

    public interface OnNextClickListener {
        void clickNext();
    }

    public interface OnCenterClickListener {
        void clickCenter();
    }

    private OnUpClickListener onUpClickListener;
    private OnNextClickListener onNextClickListener;
    private OnCenterClickListener onCenterClickListener;
    private int wvHeight;
    private final GestureDetector detector;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The bands come from the view's height: at 900 px, a tap at y below 300 goes to
                // up, a tap above 600 goes to next, and anything from 300 to 600 goes to centre. y
                // is measured within the visible view, not the scrolled content.
                int third = getHeight() / 3;
                if (e.getY() < third) {
                    if (onUpClickListener != null) onUpClickListener.clickUp();
                } else if (e.getY() > getHeight() - third) {
                    if (onNextClickListener != null) onNextClickListener.clickNext();
                } else if (onCenterClickListener != null) {
                    onCenterClickListener.clickCenter();
                }
                // The return value does not stop scrolling, because dispatchTouchEvent still
                // passes every event on to super.
                return true;
            }
        });
    }

    public void setWvHeight(int wvHeight) {
        this.wvHeight = wvHeight;
    }

    public void setOnUpClickListener(OnUpClickListener listener) {
        onUpClickListener = listener;
    }

    public void setOnNextClickListener(OnNextClickListener listener) {
        onNextClickListener = listener;
    }

    public void setOnCenterClickListener(OnCenterClickListener listener) {
        onCenterClickListener = listener;
    }

    @Override
    public void scrollBy(int x, int y) {
        // The range ends at whichever is taller, the WebView height given to setWvHeight or the
        // first child's height, minus the visible height.
        int bottom = Math.max(wvHeight, getChildCount() > 0 ? getChildAt(0).getHeight() : 0) - getHeight();
        // With content 3000 px tall, a view 1000 px tall, scrollY 1800 and y 500, the target is
        // min(2300, 2000) = 2000, so the view scrolls by 200. Content shorter than the view makes
        // bottom negative; it is raised to 0, so the view stays at the top.
        int target = Math.max(0, Math.min(getScrollY() + y, Math.max(0, bottom)));
        super.scrollBy(x, target - getScrollY());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event reaches the detector before normal dispatch, so taps are recognised even
        // when a child or the scrolling takes the event.
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
