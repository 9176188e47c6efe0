package com.quavafen.wallpaper.module.wxshow.vm;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.PermissionUtils;
import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionFixHelper;
import com.quavafen.wallpaper.module.wxshow.service.WxShowAccessibilityService;
import com.quavafen.wallpaper.utils.AccessibilityUtils;
import com.quavafen.wallpaper.utils.FloatPermissionUtils;

public class PermissionsViewModel extends ViewModel {

    /**
     * Reports granted only when all three checks pass: PermissionFixHelper, the float-window
     * permission and the enabled WxShowAccessibilityService. Any one missing calls onDenied.
     */
    public void checkPermissions(Context context, PermissionUtils.SimpleCallback permissionsGrant) {
        boolean aliOptimize = PermissionFixHelper.isGranted(context);
        boolean floatPermission = FloatPermissionUtils.hasPermission(context);
        boolean accessibility = AccessibilityUtils.isServiceEnabled(context, WxShowAccessibilityService.class);
        if (aliOptimize && accessibility && floatPermission) {
            permissionsGrant.onGranted();
        } else {
            permissionsGrant.onDenied();
        }
    }

}
