/*
 * openLoginAuth marks the page open and synchronously passes "phone:" plus the line number, empty
 * when null.
 */
package com.carrier.onekey;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 替身：运营商一键登录 SDK（这里没有运营商网络）。授权页一打开就给出本机号码的 token：“phone:号码”，
 * 没有号码时号码为空，服务器会拒绝。
 */
public class OneKeyLoginSdk {
    private static final OneKeyLoginSdk instance = new OneKeyLoginSdk();
    private boolean authPageOpen;

    public static OneKeyLoginSdk getInstance() {
        return instance;
    }

    public void openLoginAuth(Context context, TokenListener listener) {
        authPageOpen = true;
        String phone = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
        listener.onToken("phone:" + (phone == null ? "" : phone));
    }

    public void finishAuthActivity() {
        authPageOpen = false;
    }

    public boolean isAuthPageOpen() {
        return authPageOpen;
    }

    public interface TokenListener {
        void onToken(String token);
    }
}
