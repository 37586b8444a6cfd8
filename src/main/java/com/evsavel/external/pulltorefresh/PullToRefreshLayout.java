/*
 * Lets a vertical drag on the first child start a refresh or a load-more. onInterceptTouchEvent
 * records where the finger went down and takes the gesture from the child once it passes the touch
 * slop in a direction canPull allows. onTouchEvent then shifts the child by half the finger's
 * travel and, on a long enough release, sets the running flag and calls the listener. While
 * refreshing or loadingMore is set, canPull refuses any new pull; only finishRefresh and
 * finishLoadMore clear them.
 */
package com.evsavel.external.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Wraps one scrolling view. Pulling down while it is at its top calls refresh(), pulling up while
 * it is at its end calls loadMore(), each only while enabled and not already running;
 * finishRefresh and finishLoadMore end them. The content follows the finger while pulling.
 */
public class PullToRefreshLayout extends FrameLayout {
    /**
     * The content moves half as far as the finger, and the release check compares that half
     * distance with triggerDistance.
     */
    private static final float DRAG_RATE = 0.5f;
    private final int touchSlop;
    private final int triggerDistance;
    private BaseRefreshListener refreshListener;
    private boolean canRefresh = true;
    private boolean canLoadMore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private boolean dragging;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60 dp in pixels; at density 2 it is 120, so the finger must travel 240 px before release
        // triggers.
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setRefreshListener(BaseRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void finishRefresh() {
        refreshing = false;
    }

    public void finishLoadMore() {
        loadingMore = false;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /**
     * A positive dy is a pull down, allowed only when the child cannot scroll further up; a
     * negative dy is a pull up, allowed only when it cannot scroll further down; a dy of 0 is no
     * pull.
     */
    private boolean canPull(float dy) {
        View content = content();
        if (content == null || refreshing || loadingMore) {
            return false;
        }
        if (dy > 0) {
            return canRefresh && !content.canScrollVertically(-1);
        }
        return dy < 0 && canLoadMore && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the down point, not from the last move, so a slow drag still adds
                // up past the slop.
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop && canPull(dy)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        // Once this is true, the rest of the gesture is taken from the child and delivered to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = content();
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true keeps the gesture coming here when no child took the down event.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(dy) > touchSlop && canPull(dy)) {
                    dragging = true;
                }
                if (dragging && content != null) {
                    // The offset is measured from the down point: a 100 px drag shows the content
                    // 50 px lower.
                    content.setTranslationY(dy * DRAG_RATE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0);
                }
                // Only a real release counts, not a cancel. The sign of dy at release picks
                // refresh or load-more, and the flag is set before the call, so a further pull is
                // blocked until the matching finish call.
                if (dragging && event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(dy * DRAG_RATE) >= triggerDistance && refreshListener != null) {
                    if (dy > 0) {
                        refreshing = true;
                        refreshListener.refresh();
                    } else {
                        loadingMore = true;
                        refreshListener.loadMore();
                    }
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
