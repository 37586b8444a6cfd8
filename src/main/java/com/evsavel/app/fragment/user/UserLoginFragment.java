/*
 * Signs the user in with a phone number and a password. login() stops with a toast if either field
 * is empty. Otherwise it shows the loading dialog and posts the request through the base
 * ApiClient. On success the token goes to SESSION, where the base ApiClient's getToken reads it
 * for later calls, and to SharedPrefsUtil; the user goes to UserController, and then the screen
 * closes.
 */
package com.evsavel.app.fragment.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evsavel.app.R;
import com.evsavel.app.activity.PopActivity;
import com.evsavel.app.controller.UserController;
import com.evsavel.app.fragment.BaseShikuFragment;
import com.evsavel.btc.protocol.SESSION;
import com.evsavel.tframework.fragment.BackHandledFragment;
import com.evsavel.tframework.utils.SharedPrefsUtil;
import com.evsavel.tframework.view.MyProgressDialog;
import com.quanenor.api.ApiClient;
import com.quanenor.api.request.UserLoginRequest;
import com.quanenor.api.response.UserGetResponse;

import org.json.JSONObject;

/**
 * Log in with phone and password. The user goes to UserController, the token to SESSION and the
 * saved session, and the screen closes.
 */
public class UserLoginFragment extends BaseShikuFragment {
    EditText etPhone;
    EditText etPassword;

    public static UserLoginFragment newInstance() {
        PopActivity.gShowNavigationBar = true;
        BackHandledFragment.titleResId = R.string.title_login;
        BackHandledFragment.topRightText = "";
        return new UserLoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_user_login, container, false);
        etPhone = (EditText) v.findViewById(R.id.et_phone);
        etPassword = (EditText) v.findViewById(R.id.et_password);
        v.findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
        return v;
    }

    private void login() {
        UserLoginRequest request = new UserLoginRequest();
        request.tele = etPhone.getText().toString().trim();
        request.password = etPassword.getText().toString().trim();
        // Both fields are trimmed first, so input made only of spaces counts as empty and no
        // request is sent.
        if (TextUtils.isEmpty(request.tele) || TextUtils.isEmpty(request.password)) {
            toast("请输入手机号和密码");
            return;
        }
        // Kept in the base class field so that when a call returns no data or a status other than
        // 1, the base listener can dismiss it.
        myProgressDialog = new MyProgressDialog(getActivity(), getString(R.string.text_load));
        myProgressDialog.show();
        apiClient.doUserLogin(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                // The reply can arrive after the screen has gone; with no live activity there is
                // nothing to store for or to close.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                myProgressDialog.dismiss();
                UserGetResponse response = new UserGetResponse(object);
                // From this point getToken in the base ApiClient listener returns the new token,
                // so every later call is sent as this user.
                SESSION.getInstance().token = response.data.token;
                // Hands the same token to SharedPrefsUtil, separately from the SESSION field set
                // above.
                SharedPrefsUtil.getInstance(getActivity()).setSession(response.data.token);
                UserController.getInstance().setUserTable(response.data);
                // The screen closes only after the token and the user are both stored, so the
                // screen that resumes next already has them.
                getActivity().finish();
            }
        });
    }
}
