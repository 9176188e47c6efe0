/*
 * Watches content changes and starts one background video scan the first time a URI containing
 * "video" arrives while write-storage permission is granted. The static flag then suppresses any
 * further scans.
 */
package com.quavafen.wallpaper.utils;

import android.Manifest;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.blankj.utilcode.util.Utils;
import com.permissionx.guolindev.PermissionX;

import unnamed.TaskRunner;

public class VideoObserver extends ContentObserver {

    public static boolean videoScanTriggered = false;

    public VideoObserver(Handler handler) {
        super(handler);
    }

    /**
     * Only calls super; scans are started only from the URI variant below.
     */
    @Override
    public void onChange(boolean selfChange){
        super.onChange(selfChange);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        // The check runs in this order: URI text, then the shared flag, then permission. The flag
        // is set before the task is queued, so repeated notifications queue only one scan.
        if (uri.toString().contains("video") && !videoScanTriggered && PermissionX.isGranted(Utils.getApp(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            videoScanTriggered = true;
            TaskRunner.execute(() -> {
                LiveWallPaperHelper.scanVideos(Utils.getApp());
            });
        }
    }
}
