/*
 * Shows a two-page pager with the attention page at index 0 and the hot page at index 1. Two text
 * labels act as tabs, and a search icon opens a search screen. onCreateView builds the child
 * pages, attaches the adapter, registers the page listener and starts on the hot page. Swiping and
 * tapping both go through initSelected, which restyles the labels and moves the pager without
 * animation. The refresh, loadMore and API callback hooks are left empty.
 */
package com.evsavel.app.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evsavel.app.R;
import com.evsavel.app.fragment.home.HomeAttentionFragment;
import com.evsavel.app.fragment.home.HomePagerAdapter;
import com.evsavel.app.fragment.home.HomeTotalHotFragment;
import com.evsavel.app.fragment.search.ManhuaSearchFragment;
import com.evsavel.external.pulltorefresh.BaseRefreshListener;
import com.quanenor.api.ApiClient;

import java.util.ArrayList;

import org.json.JSONObject;

public class CaricatureHomeFragment extends BaseShikuFragment
        implements View.OnClickListener, BaseRefreshListener, ApiClient.OnSuccessListener {

    /**
     * Bundle keys that onCreate reads into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    /**
     * Filled by the view injector, so these are null before onCreateView and after onDestroyView.
     */
    ViewPager vpChoose;
    TextView tvHomeAttention;
    TextView tvHomeHot;

    HomePagerAdapter homePagerAdapter;
    ArrayList<BaseShikuFragment> fragmentList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional, and without them both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.layout_caricature_home_fragment, container, false);
        ButterKnife.inject(this, view);
        // The order of this list fixes the page indices that onPageSelected and initSelected
        // depend on: 0 is attention and 1 is hot.
        fragmentList = new ArrayList<>();
        fragmentList.add(HomeAttentionFragment.newInstance("",""));
        fragmentList.add(HomeTotalHotFragment.newInstance("",""));
        homePagerAdapter = new HomePagerAdapter(getChildFragmentManager(),fragmentList);
        vpChoose.setAdapter(homePagerAdapter);
        // With two pages the limit is 2 - 1 = 1, so both pages stay alive and switching never
        // recreates one.
        vpChoose.setOffscreenPageLimit(fragmentList.size() - 1);
        initPager();
        // Starts on the hot page, and the following initSelected call makes the label styling
        // match it.
        vpChoose.setCurrentItem(1);
        initSelected(R.id.tv_home_hot);
        return view;
    }


    private void initPager(){
        vpChoose.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 counts as hot, which fits the two-page list.
                if(position == 0){
                    initSelected(R.id.tv_home_attention);
                } else{
                    initSelected(R.id.tv_home_hot);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    public void onClick(View view) {

        // Tapping a label calls initSelected, which moves the pager. If that changes the page,
        // onPageSelected calls initSelected again with the same id and ends with the same styling.
        switch (view.getId()) {
            case R.id.tv_home_attention:
                initSelected(R.id.tv_home_attention);
                break;
            case R.id.tv_home_hot:
                initSelected(R.id.tv_home_hot);
                break;
            case R.id.iv_search:
                // Search opens through startActivityWithFragment, with a fragment created from
                // null arguments.
                ManhuaSearchFragment manhuaSearchFragment = ManhuaSearchFragment.newInstance(null, null);
                startActivityWithFragment(manhuaSearchFragment);
                break;
        }
    }

    /**
     * Any id other than the attention label is treated as hot. The chosen label gets text_color on
     * the white background, and the other gets bg_Main on the transparent one. setCurrentItem with
     * smoothScroll false jumps straight to the page. When the pager is already there the page does
     * not change, so no further onPageSelected follows.
     */
    private void initSelected(int rId){
        if(rId == R.id.tv_home_attention){
            tvHomeAttention.setTextColor(getContext().getResources().getColor(R.color.text_color));
            tvHomeAttention.setBackgroundResource(R.drawable.bg_novel_choose_sex_white);

            tvHomeHot.setTextColor(getContext().getResources().getColor(R.color.bg_Main));
            tvHomeHot.setBackgroundResource(R.drawable.bg_novel_choose_sex_transparent);
            vpChoose.setCurrentItem(0, false);

        } else{
            tvHomeHot.setTextColor(getContext().getResources().getColor(R.color.text_color));
            tvHomeHot.setBackgroundResource(R.drawable.bg_novel_choose_sex_white);

            tvHomeAttention.setTextColor(getContext().getResources().getColor(R.color.bg_Main));
            tvHomeAttention.setBackgroundResource(R.drawable.bg_novel_choose_sex_transparent);
            vpChoose.setCurrentItem(1, false);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields so the destroyed hierarchy is no longer referenced,
        // while fragmentList and the adapter stay set.
        ButterKnife.reset(this);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }

    @Override
    public void callback(JSONObject result) {

    }

}
