/*
 * Loads data for the mine screen and handles two of its actions. On each start, a logged-in user
 * triggers two independent requests, one for the profile and one for referral info, and their
 * results may reach the view in either order. Fetching the customer service number opens the
 * dialer with it. getHomeShare passes share content to the view. Every result is observed on the
 * main thread.
 */
package com.pelvotix.app.mvp.presenter;

import android.content.Intent;
import android.net.Uri;

import com.android.commcount.bean.ShareBean;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.corelibs.utils.UserHelper;
import com.pelvotix.app.App;
import com.pelvotix.app.bean.BaseData;
import com.pelvotix.app.bean.RecommendInfoBean;
import com.pelvotix.app.bean.UserInfoBean;
import com.pelvotix.app.mvp.view.interfaces.MineView;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class MinePresenter extends BasePresenter<MineView> {

    /**
     * 登录后每次显示都刷新用户信息和推荐提成
     */
    @Override
    public void onStart() {
        // Without a login neither request is sent, so the view keeps whatever it showed before.
        if (!UserHelper.getInstance().isLogin()) {
            return;
        }
        App.api.getUserInfo().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseData<UserInfoBean>>(view) {
                    @Override
                    public void success(BaseData<UserInfoBean> data) {
                        view.renderUserInfo(data.data);
                    }
                });
        App.api.getRecommendInfo().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseData<RecommendInfoBean>>(view) {
                    @Override
                    public void success(BaseData<RecommendInfoBean> data) {
                        view.renderRecommendInfo(data.data);
                    }
                });
    }

    /**
     * 客服电话，打开拨号
     */
    public void getCustomerPhone() {
        App.api.getCustomerPhone().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseData<String>>(view) {
                    @Override
                    public void success(BaseData<String> data) {
                        // ACTION_DIAL only fills the number into the dialer and the user still
                        // places the call, so no call permission is needed.
                        view.getViewContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.data)));
                    }
                });
    }

    public void getHomeShare() {
        App.api.getShare().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseData<ShareBean>>(view) {
                    @Override
                    public void success(BaseData<ShareBean> data) {
                        view.renderShare(data.data);
                    }
                });
    }
}
