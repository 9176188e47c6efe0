/*
 * Stand-in for the ring-show permission library's fix helper
 * (com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionFixHelper). The library's
 * vendor-specific permission rules are not available; on stock Android the permission it needs
 * for a call show is drawing over other apps, so that is what isGranted checks.
 */
package com.imusic.ringshow.accessibilitysuper.permissionfix;

import android.content.Context;

public final class PermissionFixHelper {
    private PermissionFixHelper() {
    }

    public static boolean isGranted(Context context) {
        return j.i(context);
    }
}
