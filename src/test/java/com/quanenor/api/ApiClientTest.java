/*
 * Runs ApiClient's request methods against a live ApiServer and checks which callback fires and
 * what JSON it receives. The client's listener reads the token field on every call, so a test
 * authenticates its later calls by copying the token from a login answer into that field. The
 * shared success and fail listeners store the answer and a failed flag and set done. await blocks
 * until done is set and then clears it. Calls therefore have to run one at a time, with each one
 * awaited before the next.
 */
package com.quanenor.api;

import android.app.Activity;

import com.evsavel.app.StandIn;
import com.quanenor.api.request.FeedbackAddRequest;
import com.quanenor.api.request.SmsSend_verify_codeRequest;
import com.quanenor.api.request.UserAvatarRequest;
import com.quanenor.api.request.UserGetRequest;
import com.quanenor.api.request.UserLoginRequest;
import com.quanenor.api.request.UserRegisterRequest;
import com.quanenor.api.request.UserResetPasswordRequest;
import com.quanenor.api.response.UserGetResponse;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    /**
     * Held so that one test can stop it and another can read the SMS code it sent.
     */
    private ApiServer server;
    private ApiClient client;
    /**
     * Null at the start of each test, so calls carry no session until a test sets it.
     */
    private String token;
    private JSONObject answer;
    private boolean failed;
    private boolean done;

    @Before
    public void setUp() {
        server = StandIn.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        client = new ApiClient(activity, new ApiClient.OnApiClientListener() {
            // The address comes from ApiConfig, not from server.url(), so the calls reach this
            // server only if that setting names it.
            public String getApiUrl() {
                return ApiConfig.getApiUrl();
            }

            public String getToken() {
                return token;
            }

            public void beforeAjaxPost(JSONObject data, String url, boolean showProgress) {
            }

            public void afterAjaxPost(JSONObject data, String url, boolean showProgress) {
            }
        });
    }

    private final ApiClient.OnSuccessListener onSuccess = new ApiClient.OnSuccessListener() {
        public void callback(JSONObject data) {
            answer = data;
            failed = false;
            done = true;
        }
    };
    private final ApiClient.OnFailListener onFail = new ApiClient.OnFailListener() {
        public void callback(JSONObject data) {
            answer = data;
            failed = true;
            done = true;
        }
    };

    /**
     * Waits through StandIn.waitFor until one of the two listeners has run, then hands back the
     * JSON that listener stored.
     */
    private JSONObject await() {
        StandIn.waitFor(() -> done);
        // Without this reset the next await would return at once with the previous answer.
        done = false;
        return answer;
    }

    /**
     * Leaves the outcome in answer and failed; it does not copy the token, so callers that need a
     * session read it themselves.
     */
    private void login(String tele, String password) {
        UserLoginRequest request = new UserLoginRequest();
        request.tele = tele;
        request.password = password;
        client.doUserLogin(request, onSuccess, onFail);
        await();
    }

    @Test
    public void loginThenUserGetWithTheTokenReturnsTheUser() throws Exception {
        login("13800000001", "123456");
        assertTrue(!failed);
        // The login answer carries the session token in data.token; later calls read it through
        // getToken.
        token = answer.getJSONObject("data").getString("token");
        client.doUserGet(new UserGetRequest(), onSuccess, onFail);
        UserGetResponse response = new UserGetResponse(await());
        assertTrue(!failed);
        assertEquals("漫迷小王", response.data.username);
        assertEquals("13800000001", response.data.tele);
    }

    @Test
    public void wrongPasswordReachesTheFailListenerWithTheMessage() throws Exception {
        login("13800000001", "wrong");
        assertTrue(failed);
        // A refusal still arrives as JSON: status 0, with the server's message under result.
        assertEquals(0, answer.getInt("status"));
        assertEquals("密码错误", answer.getString("result"));
    }

    @Test
    public void callsWithoutASessionAreRefused() throws Exception {
        // token is still null here, so the server refuses the call and the fail listener fires.
        client.doUserGet(new UserGetRequest(), onSuccess, onFail);
        await();
        assertTrue(failed);
        assertEquals("请先登录", answer.getString("result"));
    }

    @Test
    public void noServerGivesTheFailListenerNull() {
        server.stop();
        client.doUserGet(new UserGetRequest(), onSuccess, onFail);
        await();
        assertTrue(failed);
        // With nobody answering, the fail listener gets null rather than a JSON body.
        assertNull(answer);
    }

    @Test
    public void registerWithTheSmsCodeThenResetThePassword() throws Exception {
        SmsSend_verify_codeRequest sms = new SmsSend_verify_codeRequest();
        sms.tele = "13900000009";
        sms.type = "1";
        client.doSmsSend_verify_code(sms, onSuccess, onFail);
        await();
        assertTrue(!failed);

        UserRegisterRequest register = new UserRegisterRequest();
        register.tele = "13900000009";
        register.password = "abc123";
        // Picks a code that cannot match: if the stored code is "000000" the test sends "111111",
        // otherwise it sends "000000".
        register.verify_code = "000000".equals(server.smsCode("13900000009")) ? "111111" : "000000";
        client.doUserRegister(register, onSuccess, onFail);
        await();
        assertTrue(failed);
        assertEquals("验证码错误", answer.getString("result"));

        // The code the server stored for this phone, read back through smsCode, so the second try
        // succeeds.
        register.verify_code = server.smsCode("13900000009");
        client.doUserRegister(register, onSuccess, onFail);
        assertTrue(await().getJSONObject("data").getString("token").length() > 0);

        UserResetPasswordRequest reset = new UserResetPasswordRequest();
        reset.tele = "13900000009";
        // The reset is checked against the old password rather than an SMS code.
        reset.oldpassword = "abc123";
        reset.newpassword = "xyz789";
        reset.type = "1";
        client.doUserResetPassword(reset, onSuccess, onFail);
        await();
        assertTrue(!failed);
        // Logging in with the new password shows the reset took effect.
        login("13900000009", "xyz789");
        assertTrue(!failed);
    }

    @Test
    public void feedbackAndAvatarComeBackWithTheServersAnswers() throws Exception {
        FeedbackAddRequest feedback = new FeedbackAddRequest();
        // No info is set and no token is sent, so this call is refused for missing content.
        client.doFeedbackAdd(feedback, onSuccess, onFail);
        await();
        assertEquals("请输入反馈内容", answer.getString("result"));
        feedback.info = "希望多更新";
        client.doFeedbackAdd(feedback, onSuccess, onFail);
        await();
        assertTrue(!failed);

        login("13800000002", "654321");
        token = answer.getJSONObject("data").getString("token");
        UserAvatarRequest avatar = new UserAvatarRequest();
        // A short base64 string; the server answers with the URL it gives the picture.
        avatar.img = "iVBORw0KGgo=";
        client.doUserAvatar(avatar, onSuccess, onFail);
        String url = await().getString("data");
        // The URL is also passed as the assert message, so a failure shows the value it got.
        assertTrue(url, url.startsWith(server.url() + "/img/"));
        client.doUserGet(new UserGetRequest(), onSuccess, onFail);
        // user/get must now report the same picture URL as the upload returned.
        assertEquals(url, new UserGetResponse(await()).data.img);
    }
}
