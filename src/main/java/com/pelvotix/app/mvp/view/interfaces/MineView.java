/*
 * Callbacks that MinePresenter uses to show profile, referral and share data, plus the Context it
 * uses to start the dialer.
 */
package com.pelvotix.app.mvp.view.interfaces;

import android.content.Context;

import com.android.commcount.bean.ShareBean;
import com.corelibs.base.BaseView;
import com.pelvotix.app.bean.RecommendInfoBean;
import com.pelvotix.app.bean.UserInfoBean;

public interface MineView extends BaseView {
    void renderUserInfo(UserInfoBean userInfo);

    void renderShare(ShareBean shareBean);

    void renderRecommendInfo(RecommendInfoBean recommendInfoBean);

    Context getViewContext();
}
