/*
 * Shows the hot list as one tab and one page per category. onCreateView binds the views and
 * requests the first page of ten items. The server's reply arrives in callback, which keeps the
 * response in a field and builds the child fragments, the tabs and the pager from its category
 * list. Whenever a page is selected, and once for the first page, the matching HomeHotFragment is
 * told to refresh with its category id.
 */
package com.evsavel.app.fragment.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evsavel.app.R;
import com.evsavel.app.fragment.BaseShikuFragment;
import com.quanenor.api.ApiClient;
import com.quanenor.api.data.PageParamsData;
import com.quanenor.api.request.ManhuaGetRequest;
import com.quanenor.api.response.ManhuaGetResponse;

import java.util.ArrayList;

import org.json.JSONObject;

public class HomeTotalHotFragment extends BaseShikuFragment implements View.OnClickListener, ApiClient.OnSuccessListener {

    TabLayout tbHotCate;
    ViewPager vbHotList;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    ManhuaGetRequest manhuaGetRequest;

    ManhuaGetResponse manhuaGetResponse;

    /**
     * Child pages, kept at the same indexes as the response's category list and the tabs.
     */
    ArrayList<BaseShikuFragment> fragmentList;
    HomeHotPagerAdapter homeHotPagerAdapter;
    public static HomeTotalHotFragment newInstance(String param1, String param2) {
        HomeTotalHotFragment fragment = new HomeTotalHotFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public HomeTotalHotFragment() {
        // Required empty public constructor
    }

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
        View v = inflater.inflate(R.layout.layout_manhua_home_total_hot_fragment, container, false);
        ButterKnife.inject(this, v);

        fragmentList = new ArrayList<>();

        manhuaGetRequest = new ManhuaGetRequest();
        manhuaGetRequest.pageParams = new PageParamsData();
        manhuaGetRequest.pageParams.page = "1";
        manhuaGetRequest.pageParams.perPage = "10";
        apiClient.doManhuaGet(manhuaGetRequest, this);
        return v;
    }

    private void initUI(ManhuaGetResponse manhuaGetResponse){
        // With no categories nothing is built: the tab bar and pager stay empty and no page is
        // refreshed.
        if (manhuaGetResponse.data.cate_list == null || manhuaGetResponse.data.cate_list.size() ==0){
            return;
        }
        for (int i =0;i<manhuaGetResponse.data.cate_list.size();i++){
            // Each page gets its index, its category id and the total count, the numbers as
            // strings. With three categories the second page gets "1", its id and "3".
            fragmentList.add(HomeHotFragment.newInstance(""+i, manhuaGetResponse.data.cate_list.get(i).id, manhuaGetResponse.data.cate_list.size()+""));
            tbHotCate.addTab(tbHotCate.newTab().setText(manhuaGetResponse.data.cate_list.get(i).name));
        }


        homeHotPagerAdapter = new HomeHotPagerAdapter(getChildFragmentManager(), fragmentList);
        vbHotList.setAdapter(homeHotPagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter and replaces the ones added in the
        // loop above, so the names are set again below.
        tbHotCate.setupWithViewPager(vbHotList);

        for (int i =0; i < manhuaGetResponse.data.cate_list.size(); i++){
            tbHotCate.getTabAt(i).setText(manhuaGetResponse.data.cate_list.get(i).name);
        }
        vbHotList.setCurrentItem(0);
        // Keeps every page alive; with four categories the limit is 3. With one category the value
        // is 0, which ViewPager raises to its default of 1.
        vbHotList.setOffscreenPageLimit(fragmentList.size() -1);

        initPage();

        // Selecting item 0 on a fresh pager fires no onPageSelected, so the first page is
        // refreshed here directly.
        HomeHotFragment homeHotFragment = (HomeHotFragment) fragmentList.get(0);
        homeHotFragment.initRefresh(manhuaGetResponse.data.cate_list.get(0).id);

    }

    private void initPage(){
        vbHotList.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reads the stored response, which callback sets before this listener is
                // installed. Index i of fragmentList and of cate_list name the same category.
                HomeHotFragment homeHotFragment = (HomeHotFragment) fragmentList.get(position);
                homeHotFragment.initRefresh(manhuaGetResponse.data.cate_list.get(position).id);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void callback(JSONObject object) {
        // The reply can arrive after the screen has started closing; building the views is skipped
        // then.
        if (getActivity() == null || getActivity().isFinishing()){
            return;
        }
        manhuaGetResponse = new ManhuaGetResponse(object);
        initUI(manhuaGetResponse);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
