/*
 * Shows the newest comments on one comic as a paged list with pull to refresh and load more. Each
 * resume calls refresh, which empties the shared list and asks for page 1, while loadMore asks for
 * the page after the last one requested as long as haveNext holds. Every reply goes to callback,
 * which appends the rows, switches between the list and the empty view, stops the refresh layout's
 * spinners and sets the like listener again. A successful like reloads the list from page 1.
 */
package com.evsavel.app.fragment.comment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evsavel.app.R;
import com.evsavel.app.adapter.comment.CartoonCommentAdapter;
import com.evsavel.app.fragment.BaseShikuFragment;
import com.evsavel.app.view.MyRecycleViewLayoutManager;
import com.evsavel.external.pulltorefresh.BaseRefreshListener;
import com.evsavel.external.pulltorefresh.PullToRefreshLayout;
import com.evsavel.tframework.view.MyProgressDialog;
import com.quanenor.api.ApiClient;
import com.quanenor.api.data.PageParamsData;
import com.quanenor.api.request.ManhuaManhua_comment_diggRequest;
import com.quanenor.api.request.ManhuaManhua_comment_listRequest;
import com.quanenor.api.response.ManhuaManhua_comment_listResponse;
import com.quanenor.api.table.Manhua_commentTable;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 漫画详情最新评论
 */

public class LatestCommentFragment extends BaseShikuFragment implements BaseRefreshListener ,ApiClient.OnSuccessListener{
    /**
     * Bundle keys for the newInstance arguments, which onCreate reads back into mParam1 and
     * mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set by ButterKnife.inject in onCreateView and nulled in onDestroyView, so these fields can
     * be used only while the view exists.
     */
    RecyclerView myRv;
    TextView llEmptyText;
    LinearLayout llEmpty;
    PullToRefreshLayout srl;
    boolean mNeedRefresh = true;
    CartoonCommentAdapter cartoonCommentAdapter;
    /**
     * The one list handed to every CartoonCommentAdapter created here; pages are appended to it
     * and refresh clears it.
     */
    ArrayList<Manhua_commentTable> manhuaCommentTables;
    ManhuaManhua_comment_listResponse manhuaManhuaCommentListResponse;
    /**
     * Built by refresh and reused by loadMore, which reads its page number to choose the next
     * page.
     */
    ManhuaManhua_comment_listRequest manhuaManhuaCommentListRequest;
    private String mParam1;
    private String mParam2;//从上级获得id 参数
    /**
     * Set in callback from pageInfo; loadMore sends a request only while this is true.
     */
    private boolean haveNext = true;//判断是否有下一页


