/*
 * Supplies the detail page's fragments to a FragmentPagerAdapter directly from the caller's list:
 * position i returns the i-th fragment, and the page count is the list size.
 */
package com.evsavel.app.fragment.detail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evsavel.app.fragment.BaseShikuFragment;

import java.util.List;

/**
 * annotation:漫画详情页中各Fragment的分页适配器
 */

public class DetailTotalPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference and not copied, so the order of the list sets the order of the pages.
     */
    private List<BaseShikuFragment> baseFrameFragments;

    public DetailTotalPagerAdapter(FragmentManager fm, List<BaseShikuFragment> baseFrameFragmentList) {
        super(fm);
        baseFrameFragments = baseFrameFragmentList;
    }

    @Override
    public Fragment getItem(int i) {

        return baseFrameFragments.get(i);
    }

    @Override
    public int getCount() {
        return baseFrameFragments.size();
    }

}
