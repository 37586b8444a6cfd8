/*
 * Shows a paged list of the signed-in user's recharge-list records in a pull-to-refresh XListView.
 * Each resume first fetches public settings. Once they arrive and the user is ready, it requests
 * page 1 with 10 items per page and registers itself as the list view's listener. The fragment
 * itself is the success listener for every list response. onRefresh, onLoadMore and callback share
 * list, rechargeListRequest and haveNext. callback also reads publicSettingsResponse, so the
 * settings request has to finish before any list request is sent.
 */
package com.evsavel.app.fragment.pay;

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
import com.evsavel.app.adapter.wallet.WalletAdapter;
import com.evsavel.app.controller.UserController;
import com.evsavel.app.fragment.BaseShikuFragment;
import com.evsavel.external.view.XListView;
import com.quanenor.api.ApiClient;
import com.quanenor.api.data.PageParamsData;
import com.quanenor.api.request.PublicSettingsRequest;
import com.quanenor.api.request.UserRecharge_listRequest;
import com.quanenor.api.response.PublicSettingsResponse;
import com.quanenor.api.response.UserRecharge_listResponse;
import com.quanenor.api.table.CoinTable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WalletFragment extends BaseShikuFragment implements View.OnClickListener, ApiClient.OnSuccessListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set by callback from the response's page info and checked by onLoadMore. It is put back to
     * true in onDestroy.
     */
    private boolean haveNext = true;
    private String mParam1;
    private String mParam2;
    TextView topMenuTextTitle;
    LinearLayout ivBack;
    XListView mBalanceListView;
    UserRecharge_listRequest rechargeListRequest;
    /**
     * Collects items across pages. It is created in the settings callback, cleared by onRefresh
     * and appended to by callback. The page-1 adapter wraps this same list, so later pages appear
     * after notifyDataSetChanged.
     */
    private List<CoinTable> list;

    private WalletAdapter mMoneyAdapter;

    private OnFragmentInteractionListener mListener;
    PublicSettingsResponse publicSettingsResponse;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment WalletFragment.
     */
    public static WalletFragment newInstance(String param1, String param2) {
        // Sets a static flag on PopActivity when the fragment is built, not when it is shown.
        PopActivity.gShowNavigationBar = false;
        WalletFragment fragment = new WalletFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public WalletFragment() {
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
        View v = inflater.inflate(R.layout.layout_wallet, container, false);
        ButterKnife.inject(this, v);

        // topMenuTextTitle is only assigned by the inject call above, so this line has to come
        // after it.
        topMenuTextTitle.setText(getContext().getResources().getString(R.string.my_wallet));
        return v;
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
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    public void onClick() {
        // The back view's click handler finishes the whole host activity.
        getActivity().finish();
    }

    public interface OnFragmentInteractionListener {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        publicSettingsResponse = null;
        haveNext = true;
        mParam1 = null;
        mParam2 = null;
        rechargeListRequest = null;
        mMoneyAdapter = null;
        list = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        PublicSettingsRequest publicSettingsRequest = new PublicSettingsRequest();

        // Runs on every resume, so coming back to the fragment starts again from page 1 with a new
        // list.
        apiClient.doPublicSettings(publicSettingsRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                // Responses that arrive after the activity is gone or finishing are dropped before
                // any field or view is touched.
                if (getActivity()==null||getActivity().isFinishing()){
                    return;
                }
                publicSettingsResponse = new PublicSettingsResponse(object);
                if (UserController.getInstance().isUserReady()) {
                    list = new ArrayList<>();
                    rechargeListRequest = new UserRecharge_listRequest();
                    rechargeListRequest.pageParams = new PageParamsData();
                    rechargeListRequest.pageParams.page = "1";
                    rechargeListRequest.pageParams.perPage = "10";
                    apiClient.doUserRecharge_list(rechargeListRequest, WalletFragment.this);

                    mBalanceListView.setPullRefreshEnable(true);
                    // Load-more stays off until callback sees a first page whose totalPage is
                    // above 1.
                    mBalanceListView.setPullLoadEnable(false);
                    // Refresh and load-more callbacks become possible only from here, after list
                    // and rechargeListRequest exist.
                    mBalanceListView.setXListViewListener(WalletFragment.this);
                }
            }
        });

    }

    @Override
    public void onRefresh() {
        // Clears the shared list before page 1 arrives. A fresh request resets the page counter,
        // so onLoadMore counts on from 1 again.
        list.clear();
        if (mMoneyAdapter != null) {
            mMoneyAdapter.notifyDataSetChanged();
        }

        rechargeListRequest = new UserRecharge_listRequest();
        rechargeListRequest.pageParams = new PageParamsData();
        rechargeListRequest.pageParams.page = "1";
        rechargeListRequest.pageParams.perPage = "10";
        apiClient.doUserRecharge_list(rechargeListRequest, WalletFragment.this);
    }

    @Override
    public void onLoadMore() {
        if (haveNext) {
            // The request object is reused, so its page field holds the last page asked for. For
            // example, "2" becomes "3" and that page is requested.
            int page = Integer.valueOf(rechargeListRequest.pageParams.page);
            rechargeListRequest.pageParams.page = String.valueOf(page + 1);
            apiClient.doUserRecharge_list(rechargeListRequest, WalletFragment.this);
        }
    }

    @Override
    public void callback(JSONObject object) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Stops the load-more footer on every response, including ones without data.
        mBalanceListView.stopLoadMore();
        UserRecharge_listResponse response = new UserRecharge_listResponse(object);
        // With no data only the refresh header is stopped; the list, haveNext and the adapter stay
        // as they were.
        if (response.data == null) {
            mBalanceListView.stopRefresh();
            return;
        }
        // For an empty page an adapter over that empty response list is set. On page 1 the block
        // below replaces it with one over the shared list.
        if (response.data.list.size() == 0) {

            mMoneyAdapter = new WalletAdapter(getContext(), response.data.list, response.data.user_score);
            mBalanceListView.setAdapter(mMoneyAdapter);
        }
        // Compares the page strings. For example, totalPage "3" with page "2" keeps haveNext true,
        // while "3" with "3" sets it false and turns load-more off.
        if (!(response.data.pageInfo.totalPage.equals(response.data.pageInfo.page))) {
            haveNext = true;
        } else {
            haveNext = false;
            mBalanceListView.setPullLoadEnable(false);
        }
        list.addAll(response.data.list);
        // Only page 1 builds a new adapter over the shared list. With totalPage "3" it also turns
        // load-more on, and later pages rely on addAll followed by notifyDataSetChanged.
        if ("1".equals(response.data.pageInfo.page)) {
            mMoneyAdapter = new WalletAdapter(getContext(), list, response.data.user_score);
            mBalanceListView.setRefreshTime();
            mBalanceListView.stopRefresh();
            mBalanceListView.setAdapter(mMoneyAdapter);
            if (Integer.valueOf(response.data.pageInfo.totalPage) > 1) {
                mBalanceListView.setPullLoadEnable(true);
            }
        }
        // Pay type is "0" when the settings field is_android_review equals "1", and "1" otherwise.
        // It is reapplied on every response.
        if (!publicSettingsResponse.data.is_android_review.equals("1")) {
            mMoneyAdapter.setPayType("1");
        } else {
            mMoneyAdapter.setPayType("0");
        }
        mMoneyAdapter.notifyDataSetChanged();
    }
}
