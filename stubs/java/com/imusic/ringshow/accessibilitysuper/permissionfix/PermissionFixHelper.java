/*
 * Stand-in for the ring-show permission library's fix helper
 * (com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionFixHelper). The library's
 * vendor-specific permission rules are not available; its caller checks the overlay and the
 * accessibility service itself, and the remaining permission the call-show permission page asks
 * for is being left out of battery optimisation, so that is what isGranted checks.
 */
package com.imusic.ringshow.accessibilitysuper.permissionfix;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

public final class PermissionFixHelper {
    private PermissionFixHelper() {
    }

    public static boolean isGranted(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }
}
