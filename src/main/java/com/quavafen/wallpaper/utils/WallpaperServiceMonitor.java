/*
 * Tracks whether the video wallpaper service is alive. markServiceRunning and markServiceStopped
 * store a flag in MMVK, and isServiceRunning asks ActivityManager for the running services.
 * checkServiceAlive compares the two and, when the flag says running but the service is absent,
 * sends an analytics event and clears the flag.
 */
package com.quavafen.wallpaper.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.quavafen.base.utils.LogUtils2;
import com.tools.base.utils.MMVK;
import com.tools.base.utils.AnalyticsTracker;
import com.obraren.wallpapersdk.service.VideoWallpaperService;

import java.util.ArrayList;

public class WallpaperServiceMonitor {
    private static WallpaperServiceMonitor instance;

    public static WallpaperServiceMonitor getInstance() {
        if (instance == null) {
            synchronized (WallpaperServiceMonitor.class) {
                if (instance == null) {
                    instance = new WallpaperServiceMonitor();
                }
            }
        }

        return instance;
    }

    public void markServiceRunning() {
        MMVK.Companion.putBoolean("WALLPAPER_SERVICE_RUNNING", true);
    }

    public void markServiceStopped() {
        MMVK.Companion.putBoolean("WALLPAPER_SERVICE_RUNNING", false);
    }

    public boolean isServiceRunning(Context context) {
        String serviceName = VideoWallpaperService.class.getCanonicalName();

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Up to 1000 running services are scanned, and a match is found by comparing each
        // service's class name with the service's canonical name.
        ArrayList<ActivityManager.RunningServiceInfo> list = (ArrayList<ActivityManager.RunningServiceInfo>) manager.getRunningServices(1000);
        for (ActivityManager.RunningServiceInfo info : list) {
            if (serviceName.equals(info.service.getClassName())) {
                return true;
            }
        }

        return false;
    }

    public boolean readServiceRunningFlag() {
        // Returns false when the flag has never been written.
        return MMVK.Companion.getBoolean("WALLPAPER_SERVICE_RUNNING", false);
    }

    public void checkServiceAlive(Context context) {
        boolean isServiceRunning = isServiceRunning(context);
        boolean isServiceRunningOnPrefs = readServiceRunningFlag();

        // Only the case where the stored flag says running but the service is absent is reported.
        // Clearing the flag means later checks report nothing until markServiceRunning is called
        // again.
        if (!isServiceRunning && isServiceRunningOnPrefs) {
            LogUtils2.d("zxm", "上传服务失效埋点");
            AnalyticsTracker.trackWpService("失效");
            markServiceStopped();
        }
    }
}
