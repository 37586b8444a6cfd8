/*
 * Shows one category's list of items as a paged list with pull-to-refresh; the category is
 * mParam2, sent as cate_id, and mParam1 is handed to each adapter as its tag. Loads start from
 * initRefresh, refresh, loadMore, or from onResume once isNeedRefresh is set. Every reply lands in
 * callback, which merges pages into mHotList, updates haveNext and re-attaches the click handlers.
 * isNeedRefresh starts false, so within this class a first load needs initRefresh or a pull to
 * refresh. The flag turns true when the user opens a row, so returning to this screen reloads page
 * 1.
 */
package com.evsavel.app.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evsavel.app.R;
import com.evsavel.app.activity.PopActivity;
import com.evsavel.app.adapter.home.HomeHotAdapter;
import com.evsavel.app.fragment.BaseShikuFragment;
import com.evsavel.app.fragment.detail.MandetailTotalFragment;
import com.evsavel.app.fragment.look.ManHuaLookFragment;
import com.evsavel.external.pulltorefresh.BaseRefreshListener;
import com.evsavel.external.pulltorefresh.PullToRefreshLayout;
import com.evsavel.tframework.view.MyProgressDialog;
import com.evsavel.tframework.view.ToastView;
import com.quanenor.api.ApiClient;
import com.quanenor.api.data.PageParamsData;
import com.quanenor.api.request.ManhuaListsRequest;
import com.quanenor.api.response.ManhuaListsResponse;
import com.quanenor.api.table.ManhuaTable;

import java.util.ArrayList;

import org.json.JSONObject;

