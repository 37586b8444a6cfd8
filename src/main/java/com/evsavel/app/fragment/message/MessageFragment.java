/*
 * Shows a paged list of the user's messages. When the user is ready, onCreateView asks the server
 * for page 1, and callback appends each reply's items to mList. A page 1 reply creates the adapter
 * over that list; later pages only notify it. Pull-to-refresh restarts at page 1, and load-more
 * advances the page number in the shared request object while haveNext says more pages exist. A
 * user who is not ready sees only the empty-state text.
 */
package com.evsavel.app.fragment.message;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evsavel.app.R;
import com.evsavel.app.activity.PopActivity;
import com.evsavel.app.adapter.message.MessageAdapter;
import com.evsavel.app.controller.UserController;
import com.evsavel.app.fragment.BaseShikuFragment;
import com.evsavel.app.view.MySwipListView;
import com.evsavel.tframework.fragment.BackHandledFragment;
import com.evsavel.tframework.view.abview.AbOnItemClickListener;
import com.quanenor.api.ApiClient;
import com.quanenor.api.data.PageParamsData;
import com.quanenor.api.request.MessageListsRequest;
import com.quanenor.api.response.MessageListsResponse;
import com.quanenor.api.table.MessageTable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MessageFragment extends BaseShikuFragment implements  AbOnItemClickListener, ApiClient.OnSuccessListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private boolean hadIntercept;
    private int position;
    private OnFragmentInteractionListener mListener;

    /**
     * Whether the server reported pages after the last one received. callback sets it, and
     * onLoadMore checks it.
     */
    boolean haveNext = true;

    public static MessageFragment newInstance(String param1, String param2) {

        // Written to static fields that outlive this fragment: navigation bar shown, the messages
        // title, and no top-right text.
        PopActivity.gShowNavigationBar = true;
        BackHandledFragment.titleResId = R.string.title_fragment_message;
        BackHandledFragment.topRightText = "";

        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public MessageFragment() {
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

    MySwipListView mMessages;
    LinearLayout mEmptyLayout;
    TextView mEmptyText;
    TextView mEmptySubtext;

    MessageListsRequest request;
    List<MessageTable> mList;
    MessageAdapter mMessageAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_message, container, false);
        ButterKnife.inject(this,v);
        mEmptyText.setText("您还没有任何消息");
        mEmptySubtext.setText("");
        // The first load asks for 30 items per page, while onRefresh asks for 10.
        if (UserController.getInstance().isUserReady()){
            mList = new ArrayList<>();
            request = new MessageListsRequest();
            request.pageParams = new PageParamsData();
            request.pageParams.page = "1";
            request.pageParams.perPage = "30";
            apiClient.doMessageLists(request,this);
            initUI(true);
        }else{
            initUI(false);
        }
        return v;
    }

    private void initUI(boolean show){
        if (show){
            mEmptyLayout.setVisibility(View.GONE);
            mMessages.setPullLoadEnable(true);
            mMessages.setRefreshTime();
            // The list's refresh and load-more gestures call back into this fragment's onRefresh
            // and onLoadMore.
            mMessages.setXListViewListener(this);
        }else{
            mEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        request = null;
        haveNext = true;
        mList = null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void callback(JSONObject object) {
        if (getActivity() == null || getActivity().isFinishing()){
            return;
        }
        // Load-more is stopped on every reply, empty or not; refresh is stopped only in the
        // branches below.
        mMessages.stopLoadMore();
        MessageListsResponse response = new MessageListsResponse(object);
        if (response.data == null || response.data.list.size() == 0){
            mMessages.stopRefresh();
            initUI(false);
        }else{
            mEmptyLayout.setVisibility(View.GONE);

            // Both values are strings compared as text. With totalPage "3", a page "2" reply
            // leaves haveNext true, and the page "3" reply clears it and turns load-more off.
            if (!response.data.pageInfo.totalPage.equals(response.data.pageInfo.page)){
                haveNext = true;
            }else{
                haveNext = false;
                mMessages.setPullLoadEnable(false);
            }
            mList.addAll(response.data.list);
            // A page 1 reply, from the first load or a refresh, builds a new adapter over mList
            // and attaches it. Page 2 and later only notify the existing adapter, so load-more
            // depends on an earlier page 1 reply.
            if ("1".equals(response.data.pageInfo.page)){
                mMessageAdapter = new MessageAdapter(getActivity(), mList, mMessages.getRightViewWidth(),this);
                mMessages.setRefreshTime();
                mMessages.stopRefresh();
                mMessages.setAdapter(mMessageAdapter);
                // Turns load-more back on when more than one page exists, since an earlier
                // last-page reply may have switched it off.
                if (Integer.valueOf(response.data.pageInfo.totalPage) > 1){
                    mMessages.setPullLoadEnable(true);
                }
            }else{
                mMessageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh() {
        request = new MessageListsRequest();
        request.pageParams = new PageParamsData();
        request.pageParams.page = "1";
        request.pageParams.perPage = "10";
        // Cleared before the request goes out, and the shown list told. The page 1 response
        // refills the list.
        mList.clear();
        if (mMessageAdapter != null) {
            mMessageAdapter.notifyDataSetChanged();
        }

        apiClient.doMessageLists(request,this);
    }

    @Override
    public void onLoadMore() {
        if (haveNext) {
            // The page is advanced in the same request object: from "1" the next call asks for
            // "2", and the reply comes back through callback.
            int page =Integer.valueOf(request.pageParams.page);
            request.pageParams.page = String.valueOf(page+1);
            apiClient.doMessageLists(request,this);
        }
    }

    @Override
    public void onClick(int position) {
        // Removes the entry at the tapped position from mList and redraws the list; only the local
        // list changes here.
        MessageTable messageTable = (MessageTable) mMessageAdapter.getItem(position);
        if (messageTable != null){
            mList.remove(position);
            mMessageAdapter.notifyDataSetChanged();
        }
    }

    public interface OnFragmentInteractionListener {

    }

}
