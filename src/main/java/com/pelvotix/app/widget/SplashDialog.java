/*
 * Start-up dialog that shows server-supplied share content through ShareDialog and adds a 知道了
 * button that only dismisses it.
 */
package com.pelvotix.app.widget;

import android.content.Context;

import com.android.commcount.bean.ShareBean;
import com.android.commcount.dialog.ShareDialog;

/**
 * 启动提示：服务器的分享内容
 */
public class SplashDialog extends ShareDialog {
    public SplashDialog(Context context, ShareBean shareBean) {
        super(context, shareBean);
        setButton(BUTTON_NEGATIVE, "知道了", (dialog, which) -> dismiss());
    }
}
