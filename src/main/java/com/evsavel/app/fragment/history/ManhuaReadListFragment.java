/*
 * Shows a paged history of read comics, loaded from the server ten at a time, and lets the user
 * clear it or open an entry. onResume and refresh request page 1, and loadMore asks for the page
 * after the last one requested. Every response lands in callback, which appends rows to
 * readModelArrayList and sets haveNext from the page info. The adapter wraps that shared list, so
 * clearing it and calling notifyDataSetChanged empties the view. Clearing goes through ClearDialog
 * and then a clear request, whose own callback empties the list on success.
 */
package com.evsavel.app.fragment.history;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evsavel.app.R;
import com.evsavel.app.activity.PopActivity;
import com.evsavel.app.adapter.history.ReadListAdapter;
import com.evsavel.app.fragment.BaseShikuFragment;
import com.evsavel.app.fragment.look.ManHuaLookFragment;
import com.evsavel.external.pulltorefresh.BaseRefreshListener;
import com.evsavel.external.pulltorefresh.PullToRefreshLayout;
import com.evsavel.tframework.view.MyListView2;
import com.evsavel.tframework.view.MyProgressDialog;
import com.evsavel.tframework.view.ToastView;
import com.quanenor.api.ApiClient;
import com.quanenor.api.data.PageParamsData;
import com.quanenor.api.request.ManhuaClear_read_listRequest;
import com.quanenor.api.request.ManhuaRead_listsRequest;
import com.quanenor.api.response.ManhuaClear_read_listResponse;
import com.quanenor.api.response.ManhuaRead_listsResponse;
import com.quanenor.api.table.ManhuaTable;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 漫画浏览记录
 */
public class ManhuaReadListFragment extends BaseShikuFragment implements PopActivity.PopActivityListener, BaseRefreshListener, ApiClient.OnSuccessListener {
    /**
     * A new dialog is built each time the clear button is pressed while rows are present.
     */
    ClearDialog clearDialog;
    TextView topMenuTextTitle;
    LinearLayout ivBack;
    TextView toprightbtn;
    MyListView2 lvRead;
    PullToRefreshLayout ptrlSv;
    TextView llEmptyText;
    TextView llEmptySubtext;
    LinearLayout llEmpty;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    //数据
    private boolean haveNext = true;
    /**
     * Replaced on each page-1 response, but it always wraps readModelArrayList.
     */
    ReadListAdapter readListAdapter;
    ArrayList<ManhuaTable> readModelArrayList;
    /**
     * Holds the page last asked for; loadMore reads it to compute the next page, so onResume or
     * refresh must set it first.
     */
    ManhuaRead_listsRequest manhuaReadListsRequest;
    ManhuaRead_listsResponse manhuaReadListsResponse;

    public ManhuaReadListFragment() {
        // Stores this instance in PopActivity's static listener field as soon as it is
        // constructed, so the most recently built fragment is the one registered.
        PopActivity.gPopActivityListener = this;
    }

    public static ManhuaReadListFragment newInstance(String param1, String param2) {
        PopActivity.gShowNavigationBar = false;
        ManhuaReadListFragment fragment = new ManhuaReadListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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

        View v = inflater.inflate(R.layout.layout_novel_read_list_fragment, container, false);
        ButterKnife.inject(this, v);
        topMenuTextTitle.setText("浏览记录");
        toprightbtn.setText("清空");
        ptrlSv.setRefreshListener(this);
        // Must run here, before onResume clears readModelArrayList and notifies readListAdapter.
        initData();
        initClick();
        return v;
    }

    private void initData() {
        readModelArrayList = new ArrayList<>();
        readListAdapter = new ReadListAdapter(readModelArrayList, getContext());
        lvRead.setAdapter(readListAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        //请求网络
        myProgressDialog = new MyProgressDialog(getContext(), getContext().getResources().getString(R.string.text_load));
        myProgressDialog.show();
        ptrlSv.setCanRefresh(true);
        ptrlSv.setCanLoadMore(true);
        // The list is emptied here and the adapter told at once; callback binds a new adapter for
        // page 1.
        readModelArrayList.clear();
        readListAdapter.notifyDataSetChanged();
        // Each resume reloads from page 1 rather than keeping the earlier pages.
        manhuaReadListsRequest = new ManhuaRead_listsRequest();
        manhuaReadListsRequest.pageParams = new PageParamsData();
        manhuaReadListsRequest.pageParams.page = "1";
        manhuaReadListsRequest.pageParams.perPage = "10";
        apiClient.doManhuaRead_lists(manhuaReadListsRequest, this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the injected view references; the list and adapter survive until onDestroy.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mParam1 = null;
        mParam2 = null;
        readListAdapter = null;
        readModelArrayList = null;
        manhuaReadListsRequest = null;
        manhuaReadListsResponse = null;
        haveNext = true;
    }

    private void initClear() {
        // The progress dialog is kept in the shared field, so whichever callback arrives next
        // dismisses it.
        myProgressDialog = new MyProgressDialog(getContext(), getContext().getResources().getString(R.string.text_load));
        myProgressDialog.show();
        ManhuaClear_read_listRequest manhuaClear_read_listRequest = new ManhuaClear_read_listRequest();
        apiClient.doManhuaClear_read_list(manhuaClear_read_listRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                // Skips all UI work if the activity has gone while the request was in flight.
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                if (myProgressDialog != null && myProgressDialog.isShowing())
                    myProgressDialog.dismiss();
                ManhuaClear_read_listResponse manhuaClearReadListResponse = new ManhuaClear_read_listResponse(object);
                // Any other status only closes the progress dialog and leaves the list as it was.
                if (manhuaClearReadListResponse.status.equals("1")) {
                    readModelArrayList.clear();
                    readListAdapter.notifyDataSetChanged();
                    ToastView.showMessage(getContext(), "清空成功");
                    //没有内容
                    llEmpty.setVisibility(View.VISIBLE);
                    llEmptyText.setText(getContext().getString(R.string.text_no_content));
                    lvRead.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onTopRightClick() {
        // With no rows, the clear button does nothing.
        if (readModelArrayList.size() != 0) {
            clearDialog = new ClearDialog(getContext(), R.style.dialog, new ClearDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean isCancel) {
                    // Both branches close the dialog; only submit goes on to send the clear
                    // request.
                    if (isCancel) {
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                        initClear();
                    }
                }
            });
            clearDialog.show();
        }


    }

    private void initClick() {
        lvRead.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The entry is looked up by position in readModelArrayList, and its read_last_id
                // and id are passed to the reader fragment.
                ManHuaLookFragment manHuaLookFragment = ManHuaLookFragment.newInstance(readModelArrayList.get(position).read_last_id, readModelArrayList.get(position).id);
                startActivityWithFragment(manHuaLookFragment);
            }
        });
    }


