/*
 * Hosts the comment dialog as its only visible content. onCreate reads the item id from the "id"
 * intent extra and builds an ApiClient whose hooks supply the session token and base URL and
 * report failures as centered toasts. It then creates and shows a CommentDialog that spans the
 * screen width. The activity finishes when the dialog's back control reports confirm or when the
 * back key reaches the dialog, and onDestroy dismisses the dialog.
 */
package com.evsavel.app.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.evsavel.app.R;
import com.evsavel.btc.protocol.SESSION;
import com.evsavel.tframework.view.MyProgressDialog;
import com.evsavel.tframework.view.ToastView;
import com.quanenor.api.ApiClient;
import com.quanenor.api.ApiConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogActivity extends Activity {

    private String mantuId;
    protected ApiClient apiClient;
    public MyProgressDialog myProgressDialog;

    private void initApiClient() {
        apiClient = new ApiClient(this, new ApiClient.OnApiClientListener() {
            @Override
            public void beforeAjaxPost(JSONObject request, String api, boolean showLoading) {

            }

            @Override
            public void afterAjaxPost(JSONObject response, String api, boolean showLoading) {
                // A null response is treated as a network failure. A status of 0 is treated as a
                // server-reported error, and its "result" text is shown. Any other status passes
                // silently.
                try {
                    if (response == null) {
                        if (myProgressDialog != null && myProgressDialog.isShowing()) {
                            myProgressDialog.dismiss();
                        }
                        toast("网络错误，请检查网络设置");
                    } else if (response.getInt("status") == 0) {
                        if (myProgressDialog != null && myProgressDialog.isShowing()) {
                            myProgressDialog.dismiss();
                        }
                        toast(response.getString("result"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public String getToken() {
                // The token is read from the session singleton on each request, so a token set
                // after this client was built is still used.
                return SESSION.getInstance().token;
            }

            @Override
            public String getApiUrl() {
                return ApiConfig.getApiUrl();
            }
        });
    }

    protected void toast(String message) {
        ToastView toast = new ToastView(this, message);
        // Centers the toast with no offset, unlike the default placement of a toast.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    CommentDialog commentDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This is null when the extra is absent, and it is passed through unchanged as the
        // dialog's mantu_id.
        mantuId = getIntent().getStringExtra("id");
        // Must come before the dialog is built, because the dialog receives apiClient in its
        // constructor.
        initApiClient();
        commentDialog = new CommentDialog(DialogActivity.this, R.style.TANCStyle, apiClient, mantuId, new CommentDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    finish();
                }
            }
        });
        // The first show runs the dialog's onCreate, which starts the comment list request.
        commentDialog.show();
        commentDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Back key events reach this listener while the dialog has focus. Returning false
                // lets the dialog still handle the key in its default way.
                if (keyCode == KeyEvent.KEYCODE_BACK)
                    finish();
                return false;
            }
        });
        Window dialogWindow = commentDialog.getWindow();
        // The attributes are changed on the shown dialog's window: MATCH_PARENT stretches it to
        // the screen width while the height wraps its content.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度可设置
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // This zeroes the padding of the activity's own decor view, not the dialog's.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        // The dialog goes with its screen, however the screen was closed.
        commentDialog.dismiss();
        super.onDestroy();
    }
}

