package com.evsavel.tframework.fragment;

import android.support.v4.app.Fragment;

/**
 * A screen's fragment. The statics tell the hosting PopActivity what its bar shows for the
 * fragment it is about to host: titleResId (or title when titleResId is 0) and the top-right text.
 */
public abstract class BackHandledFragment extends Fragment {
    public static String title;
    public static int titleResId;
    public static String topRightText;

    /**
     * Called by the host when back is pressed; true when the fragment handled it and the host
     * must not close.
     */
    public boolean onBackPressed() {
        return false;
    }
}