    @Override
    public void refresh() {
        //刷新
        manhuaReadListsRequest = new ManhuaRead_listsRequest();
        manhuaReadListsRequest.pageParams = new PageParamsData();
        manhuaReadListsRequest.pageParams.page = "1";
        manhuaReadListsRequest.pageParams.perPage = "10";
        // Rows are cleared before the request so that page 1's response is not appended after the
        // old rows.
        readModelArrayList.clear();
        readListAdapter.notifyDataSetChanged();
        apiClient.doManhuaRead_lists(manhuaReadListsRequest, this);
    }

    @Override
    public void loadMore() {
        //加载
        if (haveNext) {
            // The next page comes from the last request, e.g. "2" becomes "3", 10 a page.
            int page = Integer.valueOf(manhuaReadListsRequest.pageParams.page);
            // A fresh PageParamsData carries the new page together with perPage 10.
            manhuaReadListsRequest.pageParams = new PageParamsData();
            manhuaReadListsRequest.pageParams.page = String.valueOf(page + 1);
            manhuaReadListsRequest.pageParams.perPage = "10";

            apiClient.doManhuaRead_lists(manhuaReadListsRequest, this);
        } else {
            // With no next page, the load-more spinner is ended at once and no request is sent.
            ptrlSv.finishLoadMore();
        }
    }

    @Override
    public void callback(JSONObject object) {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        // refresh and loadMore show no progress dialog of their own, so this only closes the one
        // from onResume or the clear request if it is still up.
        if (myProgressDialog.isShowing())
            myProgressDialog.dismiss();

        manhuaReadListsResponse = new ManhuaRead_listsResponse(object);
        // A null or empty list for any requested page shows the empty view and hides the list.
        if (manhuaReadListsResponse.data.list == null || manhuaReadListsResponse.data.list.size() == 0) {
            //没有内容
            llEmpty.setVisibility(View.VISIBLE);
            llEmptyText.setText(getContext().getString(R.string.text_no_content));
            lvRead.setVisibility(View.GONE);
            ptrlSv.finishRefresh();
            ptrlSv.finishLoadMore();
        } else {
            llEmpty.setVisibility(View.GONE);
            lvRead.setVisibility(View.VISIBLE);
            // Page info is compared as strings: totalPage "3" with page "2" keeps haveNext true,
            // so loadMore asks for "3"; page "3" sets it false.
            if (!manhuaReadListsResponse.data.pageInfo.totalPage.equals(manhuaReadListsResponse.data.pageInfo.page)) {
                haveNext = true;
            } else {
                haveNext = false;
            }
            readModelArrayList.addAll(manhuaReadListsResponse.data.list);
            //界面显示
            if ("1".equals(manhuaReadListsResponse.data.pageInfo.page)) {
                // A page-1 response binds a fresh adapter over the same list; later pages only
                // notify the existing adapter.
                readListAdapter = new ReadListAdapter(readModelArrayList, getContext());
                lvRead.setAdapter(readListAdapter);
                if (Integer.valueOf(manhuaReadListsResponse.data.pageInfo.totalPage) > 1) {
                    //还有下一页，可加载
                } else {
                    //只有第一页,不可加载更多
                }
            } else {
                readListAdapter.notifyDataSetChanged();
            }
            // Both are finished because the response may answer either a pull-to-refresh or a
            // load-more.
            ptrlSv.finishRefresh();
            ptrlSv.finishLoadMore();
            // Sets the item click listener again, replacing the one set in onCreateView.
            initClick();


        }

    }


    public void onViewClicked() {
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    public void clickRight() {
        // The top-right view shares one confirmation flow with the PopActivityListener method
        // onTopRightClick.
        onTopRightClick();
    }
}
