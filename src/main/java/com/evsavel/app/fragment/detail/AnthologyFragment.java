/*
 * Lists a comic's chapters and lets the user like a chapter, open one, or flip the list between
 * two sort orders. onCreateView sets up the view and an empty adapter. The list is filled only
 * when a caller passes a ManhuaDetailResponse to initRefresh, which also stores the response and
 * sets the click handlers. Opening a chapter posts a JumpEvent on EventBus; chapters from
 * item_start on first go through a login check and a user_vip check.
 */
package com.evsavel.app.fragment.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evsavel.app.R;
import com.evsavel.app.activity.PopActivity;
import com.evsavel.app.adapter.man.CartoonAllPickAdapter;
import com.evsavel.app.controller.UserController;
import com.evsavel.app.event.JumpEvent;
import com.evsavel.app.fragment.BaseShikuFragment;
import com.evsavel.app.fragment.pay.ChargeFragment;
import com.evsavel.app.fragment.user.UserLoginFragment;
import com.evsavel.app.view.MyRecycleView;
import com.evsavel.app.view.SpaceItemDecoration;
import com.evsavel.app.view.SvRvLayoutManager;
import com.evsavel.external.pulltorefresh.BaseRefreshListener;
import com.evsavel.tframework.view.MyProgressDialog;
import com.quanenor.api.ApiClient;
import com.quanenor.api.request.ManhuaManhua_item_diggRequest;
import com.quanenor.api.response.ManhuaDetailResponse;
import com.quanenor.api.table.Manhua_itemTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * annotation:选集fragment
 */

public class AnthologyFragment extends BaseShikuFragment implements BaseRefreshListener {
    /**
     * Bundle keys for the two newInstance arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    TextView tvOrder;
    RelativeLayout rlHead;
    MyRecycleView myRv;
    boolean mNeedRefresh = true;
    /**
     * Stored by initRefresh. The chapter click handler reads item_start from it, so clicks depend
     * on initRefresh having run.
     */
    ManhuaDetailResponse manhuaDetailResponse;
    private String mParam1;
    private String mParam2;
    CartoonAllPickAdapter mAdapter;
    /**
     * Backing list shared with mAdapter. initRefresh refills it in place, and the order toggle
     * sorts it in place.
     */
    ArrayList<Manhua_itemTable> manhuaItemTables;
    private String id;
    //默认倒序
    private boolean isDaoOrder = true;

    public static AnthologyFragment newInstance(String param1, String param2) {
        // Creating the fragment also clears the static PopActivity.gShowNavigationBar flag.
        PopActivity.gShowNavigationBar = false;
        AnthologyFragment fragment = new AnthologyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public AnthologyFragment() {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_manhua_man_anthology_fragemnt, container, false);
        // The fields are bound before initData, which uses myRv.
        ButterKnife.inject(this, v);
        myRv.setFocusable(false);
        initData();
        return v;
    }

