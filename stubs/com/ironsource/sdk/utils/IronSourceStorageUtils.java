/*
 * Stand-in for IronSource's storage helper (com.ironsource.sdk.utils, not served by any registry):
 * folders under the cache directory the SDK was initialized with.
 */
package com.ironsource.sdk.utils;

import android.content.Context;

import java.io.File;

public class IronSourceStorageUtils {
    private static String cacheRoot;

    public static void initializeCacheDirectory(Context context) {
        cacheRoot = context.getCacheDir().getAbsolutePath();
    }

    public static String buildAbsolutePathToDirInCache(String folder, String subFolder) {
        return cacheRoot + File.separator + folder + File.separator + subFolder;
    }

    public static boolean makeDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean deleteFolder(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return !file.exists() || file.delete();
    }
}
