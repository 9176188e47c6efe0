/*
 * Stand-in for the ring-show permission library's settings jump under its obfuscated name
 * (com.imusic.ringshow.accessibilitysuper.util.h.a): opens the system page of the given app's
 * settings, where lock-screen and background-start permissions are granted. The flag starts the
 * page as a new task.
 */
package com.imusic.ringshow.accessibilitysuper.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class h {
    private h() {
    }

    public static void a(Context context, String packageName, boolean newTask) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            android.util.Log.w("h", "cannot open app settings", e);
        }
    }
}
