/*
 * Shows one centered button that starts one-tap login with the device's phone number through
 * OneKeyLoginManager; finishView closes the screen.
 */
package com.pelvotix.app.mvp.view.user;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.corelibs.base.BaseView;
import com.pelvotix.app.utils.OneKeyLoginManager;

/**
 * 登录：本机号码一键登录
 */
public class LoginActivity extends AppCompatActivity implements BaseView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout layout = new FrameLayout(this);
        Button btnLogin = new Button(this);
        btnLogin.setText("本机号码一键登录");
        // A new manager bound to this activity is created on every tap.
        btnLogin.setOnClickListener(v -> new OneKeyLoginManager(this).login());
        layout.addView(btnLogin, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(layout);
    }

    @Override
    public void finishView() {
        finish();
    }
}
