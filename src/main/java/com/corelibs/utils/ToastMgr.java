/*
 * Shows short toasts through a Context stored by init; App.onCreate passes the Application, and
 * calling show earlier would pass a null Context.
 */
package com.corelibs.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastMgr {
    private static Context context;

    public static void init(Context c) {
        context = c;
    }

    public static void show(int resId) {
        show(context.getString(resId));
    }

    public static void show(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
