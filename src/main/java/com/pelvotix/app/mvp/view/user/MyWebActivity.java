/*
 * Opens a web page in the WebViewActivity screen; getLaunchIntent puts the address in the url
 * extra.
 */
package com.pelvotix.app.mvp.view.user;

import android.content.Context;
import android.content.Intent;

import com.android.commcount.ui.activity.WebViewActivity;

/**
 * 商城网页
 */
public class MyWebActivity extends WebViewActivity {
    public static Intent getLaunchIntent(Context context, String url) {
        return new Intent(context, MyWebActivity.class).putExtra("url", url);
    }
}
