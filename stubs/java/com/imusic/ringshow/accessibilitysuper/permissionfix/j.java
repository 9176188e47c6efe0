/*
 * Stand-in for the ring-show permission library's float-window check under its obfuscated name
 * (com.imusic.ringshow.accessibilitysuper.permissionfix.j.i): whether the app may draw over
 * other apps.
 */
package com.imusic.ringshow.accessibilitysuper.permissionfix;

import android.content.Context;
import android.provider.Settings;

public final class j {
    private j() {
    }

    public static boolean i(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
