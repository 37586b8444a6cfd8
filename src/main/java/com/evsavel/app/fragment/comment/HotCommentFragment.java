/*
 * Shows the hot-sorted comments of one comic as a paged list with pull-to-refresh and load-more.
 * refresh asks for page 1 after clearing the shared list, loadMore asks for the page after the one
 * last requested, and both answers arrive in callback, which appends rows, toggles the empty state
 * and sets haveNext from the page info. A like tap in the list posts a like for that row and then
 * reloads from page 1. The list, the adapter, the request and haveNext are fields shared across
 * these calls, so the order of responses decides what is shown.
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
 * Use the {@link HotCommentFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HotCommentFragment extends BaseShikuFragment implements BaseRefreshListener, ApiClient.OnSuccessListener {
    /**
     * Bound by the injector; null outside the span between onCreateView and onDestroyView.
     */
    RecyclerView myRv;
    TextView llEmptyText;
    LinearLayout llEmpty;
    PullToRefreshLayout srl;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    /**
     * Comic id sent as manhua_id in every list request.
     */
    private String mParam2;

    public HotCommentFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HotCommentFragment.
     */
    public static HotCommentFragment newInstance(String param1, String param2) {
        HotCommentFragment fragment = new HotCommentFragment();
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
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.layout_manhua_latest_comment_fragment, container, false);
        ButterKnife.inject(this, v);
        // This fragment receives the layout's refresh and loadMore gestures.
        srl.setRefreshListener(this);
        // The list and adapter must exist before onResume calls refresh, which clears the list and
        // notifies the adapter.
        initList();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so returning to the screen shows a fresh first page
        // instead of the earlier scroll state.
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * The same list instance is given to each adapter built here, so clear and addAll change what
     * the adapter shows once it is notified.
     */
    ArrayList<Manhua_commentTable> manhuaCommentTables;
    CartoonCommentAdapter cartoonCommentAdapter;

    private void initList() {
        manhuaCommentTables = new ArrayList<>();
        final MyRecycleViewLayoutManager layoutManager = new MyRecycleViewLayoutManager(getActivity(), 1, LinearLayoutManager.VERTICAL, false);
        myRv.setLayoutManager(layoutManager);
        cartoonCommentAdapter = new CartoonCommentAdapter(getActivity(), manhuaCommentTables);
        myRv.setAdapter(cartoonCommentAdapter);
    }

    //评论全部列表
    ManhuaManhua_comment_listRequest manhuaManhuaCommentListRequest;
    ManhuaManhua_comment_listResponse manhuaManhuaCommentListResponse;

    //访问API得到CallBack数据
    @Override
    public void callback(JSONObject object) {
        // Responses arriving while the activity is finishing are ignored, including the list
        // update.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }
            manhuaManhuaCommentListResponse = new ManhuaManhua_comment_listResponse(object);
            // A null or empty page shows the empty view and turns off load-more; refresh stays on
            // so the user can pull to try again.
            if (manhuaManhuaCommentListResponse.data.list == null || manhuaManhuaCommentListResponse.data.list.size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
                llEmptyText.setText(getContext().getString(R.string.text_no_content));
                myRv.setVisibility(View.GONE);
                srl.setCanRefresh(true);
                srl.setCanLoadMore(false);
                srl.finishRefresh();
                srl.finishLoadMore();
            } else {
                srl.setCanRefresh(true);
                srl.setCanLoadMore(true);
                llEmpty.setVisibility(View.GONE);
                myRv.setVisibility(View.VISIBLE);
                // Page numbers are compared as strings: with page "1" and totalPage "3" haveNext
                // is true, while with page "3" and totalPage "3" it is false.
                if (!manhuaManhuaCommentListResponse.data.pageInfo.totalPage.equals(manhuaManhuaCommentListResponse.data.pageInfo.page)) {
                    haveNext = true;
                } else {
                    haveNext = false;
                    srl.finishRefresh();
                }
                // Rows are appended, so loaded pages accumulate in order; refresh is what empties
                // the list.
                manhuaCommentTables.addAll(manhuaManhuaCommentListResponse.data.list);
                // A first page replaces the adapter with a new one over the same list; later pages
                // only notify the existing adapter.
                if ("1".equals(manhuaManhuaCommentListResponse.data.pageInfo.page)) {
                    cartoonCommentAdapter = new CartoonCommentAdapter(getContext(), manhuaCommentTables);
                    myRv.setAdapter(cartoonCommentAdapter);
                    srl.finishRefresh();
                } else {
                    cartoonCommentAdapter.notifyDataSetChanged();
                }
                // Load-more is finished on every non-empty response, whether it came from refresh
                // or loadMore.
                srl.finishLoadMore();
            }
            // Runs after every response because a page-1 response creates a new adapter that has
            // no like listener yet.
            initClick();
        }
    }

    /**
     * Starts true, so a loadMore before any response still sends a request.
     */
    private boolean haveNext = true;

    @Override
    public void refresh() {
        myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
        myProgressDialog.show();
        manhuaManhuaCommentListRequest = new ManhuaManhua_comment_listRequest();
        manhuaManhuaCommentListRequest.pageParams = new PageParamsData();
        // Refresh always restarts at page 1 with ten rows per page.
        manhuaManhuaCommentListRequest.pageParams.page = "1";
        manhuaManhuaCommentListRequest.pageParams.perPage = "10";
        manhuaManhuaCommentListRequest.manhua_id = mParam2;
        manhuaManhuaCommentListRequest.type = "hots";
        // The list is emptied before the request goes out, so the old rows vanish while page 1 is
        // loading.
        manhuaCommentTables.clear();
        cartoonCommentAdapter.notifyDataSetChanged();
        apiClient.doManhuaManhua_comment_list(manhuaManhuaCommentListRequest, this);
    }

    @Override
    public void loadMore() {
        if (haveNext) {
            // The next page number comes from the last request, for example "2" becomes "3"; this
            // assumes refresh has already created the request.
            int page = Integer.valueOf(manhuaManhuaCommentListRequest.pageParams.page);
            // A new page object is built instead of editing the old one, while the rest of the
            // request is set again below.
            manhuaManhuaCommentListRequest.pageParams = new PageParamsData();
            manhuaManhuaCommentListRequest.pageParams.page = String.valueOf(page + 1);
            manhuaManhuaCommentListRequest.pageParams.perPage = "10";

            manhuaManhuaCommentListRequest.manhua_id = mParam2;
            manhuaManhuaCommentListRequest.type = "hots";
            apiClient.doManhuaManhua_comment_list(manhuaManhuaCommentListRequest, this);
        } else {
            // With no further page, only the layout's loading indicator is stopped and no request
            // is made.
            srl.finishLoadMore();
        }
    }

    private void initClick() {
        cartoonCommentAdapter.setOnClickZanListener(new CartoonCommentAdapter.OnClickZanListener() {
            @Override
            public void onZanClick(int position) {
                myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
                myProgressDialog.show();
                ManhuaManhua_comment_diggRequest manhuaManhuaCommentDiggRequest = new ManhuaManhua_comment_diggRequest();
                // The position indexes the shared list, so it matches the row only while the list
                // has not been cleared or reloaded since the tap.
                manhuaManhuaCommentDiggRequest.id = manhuaCommentTables.get(position).id;
                apiClient.doManhuaManhua_comment_digg(manhuaManhuaCommentDiggRequest, new ApiClient.OnSuccessListener() {
                    @Override
                    public void callback(JSONObject object) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                                myProgressDialog.dismiss();
                            }
                            toast("点赞成功");
                            // Calling onResume reruns refresh, reloading from page 1 so the liked
                            // comment's new state and order are fetched.
                            onResume();
                        }
                    }
                });
            }
        });
    }
}
