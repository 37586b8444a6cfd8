package com.evsavel.app.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid of spanCount columns that does not scroll itself, for a MyRecycleView whose parent
 * scrolls.
 */
public class MyRecycleViewLayoutManager extends GridLayoutManager {
    public MyRecycleViewLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
