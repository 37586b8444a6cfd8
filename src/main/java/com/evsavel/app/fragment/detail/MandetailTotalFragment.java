/*
 * Shows the detail screen of one manhua item. It reads an id and a mode string from its arguments,
 * requests the detail on every resume and on each pull-to-refresh, and fills the header, tag list,
 * follow label and two child tabs from the response. The latest response is kept in a field that
 * the click handlers read later. Scrolling fades the heat text and darkens the title bar. The mode
 * decides what the back icon, the continue-read row and a JumpEvent from the bus do: hand a
 * chapter id back to the caller with result code 2, open the reader, or just finish.
 */
package com.evsavel.app.fragment.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evsavel.app.R;
import com.evsavel.app.activity.PopActivity;
import com.evsavel.app.adapter.BookTypeTagAdapter;
import com.evsavel.app.controller.UserController;
import com.evsavel.app.event.JumpEvent;
import com.evsavel.app.fragment.BaseShikuFragment;
import com.evsavel.app.fragment.look.ManHuaLookFragment;
import com.evsavel.app.fragment.user.UserLoginFragment;
import com.evsavel.app.view.ScrollViewPager;
import com.evsavel.app.view.StickyScrollView;
import com.evsavel.external.pulltorefresh.BaseRefreshListener;
import com.evsavel.external.pulltorefresh.PullToRefreshLayout;
import com.evsavel.tframework.utils.Utils;
import com.evsavel.tframework.view.MyProgressDialog;
import com.evsavel.tframework.view.flowtag.FlowTagLayout;
import com.quanenor.api.ApiClient;
import com.quanenor.api.request.ManhuaDetailRequest;
import com.quanenor.api.request.ManhuaFavsRequest;
import com.quanenor.api.response.ManhuaDetailResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Serves as its own scroll listener for StickyScrollView, refresh listener for PullToRefreshLayout
 * and success listener for the detail request.
 */
public class MandetailTotalFragment extends BaseShikuFragment implements StickyScrollView.IScrollListener, BaseRefreshListener, ApiClient.OnSuccessListener {

    TextView tvKeepRead;
    LinearLayout llKeepRead;
    TextView tvSession; //第几话
    RelativeLayout rlBottom;
    ImageView ivPic;
    TextView tvName;    //漫画名称
    TextView tvHotLevel;    //漫画热度
    RelativeLayout rlHead;
    TabLayout tabLayout;
    ScrollViewPager viewPager;
    StickyScrollView scrollView;
    TextView tvTitle;
    RelativeLayout rlTitle;
    TextView tvAttention; //是否关注
    LinearLayout llAttention;   //关注按钮
    ImageView ivBack;
    FlowTagLayout flBookTag;
    View viewBottom;
    /**
     * Header and title heights are re-read on every onScroll call, so they follow the current
     * layout.
     */
    private int mHead_height;
    private int mTitle_height;
    PullToRefreshLayout swView;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * The key for the mode string, kept under "type" rather than a numbered param key.
     */
    private static final String ARG_PARAM3 = "type";

    private String mParam1;
    /**
     * Sent as the id of every detail request and passed to the reader as the manhua id.
     */
    private String manHuaId;
    /**
     * "1" hands a chapter id back to the caller, "2" opens the reader, any other value just
     * finishes the activity.
     */
    private String type;
    boolean mNeedRefresh = true;
    MandetailFragment mandetailFragment ;
    AnthologyFragment anthologyFragment;
    ArrayList<BaseShikuFragment> fragmentList;
    DetailTotalPagerAdapter detailTotalPagerAdapter;
    BookTypeTagAdapter<String> bookTypeTagAdapter;
    ManhuaDetailRequest manhuaDetailRequest;
    ManhuaDetailResponse manhuaDetailResponse;  //漫画详情
    /**
     * Set from is_favs in initUI and flipped after each successful follow request; it decides
     * which follow label is shown.
     */
    private boolean isFavs=false;


