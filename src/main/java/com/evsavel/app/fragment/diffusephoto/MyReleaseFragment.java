/*
 * Loads a paged list of MantuTable items into a two-column staggered grid with pull-to-refresh and
 * load-more, passing the logged-in user's id when there is one. refresh and loadMore both send
 * doMantuLists with this fragment as the listener. callback appends each returned page to
 * mMyReleaseArrayList, the same list the adapter displays, then switches between the grid and the
 * empty layout and ends the indicators. mantuListsRequest keeps the last requested page so
 * loadMore can ask for the next one, and haveNext records whether more pages were reported.
 * Adapter listeners open a detail screen, send a favourite request, or confirm and send a delete,
 * each updating the shared list in place.
 */
package com.evsavel.app.fragment.diffusephoto;

import android.app.Dialog;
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
import com.evsavel.app.activity.PopActivity;
import com.evsavel.app.adapter.diffusephoto.MyReleaseAdapter;
import com.evsavel.app.controller.UserController;
import com.evsavel.app.fragment.BaseShikuFragment;
import com.evsavel.app.fragment.detail.PhotoDetailFragment;
import com.evsavel.app.fragment.history.ClearDialog;
import com.evsavel.app.fragment.user.UserLoginFragment;
import com.evsavel.external.pulltorefresh.BaseRefreshListener;
import com.evsavel.external.pulltorefresh.PullToRefreshLayout;
import com.evsavel.tframework.view.MyProgressDialog;
import com.evsavel.tframework.view.ToastView;
import com.evsavel.tframework.view.recyclerview.SpacesItemDecoration;
import com.quanenor.api.ApiClient;
import com.quanenor.api.data.PageParamsData;
import com.quanenor.api.request.MantuDeleteRequest;
import com.quanenor.api.request.MantuFavsRequest;
import com.quanenor.api.request.MantuListsRequest;
import com.quanenor.api.response.MantuListsResponse;
import com.quanenor.api.table.MantuTable;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 我的漫图
 */
public class MyReleaseFragment extends BaseShikuFragment implements BaseRefreshListener, ApiClient.OnSuccessListener {

    MyReleaseAdapter mMyReleaseAdapter;
    /**
     * The adapter receives this exact list through setList, so any change here is what the grid
     * shows after notifyDataSetChanged.
     */
    ArrayList<MantuTable> mMyReleaseArrayList;

    /**
     * mLatestArrayList没有数据时展示的布局
     */
    TextView llEmptyText;
    /**
     * Shown in place of rvHot when there is nothing to display; callback and the delete callback
     * always switch the two visibilities together.
     */
    LinearLayout llEmpty;

    /**
     * These fields are assigned by the view injector, so they stay package-visible. They are null
     * before inject runs and after onDestroyView.
     */
    RecyclerView rvHot;
    PullToRefreshLayout ptrlSv;

    /**
     * This request is kept between calls because loadMore reads its page number to compute the
     * next page, so refresh must have created it first.
     */
    MantuListsRequest mantuListsRequest;
    MantuListsResponse mantuListsResponse;


