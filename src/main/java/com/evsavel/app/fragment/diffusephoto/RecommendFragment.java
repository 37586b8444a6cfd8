/*
 * Shows MantuTable items requested with type "best" in a two-column staggered grid, ten per page,
 * with pull-to-refresh and load-more. The first page is requested straight from onCreateView.
 * refresh rebuilds mantuListsRequest and loadMore advances its page, and each sends doMantuLists
 * with this fragment as the listener. callback appends every page to mRecommendArrayList, sets a
 * new adapter over that list on page one, and uses pageInfo to decide whether loadMore may ask for
 * more. Item taps open a detail screen, and the favourite button sends a request once the user is
 * logged in.
 */
package com.evsavel.app.fragment.diffusephoto;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evsavel.app.R;
import com.evsavel.app.adapter.diffusephoto.LatestAdapter;
import com.evsavel.app.controller.UserController;
import com.evsavel.app.fragment.BaseShikuFragment;
import com.evsavel.app.fragment.detail.PhotoDetailFragment;
import com.evsavel.app.fragment.user.UserLoginFragment;
import com.evsavel.external.pulltorefresh.BaseRefreshListener;
import com.evsavel.external.pulltorefresh.PullToRefreshLayout;
import com.evsavel.tframework.view.MyProgressDialog;
import com.evsavel.tframework.view.ToastView;
import com.evsavel.tframework.view.recyclerview.SpacesItemDecoration;
import com.quanenor.api.ApiClient;
import com.quanenor.api.data.PageParamsData;
import com.quanenor.api.request.MantuFavsRequest;
import com.quanenor.api.request.MantuListsRequest;
import com.quanenor.api.response.MantuListsResponse;
import com.quanenor.api.table.MantuTable;

import java.util.ArrayList;

import org.json.JSONObject;

public class RecommendFragment extends BaseShikuFragment implements BaseRefreshListener, ApiClient.OnSuccessListener {

    LatestAdapter mLatestAdapter;
    /**
     * This list is shared with mLatestAdapter, including any adapter rebuilt in callback, so
     * adapter positions index straight into it.
     */
    ArrayList<MantuTable> mRecommendArrayList;

    /**
     * mLatestArrayList没有数据时展示的布局
     */
    TextView llEmptyText;
    LinearLayout llEmpty;

    /**
     * These fields are assigned by the view injector, so they stay package-visible and are null
     * after onDestroyView.
     */
    RecyclerView rvRecommend;
    PullToRefreshLayout ptrlSv;

    /**
     * Holds the last requested page, which loadMore reads to compute the next one.
     */
    MantuListsRequest mantuListsRequest;
    MantuListsResponse mantuListsResponse;




    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    boolean mNeedRefresh = true;

    private String mParam1;
    private String mParam2;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RecommendFragment.
     */
    public static RecommendFragment newInstance(String param1, String param2) {
        RecommendFragment fragment = new RecommendFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public RecommendFragment() {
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_manhua_recommend_list_fragemnt, container, false);
        // Injection comes before the listener and initData because both use the injected views.
        ButterKnife.inject(this, view);
        ptrlSv.setRefreshListener(this);
        initData();
        // This first load does not clear the list, which is still empty because initData has just
        // created it. callback dismisses this dialog.
        myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
        myProgressDialog.show();
        mantuListsRequest = new MantuListsRequest();
        // Every request this fragment builds sets type to "best".
        mantuListsRequest.type = "best";
        mantuListsRequest.pageParams = new PageParamsData();
        mantuListsRequest.pageParams.page = "1";
        mantuListsRequest.pageParams.perPage = "10";
        apiClient.doMantuLists(mantuListsRequest, this);
        return view;
    }

