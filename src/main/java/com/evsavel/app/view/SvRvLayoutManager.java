package com.evsavel.app.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A list layout that does not scroll itself, for a recycler view inside a ScrollView.
 */
public class SvRvLayoutManager extends LinearLayoutManager {
    public SvRvLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