    MantuDeleteRequest mantuDeleteRequest;
    ClearDialog clearDialog;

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
     * @return A new instance of fragment MyReleaseFragment.
     */
    public static MyReleaseFragment newInstance(String param1, String param2) {
        // These are static fields, so they take effect before the fragment exists and keep their
        // values for whatever reads them later.
        PopActivity.gShowNavigationBar = true;
        title = "我的漫图";
        titleResId = 0;


        MyReleaseFragment fragment = new MyReleaseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public MyReleaseFragment() {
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
        View view = inflater.inflate(R.layout.layout_manhua_hot_list_fragemnt, container, false);
        // Injection must come first because setRefreshListener and initData both use the injected
        // ptrlSv and rvHot.
        ButterKnife.inject(this, view);
        ptrlSv.setRefreshListener(this);
        // The adapter and list are created here, before any request can call back into them.
        initData();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, including the first one after onCreateView. callback
        // dismisses this dialog when the response arrives.
        myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
        myProgressDialog.show();
        refresh();

    }

    private void initData() {


        // Two columns with vertical scrolling; the SpacesItemDecoration below adds the gap between
        // cells.
        rvHot.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mMyReleaseAdapter = new MyReleaseAdapter(getActivity());
        mMyReleaseArrayList = new ArrayList<MantuTable>();
        mMyReleaseAdapter.setList(mMyReleaseArrayList);
        rvHot.setAdapter(mMyReleaseAdapter);

        SpacesItemDecoration decoration = new SpacesItemDecoration(10);
        rvHot.addItemDecoration(decoration);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    private boolean haveNext = true;

    @Override
    public void callback(JSONObject object) {
        // A response can arrive after the screen has gone, so returning early keeps the views from
        // being touched then.
        if (getActivity() == null || getActivity().isFinishing())
            return;

        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }

        mantuListsResponse = new MantuListsResponse(object);

        // An empty page hides the grid and turns off load-more, but leaves pull-to-refresh on so
        // the user can try again. Both indicators are ended, whichever gesture started the
        // request.
        if (mantuListsResponse.data.list == null || mantuListsResponse.data.list.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            llEmptyText.setText(getContext().getString(R.string.text_no_content));
            rvHot.setVisibility(View.GONE);
            ptrlSv.setCanRefresh(true);
            ptrlSv.setCanLoadMore(false);
            ptrlSv.finishRefresh();
            ptrlSv.finishLoadMore();

        } else {

            ptrlSv.setCanRefresh(true);
            ptrlSv.setCanLoadMore(true);
            llEmpty.setVisibility(View.GONE);
            rvHot.setVisibility(View.VISIBLE);
            // The pageInfo values are compared with equals, so haveNext stays true until page
            // matches totalPage. For example, with totalPage "3", page "1" or "2" gives true and
            // page "3" gives false.
            if (!mantuListsResponse.data.pageInfo.totalPage.equals(mantuListsResponse.data.pageInfo.page)) {
                haveNext = true;
            } else {
                haveNext = false;
                ptrlSv.finishRefresh();
            }
            // New items are appended, not swapped in. refresh empties the list before asking for
            // page 1, so a refresh result starts from nothing while a loadMore result extends what
            // is shown.
            mMyReleaseArrayList.addAll(mantuListsResponse.data.list);
            mMyReleaseAdapter.notifyDataSetChanged();
            ptrlSv.finishRefresh();
            ptrlSv.finishLoadMore();
        }
        // The item, delete and favourite listeners are registered after every response, whether it
        // was empty or not.
        initClick();


    }


    /**
     * 添加RecyclerView的Item点击事件
     */
    private void initClick() {
        mMyReleaseAdapter.setOnRecyclerViewListener(new MyReleaseAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes mMyReleaseArrayList directly because the adapter shows that same
                // list.
                PhotoDetailFragment photoDetailFragment = PhotoDetailFragment.newInstance(null, mMyReleaseArrayList.get(position).id);
                startActivityWithFragment(photoDetailFragment);
            }
        });
//删除
        mMyReleaseAdapter.setiOnDeleteListener(new MyReleaseAdapter.IOnDeleteListener() {

            @Override
            public void clickDelete(final int position) {
                // The position is captured now and used later, when the confirmed delete request
                // completes. The delete only proceeds when the dialog reports cancel as false.
                clearDialog = new ClearDialog(
                        getContext(), R.style.dialog, new ClearDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean cancel) {
                        if (cancel) {
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                            initDelete(position);
                        }
                    }
                });
                clearDialog.show();

            }
        });
        mMyReleaseAdapter.setiOnFavsListener(new MyReleaseAdapter.IOnFavsListener() {
            @Override
            public void clickFavsListener(int position) {
                initFavs(position);
            }
        });

    }

    private void initFavs(final int position) {
        // A logged-out user is sent to the login screen, and no favourite request is made.
        if (!UserController.getInstance().isUserReady()) {
            UserLoginFragment userLoginFragment = UserLoginFragment.newInstance();
            startActivityWithFragment(userLoginFragment);
        } else {
            myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
            myProgressDialog.show();
            final MantuFavsRequest mantuFavsRequest = new MantuFavsRequest();
            // The id is read at tap time, and the success callback later writes back to the same
            // position.
            mantuFavsRequest.mantu_id = mMyReleaseArrayList.get(position).id;
            apiClient.doMantuFavs(mantuFavsRequest, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject object) {
                    if (getActivity() == null || getActivity().isFinishing())
                        return;
                    if (myProgressDialog != null && myProgressDialog.isShowing()) {
                        myProgressDialog.dismiss();
                    }
                    // Only the local item is marked as favourited; the list is not reloaded.
                    mMyReleaseArrayList.get(position).is_favs = "1";
                    mMyReleaseAdapter.notifyDataSetChanged();
                    ToastView.showMessage(getActivity(), "收藏成功");

                }
            });
        }

    }

    private void initDelete(final int position) {

        myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
        myProgressDialog.show();
        mantuDeleteRequest = new MantuDeleteRequest();
        // The id is read before the request is sent, while position still points at the tapped
        // item.
        mantuDeleteRequest.id = mMyReleaseArrayList.get(position).id;
        apiClient.doMantuDelete(mantuDeleteRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
                // Removing by index shifts every later item down by one. For example, deleting
                // position 2 of 5 leaves 4 items at positions 0 to 3.
                mMyReleaseArrayList.remove(position);
                mMyReleaseAdapter.notifyDataSetChanged();
                // The empty layout is switched here because a delete is not followed by a new list
                // response.
                if (mMyReleaseArrayList.size() != 0) {
                    llEmpty.setVisibility(View.GONE);
                    rvHot.setVisibility(View.VISIBLE);
                } else {
                    llEmpty.setVisibility(View.VISIBLE);

                    llEmptyText.setText("暂无数据");

                    rvHot.setVisibility(View.GONE);

                }

            }
        });

    }


    @Override
    public void refresh() {
        mantuListsRequest = new MantuListsRequest();

        // With no logged-in user, uid is left unset on the request.
        if (UserController.getInstance().getUser() != null) {
            mantuListsRequest.uid = UserController.getInstance().getUser().id;
        }
        mantuListsRequest.pageParams = new PageParamsData();

        // Page numbers are sent as strings, and every request asks for 10 items per page.
        mantuListsRequest.pageParams.page = "1";
        mantuListsRequest.pageParams.perPage = "10";
        // Clearing the list before the request keeps callback's addAll from duplicating the items
        // already shown.
        mMyReleaseArrayList.clear();
        mMyReleaseAdapter.notifyDataSetChanged();
        apiClient.doMantuLists(mantuListsRequest, this);
    }

    @Override
    public void loadMore() {
        if (haveNext) {
            // Parses the last requested page, so the request must already exist from refresh; for
            // example, page "2" becomes "3".
            int page = Integer.valueOf(mantuListsRequest.pageParams.page);
            // The page parameters are replaced and uid is set again on the reused request object.
            mantuListsRequest.pageParams = new PageParamsData();
            if (UserController.getInstance().getUser() != null) {
                mantuListsRequest.uid = UserController.getInstance().getUser().id;
            }
            mantuListsRequest.pageParams.page = String.valueOf(page + 1);
            mantuListsRequest.pageParams.perPage = "10";
            apiClient.doMantuLists(mantuListsRequest, this);

        } else {
            // With no further pages, only the load-more indicator is ended and no request is sent.
            ptrlSv.finishLoadMore();
        }
    }
}
