/*
 * Shows the user page: either a logged-out panel with a login prompt, or the logged-in profile
 * with avatar, blurred background, account name and an optional end date, plus rows that open
 * other screens. onCreateView inflates and binds the views and shows a loading dialog. onResume
 * then either closes that dialog at once and shows the logged-out panel, or fetches the user from
 * the server and closes it when data arrives. A successful fetch, from onResume or from
 * pull-to-refresh, stores the user in UserController, puts its token in SESSION and shared
 * preferences, and redraws through initUI. Click handlers send logged-out users to the login
 * screen and others to the chosen screen.
 */
package com.evsavel.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.evsavel.app.R;
import com.evsavel.app.controller.UserController;
import com.evsavel.app.fragment.diffusephoto.MyReleaseFragment;
import com.evsavel.app.fragment.history.ManhuaReadListFragment;
import com.evsavel.app.fragment.home.HomeAttentionFragment;
import com.evsavel.app.fragment.message.MessageFragment;
import com.evsavel.app.fragment.pay.ChargeFragment;
import com.evsavel.app.fragment.pay.WalletFragment;
import com.evsavel.app.fragment.setting.OtherSettingFragment;
import com.evsavel.app.fragment.user.UserEditInfoFragment;
import com.evsavel.app.fragment.user.UserLoginFragment;
import com.evsavel.btc.protocol.SESSION;
import com.evsavel.external.pulltorefresh.BaseRefreshListener;
import com.evsavel.external.pulltorefresh.PullToRefreshLayout;
import com.evsavel.tframework.utils.SharedPrefsUtil;
import com.evsavel.tframework.utils.UILUtil;
import com.evsavel.tframework.view.MyProgressDialog;
import com.quanenor.api.ApiClient;
import com.quanenor.api.request.UserGetRequest;
import com.quanenor.api.response.UserGetResponse;
import com.quanenor.api.table.UserTable;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.json.JSONObject;

/**
 * Implements BaseRefreshListener so ptrlSv can call refresh and loadMore on it.
 */
public class UserFragment extends BaseShikuFragment implements BaseRefreshListener {
    /**
     * Argument keys read back in onCreate. A fragment created without arguments leaves both params
     * null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * These view fields are package-private because the injector in this package writes them. They
     * are set by ButterKnife.inject in onCreateView and become null again after onDestroyView.
     */
    TextView tvLogin;
    ImageView userAvatarUnlogin;
    TextView loginbtn;
    LinearLayout llUsrwithoutlogin;
    ImageView ivBg;
    CircleImageView userAvatar;
    TextView tvUserId;
    RelativeLayout llUsrlogin;
    TextView tvWalletNums;
    LinearLayout llWallet;
    TextView tvWalletFans;
    LinearLayout llFans;
    TextView tvWalletMsgs;
    LinearLayout llMessage;
    FrameLayout flUserInfo;
    ImageView iconMore;
    ImageView ivRight;
    TextView tvRecharge;
    TextView tvUserEndTime;
    TextView tvBookCoin;
    RelativeLayout rlMyAccount;
    RelativeLayout rlMyMantu;
    RelativeLayout rlMyAttention;
    RelativeLayout rlMyRead;
    RelativeLayout rlMyMessage;
    RelativeLayout rlMySetting;
    ImageView iconUpdatePsw;
    ImageView iconMyMessage;
    ImageView iconContactUs;
    PullToRefreshLayout ptrlSv;
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    /**
     * Starts true. When it is false, onResume skips the server fetch and shows the logged-out
     * panel even for a ready user.
     */
    boolean mNeedRefresh = true;

    public UserFragment() {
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
        View v = inflater.inflate(R.layout.layout_user, container, false);
        // Binding must come before the next line, which dereferences ptrlSv.
        ButterKnife.inject(this, v);
        ptrlSv.setRefreshListener(this);
        // The dialog shown here is closed in onResume: at once on the logged-out path, or in the
        // fetch callback once user data arrives.
        myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getResources().getString(R.string.text_load));
        myProgressDialog.show();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After reset, every bound view field stays null until onCreateView runs again.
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

