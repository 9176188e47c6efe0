package com.quavafen.wallpaper.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Opens the system page where the user lets this app draw over other apps.
 */
public class OverlaySettingsUtils {

    /**
     * The user's return comes to onActivityResult with requestCode. Before Android 6 the
     * permission is granted at install and there is no such page.
     */
    public static void open(Activity activity, int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, requestCode);
    }
}
