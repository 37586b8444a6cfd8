/*
 * Shows the "hots" mantu list as a two-column staggered grid with pull-to-refresh and load-more,
 * ten items per page. onCreateView binds the views, sets up the adapter over mHotArrayList and
 * requests page 1. Every list response lands in callback, which appends to that shared list,
 * updates haveNext from the page info and ends the indicators. refresh empties the list and asks
 * for page 1 again, while loadMore asks for the page after the one held in mantuListsRequest. Item
 * taps open a photo detail screen, and favorite taps open login or send a favorite request.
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
 * Use the {@link HotFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HotFragment extends BaseShikuFragment implements BaseRefreshListener, ApiClient.OnSuccessListener{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @InjectView(R.id.rv_hot)
    RecyclerView rvHot;
    @InjectView(R.id.ptrl_sv)
    PullToRefreshLayout ptrlSv;
    @InjectView(R.id.ll_empty_text)

    TextView llEmptyText;
    @InjectView(R.id.ll_empty)

    LinearLayout llEmpty;
    /**
     * Adapter shown by rvHot; callback swaps in a new one on each page-1 response, so the click
     * listeners have to be attached again afterwards.
     */
    LatestAdapter mLatestAdapter;
    /**
     * Single list handed to every adapter created here: refresh clears it and callback appends
     * each page to it.
     */
    ArrayList<MantuTable> mHotArrayList;
    boolean mNeedRefresh = true;
    MantuListsResponse mantuListsResponse;
    /**
     * Last list request sent; loadMore reads its page value and increments it.
     */
    MantuListsRequest mantuListsRequest;
    private String mParam1;
    private String mParam2;
    /**
     * Written by callback from the page info and read by loadMore; it starts true, so a load-more
     * before any response asks for page 2.
     */
    private boolean haveNext = true;


    public HotFragment() {
        // Required empty public constructor
    }

    public static HotFragment newInstance(String param1, String param2) {
        HotFragment fragment = new HotFragment();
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
        // The views must be injected before ptrlSv and rvHot are used below, since those fields
        // are null until then.
        View v = inflater.inflate(R.layout.layout_manhua_hot_list_fragemnt, container, false);
        ButterKnife.inject(this, v);
        ptrlSv.setRefreshListener(this);
        initData();
        myProgressDialog = new MyProgressDialog(getActivity(),
                getActivity().getString(R.string.text_load));
        myProgressDialog.show();
        // First request: page 1 of the "hots" list, 10 per page, with this fragment as the
        // listener.
        mantuListsRequest = new MantuListsRequest();
        mantuListsRequest.type = "hots";
        mantuListsRequest.pageParams = new PageParamsData();
        mantuListsRequest.pageParams.page = "1";
        mantuListsRequest.pageParams.perPage = "10";
        apiClient.doMantuLists(mantuListsRequest, this);
        return v;
    }

    private void initData() {
        rvHot.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mLatestAdapter = new LatestAdapter(getActivity());
        mHotArrayList = new ArrayList<>();
        mLatestAdapter.setList(mHotArrayList);
        rvHot.setAdapter(mLatestAdapter);
        SpacesItemDecoration decoration=new SpacesItemDecoration(10);
        rvHot.addItemDecoration(decoration);
    }


    @Override

    public void onDestroyView() {
        super.onDestroyView();
        // Sets the four injected view fields back to null through the injector's reset.
        ButterKnife.reset(this);
    }


    @Override
    public void callback(JSONObject object) {
        // Drops the response when the host activity is gone or finishing, so the views and dialog
        // of a closed screen are left alone.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (myProgressDialog != null && myProgressDialog.isShowing())
            myProgressDialog.dismiss();
        mantuListsResponse = new MantuListsResponse(object);
        // A null or empty list ends both indicators, and shows the empty view when nothing was
        // loaded before; haveNext is left unchanged.
        if (mantuListsResponse.data.list != null &&
                mantuListsResponse.data.list.size() != 0) {
            llEmpty.setVisibility(View.GONE);
            rvHot.setVisibility(View.VISIBLE);
            // Page and totalPage are compared as strings: page "2" of totalPage "3" keeps haveNext
            // true, while "3" of "3" sets it false and ends the refresh indicator.
            if (!mantuListsResponse.data.pageInfo.totalPage.equals(mantuListsResponse.data.pageInfo.page)) {
                haveNext = true;
            } else {
                haveNext = false;
                ptrlSv.finishRefresh();
            }
            // Items are appended before either branch below, so both the new adapter and the
            // notify see them.
            mHotArrayList.addAll(mantuListsResponse.data.list);
            // A page-1 response wraps the list in a fresh adapter and ends the refresh indicator;
            // later pages only notify the existing adapter.
            if ("1".equals(mantuListsResponse.data.pageInfo.page)) {
                mLatestAdapter = new LatestAdapter(getContext());
                mLatestAdapter.setList(mHotArrayList);
                rvHot.setAdapter(mLatestAdapter);
                ptrlSv.finishRefresh();
            } else {
                mLatestAdapter.notifyDataSetChanged();
            }

            ptrlSv.finishLoadMore();
        } else {
            ptrlSv.finishRefresh();
            ptrlSv.finishLoadMore();
            if (mHotArrayList.size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
                llEmptyText.setText(getContext().getString(R.string.text_no_content));
                rvHot.setVisibility(View.GONE);
            }
        }
        // Runs after every response so the listeners sit on whichever adapter is current,
        // including one just created for page 1.
        initClick();
    }

    private void initClick() {
        mLatestAdapter.setOnRecyclerViewListener(new LatestAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes mHotArrayList, the list given to the adapter; only the item's
                // id is passed on.
                PhotoDetailFragment photoDetailFragment = PhotoDetailFragment.newInstance(null,mHotArrayList.get(position).id);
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
        // Without a ready user the login screen opens and no request is sent.
        if (!UserController.getInstance().isUserReady()) {
            UserLoginFragment userLoginFragment = UserLoginFragment.newInstance();
            startActivityWithFragment(userLoginFragment);
        } else {
            myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
            myProgressDialog.show();
            MantuFavsRequest mantuFavsRequest = new MantuFavsRequest();
            mantuFavsRequest.mantu_id = mHotArrayList.get(position).id;
            apiClient.doMantuFavs(mantuFavsRequest, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject object) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    if (myProgressDialog != null && myProgressDialog.isShowing())
                        myProgressDialog.dismiss();
                    // Once the favorite request returns, the tapped item is marked with is_favs
                    // "1", the grid is redrawn and a confirmation toast is shown.
                    mHotArrayList.get(position).is_favs = "1";
                    mLatestAdapter.notifyDataSetChanged();
                    ToastView.showMessage(getActivity(), "收藏成功");
                }
            });
        }

    }

    @Override
    public void refresh() {
        // Starts over at page 1 with the same type and page size as the first load.
        mantuListsRequest = new MantuListsRequest();
        mantuListsRequest.pageParams = new PageParamsData();
        mantuListsRequest.pageParams.page = "1";
        mantuListsRequest.pageParams.perPage = "10";
        mantuListsRequest.type = "hots";
        // The list is emptied and the adapter notified before the request, so the grid clears
        // while page 1 loads.
        mHotArrayList.clear();
        mLatestAdapter.notifyDataSetChanged();
        apiClient.doMantuLists(mantuListsRequest, this);
    }

    @Override
    public void loadMore() {
        // With no further page the call only ends the load-more indicator; otherwise it requests
        // the page after the last one, so "2" becomes "3".
        if (haveNext) {
            int page = Integer.valueOf(mantuListsRequest.pageParams.page);
            mantuListsRequest.pageParams = new PageParamsData();
            mantuListsRequest.pageParams.page = String.valueOf(page + 1);
            mantuListsRequest.pageParams.perPage = "10";
            mantuListsRequest.type = "hots";

            apiClient.doMantuLists(mantuListsRequest, this);
        } else {
            ptrlSv.finishLoadMore();
        }
    }
}