    private void initData() {


        // Two columns with vertical scrolling; the SpacesItemDecoration below adds the gap between
        // cells.
        rvRecommend.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mLatestAdapter = new LatestAdapter(getActivity());
        mRecommendArrayList = new ArrayList<MantuTable>();
        mLatestAdapter.setList(mRecommendArrayList);
        rvRecommend.setAdapter(mLatestAdapter);

        SpacesItemDecoration decoration = new SpacesItemDecoration(10);
        rvRecommend.addItemDecoration(decoration);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    @Override
    public void callback(JSONObject object) {
        // Skips the response if the hosting activity is gone or finishing, so the views are not
        // touched then.
        if (getActivity() == null || getActivity().isFinishing())
            return;

        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }

        mantuListsResponse = new MantuListsResponse(object);

        // An empty or missing list ends both indicators, and shows the empty layout in place of
        // the grid when nothing was loaded before.
        if (mantuListsResponse.data.list == null || mantuListsResponse.data.list.size() == 0) {
            ptrlSv.finishRefresh();
            ptrlSv.finishLoadMore();
            if (mRecommendArrayList.size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
                llEmptyText.setText(getContext().getString(R.string.text_no_content));
                rvRecommend.setVisibility(View.GONE);
            }

        } else {
            llEmpty.setVisibility(View.GONE);
            rvRecommend.setVisibility(View.VISIBLE);
            // haveNext stays true until page equals totalPage under equals. For example, with
            // totalPage "2", page "1" gives true and page "2" gives false.
            if (!mantuListsResponse.data.pageInfo.totalPage.equals(mantuListsResponse.data.pageInfo.page)) {
                haveNext = true;
            } else {
                haveNext = false;
                ptrlSv.finishRefresh();
            }
            // The items are appended before the adapter step, so both branches below see them.
            mRecommendArrayList.addAll(mantuListsResponse.data.list);
            // On page one, a new adapter is set over the same list, which also rebinds the grid;
            // later pages only notify the existing adapter.
            if ("1".equals(mantuListsResponse.data.pageInfo.page)) {
                mLatestAdapter = new LatestAdapter(getContext());
                mLatestAdapter.setList(mRecommendArrayList);
                rvRecommend.setAdapter(mLatestAdapter);
                ptrlSv.finishRefresh();
            } else {
                mLatestAdapter.notifyDataSetChanged();
            }
            ptrlSv.finishLoadMore();
        }
        // initClick runs after every response, so the listeners land on whichever adapter is
        // current, including one just created for page one.
        initClick();
    }

    /**
     * callback sets this from pageInfo and loadMore reads it. It starts true, so the first
     * load-more is allowed.
     */
    private boolean haveNext = true;

    /**
     * 添加RecyclerView的Item点击事件
     */
    private void initClick() {
        mLatestAdapter.setOnRecyclerViewListener(new LatestAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position) {
                PhotoDetailFragment photoDetailFragment = null;
                // position comes from the adapter, which displays mRecommendArrayList, so it
                // indexes that list directly.
                photoDetailFragment = PhotoDetailFragment.newInstance(null, mRecommendArrayList.get(position).id);
                startActivityWithFragment(photoDetailFragment);


            }
        });
        mLatestAdapter.setiOnFavsListener(new LatestAdapter.IOnFavsListener() {
            @Override
            public void clickFavsListener(int position) {
                initFavs(position);
            }
        });

    }

    private void initFavs(final int position) {
        // A logged-out user is sent to the login screen, and no favourite request is sent.
        if (!UserController.getInstance().isUserReady()) {
            UserLoginFragment userLoginFragment = UserLoginFragment.newInstance();
            startActivityWithFragment(userLoginFragment);

        } else {
            myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
            myProgressDialog.show();
            final MantuFavsRequest mantuFavsRequest = new MantuFavsRequest();
            mantuFavsRequest.mantu_id = mRecommendArrayList.get(position).id;
            apiClient.doMantuFavs(mantuFavsRequest, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject object) {
                    if (getActivity() == null || getActivity().isFinishing())
                        return;
                    if (myProgressDialog != null && myProgressDialog.isShowing()) {
                        myProgressDialog.dismiss();
                    }
                    // Only the local item is marked as favourited; the list is not reloaded.
                    mRecommendArrayList.get(position).is_favs = "1";
                    mLatestAdapter.notifyDataSetChanged();
                    ToastView.showMessage(getActivity(), "收藏成功");

                }
            });
        }

    }

    @Override
    public void refresh() {
        mantuListsRequest = new MantuListsRequest();
        mantuListsRequest.pageParams = new PageParamsData();
        mantuListsRequest.pageParams.page = "1";
        mantuListsRequest.pageParams.perPage = "10";
        mantuListsRequest.type = "best";
        // Clearing the list before the request keeps callback's addAll from duplicating items; the
        // page-one branch then sets a new adapter.
        mRecommendArrayList.clear();
        mLatestAdapter.notifyDataSetChanged();
        apiClient.doMantuLists(mantuListsRequest, this);

    }

    @Override
    public void loadMore() {
        if (haveNext) {
            // Relies on the request built in onCreateView or refresh; for example, page "1"
            // becomes "2". No uid is set on these requests.
            int page = Integer.valueOf(mantuListsRequest.pageParams.page);
            mantuListsRequest.pageParams = new PageParamsData();
            mantuListsRequest.pageParams.page = String.valueOf(page + 1);
            mantuListsRequest.pageParams.perPage = "10";
            // type is set again because the page parameters were replaced, so paged requests stay
            // on the same list.
            mantuListsRequest.type = "best";

            apiClient.doMantuLists(mantuListsRequest, this);
        } else {
            // With no further pages, only the load-more indicator is ended and no request is sent.
            ptrlSv.finishLoadMore();
        }
    }
}