    /**
     * Runs on a pull-to-refresh gesture and repeats the fetch from onResume with a newly
     * constructed request.
     */
    @Override
    public void refresh() {

        UserGetRequest userGetRequest = new UserGetRequest();
        apiClient.doUserGet(userGetRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject userObject) {
                // The response can arrive after the user has left the screen. Returning here keeps
                // a fragment without a live activity from touching preferences or views.
                if (getActivity() == null
                        || getActivity().isFinishing()) {
                    return;
                }
                UserGetResponse userGetResponse = new UserGetResponse(userObject);
                // The user is stored before initUI so isUserReady reflects the fresh data. The
                // token goes both to the in-memory SESSION and to shared preferences, where
                // onResume later checks it.
                UserController.getInstance().setUserTable(userGetResponse.data);
                SESSION.getInstance().token = userGetResponse.data.token;
                SharedPrefsUtil.getInstance(getActivity()).setSession(userGetResponse.data.token);
                initUI(UserController.getInstance().isUserReady(), userGetResponse.data);
                // Ends the pull-to-refresh animation started by the gesture.
                ptrlSv.finishRefresh();
            }
        });
    }

    /**
     * Left empty; onResume disables load-more on ptrlSv in both of its branches.
     */
    @Override
    public void loadMore() {

    }

    /**
     * Bound to fl_user_info only: logged-out users go to login, and others go to the profile
     * editor.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_user_info:
                if (!UserController.getInstance().isUserReady()) {
                    login();
                } else {
                    UserEditInfoFragment userEditInfoFragment = UserEditInfoFragment.newInstance();
                    startActivityWithFragment(userEditInfoFragment);
                }
                break;
        }
    }

    /**
     * Every id the injector wires to this method has a case here. Each case checks isUserReady
     * first and opens login instead of the target screen when it is false.
     */
    public void onClickItem(View view) {

        switch (view.getId()) {

            case R.id.rl_my_account:
                if (!UserController.getInstance().isUserReady()) {
                    login();
                } else {
                    WalletFragment walletFragment = WalletFragment.newInstance(null, null);
                    startActivityWithFragment(walletFragment);
                }
            break;
            case R.id.tv_recharge:

                if (!UserController.getInstance().isUserReady()) {
                    login();
                } else {
                    ChargeFragment chargeFragment = ChargeFragment.newInstance(null, "");
                    startActivityWithFragment(chargeFragment);
                }

                break;
            case R.id.rl_my_mantu:
                if (!UserController.getInstance().isUserReady()) {
                    login();
                } else {
                    MyReleaseFragment myReleaseFragment = MyReleaseFragment.newInstance(null, null);
                    startActivityWithFragment(myReleaseFragment);
                }
                break;
            case R.id.rl_my_attention:
                if (!UserController.getInstance().isUserReady()) {
                    login();
                } else {
                    HomeAttentionFragment homeAttentionFragment = HomeAttentionFragment.newInstance(null, null);
                    startActivityWithFragment(homeAttentionFragment);
                }
                break;
            case R.id.rl_my_read:
                if (!UserController.getInstance().isUserReady()) {
                    login();
                } else {
                    ManhuaReadListFragment manhuaReadListFragment = ManhuaReadListFragment.newInstance(null, null);
                    startActivityWithFragment(manhuaReadListFragment);
                }
                break;
            case R.id.rl_my_message:
                if (!UserController.getInstance().isUserReady()) {
                    login();
                } else {
                    MessageFragment messageFragment = MessageFragment.newInstance(null, null);
                    startActivityWithFragment(messageFragment);
                }
                break;
            case R.id.rl_my_setting:
                if (!UserController.getInstance().isUserReady()) {
                    login();
                } else {
                    OtherSettingFragment otherSettingFragment = OtherSettingFragment.newInstance(null, null);
                    startActivityWithFragment(otherSettingFragment);
                }
                break;
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Fetches only when all three conditions hold: refresh is wanted, UserController reports a
     * ready user, and a non-empty session token is stored. For example, a ready user whose stored
     * session is empty falls to the else branch, sees the logged-out panel and cannot pull to
     * refresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mNeedRefresh && UserController.getInstance().isUserReady() && !TextUtils.isEmpty(SharedPrefsUtil.getInstance(getActivity()).getSession())) {
            ptrlSv.setCanLoadMore(false);
            ptrlSv.setCanRefresh(true);
            // Takes its request from UserGetRequest.getInstance() rather than constructing one as
            // refresh does.
            UserGetRequest userGetRequest = UserGetRequest.getInstance();
            apiClient.doUserGet(userGetRequest, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject userObject) {
                    if (getActivity() == null
                            || getActivity().isFinishing()) {
                        return;
                    }
                    // The checks make the dismiss a no-op when no dialog is open, such as on a
                    // later resume after it was already closed.
                    if(myProgressDialog!=null && myProgressDialog.isShowing()){
                        myProgressDialog.dismiss();
                    }
                    UserGetResponse userGetResponse = new UserGetResponse(userObject);
                    UserController.getInstance().setUserTable(userGetResponse.data);
                    SESSION.getInstance().token = userGetResponse.data.token;
                    SharedPrefsUtil.getInstance(getActivity()).setSession(userGetResponse.data.token);
                    initUI(UserController.getInstance().isUserReady(), userGetResponse.data);
                }
            });
        } else {
            ptrlSv.setCanLoadMore(false);
            ptrlSv.setCanRefresh(false);
            if(myProgressDialog!=null && myProgressDialog.isShowing()){
                myProgressDialog.dismiss();
            }
            // Passing null works because the logged-out branch of initUI never reads user.
            initUI(false, null);
        }
    }

    /**
     * When isUserReady is true, user must be non-null, since its username, img and vip_edate are
     * read.
     */
    private void initUI(boolean isUserReady, UserTable user) {
        if (!isUserReady) {
            llUsrlogin.setVisibility(View.GONE);
            llUsrwithoutlogin.setVisibility(View.VISIBLE);
            tvUserEndTime.setVisibility(View.GONE);
        } else {
            llUsrlogin.setVisibility(View.VISIBLE);
            llUsrwithoutlogin.setVisibility(View.GONE);

            // Prefixes the username with a fixed label.
            tvUserId.setText("会员账户：" + user.username);
            //加载用户头像
            UILUtil.getInstance().getImage(getActivity(), userAvatar, user.img, UILUtil.getInstance().getAlternativeDisplayImageOptions(), false);
            //加载背景
            Glide.with(UserFragment.this).load(user.img).bitmapTransform(new BlurTransformation(getActivity(), 25), new CenterCrop(getActivity())).into(ivBg);

            // A null or empty vip_edate hides the date line; otherwise the line is shown with a
            // label prefix.
            if (TextUtils.isEmpty(user.vip_edate) || user.vip_edate.equals("")) {
                tvUserEndTime.setVisibility(View.GONE);
            } else {
                tvUserEndTime.setVisibility(View.VISIBLE);
                tvUserEndTime.setText("有效期：" + user.vip_edate);
            }
        }
    }

    /**
     * Opens the login screen. The page updates when onResume runs again after the user returns.
     */
    public void login() {
        UserLoginFragment userLoginFragment = UserLoginFragment.newInstance();
        startActivityWithFragment(userLoginFragment);
    }

    /**
     * Declares no methods; the only field of this type is mListener.
     */
    public interface OnFragmentInteractionListener {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
