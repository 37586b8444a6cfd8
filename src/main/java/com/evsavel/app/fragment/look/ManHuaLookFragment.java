/*
 * Shows one comic chapter. It loads the chapter by id, renders its HTML in a WebView inside a
 * custom scroll view, and offers like, follow, share, comments and previous/next navigation.
 * onCreateView binds the views and sets up scroll handling. onResume requests the chapter, and the
 * fragment itself receives the reply in callback, which fills the screen through initUI and
 * attaches the comment like handler. The last reply is kept in manhuaItemInfoResponse, and the
 * click handlers read chapter ids, counts and gates from it, so they rely on a chapter having
 * loaded. Moving to another chapter sends the same request with a new id and ends in the same
 * callback.
 */
package com.evsavel.app.fragment.look;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evsavel.app.R;
import com.evsavel.app.activity.PopActivity;
import com.evsavel.app.adapter.comment.CartoonCommentAdapter;
import com.evsavel.app.adapter.look.CartoonAdapter;
import com.evsavel.app.controller.UserController;
import com.evsavel.app.fragment.BaseShikuFragment;
import com.evsavel.app.fragment.comment.CommentSwitchFragment;
import com.evsavel.app.fragment.detail.MandetailTotalFragment;
import com.evsavel.app.fragment.pay.ChargeFragment;
import com.evsavel.app.fragment.user.UserLoginFragment;
import com.evsavel.app.view.MyRecycleView;
import com.evsavel.app.view.MyRecycleViewLayoutManager;
import com.evsavel.app.view.shi.MyScrollView;
import com.evsavel.external.pulltorefresh.BaseRefreshListener;
import com.evsavel.tframework.utils.SharedPrefsUtil;
import com.evsavel.tframework.utils.Utils;
import com.evsavel.tframework.view.MyProgressDialog;
import com.evsavel.tframework.view.ToastView;
import com.quanenor.api.ApiClient;
import com.quanenor.api.request.ManhuaFavsRequest;
import com.quanenor.api.request.ManhuaItem_infoRequest;
import com.quanenor.api.request.ManhuaManhua_comment_addRequest;
import com.quanenor.api.request.ManhuaManhua_comment_diggRequest;
import com.quanenor.api.request.ManhuaManhua_item_diggRequest;
import com.quanenor.api.response.ManhuaItem_infoResponse;
import com.quanenor.api.response.ManhuaManhua_comment_addResponse;
import com.quanenor.api.table.Manhua_commentTable;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Acts as the success listener for the chapter request, so every doManhuaItem_info call made with
 * this ends in callback below. The refresh listener methods are empty.
 */
public class ManHuaLookFragment extends BaseShikuFragment implements BaseRefreshListener, ApiClient.OnSuccessListener {

    /**
     * Duration in milliseconds of each fade of the top and bottom bars.
     */
    private static final int ANIMATION_TIME = 300;

