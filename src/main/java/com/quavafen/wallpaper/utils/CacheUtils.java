/*
 * Reports the size of Glide's photo cache directory as a megabyte string, adding up file lengths
 * recursively through sizeOf. The class is one eager instance reached through getInstance.
 */
package com.quavafen.wallpaper.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

/**
 * Size of the image cache that the settings page's "clear cache" empties (Glide's disk cache).
 */
public class CacheUtils {
    private static final CacheUtils INSTANCE = new CacheUtils();

    public static CacheUtils getInstance() {
        return INSTANCE;
    }

    /**
     * In megabytes, e.g. "12.5MB".
     */
    public String getCacheSize(Context context) {
        long bytes = sizeOf(Glide.getPhotoCacheDir(context));
        // Divides the byte count by 1024 twice and keeps one decimal in US locale: 13107200 bytes
        // gives "12.5MB".
        return String.format(Locale.US, "%.1fMB", bytes / 1024f / 1024f);
    }

    private long sizeOf(File file) {
        // A null or missing path counts as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles gives null when the directory cannot be read, and such a directory counts as
        // 0.
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
