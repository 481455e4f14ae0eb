/*
 * RxJava Observer for BaseData replies. onNext routes code 200 to success and passes any other
 * code's msg to fail, and a stream error becomes a fixed network-failure message. fail shows a
 * toast and may be overridden; subscription and completion are ignored.
 */
package com.corelibs.subscriber;

import com.corelibs.base.BaseView;
import com.corelibs.utils.ToastMgr;
import com.pelvotix.app.bean.BaseData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 服务器应答：code 为 200 时交给 success，否则提示服务器的 msg
 */
public abstract class ResponseSubscriber<T extends BaseData<?>> implements Observer<T> {

    public ResponseSubscriber(BaseView view) {
    }

    public abstract void success(T t);

    @Override
    public void onNext(T t) {
        if (t.code == 200) {
            success(t);
        } else {
            fail(t.msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Every stream error, whatever its cause, shows the same network-failure text.
        fail("网络连接失败");
    }

    public void fail(String msg) {
        ToastMgr.show(msg);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }
}
