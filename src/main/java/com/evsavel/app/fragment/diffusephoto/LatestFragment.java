/*
 * Shows the "news" mantu list in a two-column staggered grid with pull-to-refresh and load-more,
 * requesting ten items per page. onCreateView binds the views, attaches an adapter over
 * mLatestArrayList and requests page 1. Each list response reaches callback, which appends the
 * page to that shared list, sets haveNext from the page info and ends the indicators. refresh
 * empties the list and starts again at page 1, while loadMore requests the page after the one
 * stored in mantuListsRequest. Tapping an item opens its photo detail, and tapping favorite opens
 * login or sends a favorite request.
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
import butterknife.InjectView;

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

/**
 * A simple {@link android.support.v4.app.Fragment} subclass.
 * Use the {@link LatestFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LatestFragment extends BaseShikuFragment implements BaseRefreshListener, ApiClient.OnSuccessListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @InjectView(R.id.rv_latest)
    RecyclerView rvLatest;
    @InjectView(R.id.ptrl_sv)
    PullToRefreshLayout ptrlSv;
    @InjectView(R.id.ll_empty_text)

    TextView llEmptyText;
    @InjectView(R.id.ll_empty)

    LinearLayout llEmpty;
    /**
     * Adapter behind rvLatest; each page-1 response replaces it, which is why callback attaches
     * the click listeners again every time.
     */
    LatestAdapter mLatestAdapter;
    /**
     * One list given to every adapter made here: refresh clears it and callback appends each
     * returned page.
     */
    ArrayList<MantuTable> mLatestArrayList;
    boolean mNeedRefresh = true;
    MantuListsResponse mantuListsResponse;
    /**
     * Most recent list request; its page value is the base loadMore adds one to.
     */
    MantuListsRequest mantuListsRequest;
    private String mParam1;
    private String mParam2;
    /**
     * Set by callback from the page info and checked by loadMore; starting true lets a load-more
     * before any response ask for page 2.
     */
    private boolean haveNext = true;


    public LatestFragment() {
        // Required empty public constructor
    }

    public static LatestFragment newInstance(String param1, String param2) {
        LatestFragment fragment = new LatestFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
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
        // Injection has to come before ptrlSv and rvLatest are touched below, since those fields
        // are null until it runs.
        View v = inflater.inflate(R.layout.layout_manhua_latest_list_fragemnt, container, false);
        ButterKnife.inject(this, v);
        ptrlSv.setRefreshListener(this);
        initData();
        myProgressDialog = new MyProgressDialog(getActivity(),
                getActivity().getString(R.string.text_load));
        myProgressDialog.show();
        // Initial request: page 1 of the "news" list, 10 per page, answered through this
        // fragment's callback.
        mantuListsRequest = new MantuListsRequest();
        mantuListsRequest.type = "news";
        mantuListsRequest.pageParams = new PageParamsData();
        mantuListsRequest.pageParams.page = "1";
        mantuListsRequest.pageParams.perPage = "10";
        apiClient.doMantuLists(mantuListsRequest, this);
        return v;
    }

    private void initData() {
        rvLatest.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mLatestAdapter = new LatestAdapter(getActivity());
        mLatestArrayList = new ArrayList<>();
        mLatestAdapter.setList(mLatestArrayList);
        rvLatest.setAdapter(mLatestAdapter);
        SpacesItemDecoration decoration = new SpacesItemDecoration(10);
        rvLatest.addItemDecoration(decoration);
    }


    @Override

    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four injected view fields through the injector's reset.
        ButterKnife.reset(this);
    }

    private void initClick() {
        mLatestAdapter.setOnRecyclerViewListener(new LatestAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes mLatestArrayList, the list handed to the adapter; only the
                // item's id goes to the detail screen.
                PhotoDetailFragment photoDetailFragment = PhotoDetailFragment.newInstance(null, mLatestArrayList.get(position).id);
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
        // If no user is ready the login screen opens instead and no favorite request is made.
        if (!UserController.getInstance().isUserReady()) {
            UserLoginFragment userLoginFragment = UserLoginFragment.newInstance();
            startActivityWithFragment(userLoginFragment);
        } else {
            myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
            myProgressDialog.show();
            MantuFavsRequest mantuFavsRequest = new MantuFavsRequest();
            mantuFavsRequest.mantu_id = mLatestArrayList.get(position).id;
            apiClient.doMantuFavs(mantuFavsRequest, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject object) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    if (myProgressDialog != null && myProgressDialog.isShowing())
                        myProgressDialog.dismiss();
                    // When the favorite request returns, the tapped item gets is_favs "1", the
                    // grid is redrawn and a confirmation toast appears.
                    mLatestArrayList.get(position).is_favs = "1";
                    mLatestAdapter.notifyDataSetChanged();
                    ToastView.showMessage(getActivity(), "收藏成功");
                }
            });
        }

    }

    @Override
    public void callback(JSONObject object) {
        // Ignores the response once the host activity is gone or finishing, leaving the views and
        // dialog of a closed screen untouched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (myProgressDialog != null && myProgressDialog.isShowing())
            myProgressDialog.dismiss();
        mantuListsResponse = new MantuListsResponse(object);
        // A null or empty list ends both indicators, and shows the empty text in place of the grid
        // when nothing was loaded before. haveNext keeps its previous value.
        if (mantuListsResponse.data.list != null &&
                mantuListsResponse.data.list.size() != 0) {
            llEmpty.setVisibility(View.GONE);
            rvLatest.setVisibility(View.VISIBLE);
            // totalPage and page are compared as strings: page "1" of "4" keeps haveNext true,
            // while "4" of "4" clears it and ends the refresh indicator.
            if (!mantuListsResponse.data.pageInfo.totalPage.equals(mantuListsResponse.data.pageInfo.page)) {
                haveNext = true;
            } else {
                haveNext = false;
                ptrlSv.finishRefresh();
            }
            // The page is appended before the branch below, so the new adapter and the notify both
            // see its items.
            mLatestArrayList.addAll(mantuListsResponse.data.list);
            // On page "1" the list is wrapped in a new adapter and the refresh indicator ends; any
            // other page only notifies the current adapter.
            if ("1".equals(mantuListsResponse.data.pageInfo.page)) {
                mLatestAdapter = new LatestAdapter(getContext());
                mLatestAdapter.setList(mLatestArrayList);
                rvLatest.setAdapter(mLatestAdapter);
                ptrlSv.finishRefresh();
            } else {
                mLatestAdapter.notifyDataSetChanged();
            }

            ptrlSv.finishLoadMore();
        } else {
            ptrlSv.finishRefresh();
            ptrlSv.finishLoadMore();
            if (mLatestArrayList.size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
                llEmptyText.setText(getContext().getString(R.string.text_no_content));
                rvLatest.setVisibility(View.GONE);
            }
        }
        // Called after every response so the listeners end up on the adapter in use, including one
        // just created for page 1.
        initClick();
    }

    @Override
    public void refresh() {
        // Resets to page 1 with the same type and page size as the first load.
        mantuListsRequest = new MantuListsRequest();
        mantuListsRequest.pageParams = new PageParamsData();
        mantuListsRequest.pageParams.page = "1";
        mantuListsRequest.pageParams.perPage = "10";
        mantuListsRequest.type = "news";
        // Clearing and notifying before the request empties the grid while page 1 is fetched.
        mLatestArrayList.clear();
        mLatestAdapter.notifyDataSetChanged();
        apiClient.doMantuLists(mantuListsRequest, this);
    }

    @Override
    public void loadMore() {
        // When no page is left this only ends the load-more indicator; otherwise it asks for the
        // next page, so "3" becomes "4".
        if (haveNext) {
            int page = Integer.valueOf(mantuListsRequest.pageParams.page);
            mantuListsRequest.pageParams = new PageParamsData();
            mantuListsRequest.pageParams.page = String.valueOf(page + 1);
            mantuListsRequest.pageParams.perPage = "10";
            mantuListsRequest.type = "news";

            apiClient.doMantuLists(mantuListsRequest, this);
        } else {
            ptrlSv.finishLoadMore();
        }
    }
}
