/*
 * Reports and clears the app's internal and external cache directories. getTotalCacheSize sums
 * both trees recursively, counting a missing external directory as 0, and formats the total in B,
 * KB or MB.
 */
package com.corelibs.utils;

import android.content.Context;

import com.android.baselibrary.util.FileUtil;

import java.io.File;

/**
 * 缓存目录（内部与外部）的大小与清理
 */
public class CacheDataManager {
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        if (size < 1024) {
            return size + "B";
        }
        // Example: 1500 bytes gives 1KB by integer division, and 3145728 bytes gives 3.00MB.
        return size < 1024 * 1024 ? size / 1024 + "KB" : String.format("%.2fMB", size / 1024f / 1024f);
    }

    public static void clearAllCache(Context context) {
        FileUtil.delete(context.getCacheDir().getPath());
        if (context.getExternalCacheDir() != null) {
            FileUtil.delete(context.getExternalCacheDir().getPath());
        }
    }

    private static long getFolderSize(File file) {
        // listFiles is null for plain files, so a file contributes its length and a directory the
        // sum of its children.
        File[] children = file == null ? null : file.listFiles();
        if (children == null) {
            return file == null ? 0 : file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }
}
