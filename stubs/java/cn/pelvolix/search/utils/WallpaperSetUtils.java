/*
 * Stand-in for the pull-back SDK's wallpaper helper (cn.pelvolix.search.utils.WallpaperSetUtils):
 * whether this device's system "set as wallpaper" screen reports its result the other way round
 * (cancelled for set, OK for cancelled). Its list of such devices is not known here, so it holds
 * none: results are read as the platform documents them.
 */
package cn.pelvolix.search.utils;

public class WallpaperSetUtils {

    public static boolean isEnabled() {
        return false;
    }
}
