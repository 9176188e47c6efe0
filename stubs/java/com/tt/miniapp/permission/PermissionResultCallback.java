/*
 * Stand-in for the mini-app runtime's permission result (com.tt.miniapp.permission.PermissionResultCallback).
 */
package com.tt.miniapp.permission;

public interface PermissionResultCallback {
    void onGranted();

    void onDenied(String permission);
}
