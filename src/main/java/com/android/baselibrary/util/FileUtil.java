/*
 * Deletes a file or a directory tree depth-first, emptying each directory before deleting it
 * because File.delete cannot remove a non-empty one.
 */
package com.android.baselibrary.util;

import java.io.File;

public class FileUtil {
    /**
     * 删除文件或整个目录
     */
    public static void delete(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
