/*
 * Sends form-encoded POST requests to a remote JSON API and hands each parsed reply to
 * caller-supplied listeners. Each public do* method pairs a request object with a fixed route and
 * passes both to httpPost. httpPost builds a RequestCallback from the listener's base URL and
 * token, the request's JSON text and the current showProgress flag, then starts a new RequestTask.
 * The task notifies the OnApiClientListener before and after the exchange. The HTTP call and
 * parsing run in doInBackground, and onPostExecute calls the success listener when the reply's
 * "status" is 1 and the fail listener otherwise.
 */
package com.quanenor.api;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.quanenor.api.request.CoinPayRequest;
import com.quanenor.api.request.FeedbackAddRequest;
import com.quanenor.api.request.ManhuaClear_read_listRequest;
import com.quanenor.api.request.ManhuaDetailRequest;
import com.quanenor.api.request.ManhuaFavsRequest;
import com.quanenor.api.request.ManhuaFavs_listsRequest;
import com.quanenor.api.request.ManhuaGetRequest;
import com.quanenor.api.request.ManhuaItem_infoRequest;
import com.quanenor.api.request.ManhuaListsRequest;
import com.quanenor.api.request.ManhuaManhua_comment_addRequest;
import com.quanenor.api.request.ManhuaManhua_comment_diggRequest;
import com.quanenor.api.request.ManhuaManhua_comment_listRequest;
import com.quanenor.api.request.ManhuaManhua_item_diggRequest;
import com.quanenor.api.request.ManhuaRead_listsRequest;
import com.quanenor.api.request.MantuAddRequest;
import com.quanenor.api.request.MantuDeleteRequest;
import com.quanenor.api.request.MantuDetailRequest;
import com.quanenor.api.request.MantuFavsRequest;
import com.quanenor.api.request.MantuListsRequest;
import com.quanenor.api.request.MantuMantu_comment_addRequest;
import com.quanenor.api.request.MantuMantu_comment_listRequest;
import com.quanenor.api.request.Mantu_imgAddRequest;
import com.quanenor.api.request.MessageListsRequest;
import com.quanenor.api.request.PublicSettingsRequest;
import com.quanenor.api.request.SmsSend_verify_codeRequest;
import com.quanenor.api.request.UserAvatarRequest;
import com.quanenor.api.request.UserCoin_itemRequest;
import com.quanenor.api.request.UserGetRequest;
import com.quanenor.api.request.UserLoginRequest;
import com.quanenor.api.request.UserRecharge_listRequest;
import com.quanenor.api.request.UserRegisterRequest;
import com.quanenor.api.request.UserResetPasswordRequest;
import com.quanenor.api.request.UserUpdateRequest;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * One instance serves many calls. The listener, the extra parameters and the Activity are shared
 * by every RequestTask it starts, while per-call data travels in a fresh RequestCallback.
 */
public class ApiClient {
    /**
     * 请求完成返回信息
     */
    public class RequestCallback {
        public boolean showProgress;//是否显示加载状态
        public String url;//请求路由
        public String token;//请求token，未登录则为空
        public JSONObject requestData;//请求数据
        /**
         * Stays null until doInBackground parses a reply, and remains null if the exchange throws,
         * so everything reading it must cope with null.
         */
        public JSONObject responseData;//服务器返回数据
        /**
         * httpPost always sets both listeners to non-null values, substituting no-op ones for null
         * arguments, so onPostExecute can call them without checks.
         */
        public OnSuccessListener onSuccessListener;
        public OnFailListener onFailListener;
        public String userAgent;//自定义useragent
    }

    /**
     * Supplies the base URL and token for each request and receives the before/after
     * notifications. The constructor stores it unchecked, so a null here fails at the first
     * httpPost.
     */
    protected OnApiClientListener apiClientListener;
    /**
     * Copied into each RequestCallback when httpPost runs, so changing it affects only requests
     * started afterwards, not ones already in flight.
     */
    protected boolean showProgress = true;
    /**
     * Optional extra form fields added to every request ahead of the fixed ones. Null means none.
     * Entries named token, platform, bundle or data are skipped.
     */
    protected Map<String, String> extraRequestParams;
    /**
     * Used only for its package name, which is sent as the "bundle" form field.
     */
    private Activity context;

    public ApiClient(Activity activity, OnApiClientListener listener) {
        context = activity;
        apiClientListener = listener;
    }

