// Stand-in for the Umeng share library (com.umeng.socialize), written for this project.
// ShareAction reports its result as soon as Android's share chooser starts, and the chooser hands
// nothing back, so no share is ever waiting for an activity result here.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Forwarded by activities that started a share; nothing is pending in this stand-in. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
