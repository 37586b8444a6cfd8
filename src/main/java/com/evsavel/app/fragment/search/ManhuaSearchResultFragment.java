/*
 * Shows the results of a manhua keyword search in a vertical list, with pull-to-refresh,
 * page-by-page loading and per-item navigation. The keyword arrives as the second argument, and
 * onCreateView puts it in the search box, binds the adapter, then sends page 1 of the request.
 * Every server reply goes through callback, which appends items, updates haveNext from the page
 * info and re-attaches the item click handlers. refresh and the search button restart from page 1
 * with the box text, while loadMore reuses the stored request with the next page number.
 */
package com.evsavel.app.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.evsavel.app.adapter.home.HomeHotAdapter;
import com.evsavel.app.fragment.BaseShikuFragment;
import com.evsavel.app.fragment.detail.MandetailTotalFragment;
import com.evsavel.app.fragment.look.ManHuaLookFragment;
import com.evsavel.external.pulltorefresh.BaseRefreshListener;
import com.evsavel.external.pulltorefresh.PullToRefreshLayout;
import com.evsavel.tframework.utils.SharedPrefsUtil;
import com.evsavel.tframework.view.MyProgressDialog;
import com.evsavel.tframework.view.ToastView;
import com.quanenor.api.ApiClient;
import com.quanenor.api.data.PageParamsData;
import com.quanenor.api.request.ManhuaListsRequest;
import com.quanenor.api.response.ManhuaListsResponse;
import com.quanenor.api.table.ManhuaTable;

import java.util.ArrayList;

import org.json.JSONObject;

public class ManhuaSearchResultFragment extends BaseShikuFragment implements BaseRefreshListener, ApiClient.OnSuccessListener{


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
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
    HomeHotAdapter homeHotAdapter;
    ArrayList<ManhuaTable> mSearchList;
    ManhuaListsResponse manhuaListsResponse;
    /**
     * The last sent request: loadMore reads its page and keyword, so initUI or refresh must have
     * set it before any load-more.
     */
    ManhuaListsRequest manhuaListsRequest;

