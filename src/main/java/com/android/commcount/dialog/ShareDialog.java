/*
 * AlertDialog showing a ShareBean's title and content; its share button joins title, content and
 * url with newlines and hands the text to the system chooser through ACTION_SEND.
 */
package com.android.commcount.dialog;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.android.commcount.bean.ShareBean;

/**
 * 分享：通过系统分享面板发出
 */
public class ShareDialog extends AlertDialog {
    public ShareDialog(Context context, ShareBean shareBean) {
        super(context);
        setTitle(shareBean.title);
        setMessage(shareBean.content);
        setButton(BUTTON_POSITIVE, "分享", (dialog, which) ->
                share(context, shareBean.title + "\n" + shareBean.content + "\n" + shareBean.url));
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
    }

    /**
     * Static so text can be shared without building the dialog; the chooser lists apps that accept
     * text/plain.
     */
    public static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, "分享"));
    }
}
