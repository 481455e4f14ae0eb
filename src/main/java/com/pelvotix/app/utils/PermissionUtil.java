/*
 * Static helpers that read device facts (a reflected OS brand, the manufacturer string, Android 10
 * or newer) and open this app's page in system settings.
 */
package com.pelvotix.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class PermissionUtil {

    public static boolean isHarmonyOs() {
        try {
            // The class is looked up by reflection, so any exception, including the class being
            // absent on this device, gives false.
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            return "harmony".equals(buildEx.getMethod("getOsBrand").invoke(buildEx));
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isHuaweiOs() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER);
    }

    //Android 10 及以上
    public static boolean isQplatform() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * 打开本应用的系统设置页
     */
    public static void gotoPermission(Context context) {
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
    }
}
