/*
 * Builds the personal-info screen in code: a surname text field, a two-button radio group for the
 * form of address, and a save button. On create it fetches the current user info from the server
 * and fills both controls. On save it sends the typed name and the checked button id to the server
 * and closes the screen once the server answers with success. Both server results are observed on
 * the main thread so their callbacks can touch the views directly.
 */
package com.pelvotix.app.mvp.view.user;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.corelibs.base.BaseView;
import com.corelibs.subscriber.ResponseSubscriber;
import com.corelibs.utils.ToastMgr;
import com.pelvotix.app.App;
import com.pelvotix.app.bean.BaseData;
import com.pelvotix.app.bean.UserInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 个人信息：称呼和性别（1 先生，2 女士）
 */
public class UserInfoActivity extends AppCompatActivity implements BaseView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText etName = new EditText(this);
        etName.setHint("姓");
        layout.addView(etName);
        RadioGroup rgSex = new RadioGroup(this);
        String[] sexes = {"先生", "女士"};
        for (int i = 0; i < sexes.length; i++) {
            RadioButton rbSex = new RadioButton(this);
            // Ids are i + 1, so the checked id equals the sex code: 1 for 先生 and 2 for 女士. The
            // save call passes this id to the server unchanged.
            rbSex.setId(i + 1);
            rbSex.setText(sexes[i]);
            rgSex.addView(rbSex);
        }
        // Button 1 stays selected until the server answer arrives, so a screen with no answer yet
        // saves as 先生.
        rgSex.check(1);
        layout.addView(rgSex);
        Button btnSave = new Button(this);
        btnSave.setText("保存");
        btnSave.setOnClickListener(v -> App.api.updateUserInfo(etName.getText().toString(), rgSex.getCheckedRadioButtonId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseData<Object>>(this) {
                    @Override
                    public void success(BaseData<Object> data) {
                        ToastMgr.show("保存成功");
                        finish();
                    }
                }));
        layout.addView(btnSave);
        setContentView(layout);
        App.api.getUserInfo().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseData<UserInfoBean>>(this) {
                    @Override
                    public void success(BaseData<UserInfoBean> data) {
                        etName.setText(data.data.title);
                        // Any sex code other than 1 selects button 2, so an unset or unknown value
                        // shows as 女士.
                        rgSex.check(data.data.sex == 1 ? 1 : 2);
                    }
                });
    }

    @Override
    public void finishView() {
        finish();
    }
}
