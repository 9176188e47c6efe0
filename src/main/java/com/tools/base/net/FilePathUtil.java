package com.tools.base.net;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

/**
 * Where wallpapers are downloaded (kept, listed as downloads) and cached (for setting or playing).
 * The folders are made when a path is asked for, so a download can be written there.
 */
public class FilePathUtil {

    public static String getDownloadPath(String name) {
        return inFolder(PathUtils.getExternalDownloadsPath() + File.separator + "wallpaper", name);
    }

    public static String getCachePath(String name) {
        return inFolder(PathUtils.getExternalAppCachePath() + File.separator + "wallpaper", name);
    }

    private static String inFolder(String folder, String name) {
        new File(folder).mkdirs();
        return folder + File.separator + name;
    }
}
