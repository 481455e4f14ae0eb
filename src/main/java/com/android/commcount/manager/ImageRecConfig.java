/*
 * Stores recognition settings in the private SharedPreferences file ImageRecConfig. Integer flags
 * read 0 when unset and are written with apply. ImageRecognitionActivity treats remember equal to
 * 1 as the signal to prefill the company from rememberCompany, which it overwrites on every save.
 */
package com.android.commcount.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 识别相关的设置
 */
public class ImageRecConfig {

    /**
     * Looked up on every call; no instance is kept, so callers only need a Context.
     */
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("ImageRecConfig", Context.MODE_PRIVATE);
    }

    /**
     * All int settings share this path, so an unwritten key and an explicit 0 read the same.
     */
    private static int get(Context context, String key) {
        return preferences(context).getInt(key, 0);
    }

    private static void set(Context context, String key, int value) {
        // apply queues the disk write and returns at once, while the in-memory value is visible to
        // the next read immediately.
        preferences(context).edit().putInt(key, value).apply();
    }

    public static boolean getIsShowFlash(Context context) {
        return preferences(context).getBoolean("isShowFlash", false);
    }

    public static int getSaveAlbum(Context context) {
        return get(context, "saveAlbum");
    }

    public static void setSaveAlbum(Context context, int value) {
        set(context, "saveAlbum", value);
    }

    public static int getRemember(Context context) {
        return get(context, "remember");
    }

    public static void setRemember(Context context, int value) {
        set(context, "remember", value);
    }

    public static int getShareSaveAlbum(Context context) {
        return get(context, "shareSaveAlbum");
    }

    public static void setShareSaveAlbum(Context context, int value) {
        set(context, "shareSaveAlbum", value);
    }

    public static int getSaveTakeScreen(Context context) {
        return get(context, "saveTakeScreen");
    }

    public static void setSaveTakeScreen(Context context, int value) {
        set(context, "saveTakeScreen", value);
    }

    public static int getSaveTakePhotoRaw(Context context) {
        return get(context, "saveTakePhotoRaw");
    }

    public static void setSaveTakePhotoRaw(Context context, int value) {
        set(context, "saveTakePhotoRaw", value);
    }

    //记住的单位
    public static String getRememberCompany(Context context) {
        return preferences(context).getString("rememberCompany", "");
    }

    public static void setRememberCompany(Context context, String company) {
        preferences(context).edit().putString("rememberCompany", company).apply();
    }
}
