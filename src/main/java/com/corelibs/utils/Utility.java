/*
 * Reads a manifest application meta-data value by key, or null if the app's own package is not
 * found.
 */
package com.corelibs.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class Utility {
    /**
     * 读取清单 application 下的 meta-data
     */
    public static Object getMetaData(Context context, String key) {
        try {
            // App casts the BASE_URL result to String for Retrofit.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
