/*
 * Stand-in for the mini-app runtime's permission manager (com.tt.miniapp.permission.PermissionsManager).
 * This host does not prompt: the callback hears onGranted when every permission asked for is already
 * granted, else onDenied with one that is not.
 */
package com.tt.miniapp.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.Set;

public final class PermissionsManager {
    private static final PermissionsManager INSTANCE = new PermissionsManager();

    private PermissionsManager() {
    }

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    public void requestPermissions(Activity activity, Set<String> permissions, PermissionResultCallback callback) {
        for (String permission : permissions) {
            if (activity == null || activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                callback.onDenied(permission);
                return;
            }
        }
        callback.onGranted();
    }
}
