/*
 * Creates a new count record from a photo. The parent builds the edit form from a Count_DetailInfo
 * Intent extra, then this class uploads the JPEG with the template id extra to App.api.recognize.
 * Save stays disabled until a count arrives; saving stamps the current time and remembers the
 * company.
 */
package com.android.commcount.ui.activity;

import android.os.Bundle;

import com.android.commcount.bean.Count_DetailInfo;
import com.android.commcount.manager.ImageRecConfig;
import com.corelibs.subscriber.ResponseSubscriber;
import com.pelvotix.app.App;
import com.pelvotix.app.bean.BaseData;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 识别：照片和模板 id 发给服务器，显示数量，保存为一条计数记录
 */
public class ImageRecognitionActivity extends CommCount_CountEditActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the count the parent filled in, so only the recognized value can appear.
        etCount.setText("");
        etCount.setHint("识别中...");
        btnSave.setEnabled(false);
        if (ImageRecConfig.getRemember(this) == 1) {
            etCompany.setText(ImageRecConfig.getRememberCompany(this));
        }
        RequestBody image = RequestBody.create(MediaType.parse("image/jpeg"), new File(info.filePath));
        App.api.recognize(getIntent().getIntExtra("id", 0), image)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseData<Integer>>(this) {
                    @Override
                    public void success(BaseData<Integer> data) {
                        etCount.setText(String.valueOf(data.data));
                        btnSave.setEnabled(true);
                    }

                    @Override
                    public void fail(String msg) {
                        super.fail(msg);
                        // super.fail keeps the toast; the save button stays disabled, so a failed
                        // recognition cannot be saved.
                        etCount.setHint("识别失败");
                    }
                });
    }

    @Override
    protected Count_DetailInfo loadInfo() {
        return (Count_DetailInfo) getIntent().getSerializableExtra("countDetailInfo");
    }

    @Override
    protected void save() {
        // Stamps the record just before inserting it, giving it the editTime key that the base
        // activity's lookup and SqlHelper's ordering use.
        info.editTime = System.currentTimeMillis();
        ImageRecConfig.setRememberCompany(this, info.company);
        super.save();
    }
}
