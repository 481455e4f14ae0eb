/*
 * Shows the referral commission rate and the invite link, and lets the user share the link. The
 * share button starts disabled. It is enabled only once the info arrives, and at that point it
 * gets a listener that passes the link to ShareDialog.
 */
package com.pelvotix.app.mvp.view.user;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.commcount.dialog.ShareDialog;
import com.corelibs.base.BaseView;
import com.corelibs.subscriber.ResponseSubscriber;
import com.pelvotix.app.App;
import com.pelvotix.app.R;
import com.pelvotix.app.bean.BaseData;
import com.pelvotix.app.bean.RecommendInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 推荐赚现金：提成比例和邀请链接
 */
public class RecommendActivity extends AppCompatActivity implements BaseView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView tvInfo = new TextView(this);
        tvInfo.setPadding(40, 40, 40, 40);
        layout.addView(tvInfo);
        Button btnShare = new Button(this);
        btnShare.setText("分享邀请链接");
        // Disabled until the info arrives, so a tap can never happen before there is a link to
        // share.
        btnShare.setEnabled(false);
        layout.addView(btnShare);
        setContentView(layout);
        App.api.getRecommendInfo().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseData<RecommendInfoBean>>(this) {
                    @Override
                    public void success(BaseData<RecommendInfoBean> data) {
                        // With percent "10", the text reads the title, then 好友充值提成 10%, then the
                        // link on the next line.
                        tvInfo.setText(getString(R.string.推荐赚现金) + "：好友充值提成 " + data.data.percent + "%\n" + data.data.link);
                        btnShare.setEnabled(true);
                        btnShare.setOnClickListener(v -> ShareDialog.share(RecommendActivity.this, data.data.link));
                    }
                });
    }

    @Override
    public void finishView() {
        finish();
    }
}
