/*
 * Feeds a ViewPager from a list of fragments supplied by the caller. Page n is the fragment at
 * index n, and the page count is the list's size.
 */
package com.evsavel.app.fragment.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evsavel.app.fragment.BaseShikuFragment;

import java.util.List;

public class HomePagerAdapter extends FragmentPagerAdapter{


    /**
     * Stored as given, with no copy.
     */
    private List<BaseShikuFragment> baseFrameFragments;

    public HomePagerAdapter(FragmentManager fm, List<BaseShikuFragment> baseFrameFragmentList) {
        super(fm);
        this.baseFrameFragments = baseFrameFragmentList;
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
