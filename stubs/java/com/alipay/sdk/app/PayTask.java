/*
 * Stand-in for Alipay's payment SDK (billing), which can't be had: no payment is made, and every
 * pay() answers unpaid, in the SDK's result-string form.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Answers at once that the order was not paid. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={4000};memo={订单支付失败};result={}";
    }
}