    /**
     * Shared path for every endpoint. The request is captured into a new RequestCallback at call
     * time, so later changes to the token or to showProgress do not alter a request already
     * started.
     */
    private void httpPost(String url, String requestData, OnSuccessListener successListener, OnFailListener failListener) {
        RequestCallback callback = new RequestCallback();
        // Plain string concatenation. The base URL must not end in "/", or the routes, which all
        // start with "/", produce a doubled slash.
        callback.url = apiClientListener.getApiUrl() + url;
        callback.token = apiClientListener.getToken();
        // The request object's toString is treated as JSON text. If it does not parse, an empty
        // object is sent as "data" and no error is raised.
        callback.requestData = toJSONObject(requestData);
        callback.onSuccessListener = (successListener == null) ? new OnSuccessListener() {
            @Override
            public void callback(JSONObject data) {
            }
        } : successListener;
        // Substitutes a no-op listener for null, so a failure with no fail listener is silently
        // dropped.
        callback.onFailListener = (failListener == null) ? new OnFailListener() {
            @Override
            public void callback(JSONObject data) {
            }
        } : failListener;
        callback.showProgress = showProgress;

        // An AsyncTask can execute only once, so each call builds its own task. execute() must be
        // called from the main thread.
        new RequestTask().setCallback(callback).execute();
    }

    /**
     * Never throws and never returns null. Malformed text, empty text and null input all yield an
     * empty JSONObject, which then has no "status" and is treated as a failure.
     */
    private JSONObject toJSONObject(String data) {
        JSONObject jsonData;
        try {
            jsonData = new JSONObject(data);
        } catch (Exception e) {
            jsonData = new JSONObject();
        }
        return jsonData;
    }

    /**
     * Api请求回调接口
     */
    public interface OnApiClientListener {
        public String getApiUrl();

        public String getToken();

        /**
         * Called on the main thread from onPreExecute before any network work, receiving the
         * request JSON and full URL, for example to show a progress indicator when showProgress is
         * true.
         */
        public void beforeAjaxPost(JSONObject data, String url, boolean showProgress);

        /**
         * Called on the main thread before the success/fail dispatch. The data is the parsed
         * reply, or null when the exchange threw, for example on a network error.
         */
        public void afterAjaxPost(JSONObject data, String url, boolean showProgress);
    }

    public interface OnSuccessListener {
        /**
         * Receives the full parsed reply, which is guaranteed to have an integer "status" equal to
         * 1.
         */
        public void callback(JSONObject data);
    }

    public interface OnFailListener {
        /**
         * Receives either a parsed reply whose status is not 1 or is missing (possibly an empty
         * object if the body was not JSON), or null when no reply was obtained.
         */
        public void callback(JSONObject data);
    }
    
    /**
     * 积分兑换充值
     */
    public void doCoinPay(CoinPayRequest request, OnSuccessListener onSuccessListener){
        // Delegates with a null fail listener, which httpPost replaces with a no-op, so with this
        // overload failures produce no callback.
        doCoinPay(request, onSuccessListener, null);
    }
    
    /**
     * 积分兑换充值
     */
    public void doCoinPay(CoinPayRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener){
        // Every three-argument do* method follows this pattern: route string plus the request's
        // JSON text, with the listeners passed through unchanged.
        httpPost("/coin/pay", request.toString(), onSuccessListener, onFailListener);
    }
    
    /**
     * 意见反馈添加
     */
    public void doFeedbackAdd(FeedbackAddRequest request, OnSuccessListener onSuccessListener){
        doFeedbackAdd(request, onSuccessListener, null);
    }
    
    /**
     * 意见反馈添加
     */
    public void doFeedbackAdd(FeedbackAddRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener){
        httpPost("/feedback/add", request.toString(), onSuccessListener, onFailListener);
    }
    
    /**
     * 清空最近阅读记录
     */
    public void doManhuaClear_read_list(ManhuaClear_read_listRequest request, OnSuccessListener onSuccessListener){
        doManhuaClear_read_list(request, onSuccessListener, null);
    }
    
    /**
     * 清空最近阅读记录
     */
    public void doManhuaClear_read_list(ManhuaClear_read_listRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener){
        httpPost("/manhua/clear_read_list", request.toString(), onSuccessListener, onFailListener);
    }
    
    /**
     * 漫画详情
     */
    public void doManhuaDetail(ManhuaDetailRequest request, OnSuccessListener onSuccessListener){
        doManhuaDetail(request, onSuccessListener, null);
    }
    