    /**
     * Must run after onCreateView, because it uses tvOrder, mAdapter and manhuaItemTables. Rows
     * arrive in server order, so the order and its label go back to the first one, 倒序.
     */
    public void initRefresh(ManhuaDetailResponse manhuaDetailResponse) {
        this.manhuaDetailResponse = manhuaDetailResponse;
        isDaoOrder = true;
        tvOrder.setText("倒序");
        //刷新章节
        mAdapter.setItem_start( manhuaDetailResponse.data.info.item_start);
        manhuaItemTables.clear();
        manhuaItemTables.addAll(manhuaDetailResponse.data.manhua_item);
        mAdapter.notifyDataSetChanged();
        id = manhuaDetailResponse.data.info.id;
        // The handlers are set on every initRefresh, after the response they read has been stored.
        initClick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Builds the list, adapter and layout before any data exists, so initRefresh only has to fill
     * the list and notify.
     */
    private void initData() {
        manhuaItemTables = new ArrayList<>();

        mAdapter = new CartoonAllPickAdapter(getActivity(), manhuaItemTables, "20");
        SvRvLayoutManager svRvLayoutManager = new SvRvLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        int paddingTopBottom = getResources().getDimensionPixelSize(R.dimen.common_px_1);
        // Rows are spaced by the common_px_1 dimension.
        myRv.addItemDecoration(new SpaceItemDecoration(paddingTopBottom));
        myRv.setLayoutManager(svRvLayoutManager);

        myRv.setAdapter(mAdapter);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }

    private void initClick() {
        mAdapter.setOnItemZanListener(new CartoonAllPickAdapter.OnItemZanListener() {
            @Override
            public void onItemZanClick(final int position) {
                // Liking needs a logged-in user; otherwise the login screen opens and no request
                // is sent.
                if (!UserController.getInstance().isUserReady()) {
                    UserLoginFragment userLoginFragment = UserLoginFragment.newInstance();
                    startActivityWithFragment(userLoginFragment);
                } else {
                    myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
                    myProgressDialog.show();
                    ManhuaManhua_item_diggRequest manhuaManhuaItemDiggRequest = new ManhuaManhua_item_diggRequest();
                    // position is final so that the reply can update the same row.
                    manhuaManhuaItemDiggRequest.id = manhuaItemTables.get(position).id;
                    apiClient.doManhuaManhua_item_digg(manhuaManhuaItemDiggRequest, new ApiClient.OnSuccessListener() {
                        @Override
                        public void callback(JSONObject object) {
                            if (null == getActivity() || getActivity().isFinishing())
                                return;
                            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                                myProgressDialog.dismiss();
                            }
                            // Updates the count locally instead of reloading: a digg of "9"
                            // becomes "10".
                            manhuaItemTables.get(position).digg = "" + (Integer.parseInt(manhuaItemTables.get(position).digg) + 1); //点赞成功则点赞数加1
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
        mAdapter.setOnClickItemListener(new CartoonAllPickAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(int position) {
                // Chapters numbered at or above item_start are gated. With item_start "5", chapter
                // "6" needs login and user_vip "1", while chapter "4" posts the JumpEvent at once.
                // Both values are parsed as ints.
                if (Integer.parseInt(manhuaItemTables.get(position).chapter) >= Integer.parseInt(manhuaDetailResponse.data.info.item_start)) {
                    if (!UserController.getInstance().isUserReady()) {
                        UserLoginFragment userLoginFragment = UserLoginFragment.newInstance();
                        startActivityWithFragment(userLoginFragment);
                    } else {
                        // user_vip "1" posts the jump. Any other value opens ChargeFragment for a
                        // result with request code 2, passing the chapter id.
                        if (manhuaItemTables.get(position).user_vip.equals("1")) {
                            //post事件
                            EventBus.getDefault().post(new JumpEvent("OK", manhuaItemTables.get(position).id));
                        } else {
                            //未开通则跳转充值
                            ChargeFragment chargeFragment = ChargeFragment.newInstance(null, manhuaItemTables.get(position).id);
                            startActivityForResultWithFragment(chargeFragment, 2);
                        }
                    }
                } else {
                    //post事件
                    EventBus.getDefault().post(new JumpEvent("OK", manhuaItemTables.get(position).id));
                }
            }
        });
        tvOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDaoOrder records which order the list is in, and the label names that order.
                // The first click sorts by id ascending, so ids 12, 7, 5 become 5, 7, 12, and the
                // label becomes 正序.
                if (isDaoOrder) {
                    isDaoOrder = false;
                    tvOrder.setText("正序");
                    Collections.sort(manhuaItemTables, new Comparator<Manhua_itemTable>() {
                        @Override
                        public int compare(Manhua_itemTable o1, Manhua_itemTable o2) {
                            return Integer.parseInt(o1.id) - Integer.parseInt(o2.id);
                        }
                    });
                    mAdapter.notifyDataSetChanged();

                } else {
                    // The next click sorts by id descending and restores the 倒序 label, so
                    // successive clicks alternate between the two orders.
                    isDaoOrder = true;
                    tvOrder.setText("倒序");
                    Collections.sort(manhuaItemTables, new Comparator<Manhua_itemTable>() {
                        @Override
                        public int compare(Manhua_itemTable o1, Manhua_itemTable o2) {
                            return Integer.parseInt(o2.id) - Integer.parseInt(o1.id);
                        }
                    });
                    mAdapter.notifyDataSetChanged();
                }

            }
        });
    }
}
