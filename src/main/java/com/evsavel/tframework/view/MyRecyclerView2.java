package com.evsavel.tframework.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A recycler view that leaves scrolling to its scrolling parent.
 */
public class MyRecyclerView2 extends RecyclerView {
    public MyRecyclerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}
