/*
 * Shows mantu search results in a two-column staggered grid with pull-to-refresh and paged
 * loading, opening a photo detail screen when an item is tapped. The keyword comes in as the
 * second argument, is placed in the search box and is sent as page 1 once the grid and adapter
 * exist. Each reply goes to callback, which appends items, decides from the page info whether
 * loadMore may fetch again, and re-attaches the item listener. refresh and the search button start
 * over at page 1 using the box text.
 */
package com.evsavel.app.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.evsavel.app.R;
import com.evsavel.app.activity.PopActivity;
import com.evsavel.app.adapter.diffusephoto.LatestAdapter;
import com.evsavel.app.fragment.BaseShikuFragment;
import com.evsavel.app.fragment.detail.PhotoDetailFragment;
import com.evsavel.external.pulltorefresh.BaseRefreshListener;
import com.evsavel.external.pulltorefresh.PullToRefreshLayout;
import com.evsavel.tframework.utils.SharedPrefsUtil;
import com.evsavel.tframework.view.MyProgressDialog;
import com.evsavel.tframework.view.recyclerview.SpacesItemDecoration;
import com.quanenor.api.ApiClient;
import com.quanenor.api.data.PageParamsData;
import com.quanenor.api.request.MantuListsRequest;
import com.quanenor.api.response.MantuListsResponse;
import com.quanenor.api.table.MantuTable;

import java.util.ArrayList;

import org.json.JSONObject;

public class SearchResultFragment extends BaseShikuFragment implements BaseRefreshListener, ApiClient.OnSuccessListener {
    @InjectView(R.id.search_et)
    EditText searchEt;
    @InjectView(R.id.rv_search)
    RecyclerView rvSearch;
    @InjectView(R.id.ptrl_sv)
    PullToRefreshLayout ptrlSv;
    @InjectView(R.id.ll_empty_text)
    TextView llEmptyText;
    @InjectView(R.id.ll_empty_subtext)
    TextView llEmptySubtext;
    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;
    @InjectView(R.id.tv_search)
    TextView tvSearch;
    LatestAdapter mLatestAdapter;
    ArrayList<MantuTable> mSearchArrayList;
    MantuListsResponse mantuListsResponse;
    /**
     * The request sent last: loadMore advances its page number and keeps its keyword, so initUI or
     * refresh must have set it first.
     */
    MantuListsRequest mantuListsRequest;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Updated by callback from each non-empty reply's page info, and checked by loadMore before
     * requesting.
     */
    private boolean haveNext = true;
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public static SearchResultFragment newInstance(String param1, String param2) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public SearchResultFragment() {
        // Every construction, including the no-argument one the system uses to recreate a
        // fragment, clears the static PopActivity.gShowNavigationBar flag and sets the inherited
        // titleResId to the search label.
        PopActivity.gShowNavigationBar = false;
        titleResId = R.string.search_btn;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional. Without them mParam2 stays null, and that null is what initUI
        // sends as the keyword.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_search_result_fragment, container, false);
        ButterKnife.inject(this, v);
        ptrlSv.setRefreshListener(this);
        // refresh reads the keyword from this box, so it repeats the initial search.

        searchEt.setText(mParam2);
        // initData must come before initUI, because callback appends to mSearchArrayList and
        // notifies mLatestAdapter.
        initData();
        initUI();

        return v;
    }

