/*
 * Measures and empties the app's cache directories. getTotalCacheSize walks the internal cache
 * tree and, when present, the external one, adds up the file lengths and formats the total.
 * clearAllCache deletes everything inside both trees but keeps the two directories themselves.
 */
package com.evnorix.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache dir (and its external cache dir when there is one).
 */
public class DataCleanManager {
    public static String getTotalCacheSize(Context context) throws Exception {
        // sizeOf returns 0 for a null or missing directory, so a device without an external cache
        // adds nothing to the total.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first, because File.delete removes a directory only when it is
            // empty.
            deleteContents(child);
            child.delete();
        }
    }

    /** e.g. 0 → "0K", 1536 → "1.5KB", 3 MiB → "3.0MB". */
    private static String formatSize(long bytes) {
        double kb = bytes / 1024.0;
        // Anything under 1024 bytes, e.g. 1023, reads as "0K".
        if (kb < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int i = 0;
        // Divides by 1024 per step and stops at TB, so 2048 TB stays "2048.0TB".
        while (kb >= 1024 && i < units.length - 1) {
            kb /= 1024;
            i++;
        }
        return new BigDecimal(kb).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
