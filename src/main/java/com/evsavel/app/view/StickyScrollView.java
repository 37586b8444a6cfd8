package com.evsavel.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports where it has scrolled to, so a screen can pin or fade its title bar.
 */
public class StickyScrollView extends ScrollView {
    public interface IScrollListener {
        void onScroll(int scrollX, int scrollY);
    }

    private IScrollListener scrollListener;

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIScrollListener(IScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScroll(l, t);
        }
    }
}
