/*
 * Measures and empties the app's internal and external cache folders by walking their file trees
 * recursively; getTotalCacheSize adds both folder sizes and formats the sum, and clearAllCache
 * deletes everything inside both folders but keeps the folders themselves.
 */
package com.galvazo.ywkjee.Util;

import android.content.Context;

import java.io.File;

/**
 * Size and clearing of the app's cache folders (internal and external).
 */
public class CacheManager {

    /** Total size as text, e.g. "0.0Byte", "12.5KB", "1.2MB". */
    public static String getTotalCacheSize(Context context) {
        // The external cache folder can be null, for example when shared storage is unavailable,
        // and getFolderSize counts null as 0.
        double size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        String[] units = {"KB", "MB", "GB"};
        if (size < 1024) {
            return size + "Byte";
        }
        int i = -1;
        // Divides until the value is below 1024 or has reached GB. For example, 1,572,864 bytes
        // become 1536 (KB), then 1.5 (MB), and rounding to one decimal gives "1.5MB".
        while (size >= 1024 && i < units.length - 1) {
            size = size / 1024;
            i++;
        }
        return Math.round(size * 10) / 10.0 + units[i];
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Children are emptied before their own delete call because a directory that still
                // has entries cannot be deleted.
                deleteContents(f);
                f.delete();
            }
        }
    }
}
