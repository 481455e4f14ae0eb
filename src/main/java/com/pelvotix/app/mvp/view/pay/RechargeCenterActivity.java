/*
 * Lists the recharge packages from the server as buttons and starts a payment when one is tapped.
 * The layout is built in code: a result text at the top, then one button per package, added when
 * the list arrives. Each button shows its title and price, and the outcome of PayClient.pay is
 * written into the result text.
 */
package com.pelvotix.app.mvp.view.pay;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.billing.PayClient;
import com.corelibs.base.BaseView;
import com.corelibs.subscriber.ResponseSubscriber;
import com.pelvotix.app.App;
import com.pelvotix.app.bean.BaseData;
import com.pelvotix.app.bean.RechargeBean;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 充值中心：服务器的套餐，点一个去支付
 */
public class RechargeCenterActivity extends AppCompatActivity implements BaseView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView tvResult = new TextView(this);
        tvResult.setPadding(40, 40, 40, 40);
        layout.addView(tvResult);
        setContentView(layout);
        App.api.getRechargePackages().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseData<List<RechargeBean>>>(this) {
                    @Override
                    public void success(BaseData<List<RechargeBean>> data) {
                        // Buttons are appended in server order below the result text; an empty
                        // list leaves only the text.
                        for (RechargeBean bean : data.data) {
                            Button btnPay = new Button(RechargeCenterActivity.this);
                            btnPay.setText(bean.title + "  ￥" + bean.money);
                            // PayClient.pay is called from the click handler on the main thread,
                            // and the boolean it returns picks the message.
                            btnPay.setOnClickListener(v -> tvResult.setText(
                                    PayClient.pay(RechargeCenterActivity.this, bean.id) ? "支付成功" : "支付未完成"));
                            layout.addView(btnPay);
                        }
                    }
                });
    }

    @Override
    public void finishView() {
        finish();
    }
}
