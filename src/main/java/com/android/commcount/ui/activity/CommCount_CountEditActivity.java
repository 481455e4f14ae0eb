/*
 * Edits one Count_DetailInfo in a code-built vertical layout of photo, count, company and save
 * button. onCreate gets the record from loadInfo before building views so they start from its
 * values; the save button copies the fields back, calls save, then closes. loadInfo and save are
 * hooks that ImageRecognitionActivity overrides.
 */
package com.android.commcount.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.baselibrary.util.GlideUtil;
import com.android.commcount.bean.Count_DetailInfo;
import com.corelibs.base.BaseView;
import com.corelibs.utils.DisplayUtil;

import org.litepal.LitePal;

/**
 * 修改一条计数记录：照片、数量、单位
 */
public class CommCount_CountEditActivity extends AppCompatActivity implements BaseView {
    /**
     * Set once from loadInfo and changed by the save click; protected so subclasses can read
     * filePath and set editTime.
     */
    protected Count_DetailInfo info;
    protected EditText etCount;
    protected EditText etCompany;
    protected Button btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        info = loadInfo();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView ivImage = new ImageView(this);
        layout.addView(ivImage, LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(this, 300));
        GlideUtil.displayImage(this, info.filePath, ivImage, -1);
        etCount = new EditText(this);
        etCount.setHint("数量");
        etCount.setInputType(InputType.TYPE_CLASS_NUMBER);
        etCount.setText(String.valueOf(info.count));
        layout.addView(etCount);
        etCompany = new EditText(this);
        etCompany.setHint("单位");
        etCompany.setText(info.company);
        layout.addView(etCompany);
        btnSave = new Button(this);
        btnSave.setText("保存");
        btnSave.setOnClickListener(v -> {
            // An empty field is stored as 0 instead of reaching parseInt, which throws on an empty
            // string.
            info.count = etCount.length() == 0 ? 0 : Integer.parseInt(etCount.getText().toString());
            info.company = etCompany.getText().toString();
            save();
            finish();
        });
        layout.addView(btnSave);
        setContentView(layout);
    }

    protected Count_DetailInfo loadInfo() {
        // Matches the record whose editTime equals the editTime extra, which defaults to 0 when
        // absent; findFirst takes the first match.
        return LitePal.where("editTime = ?", String.valueOf(getIntent().getLongExtra("editTime", 0)))
                .findFirst(Count_DetailInfo.class);
    }

    protected void save() {
        info.save();
    }

    @Override
    public void finishView() {
        finish();
    }
}
