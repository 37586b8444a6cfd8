package com.evsavel.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;

import com.evsavel.app.activity.PopActivity;
import com.evsavel.btc.protocol.SESSION;
import com.evsavel.external.view.XListView;
import com.evsavel.tframework.fragment.BackHandledFragment;
import com.evsavel.tframework.view.MyProgressDialog;
import com.evsavel.tframework.view.ToastView;
import com.quanenor.api.ApiClient;
import com.quanenor.api.ApiConfig;

import org.json.JSONObject;

/**
 * The base of the app's screens: an ApiClient that sends the session's token and toasts failed
 * calls, the loading dialog, and starting another screen in a PopActivity. It is also the
 * XListView listener and the click listener that screens override.
 */
public class BaseShikuFragment extends BackHandledFragment implements XListView.IXListViewListener, View.OnClickListener {
    protected ApiClient apiClient;
    public MyProgressDialog myProgressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        apiClient = new ApiClient((Activity) context, new ApiClient.OnApiClientListener() {
            @Override
            public String getApiUrl() {
                return ApiConfig.getApiUrl();
            }

            @Override
            public String getToken() {
                return SESSION.getInstance().token;
            }

            @Override
            public void beforeAjaxPost(JSONObject data, String url, boolean showProgress) {
            }

            @Override
            public void afterAjaxPost(JSONObject data, String url, boolean showProgress) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (data == null) {
                    dismissProgress();
                    toast("网络错误，请检查网络设置");
                } else if (data.optInt("status") != 1) {
                    dismissProgress();
                    toast(data.optString("result"));
                }
            }
        });
    }

    private void dismissProgress() {
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
    }

    protected void toast(String message) {
        if (getActivity() == null) {
            return;
        }
        ToastView toast = new ToastView(getActivity(), message);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /** Opens the fragment on a screen of its own. */
    public void startActivityWithFragment(Fragment fragment) {
        startActivity(PopActivity.intentFor(getActivity(), fragment));
    }

    /** Opens the fragment on a screen of its own; its result comes back to onActivityResult. */
    public void startActivityForResultWithFragment(Fragment fragment, int requestCode) {
        startActivityForResult(PopActivity.intentFor(getActivity(), fragment), requestCode);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }
}
