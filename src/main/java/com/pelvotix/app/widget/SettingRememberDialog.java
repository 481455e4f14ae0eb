/*
 * Dialog with one text field preloaded from the remembered company in ImageRecConfig. Pressing 保存
 * writes the field's text back, even when it is empty; closing the dialog any other way leaves the
 * stored value as it was.
 */
package com.pelvotix.app.widget;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.android.commcount.manager.ImageRecConfig;

/**
 * 记住的单位：查看和修改
 */
public class SettingRememberDialog extends AlertDialog {
    public SettingRememberDialog(Context context) {
        super(context);
        setTitle("记住的单位");
        EditText etCompany = new EditText(context);
        etCompany.setText(ImageRecConfig.getRememberCompany(context));
        setView(etCompany);
        setButton(BUTTON_POSITIVE, "保存", (dialog, which) ->
                ImageRecConfig.setRememberCompany(context, etCompany.getText().toString()));
    }
}
