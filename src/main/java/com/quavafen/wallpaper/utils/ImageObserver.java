/*
 * Watches content changes and starts one background image scan the first time a URI containing
 * "image" arrives while write-storage permission is granted. The static flag stays set after that,
 * so later changes start no new scan unless other code clears it.
 */
package com.quavafen.wallpaper.utils;

import android.Manifest;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.blankj.utilcode.util.Utils;
import com.permissionx.guolindev.PermissionX;

import unnamed.TaskRunner;

public class ImageObserver extends ContentObserver {
    /**
     * Shared by all instances; once true, every later change notification is ignored.
     */
    public static boolean imageScanTriggered = false;

    public ImageObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        if (uri.toString().contains("image") && !imageScanTriggered && PermissionX.isGranted(Utils.getApp(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            imageScanTriggered = true;
            TaskRunner.execute(() -> {
                LiveWallPaperHelper.scanImages(Utils.getApp());
            });
        }
    }
}
