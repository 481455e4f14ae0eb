/*
 * Application startup: initializes ToastMgr, PreferencesHelper and LitePal, then builds the shared
 * Retrofit Api. The OkHttp interceptor adds UserHelper's token as a token header to every request.
 * Calls are subscribed on the RxJava io scheduler, so callers add observeOn for the main thread.
 */
package com.pelvotix.app;

import android.app.Application;

import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.UserHelper;
import com.corelibs.utils.Utility;
import com.pelvotix.app.api.Api;

import org.litepal.LitePal;

import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class App extends Application {
    /**
     * 整个应用的服务器接口，地址取清单 meta-data BASE_URL，每次请求带上登录 token
     */
    public static Api api;

    @Override
    public void onCreate() {
        super.onCreate();
        ToastMgr.init(this);
        // Must come before any request, since the interceptor reads the token through
        // PreferencesHelper.
        PreferencesHelper.init(this);
        LitePal.initialize(this);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("token", UserHelper.getInstance().getToken()).build()))
                .build();
        api = new Retrofit.Builder()
                .baseUrl((String) Utility.getMetaData(this, "BASE_URL"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(Api.class);
    }
}
