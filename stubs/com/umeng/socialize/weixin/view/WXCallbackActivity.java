/*
 * Stand-in for Umeng's share SDK (not served by any registry here): the activity that WeChat's
 * callbacks reach. Without WeChat it has nothing to handle and closes.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
