/*
 * Hosts a three-tab photo browser for latest, hot and recommend pages in a pager tied to a
 * TabLayout, plus a search row and a release button. onCreateView injects the views and then
 * initPager builds the pages, adapter and tabs. The release button checks UserController first and
 * opens the login screen when the user is not ready, otherwise the release screen. The API
 * callback is empty and onBackPressed always returns false.
 */
package com.evsavel.app.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evsavel.app.R;
import com.evsavel.app.adapter.PhotoTotalPagerAdapter;
import com.evsavel.app.controller.UserController;
import com.evsavel.app.fragment.diffusephoto.HotFragment;
import com.evsavel.app.fragment.diffusephoto.LatestFragment;
import com.evsavel.app.fragment.diffusephoto.RecommendFragment;
import com.evsavel.app.fragment.release.ReleaseFragment;
import com.evsavel.app.fragment.search.SearchFragment;
import com.evsavel.app.fragment.user.UserLoginFragment;
import com.quanenor.api.ApiClient;

import java.util.ArrayList;

import org.json.JSONObject;

public class DiffusePhotoFragment extends BaseShikuFragment implements ApiClient.OnSuccessListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    ImageView ivLogo;
    TextView searchEt;
    LinearLayout llSearch;
    LinearLayout llHeader;
    TabLayout tbHome;
    ViewPager vbPhotoList;
    LinearLayout llRelease;
    private String mParam1;
    private String mParam2;

    /**
     * Kept as fields as well as in fragmentList, and all three are rebuilt each time the view is
     * created.
     */
    HotFragment mHotFragment;
    LatestFragment mLatestFragment;
    RecommendFragment mRecommendFragment;
    PhotoTotalPagerAdapter photoTotalPagerAdapter;
    ArrayList<BaseShikuFragment> fragmentList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_manhua_diffuse_photo_fragment, container, false);
        ButterKnife.inject(this, view);
        initPager();
        return view;
    }


    private void initPager(){
        fragmentList = new ArrayList<BaseShikuFragment>();
        mLatestFragment = LatestFragment.newInstance(null, null);
        mHotFragment = HotFragment.newInstance(null, null);
        mRecommendFragment = RecommendFragment.newInstance(null, null);
        fragmentList.add(mLatestFragment);
        fragmentList.add(mHotFragment);
        fragmentList.add(mRecommendFragment);
        // Pages go to the child fragment manager, so they follow this fragment's lifecycle.
        photoTotalPagerAdapter = new PhotoTotalPagerAdapter(getChildFragmentManager(), fragmentList);
        vbPhotoList.setAdapter(photoTotalPagerAdapter);
        // Three pages give a limit of 3 - 1 = 2, which keeps every page alive once created.
        vbPhotoList.setOffscreenPageLimit(fragmentList.size() - 1);

        // setupWithViewPager removes existing tabs and repopulates them from the adapter. That is
        // why the texts are set again on the tabs after linking.
        tbHome.addTab(tbHome.newTab().setText(getContext().getResources().getString(R.string.label_latest_text)));
        tbHome.addTab(tbHome.newTab().setText(getContext().getResources().getString(R.string.label_hot_text)));
        tbHome.addTab(tbHome.newTab().setText(getContext().getResources().getString(R.string.label_recommend_text)));
        tbHome.setupWithViewPager(vbPhotoList);
        // Tab indices match fragmentList: 0 latest, 1 hot, 2 recommend. If the adapter reported
        // fewer than three pages, getTabAt would return null here.
        tbHome.getTabAt(0).setText(getContext().getResources().getString(R.string.label_latest_text));
        tbHome.getTabAt(1).setText(getContext().getResources().getString(R.string.label_hot_text));
        tbHome.getTabAt(2).setText(getContext().getResources().getString(R.string.label_recommend_text));
        // Opens on the latest page.
        vbPhotoList.setCurrentItem(0);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void callback(JSONObject result) {


    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public void onViewClicked() {
        // Readiness needs both a user table and a stored session, so a user table without a
        // session still leads to login.
        if (!UserController.getInstance().isUserReady()){
            UserLoginFragment userLoginFragment = UserLoginFragment.newInstance();
            startActivityWithFragment(userLoginFragment);
        }else {
            // The release screen is created with three null arguments.
            ReleaseFragment releaseFragment = ReleaseFragment.newInstance(null, null, null);
            startActivityWithFragment(releaseFragment);
        }

    }


    /**
     * Reached from the injected search row listener. It opens the search fragment with null
     * arguments.
     */
    public void clickSearch() {
        SearchFragment searchFragment = SearchFragment.newInstance(null, null);
        startActivityWithFragment(searchFragment);
    }
}