    /**
     * 漫画详情
     */
    public void doManhuaDetail(ManhuaDetailRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener){
        httpPost("/manhua/detail", request.toString(), onSuccessListener, onFailListener);
    }
    
    /**
     * 添加/取消收藏
     */
    public void doManhuaFavs(ManhuaFavsRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener){
        // Unlike the other endpoints, this one has no two-argument overload, so callers must pass
        // a fail listener explicitly. Null is accepted and becomes a no-op.
        httpPost("/manhua/favs", request.toString(), onSuccessListener, onFailListener);
    }
    
    /**
     * 收藏列表
     */
    public void doManhuaFavs_lists(ManhuaFavs_listsRequest request, OnSuccessListener onSuccessListener){
        doManhuaFavs_lists(request, onSuccessListener, null);
    }
    
    /**
     * 收藏列表
     */
    public void doManhuaFavs_lists(ManhuaFavs_listsRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener){
        httpPost("/manhua/favs_lists", request.toString(), onSuccessListener, onFailListener);
    }
    
    /**
     * 单个漫画详情
     */
    public void doManhuaGet(ManhuaGetRequest request, OnSuccessListener onSuccessListener){
        doManhuaGet(request, onSuccessListener, null);
    }
    
    /**
     * 单个漫画详情
     */
    public void doManhuaGet(ManhuaGetRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener){
        httpPost("/manhua/get", request.toString(), onSuccessListener, onFailListener);
    }
    
    /**
     * 漫画章节详情
     */
    public void doManhuaItem_info(ManhuaItem_infoRequest request, OnSuccessListener onSuccessListener){
        doManhuaItem_info(request, onSuccessListener, null);
    }
    
    /**
     * 漫画章节详情
     */
    public void doManhuaItem_info(ManhuaItem_infoRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener){
        httpPost("/manhua/item_info", request.toString(), onSuccessListener, onFailListener);
    }
    
    /**
     * 漫画列表
     */
    public void doManhuaLists(ManhuaListsRequest request, OnSuccessListener onSuccessListener){
        doManhuaLists(request, onSuccessListener, null);
    }
    
    /**
     * 漫画列表
     */
    public void doManhuaLists(ManhuaListsRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener){
        httpPost("/manhua/lists", request.toString(), onSuccessListener, onFailListener);
    }
    
    /**
     * 漫画评论添加
     */
    public void doManhuaManhua_comment_add(ManhuaManhua_comment_addRequest request, OnSuccessListener onSuccessListener){
        doManhuaManhua_comment_add(request, onSuccessListener, null);
    }
    
    /**
     * 漫画评论添加
     */
    public void doManhuaManhua_comment_add(ManhuaManhua_comment_addRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener){
        httpPost("/manhua/manhua_comment_add", request.toString(), onSuccessListener, onFailListener);
    }
    
    /**
     * 漫画评论点赞
     */
    public void doManhuaManhua_comment_digg(ManhuaManhua_comment_diggRequest request, OnSuccessListener onSuccessListener){
        doManhuaManhua_comment_digg(request, onSuccessListener, null);
    }
    
    /**
     * 漫画评论点赞
     */
    public void doManhuaManhua_comment_digg(ManhuaManhua_comment_diggRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener){
        httpPost("/manhua/manhua_comment_digg", request.toString(), onSuccessListener, onFailListener);
    }
    
    /**
     * 漫画评论列表
     */
    public void doManhuaManhua_comment_list(ManhuaManhua_comment_listRequest request, OnSuccessListener onSuccessListener){
        doManhuaManhua_comment_list(request, onSuccessListener, null);
    }
    
    /**
     * 漫画评论列表
     */
    public void doManhuaManhua_comment_list(ManhuaManhua_comment_listRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener){
        httpPost("/manhua/manhua_comment_list", request.toString(), onSuccessListener, onFailListener);
    }
    
    /**
     * 漫画章节点赞
     */
    public void doManhuaManhua_item_digg(ManhuaManhua_item_diggRequest request, OnSuccessListener onSuccessListener){
        doManhuaManhua_item_digg(request, onSuccessListener, null);
    }
    
    /**
     * 漫画章节点赞
     */
    public void doManhuaManhua_item_digg(ManhuaManhua_item_diggRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener){
        httpPost("/manhua/manhua_item_digg", request.toString(), onSuccessListener, onFailListener);
    }
    
    /**
     * 最近阅读列表
     */
    public void doManhuaRead_lists(ManhuaRead_listsRequest request, OnSuccessListener onSuccessListener){
        doManhuaRead_lists(request, onSuccessListener, null);
    }
    
