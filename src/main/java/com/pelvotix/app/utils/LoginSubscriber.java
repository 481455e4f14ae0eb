/*
 * Handles a successful login response by saving the returned token, opening the main screen,
 * recording the logged-in flag, showing a toast and closing the current screen, then schedules a
 * DelayedLoginTask that receives this subscriber.
 */
package com.pelvotix.app.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.corelibs.base.BaseView;
import com.corelibs.subscriber.ResponseSubscriber;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.UserHelper;
import com.pelvotix.app.MainActivity;
import com.pelvotix.app.R;
import com.pelvotix.app.bean.BaseData;
import com.pelvotix.app.bean.TokenBean;

class LoginSubscriber extends ResponseSubscriber<BaseData<TokenBean>> {

    final OneKeyLoginManager manager;
    /**
     * Must also implement BaseView, because success casts it to close the screen; otherwise a
     * ClassCastException is thrown.
     */
    final Context context;

    LoginSubscriber(final OneKeyLoginManager manager, BaseView view, final Context context) {
        super(view);
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void success(BaseData<TokenBean> response) {
        // A null data field throws NullPointerException here, before any navigation or login flag
        // is set.
        UserHelper.getInstance().saveToken(response.data.token);
        context.startActivity(new Intent(context, MainActivity.class));
        UserHelper.getInstance().saveLogin(true);
        ToastMgr.show(R.string.登录成功);
        ((BaseView) context).finishView();
        // Follow-up work runs one second after the main screen is opened
        new Handler().postDelayed(new DelayedLoginTask(this), 1000L);
    }
}
