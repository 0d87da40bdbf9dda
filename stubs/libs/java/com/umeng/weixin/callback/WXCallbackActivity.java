// Stand-in for the Umeng share library's WeChat callback (com.umeng.weixin.callback), written for
// this project. WeChat starts this activity to hand back a share or sign-in result; without the
// WeChat service there is never anything to handle, so it finishes at once.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