    /**
     * 最近阅读列表
     */
    public void doManhuaRead_lists(ManhuaRead_listsRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener){
        httpPost("/manhua/read_lists", request.toString(), onSuccessListener, onFailListener);
    }
    
    /**
     * 发布漫图
     */
    public void doMantuAdd(MantuAddRequest request, OnSuccessListener onSuccessListener){
        doMantuAdd(request, onSuccessListener, null);
    }
    
    /**
     * 发布漫图
     */
    public void doMantuAdd(MantuAddRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener){
        httpPost("/mantu/add", request.toString(), onSuccessListener, onFailListener);
    }
    
    /**
     * 删除漫图
     */
    public void doMantuDelete(MantuDeleteRequest request, OnSuccessListener onSuccessListener){
        doMantuDelete(request, onSuccessListener, null);
    }
    
    /**
     * 删除漫图
     */
    public void doMantuDelete(MantuDeleteRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener){
        httpPost("/mantu/delete", request.toString(), onSuccessListener, onFailListener);
    }
    
    /**
     * 漫图详情
     */
    public void doMantuDetail(MantuDetailRequest request, OnSuccessListener onSuccessListener){
        doMantuDetail(request, onSuccessListener, null);
    }
    
    /**
     * 漫图详情
     */
    public void doMantuDetail(MantuDetailRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener){
        httpPost("/mantu/detail", request.toString(), onSuccessListener, onFailListener);
    }
    
    /**
     * 点赞/取消赞
     */
    public void doMantuFavs(MantuFavsRequest request, OnSuccessListener onSuccessListener){
        doMantuFavs(request, onSuccessListener, null);
    }
    
    /**
     * 点赞/取消赞
     */
    public void doMantuFavs(MantuFavsRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener){
        httpPost("/mantu/favs", request.toString(), onSuccessListener, onFailListener);
    }
    
    /**
     * 漫图列表
     */
    public void doMantuLists(MantuListsRequest request, OnSuccessListener onSuccessListener){
        doMantuLists(request, onSuccessListener, null);
    }
    
    /**
     * 漫图列表
     */
    public void doMantuLists(MantuListsRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener){
        httpPost("/mantu/lists", request.toString(), onSuccessListener, onFailListener);
    }
    
    /**
     * 添加漫图评论
     */
    public void doMantuMantu_comment_add(MantuMantu_comment_addRequest request, OnSuccessListener onSuccessListener){
        doMantuMantu_comment_add(request, onSuccessListener, null);
    }
    
    /**
     * 添加漫图评论
     */
    public void doMantuMantu_comment_add(MantuMantu_comment_addRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener){
        httpPost("/mantu/mantu_comment_add", request.toString(), onSuccessListener, onFailListener);
    }
    
    /**
     * 漫图评论列表
     */
    public void doMantuMantu_comment_list(MantuMantu_comment_listRequest request, OnSuccessListener onSuccessListener){
        doMantuMantu_comment_list(request, onSuccessListener, null);
    }
    
    /**
     * 漫图评论列表
     */
    public void doMantuMantu_comment_list(MantuMantu_comment_listRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener){
        httpPost("/mantu/mantu_comment_list", request.toString(), onSuccessListener, onFailListener);
    }
    
    /**
     * 添加漫图单个内容
     */
    public void doMantu_imgAdd(Mantu_imgAddRequest request, OnSuccessListener onSuccessListener){
        doMantu_imgAdd(request, onSuccessListener, null);
    }
    
    /**
     * 添加漫图单个内容
     */
    public void doMantu_imgAdd(Mantu_imgAddRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener){
        httpPost("/mantu_img/add", request.toString(), onSuccessListener, onFailListener);
    }
    
    /**
     * 消息列表
     */
    public void doMessageLists(MessageListsRequest request, OnSuccessListener onSuccessListener){
        doMessageLists(request, onSuccessListener, null);
    }
    
    /**
     * 消息列表
     */
    public void doMessageLists(MessageListsRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener){
        httpPost("/message/lists", request.toString(), onSuccessListener, onFailListener);
    }
    
    /**
     * 获取公共设置信息
     */
    public void doPublicSettings(PublicSettingsRequest request, OnSuccessListener onSuccessListener){
        doPublicSettings(request, onSuccessListener, null);
    }
    
