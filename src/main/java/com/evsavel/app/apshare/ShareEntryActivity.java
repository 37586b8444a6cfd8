/*
 * Empty activity that takes all of its behavior from AlipayHandlerActivity.
 */
package com.evsavel.app.apshare;

import cn.sharesdk.alipay.utils.AlipayHandlerActivity;

public class ShareEntryActivity extends AlipayHandlerActivity {
}
