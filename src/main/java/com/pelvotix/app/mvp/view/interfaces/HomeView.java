/*
 * Callbacks that HomePresenter uses to hand banner data and share content back to the home screen.
 */
package com.pelvotix.app.mvp.view.interfaces;

import com.android.commcount.bean.ShareBean;
import com.corelibs.base.BaseView;
import com.pelvotix.app.bean.BannerBean;
import com.pelvotix.app.bean.ListBean;

public interface HomeView extends BaseView {
    void getBannerSuccess(ListBean<BannerBean> data);

    /**
     * action 1 分享，其它为启动提示
     */
    void renderShare(ShareBean data, int action);
}