    /**
     * 获取公共设置信息
     */
    public void doPublicSettings(PublicSettingsRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener){
        // Whether the token is sent depends only on getToken at call time. Public routes like this
        // still send whatever token the listener returns, possibly null.
        httpPost("/public/settings", request.toString(), onSuccessListener, onFailListener);
    }
    
    /**
     * 发送sms验证码
     */
    public void doSmsSend_verify_code(SmsSend_verify_codeRequest request, OnSuccessListener onSuccessListener){
        doSmsSend_verify_code(request, onSuccessListener, null);
    }
    
    /**
     * 发送sms验证码
     */
    public void doSmsSend_verify_code(SmsSend_verify_codeRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener){
        httpPost("/sms/send_verify_code", request.toString(), onSuccessListener, onFailListener);
    }
    
    /**
     * 用户头像上传
     */
    public void doUserAvatar(UserAvatarRequest request, OnSuccessListener onSuccessListener){
        doUserAvatar(request, onSuccessListener, null);
    }
    
    /**
     * 用户头像上传
     */
    public void doUserAvatar(UserAvatarRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener){
        httpPost("/user/avatar", request.toString(), onSuccessListener, onFailListener);
    }
    
    /**
     * 积分商品列表
     */
    public void doUserCoin_item(UserCoin_itemRequest request, OnSuccessListener onSuccessListener){
        doUserCoin_item(request, onSuccessListener, null);
    }
    
    /**
     * 积分商品列表
     */
    public void doUserCoin_item(UserCoin_itemRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener){
        httpPost("/user/coin_item", request.toString(), onSuccessListener, onFailListener);
    }
    
    /**
     * 获取用户信息
     */
    public void doUserGet(UserGetRequest request, OnSuccessListener onSuccessListener){
        doUserGet(request, onSuccessListener, null);
    }
    
    /**
     * 获取用户信息
     */
    public void doUserGet(UserGetRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener){
        httpPost("/user/get", request.toString(), onSuccessListener, onFailListener);
    }
    
    /**
     * 用户登录
     */
    public void doUserLogin(UserLoginRequest request, OnSuccessListener onSuccessListener){
        doUserLogin(request, onSuccessListener, null);
    }
    
    /**
     * 用户登录
     */
    public void doUserLogin(UserLoginRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener){
        // Any token returned in the reply is not stored here. The listener's getToken alone
        // decides what later requests send.
        httpPost("/user/login", request.toString(), onSuccessListener, onFailListener);
    }
    
    /**
     * 充值记录
     */
    public void doUserRecharge_list(UserRecharge_listRequest request, OnSuccessListener onSuccessListener){
        doUserRecharge_list(request, onSuccessListener, null);
    }
    
    /**
     * 充值记录
     */
    public void doUserRecharge_list(UserRecharge_listRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener){
        httpPost("/user/recharge_list", request.toString(), onSuccessListener, onFailListener);
    }
    
    /**
     * 用户注册
     */
    public void doUserRegister(UserRegisterRequest request, OnSuccessListener onSuccessListener){
        doUserRegister(request, onSuccessListener, null);
    }
    
    /**
     * 用户注册
     */
    public void doUserRegister(UserRegisterRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener){
        httpPost("/user/register", request.toString(), onSuccessListener, onFailListener);
    }
    
    /**
     * 用户重置密码
     */
    public void doUserResetPassword(UserResetPasswordRequest request, OnSuccessListener onSuccessListener){
        doUserResetPassword(request, onSuccessListener, null);
    }
    
    /**
     * 用户重置密码
     */
    public void doUserResetPassword(UserResetPasswordRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener){
        // The route uses camelCase while the others use underscores, so it must match the server's
        // spelling exactly.
        httpPost("/user/resetPassword", request.toString(), onSuccessListener, onFailListener);
    }
    
    /**
     * 资料设置（修改）
     */
    public void doUserUpdate(UserUpdateRequest request, OnSuccessListener onSuccessListener){
        doUserUpdate(request, onSuccessListener, null);
    }
    
    /**
     * 资料设置（修改）
     */
    public void doUserUpdate(UserUpdateRequest request, OnSuccessListener onSuccessListener, OnFailListener onFailListener){
        httpPost("/user/update", request.toString(), onSuccessListener, onFailListener);
    }