    WebView wvManhua;//网页内容
    MyScrollView slView;//自定义的ScrollView
    ImageView ivZan;//赞
    TextView tvZanNums;//赞的个数
    LinearLayout llZan;//赞的点击控件
    ImageView ivAttention;//关注的标志
    TextView tvAttention;//关注标志的文本
    LinearLayout llAttention;//关注的点击控件
    ImageView ivShareIcon;//分享的标识
    TextView tvShareNums;//获取当前分享的个数
    LinearLayout llShare;//分享的点击控件
    TextView tvUp;//上一话的文本
    LinearLayout llUp;//上一话的点击控件
    TextView tvNext;//下一话的文本
    LinearLayout llNext;//下一话的点击控件
    CircleImageView ivAuthorHead;//作者的头像
    TextView tvAuthorName;//作者的名字
    LinearLayout llComment;//评论的父局
    MyRecycleView rvComment;//评论的内容
    LinearLayout llLookMoreComment;//看更多的评论的点击控件
    LinearLayout ivBack;//返回的点击控件
    TextView tvAll;//全本目录的点击控件
    TextView tvTitle;//漫画的标题
    RelativeLayout rlTop;//最上的控件
    TextView tvSend;//发送的控件
    EditText etWord;//输入的文字
    RelativeLayout rlOne;//点击了评论出现第一二行一起的父局
    LinearLayout ivForward;//上一话的图标的点击控件
    TextView tvNow;//当前的的文本
    LinearLayout ivNext;//下一话的点击控件
    LinearLayout ivSetting;//设置的点击控件
    LinearLayout ivShare;//分享的点击控件
    TextView tvNumber;//评论的数目
    FrameLayout ivComment;//评论的点击控件
    RelativeLayout rlBottom;//最下面的父类

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;//当前的item_id
    private String mParam2;//当前的kan_id
    private CartoonAdapter mCartoonAdapter;
    private int mTop_height;
    private int mOffset_rv_distance;
    private int mWindowHeight;
    private float mDownY;
    private MyRecycleViewLayoutManager mLayoutManager;
    ArrayList<Manhua_commentTable> manhuaCommentTables;
    CartoonCommentAdapter cartoonCommentAdapter;
    ManhuaItem_infoRequest manhuaItem_infoRequest;
    ManhuaItem_infoResponse manhuaItemInfoResponse;
    ManhuaManhua_comment_addRequest manhuaManhuaCommentAddRequest;
    ManhuaManhua_comment_addResponse manhuaManhuaCommentAddResponse;
    boolean mNeedRefresh = true;
    private boolean isDragging = false;
    private boolean isStartScroll = false;
    private boolean isFirstItem = true;
    private int mClick_position = 0;
    private boolean isBottom = false;
    private boolean isShowView = true;

    /**
     * Stores the chapter id and the second id under ARG_PARAM1 and ARG_PARAM2 so that onCreate can
     * read them back, including after re-creation. Before building the fragment it also sets
     * PopActivity's static gShowNavigationBar flag to false.
     */
    public static ManHuaLookFragment newInstance(String param1, String param2) {
        PopActivity.gShowNavigationBar = false;
        ManHuaLookFragment fragment = new ManHuaLookFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public ManHuaLookFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both ids stay null, and the request in onResume goes out with a null
        // id.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_manhua_look_fragment, container, false);
        // Binding must come first, because initData and the lines below read view fields that stay
        // null until inject sets them.
        ButterKnife.inject(this, v);
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // Screen height in pixels. The scroll listener's hide range and the half-screen step of
        // smoothMoveToPosition both derive from it.
        mWindowHeight = windowManager.getDefaultDisplay().getHeight();
        mTop_height = rlTop.getHeight();
        initData();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new dialog is made for each request; callback dismisses whichever one is current.
        myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
        myProgressDialog.show();
        manhuaItem_infoRequest = new ManhuaItem_infoRequest();
        manhuaItem_infoRequest.id = mParam1;
        apiClient.doManhuaItem_info(manhuaItem_infoRequest, this);
    }

