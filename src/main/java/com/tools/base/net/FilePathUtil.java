package com.tools.base.net;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

/**
 * Where wallpapers are downloaded (kept, listed as downloads) and cached (for setting or playing).
 */
public class FilePathUtil {

    public static String getDownloadPath(String name) {
        return PathUtils.getExternalDownloadsPath() + File.separator + "wallpaper" + File.separator + name;
    }

    public static String getCachePath(String name) {
        return PathUtils.getExternalAppCachePath() + File.separator + "wallpaper" + File.separator + name;
    }
}