    private void initData() {

        // Two vertical columns whose items can have different heights.
        rvSearch.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));

        mLatestAdapter = new LatestAdapter(getActivity());
        mSearchArrayList = new ArrayList<MantuTable>();
        // callback appends to mSearchArrayList and refresh clears it, and both then call
        // notifyDataSetChanged on mLatestAdapter.
        mLatestAdapter.setList(mSearchArrayList);
        rvSearch.setAdapter(mLatestAdapter);
        SpacesItemDecoration decoration =new SpacesItemDecoration(10);
        rvSearch.addItemDecoration(decoration);

    }

    /**
     * Requests page 1, ten per page, for the argument keyword, behind a progress dialog that
     * callback dismisses. Later loads show no dialog.
     */
    private void initUI() {
        myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
        myProgressDialog.show();
        mantuListsRequest = new MantuListsRequest();
        mantuListsRequest.keyword=mParam2;
        mantuListsRequest.pageParams = new PageParamsData();
        mantuListsRequest.pageParams.page = "1";
        mantuListsRequest.pageParams.perPage = "10";
        apiClient.doMantuLists(mantuListsRequest, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Triggers the injector's reset, which nulls every bound view field.
        ButterKnife.reset(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void callback(JSONObject object) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }
            mantuListsResponse = new MantuListsResponse(object);
            // With no items, the empty panel replaces the grid, load-more is disabled, refresh
            // stays allowed, and both pull states end.
            if(mantuListsResponse.data.list==null||mantuListsResponse.data.list.size()==0){
                llEmpty.setVisibility(View.VISIBLE);
                llEmptyText.setText(getContext().getString(R.string.text_no_content));
                rvSearch.setVisibility(View.GONE);
                ptrlSv.setCanRefresh(true);
                ptrlSv.setCanLoadMore(false);
                ptrlSv.finishRefresh();
                ptrlSv.finishLoadMore();
            }else{
                ptrlSv.setCanRefresh(true);
                ptrlSv.setCanLoadMore(true);
                llEmpty.setVisibility(View.GONE);
                rvSearch.setVisibility(View.VISIBLE);
                // When page equals totalPage, for example page 2 of 2, haveNext turns false and
                // later pulls to load more just end, while page 1 of 2 keeps it true.
                if(!mantuListsResponse.data.pageInfo.totalPage.equals(mantuListsResponse.data.pageInfo.page)){
                    haveNext = true;
                }else{
                    haveNext = false;
                    ptrlSv.finishRefresh();
                }
                // New items go after the existing ones, which is how later pages extend the grid.
                mSearchArrayList.addAll(mantuListsResponse.data.list);
                ptrlSv.finishRefresh();
                ptrlSv.finishLoadMore();
                mLatestAdapter.notifyDataSetChanged();
            }
            // The item listener is set again after every reply.
            initClick();

        }

    }

    @Override
    public void refresh() {
        mantuListsRequest = new MantuListsRequest();
        mantuListsRequest.pageParams = new PageParamsData();
        mantuListsRequest.pageParams.page = "1";
        mantuListsRequest.pageParams.perPage = "10";
        mantuListsRequest.keyword = searchEt.getText().toString().trim();
        mSearchArrayList.clear();
        mLatestAdapter.notifyDataSetChanged();
        apiClient.doMantuLists(mantuListsRequest, this);
    }

    @Override
    public void loadMore() {
        // When haveNext is false, only the load-more animation is ended.
        if(haveNext){
            // The next page comes from the last requested page, for example "1" becomes "2", with
            // the keyword of the search that the grid shows.
            int page = Integer.valueOf(mantuListsRequest.pageParams.page);
            mantuListsRequest.pageParams = new PageParamsData();
            mantuListsRequest.pageParams.page = String.valueOf(page+1);
            mantuListsRequest.pageParams.perPage = "10";
            apiClient.doMantuLists(mantuListsRequest, this);
        }else {
            ptrlSv.finishLoadMore();
        }

    }


    private void initClick() {
        // A tap opens PhotoDetailFragment for the tapped item's id through
        // startActivityWithFragment.
        mLatestAdapter.setOnRecyclerViewListener(new LatestAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes mSearchArrayList, which is the list the adapter displays.
                PhotoDetailFragment photoDetailFragment = PhotoDetailFragment.newInstance(null,mSearchArrayList.get(position).id);
                startActivityWithFragment(photoDetailFragment);
            }
        });
    }
    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // Non-blank text is stored in search history, and refresh runs even for a blank box,
        // sending an empty keyword.
        if(!TextUtils.isEmpty(searchEt.getText().toString().trim())){
            SharedPrefsUtil.getInstance(getActivity()).addSearchHistory(searchEt.getText().toString().trim());
        }
        refresh();
    }

    public interface OnFragmentInteractionListener {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @OnClick(R.id.iv_back)
    void back() {
        getActivity().finish();
    }
}