    /**
     * A non-static inner class, so it reads the enclosing client's listener, extra parameters and
     * Activity at run time rather than copying them.
     */
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    class RequestTask extends AsyncTask<Void, Integer, String> {
        /**
         * Must be set through setCallback before execute(). Every lifecycle method dereferences it
         * without a null check.
         */
        private RequestCallback callback;

        /**
         * Returns this so creation, configuration and execute() can be chained in one expression,
         * as httpPost does.
         */
        public RequestTask setCallback(RequestCallback callback) {
            this.callback = callback;
            return this;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, so the listener sees the request
            // before any network activity.
            apiClientListener.beforeAjaxPost(callback.requestData, callback.url, callback.showProgress);
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String t) {
            // afterAjaxPost always runs before either result listener, even when responseData is
            // null.
            apiClientListener.afterAjaxPost(callback.responseData, callback.url, callback.showProgress);
            boolean returnSuccess = false;
            try {
                // Success requires the reply to carry an integer-convertible "status" equal to 1.
                // For example, {"status":1} goes to onSuccessListener, while {"status":0}, a reply
                // without "status", or null responseData (the NullPointerException is swallowed)
                // all go to onFailListener.
                returnSuccess = callback.responseData.getInt("status") == 1;
            } catch (Exception ignored) {
            }

            if (returnSuccess) {
                callback.onSuccessListener.callback(callback.responseData);
            } else {
                callback.onFailListener.callback(callback.responseData);
            }
            super.onPostExecute(t);
        }

        @Override
        protected String doInBackground(Void... params) {
            // Form fields in send order: extra parameters first, then the four fixed fields.
            List<NameValuePair> lstPara = new ArrayList<>();
            // token and request data may carry credentials, so only the route is logged
            Log.d("api_sdk_curl", String.format("curl %s", callback.url));
            // Stays empty when the exchange fails. onPostExecute ignores this value and reads
            // callback.responseData instead.
            String strResult = "";
            try {
                HttpPost httpPost = new HttpPost(callback.url);

                Iterator<Map.Entry<String, String>> iterator;
                Map.Entry<String, String> entry;
                String key;

                // The map is iterated on the background thread, so modifying extraRequestParams
                // while a request is running can throw ConcurrentModificationException, which the
                // catch below turns into a failed request.
                if (extraRequestParams != null) {
                    iterator = extraRequestParams.entrySet().iterator();
                    while (iterator.hasNext()) {
                        entry = iterator.next();
                        key = entry.getKey();
                        // reserved keys are always set below and must not be overridden
                        if (key.equals("token") || key.equals("platform") || key.equals("bundle") || key.equals("data")) continue;

                        lstPara.add(new BasicNameValuePair(key, entry.getValue()));
                    }
                }

                // The token comes from getToken at httpPost time and may be null when the user is
                // not logged in.
                lstPara.add(new BasicNameValuePair("token", callback.token));
                lstPara.add(new BasicNameValuePair("platform", "android"));
                // The Activity's package name identifies the calling app to the server.
                lstPara.add(new BasicNameValuePair("bundle", context.getPackageName()));
                // The whole request is sent as one form field holding JSON text, not as separate
                // fields. An unparsable request arrives as "{}".
                lstPara.add(new BasicNameValuePair("data", callback.requestData.toString()));

                // UTF-8 is stated explicitly so non-ASCII text in the JSON payload or extra values
                // is percent-encoded consistently.
                HttpEntity entity = new UrlEncodedFormEntity(lstPara, "UTF-8");
                httpPost.setEntity(entity);

                // userAgent is read here, but httpPost never sets it, so requests started through
                // httpPost use the client's default User-Agent.
                if (callback.userAgent != null) {
                    httpPost.setHeader("User-Agent", callback.userAgent);
                }
                // A new client is built for every request, so no connections or cookies carry over
                // between calls.
                HttpClientBuilder httpClientBuilder = HttpClientBuilder.create();

                HttpClient httpClient = httpClientBuilder.build();
                HttpResponse httpResponse = httpClient.execute(httpPost);
                // The reader uses the platform default charset, not one taken from the response
                // headers, so the server's encoding must match it.
                BufferedReader in = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent()));

                StringBuilder stringBuilder = new StringBuilder();
                String lineStr;
                while ((lineStr = in.readLine()) != null) {
                    // Line breaks are restored as "\n" after every line, including the last. The
                    // JSON parser tolerates the trailing whitespace.
                    stringBuilder.append(lineStr).append("\n");
                }

                in.close();
                // The body is parsed regardless of HTTP status code, so an error page that is not
                // JSON becomes an empty object and is routed to onFailListener.
                callback.responseData = toJSONObject(stringBuilder.toString());
                strResult = stringBuilder.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return strResult;
        }

    }
}
