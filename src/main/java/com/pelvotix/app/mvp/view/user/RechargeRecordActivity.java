/*
 * Shows the user's recharge records as plain text lines in one TextView. The data comes from
 * load(), which onCreate calls once, so a subclass can change the source by overriding it and keep
 * the same display. Each row becomes the title, two spaces, a yuan sign and the amount, and an
 * empty list shows a no-records message instead.
 */
package com.pelvotix.app.mvp.view.user;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.corelibs.base.BaseView;
import com.corelibs.subscriber.ResponseSubscriber;
import com.pelvotix.app.App;
import com.pelvotix.app.bean.BaseData;
import com.pelvotix.app.bean.RechargeBean;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 充值记录
 */
public class RechargeRecordActivity extends AppCompatActivity implements BaseView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvList = new TextView(this);
        tvList.setPadding(40, 40, 40, 40);
        setContentView(tvList);
        load().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseData<List<RechargeBean>>>(this) {
                    @Override
                    public void success(BaseData<List<RechargeBean>> data) {
                        StringBuilder sb = new StringBuilder();
                        for (RechargeBean bean : data.data) {
                            // Example: rows (A, 10) and (B, 20) give "A  ￥10\nB  ￥20\n".
                            sb.append(bean.title).append("  ￥").append(bean.money).append("\n");
                        }
                        tvList.setText(data.data.isEmpty() ? "暂无记录" : sb);
                    }
                });
    }

    /**
     * A subclass override must return a list of RechargeBean rows.
     */
    protected Observable<BaseData<List<RechargeBean>>> load() {
        return App.api.getRechargeRecords();
    }

    @Override
    public void finishView() {
        finish();
    }
}