    private void initData() {
        // initUI refills this same list and then calls notifyDataSetChanged, so the adapter built
        // on it here is never rebuilt.
        manhuaCommentTables = new ArrayList<>();
        cartoonCommentAdapter = new CartoonCommentAdapter(getActivity(), manhuaCommentTables);
        rvComment.setAdapter(cartoonCommentAdapter);
        MyRecycleViewLayoutManager layoutManager = new MyRecycleViewLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false);
        rvComment.setLayoutManager(layoutManager);
        slView.setWvHeight(wvManhua.getHeight());
        slView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Bars hide while the reader is in the middle of the page and show near either
                // end. Example: with a 2000 px screen and a 10000 px page, the upper limit is
                // 10000 - 2000 - 1000 = 7000. Bars hide for scrollY from 101 to 6999 and show in
                // the top 100 px and from 7000 on.
                if (scrollY < wvManhua.getHeight() - mWindowHeight - mWindowHeight / 2 && scrollY > 100) {//滑动到中间时显示或者隐藏bar
                    hideTop();
                    hideBottom();
                } else {
                    showTop();
                    showBottom();
                }
            }
        });
        // Taps on the scroll view's up and next areas page by half a screen, and a center tap
        // brings both bars back.
        slView.setOnUpClickListener(new MyScrollView.OnUpClickListener() {
            @Override
            public void clickUp() {
                smoothMoveToPosition(false);
            }
        });
        slView.setOnNextClickListener(new MyScrollView.OnNextClickListener() {
            @Override
            public void clickNext() {
                smoothMoveToPosition(true);
            }
        });
        slView.setOnCenterClickListener(new MyScrollView.OnCenterClickListener() {
            @Override
            public void clickCenter() {
                showTop();
                showBottom();
            }
        });
    }

    /**
     * 平滑向上下的位置，每次滚动半屏
     *
     * @param downScroll true 向下滚动，false 向上滚动
     */
    private void smoothMoveToPosition(boolean downScroll) {
        // Recomputed on each call from mWindowHeight. With a 1920 px screen each step moves 960
        // px, and odd heights round down.
        mOffset_rv_distance = mWindowHeight / 2;
        if (downScroll) {
            slView.scrollBy(0, mOffset_rv_distance);
        } else {
            slView.scrollBy(0, -mOffset_rv_distance);
        }
    }

    /**
     * 初始化UI
     */
    private void initUI(ManhuaItem_infoResponse manhuaItem_infoResponse) {
        // Saved first so the click handlers and initUp/initNext read the chapter now on screen.
        manhuaItemInfoResponse = manhuaItem_infoResponse;
        // A missing neighbour is null, empty or "0". The text is grayed but the control stays
        // clickable; initUp and initNext apply the same test and show a toast instead.
        if (TextUtils.isEmpty(manhuaItem_infoResponse.data.info.up_id) || manhuaItem_infoResponse.data.info.up_id.equals("") || manhuaItem_infoResponse.data.info.up_id.equals("0")) {
            tvUp.setTextColor(getActivity().getResources().getColor(R.color.gray_text_color));
        } else {
            tvUp.setTextColor(getActivity().getResources().getColor(R.color.text_color));
        }
        if (TextUtils.isEmpty(manhuaItem_infoResponse.data.info.next_id) || manhuaItem_infoResponse.data.info.next_id.equals("") || manhuaItem_infoResponse.data.info.next_id.equals("0")) {
            tvNext.setTextColor(getActivity().getResources().getColor(R.color.gray_text_color));
        } else {
            tvNext.setTextColor(getActivity().getResources().getColor(R.color.text_color));
        }
        wvManhua.getSettings().setDefaultTextEncodingName("utf-8");
        wvManhua.loadData(manhuaItem_infoResponse.data.info.info, "text/html; charset=UTF-8", "utf-8");//这种写法可以正确解码
        // The chapter's info field is loaded as an HTML string, and the client set here keeps link
        // taps inside the page from navigating away.
        wvManhua.setWebViewClient(new MyWebViewClient());
        tvTitle.setText(manhuaItem_infoResponse.data.info.title);
        // The count is shown as 赞 followed by the number. clickZan later parses the number back by
        // dropping that first character, so this format must stay.
        tvZanNums.setText("赞"+manhuaItem_infoResponse.data.info.digg);
        // The liked state lives only in local preferences, under the key userId-manhuaId-itemId,
        // with -1 as the user part when logged out. Any non-empty stored value counts as liked.
        // The server's digg count is shown, but whether this device liked the chapter comes only
        // from that cache.
        if (!UserController.getInstance().isUserReady()) {//未登录
            if (TextUtils.isEmpty(SharedPrefsUtil.getInstance(getActivity()).getManhuaZanCache("-1" + "-" + manhuaItem_infoResponse.data.info.manhua_id + "-" + manhuaItem_infoResponse.data.info.id))){
                ivZan.setBackgroundResource(R.drawable.icon_zan);
                tvZanNums.setTextColor(getResources().getColor(R.color.text_color));
            }else {
                ivZan.setBackgroundResource(R.drawable.icon_zan_selected);
                tvZanNums.setTextColor(getResources().getColor(R.color.bg_Main));
            }
        } else {//已经登录了需要显示的UI
            if (TextUtils.isEmpty(SharedPrefsUtil.getInstance(getActivity()).getManhuaZanCache(UserController.getInstance().getUser().id + "-" + manhuaItem_infoResponse.data.info.manhua_id + "-" + manhuaItem_infoResponse.data.info.id))){
                ivZan.setBackgroundResource(R.drawable.icon_zan);
                tvZanNums.setTextColor(getResources().getColor(R.color.text_color));
            }else {
                ivZan.setBackgroundResource(R.drawable.icon_zan_selected);
                tvZanNums.setTextColor(getResources().getColor(R.color.bg_Main));
            }
        }
        // Only the exact string "1" counts as followed. This seeds isFavs, which toggleFavs later
        // flips.
        if (manhuaItem_infoResponse.data.info.is_favs.equals("1")) {
            tvAttention.setText("已关注");
            isFavs = true;
            ivAttention.setImageResource(R.drawable.icon_attention_selected);
            tvAttention.setTextColor(getActivity().getResources().getColor(R.color.bg_Main));
        } else {
            tvAttention.setText("关注");
            isFavs = false;
            ivAttention.setImageResource(R.drawable.icon_attention_unselected);
            tvAttention.setTextColor(getActivity().getResources().getColor(R.color.text_color));
        }
        Utils.getImage(getActivity(),ivAuthorHead,manhuaItem_infoResponse.data.info.author);
        // A null or empty comment list hides the whole comment block and the count badge.
        // Otherwise the shared list is replaced, and the badge shows how many comments came back;
        // for example, 3 returned comments show 3.
        if (manhuaItem_infoResponse.data.comment_list == null || manhuaItem_infoResponse.data.comment_list.size() == 0) {
            llComment.setVisibility(View.GONE);
            llLookMoreComment.setVisibility(View.GONE);
            rvComment.setVisibility(View.GONE);
            tvNumber.setVisibility(View.GONE);
        } else {
            llLookMoreComment.setVisibility(View.VISIBLE);
            llComment.setVisibility(View.VISIBLE);
            rvComment.setVisibility(View.VISIBLE);
            manhuaCommentTables.clear();
            manhuaCommentTables.addAll(manhuaItem_infoResponse.data.comment_list);
            cartoonCommentAdapter.notifyDataSetChanged();
            tvNumber.setVisibility(View.VISIBLE);
            tvNumber.setText(manhuaItem_infoResponse.data.comment_list.size() + "");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references bound in onCreateView; the view fields stay null from here
        // until the next onCreateView.
        ButterKnife.reset(this);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }

    /**
     * 隐藏顶部的控件
     */
    private void hideTop() {
        // The isShown checks mean the many scroll events that call these methods start a fade only
        // when the bar is not already in the target state.
        if (rlTop.isShown()) {
            ObjectAnimator alpha = ObjectAnimator.ofFloat(rlTop, "alpha", 1, 0.f);
            alpha.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    rlTop.setVisibility(View.GONE);
                }
            });
            alpha.setDuration(ANIMATION_TIME);
            alpha.start();
        }
    }

    /**
     * 显示顶部的控件
     */
    private void showTop() {
        if (!rlTop.isShown()) {
            ObjectAnimator alpha = ObjectAnimator.ofFloat(rlTop, "alpha", 0, 1.f);
            alpha.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    rlTop.setVisibility(View.VISIBLE);
                }
            });
            alpha.setDuration(ANIMATION_TIME);
            alpha.start();
        }
    }

    private void hideBottom() {
        if (rlBottom.isShown()) {
            // The bottom bar stays visible during its fade and goes GONE when the animation ends.
            ObjectAnimator alpha = ObjectAnimator.ofFloat(rlBottom, "alpha", 1, 0);
            alpha.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    rlBottom.setVisibility(View.GONE);
                }
            });
            alpha.setDuration(ANIMATION_TIME);
            alpha.start();
        }
    }

    private void showBottom() {
        if (!rlBottom.isShown()) {
            // VISIBLE is set as the animation starts, so the fade from 0 to 1 can be seen.
            ObjectAnimator alpha = ObjectAnimator.ofFloat(rlBottom, "alpha", 0, 1);
            alpha.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    rlBottom.setVisibility(View.VISIBLE);
                }
            });
            alpha.setDuration(ANIMATION_TIME);
            alpha.start();
        }
    }

    /**
     * 点击返回的按钮
     */
    public void onViewClicked() {
        getActivity().finish();
    }

    /**
     * 点击全部的按钮，进入下一个Fragment
     */
    public void clickAll() {
        // Request code 1 pairs with onActivityResult, which takes read_last_id when the result
        // code is 2. The title comes from the loaded chapter.
        MandetailTotalFragment mandetailTotalFragment = MandetailTotalFragment.newInstance(manhuaItemInfoResponse.data.info.title, mParam2, "1");
        startActivityForResultWithFragment(mandetailTotalFragment,1);
    }

    /**
     * 点击评论的按钮，进入下一个评论界面
     */
    public void clickComment() {
        // Opens the comment screen for the id in mParam2; clickMoreComment opens the same screen.
        CommentSwitchFragment commentSwitchFragment = CommentSwitchFragment.newInstance(null, mParam2);
        startActivityWithFragment(commentSwitchFragment);
    }

    SettingDialogF mSettingDialogF;

    /**
     * 点击设置或分享的按钮，弹出对应的对话框
     *
     * @param view 被点击的控件
     */
    public void onViewClicked(View view) {
        // Dialogs are created on first use and then reused, and the share case shows the same
        // dialog as share(). Any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_setting:
                if (mSettingDialogF == null) {
                    mSettingDialogF = new SettingDialogF();
                }
                mSettingDialogF.show(getActivity().getFragmentManager(), "SETTING_DIALOG");
                break;
            case R.id.iv_share:
                if (mShareDialogF == null) {
                    mShareDialogF= new ShareDialogF();
                }
                mShareDialogF.show(getActivity().getFragmentManager(), "SHARE_DIALOG");
                break;
        }
    }


    /**
     * 获取作品内容数据的回调
     */
    @Override
    public void callback(JSONObject object) {
        // The reply can arrive after the user has left, and without this check the view updates
        // below would run against a finishing activity.
        if (getActivity() == null || getActivity().isFinishing())
            return;
        if (null != myProgressDialog && myProgressDialog.isShowing())
            myProgressDialog.dismiss();
        ManhuaItem_infoResponse manhuaItem_infoResponse = new ManhuaItem_infoResponse(object);
        // Keeps the id the server returned, so the next onResume reloads this chapter rather than
        // the one first opened.
        mParam1 = manhuaItem_infoResponse.data.info.id;
        initUI(manhuaItem_infoResponse);
        // initClick runs after each load and sets the comment like listener again.
        initClick();
    }

    public void clickSend() {
        // Logged-out users are sent to login, and the typed text stays in the field.
        if (!UserController.getInstance().isUserReady()) {
            UserLoginFragment userLoginFragment = UserLoginFragment.newInstance();
            startActivityWithFragment(userLoginFragment);
        } else {
            // Whitespace-only input counts as empty, and the same trimmed text is what gets sent.
            if (TextUtils.isEmpty(etWord.getText().toString().trim())) {
                ToastView.showMessage(getActivity(), "请输入评论内容");
            } else {
                myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
                myProgressDialog.show();
                manhuaManhuaCommentAddRequest = new ManhuaManhua_comment_addRequest();
                manhuaManhuaCommentAddRequest.info = etWord.getText().toString().trim();
                // The comment is posted against mParam2, not against the chapter id in mParam1.
                manhuaManhuaCommentAddRequest.manhua_id = mParam2;
                apiClient.doManhuaManhua_comment_add(manhuaManhuaCommentAddRequest, new ApiClient.OnSuccessListener() {
                    @Override
                    public void callback(JSONObject object) {
                        if (getActivity() == null || getActivity().isFinishing())
                            return;
                        if (null != myProgressDialog && myProgressDialog.isShowing())
                            myProgressDialog.dismiss();
                        manhuaManhuaCommentAddResponse = new ManhuaManhua_comment_addResponse(object);
                        ToastView.showMessage(getActivity(), "评论成功");
                        // Clears the field and calls onResume to request the chapter again, which
                        // also reloads its comment list.
                        etWord.setText("");
                        onResume();
                    }
                });
            }
        }
    }

    /**
     * 点击评论引起的事件
     */
    public void clickMoreComment() {
        CommentSwitchFragment commentSwitchFragment = CommentSwitchFragment.newInstance(null,mParam2);
        startActivityWithFragment(commentSwitchFragment);
    }

    /**
     * 添加删除关注的变量
     */
    private boolean isFavs = false;

    /**
     * 点击关注
     */
    public void clickAttention() {
        // Following needs a logged-in user and acts on the whole comic's manhua_id taken from the
        // loaded chapter.
        if (!UserController.getInstance().isUserReady()) {
            UserLoginFragment userLoginFragment = UserLoginFragment.newInstance();
            startActivityWithFragment(userLoginFragment);
        } else {
            toggleFavs(manhuaItemInfoResponse.data.info.manhua_id);
        }
    }

    private void toggleFavs(String manHuaId) {
        myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
        myProgressDialog.show();
        ManhuaFavsRequest manhuaFavsRequest = new ManhuaFavsRequest();
        manhuaFavsRequest.manhua_id = manHuaId;
        apiClient.doManhuaFavs(manhuaFavsRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                if (null != myProgressDialog && myProgressDialog.isShowing())
                    myProgressDialog.dismiss();
                // A success flips isFavs, so the same request serves to follow and to unfollow.
                // The label follows the local flag, not a value read from the response.

                if (isFavs) {
                    isFavs = false;
                    tvAttention.setText("关注");
                    tvAttention.setTextColor(getActivity().getResources().getColor(R.color.text_color));
                    ivAttention.setImageResource(R.drawable.icon_attention_unselected);
                } else {
                    isFavs = true;
                    tvAttention.setText("已关注");
                    tvAttention.setTextColor(getActivity().getResources().getColor(R.color.bg_Main));
                    ivAttention.setImageResource(R.drawable.icon_attention_selected);
                }
            }
        }, new ApiClient.OnFailListener() {
            @Override
            public void callback(JSONObject object) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                // The follow did not change, so the control stays as it is.
                if (null != myProgressDialog && myProgressDialog.isShowing())
                    myProgressDialog.dismiss();
            }
        });

    }

    /**
     * 点击赞
     */
    public void clickZan() {
        // Logged-out likes never reach the server: they are counted only on screen and stored
        // under the -1 key. Logged-in likes are sent first and cached only after success.
        if (!UserController.getInstance().isUserReady()) {
            if (!TextUtils.isEmpty(SharedPrefsUtil.getInstance(getActivity()).getManhuaZanCache("-1" + "-" + manhuaItemInfoResponse.data.info.manhua_id+ "-" + manhuaItemInfoResponse.data.info.id))){
                ToastView.showMessage(getActivity(),"已经点过赞了");
            }else {
                tvZanNums.setTextColor(getResources().getColor(R.color.bg_Main));
                // Example: "赞12" loses its first character to give "12", which becomes 13 and is
                // shown as "赞13". This depends on the format written in initUI.
                tvZanNums.setText("赞"+(Integer.parseInt(tvZanNums.getText().toString().trim().substring(1)) + 1));
                ivZan.setBackgroundResource(R.drawable.icon_zan_selected);
                SharedPrefsUtil.getInstance(getActivity()).setManhuaZanCache("-1" + "-" + manhuaItemInfoResponse.data.info.manhua_id + "-" + manhuaItemInfoResponse.data.info.id,"1");
            }
        } else {
            if (!TextUtils.isEmpty(SharedPrefsUtil.getInstance(getActivity()).getManhuaZanCache(UserController.getInstance().getUser().id + "-" + manhuaItemInfoResponse.data.info.manhua_id+ "-" + manhuaItemInfoResponse.data.info.id))){
                ToastView.showMessage(getActivity(),"已经点过赞了");
            }else {
                myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
                myProgressDialog.show();
                ManhuaManhua_item_diggRequest manhuaManhuaItemDiggRequest = new ManhuaManhua_item_diggRequest();
                manhuaManhuaItemDiggRequest.id = manhuaItemInfoResponse.data.info.id;
                apiClient.doManhuaManhua_item_digg(manhuaManhuaItemDiggRequest, new ApiClient.OnSuccessListener() {
                    @Override
                    public void callback(JSONObject object) {
                        if (getActivity() == null || getActivity().isFinishing())
                            return;
                        if (null != myProgressDialog && myProgressDialog.isShowing())
                            myProgressDialog.dismiss();
                        tvZanNums.setTextColor(getResources().getColor(R.color.bg_Main));
                        tvZanNums.setText("赞" + (Integer.parseInt(tvZanNums.getText().toString().trim().substring(1)) + 1));
                        SharedPrefsUtil.getInstance(getActivity()).setManhuaZanCache(UserController.getInstance().getUser().id + "-" + manhuaItemInfoResponse.data.info.manhua_id+ "-" + manhuaItemInfoResponse.data.info.id,"1");
                        ivZan.setBackgroundResource(R.drawable.icon_zan_selected);
                    }
                });
            }
        }
    }

    private void initClick() {
        // position indexes manhuaCommentTables, the list handed to the adapter in initData. A
        // success only shows a toast; the comment's count on screen is not changed here.
        cartoonCommentAdapter.setOnClickZanListener(new CartoonCommentAdapter.OnClickZanListener() {
            @Override
            public void onZanClick(int position) {//对漫画评论点赞
                myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
                myProgressDialog.show();
                ManhuaManhua_comment_diggRequest manhuaManhuaCommentDiggRequest = new ManhuaManhua_comment_diggRequest();
                manhuaManhuaCommentDiggRequest.id = manhuaCommentTables.get(position).id;
                apiClient.doManhuaManhua_comment_digg(manhuaManhuaCommentDiggRequest, new ApiClient.OnSuccessListener() {
                    @Override
                    public void callback(JSONObject object) {
                        if (getActivity() == null || getActivity().isFinishing())
                            return;
                        if (null != myProgressDialog && myProgressDialog.isShowing())
                            myProgressDialog.dismiss();
                        toast("点赞成功");
                    }
                });
            }
        });
    }

    /**
     * 点击上一话，点击下一话
     */
    public void clickUpNext(View view) {
        // iv_forward and ll_up go back without any check; ll_next and iv_next go forward through a
        // gate.
        switch (view.getId()) {
            case R.id.iv_forward:
            case R.id.ll_up:
                initUp();
                break;
            case R.id.ll_next:
            case R.id.iv_next:
                // chapter and item_start must be integer strings, or parseInt throws. Example: at
                // chapter 4 with item_start 5, the next chapter is 5 and 5 >= 5. A logged-out user
                // goes to login, a logged-in user with user_vip "1" moves on, and any other
                // logged-in user goes to the charge screen.
                int nextChapter = Integer.parseInt(manhuaItemInfoResponse.data.info.chapter) + 1;
                if (nextChapter >= Integer.parseInt(manhuaItemInfoResponse.data.info.item_start)) {//需要登录
                    if (!UserController.getInstance().isUserReady()) {//未登录
                        UserLoginFragment userLoginFragment = UserLoginFragment.newInstance();
                        startActivityWithFragment(userLoginFragment);
                    } else {//已登录
                        if (manhuaItemInfoResponse.data.info.user_vip.equals("1")) {
                            initNext();
                        } else {
                            ChargeFragment chargeFragment = ChargeFragment.newInstance(null, manhuaItemInfoResponse.data.info.id);
                            // Request code 2 pairs with onActivityResult, which takes item_id when
                            // the result code is 6.
                            startActivityForResultWithFragment(chargeFragment,2);
                        }
                    }
                } else {
                    initNext();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only mParam1 is updated here, and the next onResume loads that chapter. Other result
        // codes or request codes leave it unchanged.
        if (requestCode == 1) {//从全部里面跳回来了
            if (resultCode == 2) {
                mParam1 = data.getStringExtra("read_last_id");
            }
        } else if (requestCode == 2) {//从开通vip跳回来了
            if (resultCode == 6) {
                mParam1 = data.getStringExtra("item_id");
            }
        }
    }

    /**
     * 点击上一话
     */
    private void initUp() {
        // Uses the same null, empty or "0" test as initUI. When a neighbour exists, the reply goes
        // to callback just as on the first load.
        if (TextUtils.isEmpty(manhuaItemInfoResponse.data.info.up_id) || manhuaItemInfoResponse.data.info.up_id.equals("") || manhuaItemInfoResponse.data.info.up_id.equals("0")) {
            ToastView.showMessage(getActivity(), "没有上一篇了");
            return;
        } else {
            myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
            myProgressDialog.show();
            manhuaItem_infoRequest = new ManhuaItem_infoRequest();
            manhuaItem_infoRequest.id = manhuaItemInfoResponse.data.info.up_id;
            apiClient.doManhuaItem_info(manhuaItem_infoRequest, this);
        }
    }

    /**
     * 点击下一话
     */
    private void initNext() {
        // Checks only next_id; any login or VIP gate has already been applied in clickUpNext.
        if (TextUtils.isEmpty(manhuaItemInfoResponse.data.info.next_id) || manhuaItemInfoResponse.data.info.next_id.equals("") || manhuaItemInfoResponse.data.info.next_id.equals("0")) {
            ToastView.showMessage(getActivity(), "没有下一篇了");
            return;
        } else {
            myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
            myProgressDialog.show();
            manhuaItem_infoRequest = new ManhuaItem_infoRequest();
            manhuaItem_infoRequest.id = manhuaItemInfoResponse.data.info.next_id;
            apiClient.doManhuaItem_info(manhuaItem_infoRequest, this);
        }
    }

    /**
     * 点击分享
     */
    ShareDialogF mShareDialogF;

    /**
     * Uses the same lazily created dialog as the iv_share case of onViewClicked.
     */
    public void share() {
        if (mShareDialogF == null) {
            mShareDialogF = new ShareDialogF();
        }
        mShareDialogF.show(getActivity().getFragmentManager(), "SHARE_DIALOG");
    }


    /**
     * 实现自己的webview设置
     */
    private class MyWebViewClient extends WebViewClient {
        /**
         * Returning true tells the WebView the host has handled the URL. Since nothing else is
         * done with it, tapping a link in the chapter HTML does not navigate.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {//当页面加载完了的时候
            super.onPageFinished(view, url);
        }
    }
}
