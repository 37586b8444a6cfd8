/*
 * Shows a recharge screen, loads purchasable coin items and pays for one through the Alipay SDK.
 * onCreateView binds views, builds an empty list and adapter, shows a progress dialog and requests
 * the coin items; callback then requests public settings, and only that second answer hides the
 * dialog, fills the grid through initUI and enables item taps through initClick. onClick orders
 * the adapter's selected item, runs PayTask on a new thread and passes its raw result to
 * mAlipayHandler, which reports it and finishes the activity. A non-empty mParam2 decides which
 * result code the activity returns.
 */
package com.evsavel.app.fragment.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.evsavel.app.R;
import com.evsavel.app.activity.PopActivity;
import com.evsavel.app.adapter.wallet.ChargeAdapter;
import com.evsavel.app.alipay.PayResult;
import com.evsavel.app.fragment.BaseShikuFragment;
import com.evsavel.tframework.view.IconTextView;
import com.evsavel.tframework.view.MyGridView;
import com.evsavel.tframework.view.MyProgressDialog;
import com.evsavel.tframework.view.ToastView;
import com.quanenor.api.ApiClient;
import com.quanenor.api.data.Ali_pay_resultData;
import com.quanenor.api.request.CoinPayRequest;
import com.quanenor.api.request.PublicSettingsRequest;
import com.quanenor.api.request.UserCoin_itemRequest;
import com.quanenor.api.response.CoinPayResponse;
import com.quanenor.api.response.PublicSettingsResponse;
import com.quanenor.api.response.UserCoin_itemResponse;
import com.quanenor.api.table.Coin_itemTable;

import java.util.ArrayList;

import org.json.JSONObject;

public class ChargeFragment extends BaseShikuFragment implements View.OnClickListener, ApiClient.OnSuccessListener
{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * These are message codes that mAlipayHandler switches on. A message with any other what value
     * falls to default and is ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    private static final int GOOGLE_PAY_FLAG = 3;

    // Views bound by ChargeFragment$$ViewInjector
    TextView topMenuTextTitle;
    IconTextView backbtn;
    LinearLayout ivBack;
    TextView toprightbtn;
    RelativeLayout productDetailTopLayout;
    MyGridView gvChargeList;
    ImageView ivGoogle;
    CheckBox cbGoogleNotice;
    RelativeLayout rlGooglePay;
    ImageView ivZhifubao;
    RelativeLayout rlZfbPay;
    ImageView ivWechat;
    CheckBox cbWechatNotice;
    RelativeLayout rlWechatPay;
    TextView tvReadNow;
    TextView tvTip;
    ImageView ivCheckbocUnchecked;
    ImageView ivCheckbocChecked;

    /**
     * mParam2 comes from the arguments bundle. When it is non-empty, success returns it as the
     * item_id extra with result code 6, while failure and back return result code 7.
     */
    private String mParam1;
    private String mParam2;
    private String mGasPrice;
    private String mPremiumUpgradePrice;
    /**
     * isChecked starts true, so a purchase is allowed until the user taps the checked image.
     * onViewClicked flips it, and onClick refuses to pay while it is false.
     */
    private boolean isChecked = true;
    private String iap_result;

    ChargeAdapter chargeAdapter;
    /**
     * ChargeAdapter receives this exact list instance, so initUI must clear and refill it in
     * place. Replacing the reference would leave the adapter showing the old list. tempCoinTable
     * collects the filtered items first.
     */
    ArrayList<Coin_itemTable> coinItemTableList;
    private ArrayList<Coin_itemTable> tempCoinTable;
    UserCoin_itemRequest userCoinItemRequest;
    UserCoin_itemResponse userCoinItemResponse;

