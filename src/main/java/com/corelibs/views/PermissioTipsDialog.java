/*
 * Sets the title and joins the camera and storage explanations with a blank line; no buttons are
 * set here.
 */
package com.corelibs.views;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * 申请权限前的说明
 */
public class PermissioTipsDialog extends AlertDialog {
    public PermissioTipsDialog(Context context, String cameraTips, String storageTips) {
        super(context);
        setTitle("权限说明");
        setMessage(cameraTips + "\n\n" + storageTips);
    }
}
