/*
 * Feeds the pager a fixed, caller-supplied list of fragments: position n returns the nth element
 * and the page count equals the list size.
 */
package com.evsavel.app.fragment.comment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evsavel.app.fragment.BaseShikuFragment;

import java.util.List;

public class CommentTotalPagerAdapter extends FragmentPagerAdapter {
    /**
     * The list is kept by reference, so it is the same list the caller built.
     */
    private List<BaseShikuFragment> baseFrameFragments;

    public CommentTotalPagerAdapter(FragmentManager fm, List<BaseShikuFragment> baseFrameFragmentList) {
        super(fm);
        this.baseFrameFragments = baseFrameFragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no stored fragment for the position; a
        // position outside the list throws IndexOutOfBoundsException.
        return baseFrameFragments.get(position);
    }

    @Override
    public int getCount() {
        return baseFrameFragments.size();
    }
}