    public static ChargeFragment newInstance(String param1, String param2)
    {
        // Creating the fragment also sets the shared static PopActivity.gShowNavigationBar to
        // false, which takes effect regardless of which host uses the fragment.
        PopActivity.gShowNavigationBar = false;
        ChargeFragment fragment = new ChargeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments are kept with the fragment when the framework re-creates it, so onCreate reads
        // both params from here rather than from constructor fields.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework re-instantiates fragments through a public no-argument constructor when
     * restoring them, so this one must exist.
     */
    public ChargeFragment()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.layout_novel_charge_new_fragment, container, false);
        // inject must run before setText and initData, because both use bound view fields that are
        // null until then.
        ButterKnife.inject(this,view);
        topMenuTextTitle.setText("会员充值");
        initData();
        // The dialog stays open until the public-settings answer arrives in the nested callback.
        myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
        myProgressDialog.show();
        userCoinItemRequest = new UserCoin_itemRequest();
        // This fragment is passed as the listener, so the item list arrives in callback below.
        apiClient.doUserCoin_item(userCoinItemRequest, this);
        return view;
    }


    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // reset pairs with inject in onCreateView and clears the view fields, so the fragment does
        // not hold on to the destroyed view hierarchy.
        ButterKnife.reset(this);
    }

    /**
     * 初始化数据对象.
     **/
    private void initData()
    {
        // This runs once per created view. gvChargeList must already be bound, and the adapter
        // shares coinItemTableList.
        coinItemTableList = new ArrayList<Coin_itemTable>();
        tempCoinTable = new ArrayList<Coin_itemTable>();
        chargeAdapter = new ChargeAdapter(coinItemTableList, getActivity());
        gvChargeList.setAdapter(chargeAdapter);

    }

    private void initClick()
    {
        // The item listener is only registered after both responses arrive, so taps on the grid
        // before then change nothing.
        gvChargeList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                if (chargeAdapter != null)
                {
                    ChargeFragment.this.position = position;
                    // setSelect records the tapped index, which onClick later reads through
                    // getSelect. notifyDataSetChanged redraws the grid so the highlight follows
                    // the tap.
                    chargeAdapter.setSelect(position);
                    chargeAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

    }


    public void onClick()
    {
        // Both checks run before any network request, so a rejected tap only shows a toast.
        if (!isChecked)
        {
            toast("请选择支付方式");
            return;
        }

        if (coinItemTableList == null || coinItemTableList.size() == 0)
        {
            toast("暂无支付的条目");
            return;
        }
        CoinPayRequest coinPayRequest = new CoinPayRequest();
        // The order id comes from the adapter's selection. For example, tapping the third item
        // calls setSelect(2), so the id of coinItemTableList.get(2) is sent. pays is always sent
        // as "3" here.
        coinPayRequest.id = coinItemTableList.get(chargeAdapter.getSelect()).id;
        coinPayRequest.pays = "3";
        apiClient.doCoinPay(coinPayRequest, new ApiClient.OnSuccessListener()
        {
            @Override
            public void callback(JSONObject jsonObject)
            {
                if (getActivity() == null || getActivity().isFinishing())
                {
                    return;
                }
                CoinPayResponse payResponse = new CoinPayResponse(jsonObject);
                // Backslashes are stripped from the order string before it reaches the SDK, so
                // a\"b becomes a"b.
                final String orderString = payResponse.data.ali_pay_result.orderString.replace("\\", "");
                aliPayResultData = payResponse.data.ali_pay_result;
                // PayTask.pay blocks while the Alipay flow runs, so it runs on a new thread. Its
                // result goes back through the handler so that toasts and finish run on the
                // handler's thread.
                Runnable payRunnable = new Runnable()
                {

                    @Override
                    public void run()
                    {
                        PayTask alipay = new PayTask(getActivity());
                        String result = alipay.pay(orderString, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mAlipayHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        });
    }

    Ali_pay_resultData aliPayResultData;
    /**
     * A Handler built without a Looper binds to the looper of the thread that creates the
     * fragment, and handleMessage runs on that thread.
     */
    Handler mAlipayHandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case SDK_PAY_FLAG:
                {
                    // PayResult parses the raw string returned by pay into the status and result
                    // fields read below.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus "9000" means the payment succeeded
                    if (TextUtils.equals(resultStatus, "9000"))
                    {
                        ToastView.showMessage(getActivity(), "支付成功");
                        // On success with a non-empty mParam2, the caller receives result code 6
                        // plus the item_id extra. Otherwise the activity finishes without setting
                        // a result.
                        if (!TextUtils.isEmpty(mParam2) && !mParam2.equals(""))
                        {
                            Intent intent=new Intent();
                            intent.putExtra("item_id",mParam2);
                            getActivity().setResult(6, intent);
                            getActivity().finish();
                        }
                        else
                        {
                            getActivity().finish();
                        }
                    } else
                    {
                        // "8000" means the payment result is still being confirmed
                        if (TextUtils.equals(resultStatus, "8000"))
                        {
                            // In this pending case the screen stays open and no result is set.
                            Toast.makeText(getActivity(), "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else
                        {
                            // any other value is treated as a failed payment
                            ToastView.showMessage(getActivity(), "支付失败");
                            // Failure with a non-empty mParam2 returns code 7 with no data, the
                            // same as clickBack, so the result code alone does not separate
                            // failure from backing out.
                            if (!TextUtils.isEmpty(mParam2) && !mParam2.equals(""))
                            {
                                getActivity().setResult(7);
                                getActivity().finish();
                            }
                            else
                            {
                                getActivity().finish();
                            }
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG:
                {
                    Toast.makeText(getActivity(), "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        }
    };
    PublicSettingsRequest publicSettingsRequest;
    PublicSettingsResponse publicSettingsResponse;
    private int position = 0;

    @Override
    public void callback(JSONObject jsonObject)
    {
        // The fragment may have left its activity while the request was in flight, so nothing is
        // touched then.
        if (getActivity() == null || getActivity().isFinishing())
        {
            return;
        }

        userCoinItemResponse = new UserCoin_itemResponse(jsonObject);
        // Only status "1" moves on to the settings request. On any other status, initUI and
        // initClick never run and the dialog stays open.
        if (userCoinItemResponse.status.equals("1"))
        {
            publicSettingsRequest=new PublicSettingsRequest();
            apiClient.doPublicSettings(publicSettingsRequest, new ApiClient.OnSuccessListener()
            {
                @Override
                public void callback(JSONObject jsonObject)
                {
                    // The user may have left the screen before this answer came.
                    if (getActivity() == null || getActivity().isFinishing())
                    {
                        return;
                    }
                    if (myProgressDialog != null && myProgressDialog.isShowing())
                    {
                        myProgressDialog.dismiss();
                    }

                    // The settings response is kept in a field because initUI reads it from there,
                    // so initUI must run after this assignment.
                    publicSettingsResponse = new PublicSettingsResponse(jsonObject);

                    initUI(userCoinItemResponse);
                    initClick();
                }
            });
        }
    }

    private void initUI(UserCoin_itemResponse userCoinItemResponse)
    {
        // An is_android_review value of "1" hides the Alipay row, and any other value shows it.
        if (!publicSettingsResponse.data.is_android_review.equals("1"))
        {
            rlZfbPay.setVisibility(View.VISIBLE);
        }
        else
        {
            rlZfbPay.setVisibility(View.GONE);
        }
        tempCoinTable.clear();
        // Only items whose os equals "2" are kept, in their original order. For example, four
        // items with two marked "2" leave a grid of two.
        for (int i = 0; i < userCoinItemResponse.data.coin_item_list.size(); i++)
        {
            if (userCoinItemResponse.data.coin_item_list.get(i).os.equals("2"))
            {
                tempCoinTable.add(userCoinItemResponse.data.coin_item_list.get(i));
            }
        }
        coinItemTableList.clear();
        coinItemTableList.addAll(tempCoinTable);
        chargeAdapter.notifyDataSetChanged();
        // tvTip shows the point text taken from the item-list response.
        tvTip.setText(userCoinItemResponse.data.point);
    }

    /**
     * 返回按钮的事件
     */
    public void clickBack()
    {
        // A non-empty mParam2 returns result code 7 before finishing. Otherwise the activity
        // finishes with whatever result was already set.
        if(!TextUtils.isEmpty(mParam2) && !mParam2.equals(""))
        {
            getActivity().setResult(7);
            getActivity().finish();
        }
        else
        {
            getActivity().finish();
        }
    }

    /**
     * Tapping the unchecked image sets isChecked true and shows the checked image, and tapping the
     * checked image reverses both. Any other id leaves the state unchanged.
     */
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_checkboc_unchecked:
                isChecked = true;
                ivCheckbocUnchecked.setVisibility(View.GONE);
                ivCheckbocChecked.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_checkboc_checked:
                isChecked = false;
                ivCheckbocUnchecked.setVisibility(View.VISIBLE);
                ivCheckbocChecked.setVisibility(View.GONE);
                break;
        }
    }
}