    public LatestCommentFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments travel in a Bundle, so they survive the framework recreating the fragment
     * through the empty constructor.
     */
    public static LatestCommentFragment newInstance(String param1, String param2) {
        LatestCommentFragment fragment = new LatestCommentFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_manhua_latest_comment_fragment, container, false);
        // The views must be bound before the listener and list setup below, because both
        // dereference srl and myRv.
        ButterKnife.inject(this, v);
        srl.setRefreshListener(this);
        initList();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the fragment returns to the foreground, not only the first
        // time it is shown.
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is destroyed.
        ButterKnife.reset(this);
    }

    /**
     * Creates the list and adapter up front so that refresh, which runs in onResume, can clear and
     * notify them before any reply arrives.
     */
    private void initList() {
        manhuaCommentTables = new ArrayList<>();
        MyRecycleViewLayoutManager layoutManager = new MyRecycleViewLayoutManager(getActivity(), 1, LinearLayoutManager.VERTICAL, false);
        myRv.setLayoutManager(layoutManager);
        cartoonCommentAdapter = new CartoonCommentAdapter(getActivity(), manhuaCommentTables);
        myRv.setAdapter(cartoonCommentAdapter);
    }

    @Override
    public void callback(JSONObject object) {
        // A reply can arrive after the activity is gone, and in that case no view is touched.
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (myProgressDialog != null && myProgressDialog.isShowing())
            myProgressDialog.dismiss();

        manhuaManhuaCommentListResponse = new ManhuaManhua_comment_listResponse(object);
        // A reply with rows shows the list. A null or empty list, on any page, shows the empty
        // view instead.
        if (manhuaManhuaCommentListResponse.data.list != null && manhuaManhuaCommentListResponse.data.list.size() != 0) {
            srl.setCanRefresh(true);
            srl.setCanLoadMore(true);
            llEmpty.setVisibility(View.GONE);
            myRv.setVisibility(View.VISIBLE);
            // pageInfo values are strings compared with equals: with totalPage "3", page "2"
            // leaves haveNext true and page "3" sets it false.
            if (!manhuaManhuaCommentListResponse.data.pageInfo.totalPage.equals(manhuaManhuaCommentListResponse.data.pageInfo.page)){
                haveNext = true;
            }else {
                haveNext = false;
                srl.finishRefresh();
            }
            manhuaCommentTables.addAll(manhuaManhuaCommentListResponse.data.list);
            // Page 1 gets a new adapter over the same list, so the new rows show from the top.
            // Later pages only notify the existing adapter.
            if ("1".equals(manhuaManhuaCommentListResponse.data.pageInfo.page)) {
                cartoonCommentAdapter = new CartoonCommentAdapter(getContext(), manhuaCommentTables);
                myRv.setAdapter(cartoonCommentAdapter);
                srl.finishRefresh();
            } else {
                cartoonCommentAdapter.notifyDataSetChanged();
            }
            srl.finishLoadMore();
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            llEmptyText.setText(getContext().getString(R.string.text_no_content));
            myRv.setVisibility(View.GONE);
            srl.setCanRefresh(true);
            srl.setCanLoadMore(false);
            srl.finishRefresh();
            srl.finishLoadMore();
        }
        // Runs after every reply because page 1 replaces the adapter, and a new adapter needs the
        // like listener set again.
        initClick();
    }

    private void initClick() {
        cartoonCommentAdapter.setOnClickZanListener(new CartoonCommentAdapter.OnClickZanListener() {
            @Override
            public void onZanClick(final int position) {
                // The dialog is kept in the shared myProgressDialog field so that the reply below
                // can dismiss it.
                myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
                myProgressDialog.show();
                ManhuaManhua_comment_diggRequest manhuaManhuaCommentDiggRequest = new ManhuaManhua_comment_diggRequest();
                // position indexes manhuaCommentTables, the same list the adapter displays.
                manhuaManhuaCommentDiggRequest.id = manhuaCommentTables.get(position).id;
                apiClient.doManhuaManhua_comment_digg(manhuaManhuaCommentDiggRequest, new ApiClient.OnSuccessListener() {
                    @Override
                    public void callback(JSONObject object) {
                        if (null == getActivity() || getActivity().isFinishing()) return;
                        if (myProgressDialog != null && myProgressDialog.isShowing())
                            myProgressDialog.dismiss();
                        toast("点赞成功");
                        // Calls onResume to reload page 1, so the list shows the server's state
                        // after the like.
                        onResume();
                    }
                });

            }
        });
    }

    @Override
    public void refresh() {
        // Shown here and dismissed in callback when the reply arrives.
        myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
        myProgressDialog.show();
        manhuaManhuaCommentListRequest = new ManhuaManhua_comment_listRequest();
        manhuaManhuaCommentListRequest.pageParams = new PageParamsData();
        manhuaManhuaCommentListRequest.pageParams.page = "1";
        manhuaManhuaCommentListRequest.pageParams.perPage = "10";
        // mParam2 carries the comic id taken from the fragment's arguments.
        manhuaManhuaCommentListRequest.manhua_id = mParam2;
        manhuaManhuaCommentListRequest.type = "news";//news最新
        // Clears the same list instance the adapter holds and tells it, so the rows disappear
        // until the reply adds page 1 back.
        manhuaCommentTables.clear();
        cartoonCommentAdapter.notifyDataSetChanged();
        apiClient.doManhuaManhua_comment_list(manhuaManhuaCommentListRequest, this);
    }

    @Override
    public void loadMore() {
        // When there is no next page, only the load more spinner is stopped and no request is
        // sent.
        if (haveNext){
            // The next page follows the last requested one, e.g. "2" becomes "3", 10 a page.
            int page = Integer.valueOf(manhuaManhuaCommentListRequest.pageParams.page);
            manhuaManhuaCommentListRequest.pageParams = new PageParamsData();
            manhuaManhuaCommentListRequest.pageParams.page = String.valueOf(page + 1);
            manhuaManhuaCommentListRequest.pageParams.perPage = "10";

            manhuaManhuaCommentListRequest.manhua_id = mParam2;
            manhuaManhuaCommentListRequest.type = "news";//news最新
            // Uses the same callback as refresh. Because the page is not "1", the rows are
            // appended and the existing adapter is notified.
            apiClient.doManhuaManhua_comment_list(manhuaManhuaCommentListRequest, LatestCommentFragment.this);
        }else {
            srl.finishLoadMore();
        }
    }
}