    /**
     * Building the fragment also sets the static PopActivity.gShowNavigationBar to false; the
     * three strings go into the argument bundle, where they survive fragment recreation.
     */
    public static MandetailTotalFragment newInstance(String param1, String param2, String type) {
        PopActivity.gShowNavigationBar = false;
        MandetailTotalFragment fragment = new MandetailTotalFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, type);
        fragment.setArguments(args);
        return fragment;
    }

    public MandetailTotalFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the id, mode and param1 all stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            manHuaId = getArguments().getString(ARG_PARAM2);
            type = getArguments().getString(ARG_PARAM3);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_man_detail_total_fragment, container, false);
        // Injection must come before the swView and scrollView calls below, since those fields are
        // null until it runs.
        ButterKnife.inject(this, v);
        swView.setRefreshListener(this);
        // Only pull-down refresh is enabled, which matches the empty loadMore.
        swView.setCanLoadMore(false);
        swView.setCanRefresh(true);
        scrollView.setIScrollListener(this);
        initData();
        // The check keeps a second onCreateView on the same instance from registering twice;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return v;
    }

    /**
     * 初始化数据
     */
    private void initData() {

        // Child fragments are built fresh each time the view is created; their order in the list
        // gives tab 0 to the detail page and tab 1 to the full chapter list.
        mandetailFragment=MandetailFragment.newInstance(null,null);
        anthologyFragment=AnthologyFragment.newInstance(null,null);
        fragmentList = new ArrayList<>();
        fragmentList.add(mandetailFragment);//0
        fragmentList.add(anthologyFragment);//1
        detailTotalPagerAdapter = new DetailTotalPagerAdapter(getChildFragmentManager()
                , fragmentList
        );
        viewPager.setAdapter(detailTotalPagerAdapter);
        tabLayout.addTab(tabLayout.newTab().setText(getActivity().getResources().getString(R.string.text_detail)));
        tabLayout.addTab(tabLayout.newTab().setText(getActivity().getResources().getString(R.string.text_all)));
        // setupWithViewPager rebuilds the tabs from the pager adapter, so the two titles are set
        // again on tabs 0 and 1 afterwards.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText(getActivity().getResources().getString(R.string.text_detail));
        tabLayout.getTabAt(1).setText(getActivity().getResources().getString(R.string.text_all));
        // Created here once per view and attached to flBookTag only when initUI finds tags.
        bookTypeTagAdapter = new BookTypeTagAdapter<>(getActivity());

    }

    @Override
    public void onResume() {
        super.onResume();
        // A new dialog is shown on each resume and dismissed in callback; reloading on every
        // resume brings the follow state and last-read chapter up to date after returning from
        // login or the reader.
        myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
        myProgressDialog.show();
        manhuaDetailRequest =new ManhuaDetailRequest();
        manhuaDetailRequest.id =manHuaId;
        apiClient.doManhuaDetail(manhuaDetailRequest, this );
    }


    /**
     * 用漫画详情刷新界面
     */
    private  void initUI(ManhuaDetailResponse manhuaDetailResponse){
        // 漫画首页的图片
        Utils.getImage(getActivity(), ivPic, manhuaDetailResponse.data.info.img);
        // 漫画名称
        if (!TextUtils.isEmpty(manhuaDetailResponse.data.info.title)&&!manhuaDetailResponse.data.info.title.equals("")){
            // The same title goes to both the title bar and the header name; onScroll shows only
            // one of them at a time.
            tvTitle.setText(manhuaDetailResponse.data.info.title);
        }
        if (!TextUtils.isEmpty(manhuaDetailResponse.data.info.title)&&!manhuaDetailResponse.data.info.title.equals("")){
            tvName.setText(manhuaDetailResponse.data.info.title);
        }
        // No tags hides the tag layout entirely.
        if (TextUtils.isEmpty(manhuaDetailResponse.data.info.tags)|| manhuaDetailResponse.data.info.tags.equals("")||manhuaDetailResponse.data.info.tags==null){
            flBookTag.setVisibility(View.GONE);
        }else{
            // A value without a comma is shown as one tag; otherwise it is split, so "A,B" gives
            // ["A","B"], and "A," gives ["A"] because split drops trailing empty strings.
            if (!manhuaDetailResponse.data.info.tags.contains(",")){
                //当标签值只有一个，则显示
                flBookTag.setVisibility(View.VISIBLE);
                List<String> strList = new ArrayList<>();
                strList.add(manhuaDetailResponse.data.info.tags);
                flBookTag.setAdapter(bookTypeTagAdapter);
                bookTypeTagAdapter.clearAndAddAll(strList);
            }else{
                flBookTag.setVisibility(View.VISIBLE);
                flBookTag.setAdapter(bookTypeTagAdapter);
                bookTypeTagAdapter.clearAndAddAll(Arrays.asList(manhuaDetailResponse.data.info.tags.split(",")));
            }

        }
        // 显示是否关注
        if (TextUtils.isEmpty(manhuaDetailResponse.data.info.is_favs)||manhuaDetailResponse.data.info.is_favs.equals("")) {
            // Only an is_favs of "1" counts as followed; empty or any other value shows the follow
            // prompt.
            isFavs = false;
            tvAttention.setText("+关注");
        }else if (manhuaDetailResponse.data.info.is_favs.equals("1")){
            //            已关注
            isFavs = true;
            tvAttention.setText("已关注");
        } else {
            //            未关注
            isFavs = false;
            tvAttention.setText("+关注");
        }
        // 点赞量
        if (TextUtils.isEmpty(manhuaDetailResponse.data.info.digg)||manhuaDetailResponse.data.info.digg.equals("")){
            // An empty digg shows 0 rather than nothing.
            tvHotLevel.setText("点赞量"+"0");
        }else{
            tvHotLevel.setText("点赞量"+manhuaDetailResponse.data.info.digg);
        }

        // 最后阅读的章节，没有则显示漫画名称
        if (TextUtils.isEmpty(manhuaDetailResponse.data.info.read_last_title)||manhuaDetailResponse.data.info.read_last_title.equals("")){
            // With no last-read chapter, the continue-read row shows the manhua title instead.
            tvSession.setText(manhuaDetailResponse.data.info.title);
        }else{
            tvSession.setText(manhuaDetailResponse.data.info.read_last_title);
        }
        // 更新详情页签
        mandetailFragment.initRefresh(manhuaDetailResponse);
        // 更新全集页签
        anthologyFragment.initRefresh(manhuaDetailResponse);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void refresh() {
        // Same request as onResume but without the progress dialog; the shared callback ends the
        // pull indicator with finishRefresh.
        manhuaDetailRequest =new ManhuaDetailRequest();
        manhuaDetailRequest.id =manHuaId;
        apiClient.doManhuaDetail(manhuaDetailRequest, this );

    }

    @Override
    public void loadMore() {
    }

    @Override
    public void onScroll(int scrollX, int scrollY) {
        /*滑动渐变*/
        mHead_height = rlHead.getHeight();
        // Heights are taken at each call, so a header that has resized since the last scroll is
        // measured again.
        mTitle_height = rlTitle.getHeight();
        int half_height = mHead_height / 2;
        if (scrollY <= mHead_height) {
            // The fade runs over half the header height; with a 400 px header (half 200), scrollY
            // 100 gives scale 0.5 and both alphas 127.5, while scrollY 300 gives scale 1.5, text
            // alpha -127.5 clamped to 0 and background 382.5 clamped to 255.
            float scale = (float) scrollY / half_height;//算出滑动距离比例
            float alpha = (255 - 255 * scale);
            float bg_alpha = (255 * scale);
            // A value above 255 only comes from a negative scrollY, such as overscroll, and keeps
            // the text whole. A value below 0 comes from scrolling past half the header.
            if (alpha > 255) {
                alpha = 255;
            } else if (alpha < 0) {
                alpha = 0;
            }
            tvHotLevel.setTextColor(Color.argb((int) alpha, 255, 255, 255));
            //重置Title透明度
            if (bg_alpha > 255) {
                bg_alpha = 255;
            } else if (bg_alpha < 0) {
                bg_alpha = 0;
            }
            rlTitle.setBackgroundColor(Color.argb((int) bg_alpha, 0, 0, 0));

            // From half the header onward the title bar text replaces the header name; the swap
            // back happens only when the swapped state is present, so scrolling within the upper
            // half does no repeated visibility changes.
            if (scrollY >= half_height) {
                tvName.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                if (tvName.getVisibility() == View.GONE && tvTitle.getVisibility() == View.VISIBLE) {
                    tvName.setVisibility(View.VISIBLE);
                    tvTitle.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void callback(JSONObject object) {
        // When the activity is gone or finishing, the response is dropped and no view is touched.
        if (getActivity()==null||getActivity().isFinishing()){
            return;
        }
        if (myProgressDialog!=null&&myProgressDialog.isShowing()){
            myProgressDialog.dismiss();
        }
        // Called for both the resume load and a pull refresh, so whichever started the request has
        // its indicator ended.
        swView.finishRefresh();
        // Replaces the stored response that clickFavs, onViewClicked and clickContinueRead read.
        manhuaDetailResponse = new ManhuaDetailResponse(object);
        initUI(manhuaDetailResponse);
    }


    /**
     * 点击关注
     *
     */
    public void clickFavs() {
        // Without a logged-in user, the login screen opens and no follow request is sent.
        if (!UserController.getInstance().isUserReady()) {
            UserLoginFragment userLoginFragment = UserLoginFragment.newInstance();
            startActivityWithFragment(userLoginFragment);
        } else {
            // The same request is sent whether or not is_favs is "1"; the success callback flips
            // the label.
            if (!manhuaDetailResponse.data.info.is_favs.equals("1")) {
                toggleFavs(manhuaDetailResponse.data.info.id);
            } else {
                toggleFavs(manhuaDetailResponse.data.info.id);
            }
        }
    }



    private void toggleFavs(String manHuaId) {
        // Replaces the field's dialog, so the one shown here is the one either callback dismisses.
        myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
        myProgressDialog.show();
        ManhuaFavsRequest manhuaFavsRequest = new ManhuaFavsRequest();
        manhuaFavsRequest.manhua_id = manHuaId;
        apiClient.doManhuaFavs(manhuaFavsRequest, new ApiClient.OnSuccessListener(){
            @Override
            public void callback(JSONObject object) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
                // The state is flipped locally rather than read from the reply, so isFavs and the
                // label move together on each success.
                if (isFavs){
                    isFavs=false;
                    tvAttention.setText("+关注");
                }else{
                    isFavs=true;
                    tvAttention.setText("已关注");
                }
            }
        }, new ApiClient.OnFailListener() {
            @Override
            public void callback(JSONObject object) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                // The follow did not change, so the label stays as it is.
                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
            }
        });

    }

    /**
     * 关闭按钮
     */
    public void onViewClicked() {
        // Mode "1" hands back the last-read chapter id from the latest response under
        // "read_last_id" with result code 2; every other mode just finishes.
        if (type.equals("1")) {
            Intent intent = new Intent();
            intent.putExtra("read_last_id",manhuaDetailResponse.data.info.read_last_id);
            getActivity().setResult(2, intent);
            getActivity().finish();
        }else{
            getActivity().finish();
        }
    }

    // 点击跳转事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JumpEvent jumpEvent) {
        if (type.equals("1")) {
            Intent intent = new Intent();
            intent.putExtra("read_last_id",jumpEvent.getId());
            getActivity().setResult(2, intent);
            getActivity().finish();
        }else if(type.equals("2")){
            // The reader gets the chapter id and the manhua id, and this activity finishes once
            // the reader has been started.
            ManHuaLookFragment manHuaLookFragment = ManHuaLookFragment.newInstance(jumpEvent.getId(),manHuaId);
            startActivityWithFragment(manHuaLookFragment);
            getActivity().finish();
        }else{
            getActivity().finish();
        }
    }

    // 继续阅读
    public void clickContinueRead() {
        // Same branching as onEvent, but the chapter is the last-read one from the latest detail
        // response, or the first chapter while nothing has been read.
        String readId = TextUtils.isEmpty(manhuaDetailResponse.data.info.read_last_id)
                ? manhuaDetailResponse.data.info.manhua_first_id : manhuaDetailResponse.data.info.read_last_id;
        // Mode "1" returns readId to the caller with result code 2, as onViewClicked does with the
        // last-read id.
        if (type.equals("1")) {
            Intent intent = new Intent();
            intent.putExtra("read_last_id",readId);
            getActivity().setResult(2, intent);
            getActivity().finish();
        }else if(type.equals("2")){
            // Mode "2" opens the reader at readId and then finishes this activity.
            ManHuaLookFragment manHuaLookFragment = ManHuaLookFragment.newInstance(readId,manHuaId);
            startActivityWithFragment(manHuaLookFragment);
            getActivity().finish();
        }else{
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView; unregistering here rather than in
        // onDestroyView keeps the subscription for the whole life of the fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