public class HomeHotFragment extends BaseShikuFragment implements View.OnClickListener, BaseRefreshListener,
        ApiClient.OnSuccessListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    private String mParam1;
    private String mParam2;
    private String mParam3;

    RecyclerView rvHomeCate;
    TextView llEmptyText;
    LinearLayout llEmpty;
    PullToRefreshLayout ptrlSv;
    HomeHotAdapter homeHotAdapter;
    ManhuaListsRequest manhuaListsRequest;
    ManhuaListsResponse manhuaListsResponse;
    /**
     * Cleared when a reply's page equals its totalPage; loadMore only requests further pages while
     * it is true.
     */
    private boolean haveNext = true;
    ArrayList<ManhuaTable> mHotList;
    /**
     * Set when a row or the adapter's all-click target is tapped, which makes the next onResume
     * reload page 1. onDestroy resets it.
     */
    private boolean isNeedRefresh=false;

    public HomeHotFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @param param3 Parameter 3.
     * @return A new instance of fragment HomeHotFragment.
     */
    public static HomeHotFragment newInstance(String param1, String param2, String param3) {
        // Writes the shared static navigation-bar flag before the fragment exists, so the value
        // holds for whatever reads it next.
        PopActivity.gShowNavigationBar = false;
        HomeHotFragment fragment = new HomeHotFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getString(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.layout_manhua_home_hot_fragment, container, false);
        // The refresh listener and initData both use injected views, so injection must come first.
        ButterKnife.inject(this, v);
        ptrlSv.setRefreshListener(this);
        initData();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 of the current category behind a progress dialog, but only after the user
        // has left through one of the click handlers.
        if(isNeedRefresh){
            myProgressDialog = new MyProgressDialog(getActivity(), getString(R.string.text_load));
            myProgressDialog.show();
            manhuaListsRequest = new ManhuaListsRequest();
            manhuaListsRequest.cate_id = mParam2;
            manhuaListsRequest.pageParams = new PageParamsData();
            manhuaListsRequest.pageParams.page = "1";
            manhuaListsRequest.pageParams.perPage = "10";
            apiClient.doManhuaLists(manhuaListsRequest, this);
        }
    }

    /**
     * 根据cateID刷新列表
     *
     * @param cateId
     */
    public void initRefresh(String cateId) {
        // Switches the category and reloads from page 1. It needs onCreateView to have run, since
        // it uses mHotList, the adapter and the activity. The list is emptied before the request,
        // so old rows vanish at once.
        mParam2 = cateId;
        myProgressDialog = new MyProgressDialog(getActivity(), getString(R.string.text_load));
        myProgressDialog.show();
        manhuaListsRequest = new ManhuaListsRequest();
        manhuaListsRequest.cate_id = mParam2;
        manhuaListsRequest.pageParams = new PageParamsData();
        manhuaListsRequest.pageParams.page = "1";
        manhuaListsRequest.pageParams.perPage = "10";
        mHotList.clear();
        homeHotAdapter.notifyDataSetChanged();
        apiClient.doManhuaLists(manhuaListsRequest, this);
    }

    /**
     * Binds an empty list to the adapter with mParam1 as its tag; callback fills this same list.
     */
    private void initData() {
        rvHomeCate.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeHotAdapter = new HomeHotAdapter(getActivity());
        mHotList = new ArrayList<>();
        homeHotAdapter.setList(mHotList);
        homeHotAdapter.setTag(mParam1);
        rvHomeCate.setAdapter(homeHotAdapter);
    }

    private void initClick() {
        homeHotAdapter.setOnRecyclerViewListener(new HomeHotAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(final int position) {
                // Opens the reader only when manhua_first_id is non-empty and not "0". It starts
                // at read_last_id if one is saved and otherwise at manhua_first_id; a value of "0"
                // shows a toast instead.
                if (!TextUtils.isEmpty(mHotList.get(position).manhua_first_id) && !mHotList.get(position).manhua_first_id.equals("") && !mHotList.get(position).manhua_first_id.equals("0")) {
                    if (!TextUtils.isEmpty(mHotList.get(position).read_last_id) && !mHotList.get(position).read_last_id.equals("")) {
                        isNeedRefresh=true;
                        ManHuaLookFragment manHuaLookFragment = ManHuaLookFragment.newInstance(mHotList.get(position).read_last_id, mHotList.get(position).id);
                        startActivityWithFragment(manHuaLookFragment);
                    } else {
                        isNeedRefresh=true;
                        ManHuaLookFragment manHuaLookFragment = ManHuaLookFragment.newInstance(mHotList.get(position).manhua_first_id, mHotList.get(position).id);
                        startActivityWithFragment(manHuaLookFragment);
                    }
                } else {
                    ToastView.showMessage(getActivity(), "暂无内容");
                }
            }
        });
        homeHotAdapter.setOnAllRecyclerViewListener(new HomeHotAdapter.OnAllRecyclerViewListener() {
            @Override
            public void onAllClick(int position) {
                isNeedRefresh=true;
                // Unlike the item click, this path opens the detail screen for any row, whatever
                // its manhua_first_id.
                MandetailTotalFragment mandetailTotalFragment = MandetailTotalFragment.newInstance(null, mHotList.get(position).id,"2");
                startActivityWithFragment(mandetailTotalFragment);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the layout is destroyed.
        ButterKnife.reset(this);
    }

    @Override
    public void callback(JSONObject object) {
        // Replies arriving after the activity is gone or finishing are ignored, as the views may
        // no longer be usable.
        if (getActivity() == null || getActivity().isFinishing())
            return;
        if (myProgressDialog != null && myProgressDialog.isShowing())
            myProgressDialog.dismiss();
        manhuaListsResponse = new ManhuaListsResponse(object);
        if (manhuaListsResponse.data.list.size() != 0 && manhuaListsResponse.data.list != null) {
            llEmpty.setVisibility(View.GONE);
            rvHomeCate.setVisibility(View.VISIBLE);
            // Page numbers are compared as strings. For example, page "4" of totalPage "4" clears
            // haveNext and stops the refresh indicator.
            if (!manhuaListsResponse.data.pageInfo.totalPage.equals(manhuaListsResponse.data.pageInfo.page)) {
                haveNext = true;
            } else {
                haveNext = false;
                ptrlSv.finishRefresh();
            }
            // A page-1 reply clears the list first, so reloading replaces the rows rather than
            // appending to them.
            if ("1".equals(manhuaListsResponse.data.pageInfo.page))
                mHotList.clear();
            mHotList.addAll(manhuaListsResponse.data.list);
            // On page 1 a new adapter takes the same list and tag; later pages only notify the
            // adapter already attached.
            if ("1".equals(manhuaListsResponse.data.pageInfo.page)) {
                homeHotAdapter = new HomeHotAdapter(getContext());
                homeHotAdapter.setList(mHotList);
                homeHotAdapter.setTag(mParam1);
                rvHomeCate.setAdapter(homeHotAdapter);
                ptrlSv.finishRefresh();
            } else
                homeHotAdapter.notifyDataSetChanged();
            ptrlSv.finishLoadMore();
        } else {
            // An empty page ends both indicators, hides the list and shows the no-content message.
            ptrlSv.finishRefresh();
            ptrlSv.finishLoadMore();
            llEmpty.setVisibility(View.VISIBLE);
            llEmptyText.setText(getContext().getString(R.string.text_no_content));
            rvHomeCate.setVisibility(View.GONE);
        }
        // Runs after each reply because a page-1 reply installs an adapter that has no listeners
        // yet.
        initClick();
    }

    @Override
    public void refresh() {
        // Pull-to-refresh reloads page 1 of the current category without a progress dialog,
        // emptying the list first.
        manhuaListsRequest = new ManhuaListsRequest();
        manhuaListsRequest.pageParams = new PageParamsData();
        manhuaListsRequest.pageParams.page = "1";
        manhuaListsRequest.pageParams.perPage = "10";
        manhuaListsRequest.cate_id = mParam2;
        mHotList.clear();
        homeHotAdapter.notifyDataSetChanged();
        apiClient.doManhuaLists(manhuaListsRequest, this);
    }

    @Override
    public void loadMore() {
        // With haveNext false no request goes out, and the load-more indicator is just ended.
        if (haveNext) {
            // Increments the last requested page, so "1" becomes "2", and resends for the same
            // category. The request must already exist from initRefresh, onResume or refresh.
            int page = Integer.valueOf(manhuaListsRequest.pageParams.page);
            manhuaListsRequest.pageParams = new PageParamsData();
            manhuaListsRequest.pageParams.page = String.valueOf(page + 1);
            manhuaListsRequest.pageParams.perPage = "10";
            manhuaListsRequest.cate_id = mParam2;

            apiClient.doManhuaLists(manhuaListsRequest, this);
        } else
            ptrlSv.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isNeedRefresh=false;
    }
}
