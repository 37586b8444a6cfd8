/*
 * Feeds a ViewPager the fragments from a list supplied by the caller, one page per entry. It keeps
 * that same list object, so the list's size sets the page count.
 */
package com.evsavel.app.fragment.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evsavel.app.fragment.BaseShikuFragment;

import java.util.List;

public class HomeHotPagerAdapter extends FragmentPagerAdapter {
    private List<BaseShikuFragment> baseFrameFragments;

    public HomeHotPagerAdapter(FragmentManager fm, List<BaseShikuFragment> baseFrameFragmentList) {
        super(fm);
        this.baseFrameFragments = baseFrameFragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance; the pager only calls this for positions it has no fragment
        // for yet.
        return baseFrameFragments.get(position);
    }

    @Override
    public int getCount() {
        return baseFrameFragments.size();
    }

}
