/*
 * Declares no members, so all of its behavior is inherited from the Umeng WeChat
 * WXCallbackActivity.
 */
package com.spark.qyt.spark_qyt.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
