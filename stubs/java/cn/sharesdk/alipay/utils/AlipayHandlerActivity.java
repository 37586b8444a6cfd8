/*
 * Stand-in for the share SDK's Alipay callback activity, which can't be had: Alipay starts it
 * with the share's result, and it closes, as there is no share SDK here to hand the result to.
 */
package cn.sharesdk.alipay.utils;

import android.app.Activity;
import android.os.Bundle;

public class AlipayHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
