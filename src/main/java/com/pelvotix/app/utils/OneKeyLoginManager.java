/*
 * Starts one-key login: it opens the carrier SDK's authorization page and passes the token from
 * that page to the server login call. The result is handed, on the main thread, to a
 * LoginSubscriber that keeps this manager so it can later close the page through finishAuth.
 */
package com.pelvotix.app.utils;

import com.carrier.onekey.OneKeyLoginSdk;
import com.pelvotix.app.App;
import com.pelvotix.app.mvp.view.user.LoginActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 一键登录：运营商 token 交给服务器登录，结果交给 LoginSubscriber
 */
public class OneKeyLoginManager {
    private final LoginActivity activity;

    public OneKeyLoginManager(LoginActivity activity) {
        this.activity = activity;
    }

    public void login() {
        OneKeyLoginSdk.getInstance().openLoginAuth(activity, token -> App.api.login(token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginSubscriber(this, activity, activity)));
    }

    /**
     * 关闭运营商授权页
     */
    void finishAuth() {
        OneKeyLoginSdk.getInstance().finishAuthActivity();
    }
}
