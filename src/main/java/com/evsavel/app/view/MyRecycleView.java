package com.evsavel.app.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A recycler view inside a scrolling parent: the parent scrolls, this one shows all its items.
 */
public class MyRecycleView extends RecyclerView {
    public MyRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}