    /**
     * Set by callback from the page info of the latest non-empty reply, and while true, loadMore
     * asks the server for another page.
     */
    private boolean haveNext = true;
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public static ManhuaSearchResultFragment newInstance(String param1, String param2) {
        ManhuaSearchResultFragment fragment = new ManhuaSearchResultFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public ManhuaSearchResultFragment() {
        // Runs on every construction, so creating this fragment sets the static
        // PopActivity.gShowNavigationBar flag to false. titleResId is the inherited title
        // resource, set here to the search label.
        PopActivity.gShowNavigationBar = false;
        titleResId = R.string.search_btn;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mParam2 becomes the search keyword that initUI sends and onCreateView shows in the
        // search box.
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
        // refresh reads the keyword back from this box, so putting param2 here makes it repeat
        // the initial search.

        searchEt.setText(mParam2);
        // initData must run before initUI, because the response callback appends to mSearchList and
        // notifies the adapter that initData creates.
        initData();
        initUI();

        return v;
    }

    private void initData() {
        rvSearch.setLayoutManager(new LinearLayoutManager(getActivity()));
        //配置适配器
        homeHotAdapter = new HomeHotAdapter(getActivity());
        mSearchList = new ArrayList<ManhuaTable>();
        // callback adds to mSearchList and refresh clears it, and each is followed by
        // notifyDataSetChanged on this adapter.
        homeHotAdapter.setList(mSearchList);
        rvSearch.setAdapter(homeHotAdapter);
    }

    /**
     * Sends the first search, page 1 with 10 items per page, for the argument keyword. The
     * progress dialog shown here is dismissed in callback, and refresh and loadMore do not show
     * one.
     */
    private void initUI() {
        myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
        myProgressDialog.show();
        manhuaListsRequest = new ManhuaListsRequest();
        manhuaListsRequest.keyword=mParam2;
        manhuaListsRequest.pageParams = new PageParamsData();
        manhuaListsRequest.pageParams.page = "1";
        manhuaListsRequest.pageParams.perPage = "10";
        apiClient.doManhuaLists(manhuaListsRequest, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls the injector's reset, which nulls the bound view fields.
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
            manhuaListsResponse = new ManhuaListsResponse(object);
            // A null or empty list shows the empty panel with the no-content text, hides the list
            // and turns off load-more while keeping refresh on. Both pull states are finished so
            // the spinner stops.
            if(manhuaListsResponse.data.list==null||manhuaListsResponse.data.list.size()==0){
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
                // The page values are compared with equals. For example, totalPage 3 and page 1
                // leave haveNext true, while page 3 of 3 sets it false, so loadMore then only
                // stops the spinner.
                if(!manhuaListsResponse.data.pageInfo.totalPage.equals(manhuaListsResponse.data.pageInfo.page)){
                    haveNext = true;
                }else{
                    haveNext = false;
                    ptrlSv.finishRefresh();
                }
                // Items are appended, so results from later pages follow those already shown, and
                // refresh empties the list first to start over.
                mSearchList.addAll(manhuaListsResponse.data.list);
                ptrlSv.finishRefresh();
                ptrlSv.finishLoadMore();
                homeHotAdapter.notifyDataSetChanged();
            }
            // initClick runs after every reply, replacing the adapter listeners each time.
            initClick();

        }

    }

    @Override
    public void refresh() {
        manhuaListsRequest = new ManhuaListsRequest();
        manhuaListsRequest.pageParams = new PageParamsData();
        manhuaListsRequest.pageParams.page = "1";
        manhuaListsRequest.pageParams.perPage = "10";
        manhuaListsRequest.keyword = searchEt.getText().toString().trim();
        mSearchList.clear();
        homeHotAdapter.notifyDataSetChanged();
        apiClient.doManhuaLists(manhuaListsRequest, this);
    }

    @Override
    public void loadMore() {
        // With no more pages, only the load-more spinner is stopped and no request is made.
        if(haveNext){
            // The next page comes from the last requested page, for example "1" becomes "2", with
            // the keyword of the search that the list shows.
            int page = Integer.valueOf(manhuaListsRequest.pageParams.page);
            manhuaListsRequest.pageParams = new PageParamsData();
            manhuaListsRequest.pageParams.page = String.valueOf(page+1);
            manhuaListsRequest.pageParams.perPage = "10";
            apiClient.doManhuaLists(manhuaListsRequest, this);
        }else {
            ptrlSv.finishLoadMore();
        }

    }
    private void initClick() {
        homeHotAdapter.setOnAllRecyclerViewListener(new HomeHotAdapter.OnAllRecyclerViewListener() {
            @Override
            public void onAllClick(int position) {
                // position indexes mSearchList, which is the same list the adapter displays.
                MandetailTotalFragment mandetailTotalFragment = MandetailTotalFragment.newInstance(null, mSearchList.get(position).id,"2");
                startActivityWithFragment(mandetailTotalFragment);
            }
        });
        homeHotAdapter.setOnRecyclerViewListener(new HomeHotAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position) {

                // An item with a null, empty or "0" manhua_first_id gets a toast instead of
                // opening ManHuaLookFragment, which otherwise receives that first id and the item
                // id.
                if(TextUtils.isEmpty(mSearchList.get(position).manhua_first_id)||mSearchList.get(position).manhua_first_id.equals("")||mSearchList.get(position).manhua_first_id.equals("0")){
                    ToastView.showMessage(getActivity(), "暂无内容");
                }else {
                    ManHuaLookFragment manHuaLookFragment =ManHuaLookFragment.newInstance(mSearchList.get(position).manhua_first_id,mSearchList.get(position).id);
                    startActivityWithFragment(manHuaLookFragment);
                }


            }
        });
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // Only non-blank text is saved to search history, but refresh runs either way, so a blank
        // box searches with an empty keyword. For example, "  abc " is saved and searched as
        // "abc".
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
