/*
 * Backs a ViewPager with a list of fragments, where each page index is the list index.
 */
package com.evsavel.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evsavel.app.fragment.BaseShikuFragment;

import java.util.List;

public class PhotoTotalPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, so the caller's list decides which fragment each page shows and how many
     * pages exist.
     */
    private List<BaseShikuFragment> baseFrameFragments;

    public PhotoTotalPagerAdapter(FragmentManager fm, List<BaseShikuFragment> baseFrameFragmentList) {
        super(fm);
        baseFrameFragments = baseFrameFragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return baseFrameFragments.get(position);
    }

    @Override
    public int getCount() {
        return baseFrameFragments.size();
    }
}
