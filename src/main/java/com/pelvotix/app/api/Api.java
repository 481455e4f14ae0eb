/*
 * Declares the Retrofit endpoints used through App.api. Each call returns an RxJava Observable of
 * a BaseData envelope whose data field holds the typed payload. The form-encoded POSTs send named
 * fields, and the GET calls shown take no parameters. Three endpoints share the RechargeBean row
 * type, which lets one screen show either recharge records or invoices by swapping only the call.
 */
package com.pelvotix.app.api;

import com.android.commcount.bean.CommCount_Type;
import com.android.commcount.bean.ShareBean;
import com.pelvotix.app.bean.BannerBean;
import com.pelvotix.app.bean.BaseData;
import com.pelvotix.app.bean.ListBean;
import com.pelvotix.app.bean.RechargeBean;
import com.pelvotix.app.bean.RecommendInfoBean;
import com.pelvotix.app.bean.TokenBean;
import com.pelvotix.app.bean.UserInfoBean;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 服务器接口
 */
public interface Api {
    //一键登录：运营商 token 换登录 token
    @FormUrlEncoded
    @POST("login")
    Observable<BaseData<TokenBean>> login(@Field("token") String carrierToken);

    @GET("user/info")
    Observable<BaseData<UserInfoBean>> getUserInfo();

    /**
     * Title and sex always go together in the one form body.
     */
    @FormUrlEncoded
    @POST("user/update")
    Observable<BaseData<Object>> updateUserInfo(@Field("title") String title, @Field("sex") int sex);

    /**
     * The banner list comes wrapped once more, inside the banner field of ListBean.
     */
    @GET("banner")
    Observable<BaseData<ListBean<BannerBean>>> getBanner();

    @GET("share")
    Observable<BaseData<ShareBean>> getShare();

    /**
     * The payload is the phone number as text; MinePresenter puts it after tel: to open the
     * dialer.
     */
    @GET("phone")
    Observable<BaseData<String>> getCustomerPhone();

    @GET("recommend")
    Observable<BaseData<RecommendInfoBean>> getRecommendInfo();

    @GET("templates")
    Observable<BaseData<List<CommCount_Type>>> getTemplates();

    @GET("recharge/packages")
    Observable<BaseData<List<RechargeBean>>> getRechargePackages();

    @GET("recharge/records")
    Observable<BaseData<List<RechargeBean>>> getRechargeRecords();

    @GET("invoices")
    Observable<BaseData<List<RechargeBean>>> getInvoices();

    //识别：照片里的数量
    @POST("recognize")
    Observable<BaseData<Integer>> recognize(@Query("id") int typeid, @Body RequestBody image);
}
