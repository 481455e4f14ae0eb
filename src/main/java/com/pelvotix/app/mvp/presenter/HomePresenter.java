/*
 * Fetches the home screen's banner list and share content for a HomeView. Each request is observed
 * on the Android main thread, so the view callbacks can touch widgets. Each request is handled by
 * a ResponseSubscriber built around the same view.
 */
package com.pelvotix.app.mvp.presenter;

import com.android.commcount.bean.ShareBean;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.pelvotix.app.App;
import com.pelvotix.app.bean.BannerBean;
import com.pelvotix.app.bean.BaseData;
import com.pelvotix.app.bean.ListBean;
import com.pelvotix.app.mvp.view.interfaces.HomeView;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class HomePresenter extends BasePresenter<HomeView> {

    public void getBanner() {
        App.api.getBanner().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseData<ListBean<BannerBean>>>(view) {
                    @Override
                    public void success(BaseData<ListBean<BannerBean>> data) {
                        view.getBannerSuccess(data.data);
                    }
                });
    }

    /**
     * The action value is captured and passed back untouched, which lets one request serve every
     * use the view distinguishes.
     */
    public void getHomeShare(int action) {
        App.api.getShare().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseData<ShareBean>>(view) {
                    @Override
                    public void success(BaseData<ShareBean> data) {
                        view.renderShare(data.data, action);
                    }
                });
    }
}
