/*
 * Shows the list returned by the favourites request as a paged list with pull-to-refresh and
 * load-more, or a login prompt when no session is stored. onResume chooses between the two and,
 * when signed in, requests page 1. refresh and loadMore send later requests through the same
 * ApiClient, and every reply comes back to callback. callback merges each page into
 * mAttentionList, which the adapter reads, records in haveNext whether more pages exist, and
 * re-attaches the item click handler. loadMore needs the request built by onResume or refresh,
 * because it reads the page number from it.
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
import com.evsavel.app.adapter.home.HomeAttentionAdapter;
import com.evsavel.app.fragment.BaseShikuFragment;
import com.evsavel.app.fragment.look.ManHuaLookFragment;
import com.evsavel.app.fragment.user.UserLoginFragment;
import com.evsavel.external.pulltorefresh.BaseRefreshListener;
import com.evsavel.external.pulltorefresh.PullToRefreshLayout;
import com.evsavel.tframework.utils.SharedPrefsUtil;
import com.evsavel.tframework.view.MyProgressDialog;
import com.quanenor.api.ApiClient;
import com.quanenor.api.data.PageParamsData;
import com.quanenor.api.request.ManhuaFavs_listsRequest;
import com.quanenor.api.response.ManhuaFavs_listsResponse;
import com.quanenor.api.table.ManhuaTable;

import java.util.ArrayList;

import org.json.JSONObject;

public class HomeAttentionFragment extends BaseShikuFragment implements View.OnClickListener, BaseRefreshListener,
        ApiClient.OnSuccessListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    RecyclerView rvHomeAttention;
    PullToRefreshLayout ptrlSv;
    TextView llEmptyText;
    TextView llEmptySubtext;
    LinearLayout llEmpty;

    private String mParam1;
    private String mParam2;

    HomeAttentionAdapter homeAttentionAdapter;
    ManhuaFavs_listsRequest manhuaFavsListsRequest;
    ManhuaFavs_listsResponse manhuaFavsListsResponse;
    /**
     * Stays true until a reply's page equals its totalPage; loadMore only asks for another page
     * while it is true.
     */
    private boolean haveNext = true;

    ArrayList<ManhuaTable> mAttentionList;
    TextView llEmptyTextLogin;
    LinearLayout llEmptyLogin;

    public HomeAttentionFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeAttentionFragment.
     */
    public static HomeAttentionFragment newInstance(String param1, String param2) {
        // Writes the shared static navigation-bar flag and title fields before the fragment is
        // built, so they hold for whatever reads them next, not just this instance.
        PopActivity.gShowNavigationBar = true;
        title = "我的关注";
        titleResId = 0;
        HomeAttentionFragment fragment = new HomeAttentionFragment();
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
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.layout_manhua_home_attention_fragment, container, false);
        // Views must be injected before initData and setRefreshListener run, because both use the
        // injected fields.
        ButterKnife.inject(this, v);
        initData();
        ptrlSv.setRefreshListener(this);
        return v;
    }


    @Override
    public void onResume() {
        super.onResume();
        // An empty session means signed out. Pulling and loading are disabled, only the login
        // prompt stays visible, and no request is sent.
        if (TextUtils.isEmpty(SharedPrefsUtil.getInstance(getActivity()).getSession())) {
            ptrlSv.setCanRefresh(false);
            ptrlSv.setCanLoadMore(false);
            llEmpty.setVisibility(View.GONE);
            rvHomeAttention.setVisibility(View.GONE);
            llEmptyLogin.setVisibility(View.VISIBLE);
        } else {
            ptrlSv.setCanRefresh(true);
            ptrlSv.setCanLoadMore(true);
            llEmptyLogin.setVisibility(View.GONE);
            // While signed in, every resume reloads from page 1 behind a progress dialog, so
            // returning from another screen such as login shows current data.
            myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
            myProgressDialog.show();
            manhuaFavsListsRequest = new ManhuaFavs_listsRequest();
            manhuaFavsListsRequest.pageParams = new PageParamsData();
            manhuaFavsListsRequest.pageParams.page = "1";
            manhuaFavsListsRequest.pageParams.perPage = "10";
            apiClient.doManhuaFavs_lists(manhuaFavsListsRequest, this);
        }
    }

    /**
     * Attaches an empty list to the adapter; callback later fills this same list object.
     */
    private void initData() {
        rvHomeAttention.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeAttentionAdapter = new HomeAttentionAdapter(getActivity());
        mAttentionList = new ArrayList<>();
        homeAttentionAdapter.setList(mAttentionList);
        rvHomeAttention.setAdapter(homeAttentionAdapter);
    }

    private void initClick() {
        homeAttentionAdapter.setOnRecyclerViewListener(new HomeAttentionAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(final int position) {
                // An item opens the reader only when manhua_first_id is non-empty and not "0". For
                // example, a value of "0" shows the no-content toast instead.
                if (!TextUtils.isEmpty(mAttentionList.get(position).manhua_first_id) && !mAttentionList.get(position).manhua_first_id.equals("") && !mAttentionList.get(position).manhua_first_id.equals("0")) {
                    // A saved read_last_id resumes reading there; otherwise reading starts at
                    // manhua_first_id. The item's id is passed as the second argument in both
                    // cases.
                    if (!TextUtils.isEmpty(mAttentionList.get(position).read_last_id) && !mAttentionList.get(position).read_last_id.equals("")) {
                        ManHuaLookFragment manHuaLookFragment = ManHuaLookFragment.newInstance(mAttentionList.get(position).read_last_id, mAttentionList.get(position).id);
                        startActivityWithFragment(manHuaLookFragment);
                    } else {
                        ManHuaLookFragment manHuaLookFragment = ManHuaLookFragment.newInstance(mAttentionList.get(position).manhua_first_id, mAttentionList.get(position).id);
                        startActivityWithFragment(manHuaLookFragment);
                    }
                } else {
                    toast("暂无内容");
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the injected view references once the view hierarchy is gone.
        ButterKnife.reset(this);
    }


    @Override
    public void callback(JSONObject object) {
        // Replies that arrive after the activity is gone or finishing are ignored, since the views
        // may no longer be usable.
        if (getActivity() == null || getActivity().isFinishing())
            return;
        if (myProgressDialog != null && myProgressDialog.isShowing())
            myProgressDialog.dismiss();
        manhuaFavsListsResponse = new ManhuaFavs_listsResponse(object);

        if (manhuaFavsListsResponse.data.list.size() != 0 && manhuaFavsListsResponse.data.list !=null) {
            llEmpty.setVisibility(View.GONE);
            rvHomeAttention.setVisibility(View.VISIBLE);
            // Page numbers are compared as strings. With totalPage "3" and page "3", haveNext
            // turns false and the refresh indicator stops; with page "2" it stays true.
            if (!manhuaFavsListsResponse.data.pageInfo.totalPage.equals(manhuaFavsListsResponse.data.pageInfo.page)) {
                haveNext = true;
            } else {
                haveNext = false;
                ptrlSv.finishRefresh();
            }
            // A page-1 reply clears the list first, so a refresh or resume replaces the rows
            // instead of appending to them.
            if ("1".equals(manhuaFavsListsResponse.data.pageInfo.page))
                mAttentionList.clear();
            mAttentionList.addAll(manhuaFavsListsResponse.data.list);
            // Page 1 gets a fresh adapter bound to the list of every page loaded. Later pages only
            // notify the adapter that is already attached.
            if ("1".equals(manhuaFavsListsResponse.data.pageInfo.page)) {
                homeAttentionAdapter = new HomeAttentionAdapter(getContext());
                homeAttentionAdapter.setList(mAttentionList);
                rvHomeAttention.setAdapter(homeAttentionAdapter);
                ptrlSv.finishRefresh();
            } else
                homeAttentionAdapter.notifyDataSetChanged();
            ptrlSv.finishLoadMore();
        } else {
            // An empty page ends both indicators, hides the list and shows the no-content message.
            ptrlSv.finishRefresh();
            ptrlSv.finishLoadMore();
            llEmpty.setVisibility(View.VISIBLE);
            llEmptyText.setText(getContext().getString(R.string.text_no_content));
            rvHomeAttention.setVisibility(View.GONE);
        }
        // Re-registers the item click handler on whichever adapter is now attached, because a
        // page-1 reply swaps in a new adapter that has no listener.
        initClick();

    }


    @Override
    public void refresh() {
        // Pull-to-refresh builds a fresh page-1 request and empties the list at once, so the old
        // rows disappear until the reply arrives. No progress dialog is shown on this path.
        manhuaFavsListsRequest = new ManhuaFavs_listsRequest();
        manhuaFavsListsRequest.pageParams = new PageParamsData();
        manhuaFavsListsRequest.pageParams.page = "1";
        manhuaFavsListsRequest.pageParams.perPage = "10";
        mAttentionList.clear();
        homeAttentionAdapter.notifyDataSetChanged();

        apiClient.doManhuaFavs_lists(manhuaFavsListsRequest, this);
    }

    @Override
    public void loadMore() {
        // When there is no next page, no request goes out and the load-more indicator is simply
        // ended.
        if (haveNext) {
            // Parses the last requested page and asks for the next one, so "2" becomes "3". The
            // same request object is reused, and only its page parameters are replaced.
            int page = Integer.valueOf(manhuaFavsListsRequest.pageParams.page);
            manhuaFavsListsRequest.pageParams = new PageParamsData();
            manhuaFavsListsRequest.pageParams.page = String.valueOf(page + 1);
            manhuaFavsListsRequest.pageParams.perPage = "10";
            apiClient.doManhuaFavs_lists(manhuaFavsListsRequest, this);

        } else
            ptrlSv.finishLoadMore();
    }

    /**
     * Handles taps on the login prompt, as wired by the view injector, and opens the login screen.
     */
    public void onViewClicked() {
        UserLoginFragment userLoginFragment = UserLoginFragment.newInstance();
        startActivityWithFragment(userLoginFragment);

    }
}
