/*
 * Shows the splash ad again after the app returns from the background. A single shared instance
 * receives foreground and background callbacks as an AppLifecycleMonitor listener and records when
 * an eligible Activity left. On return it opens LaunchAdActivity via ARouter if more than ten
 * seconds have passed. Activities matched by isExcludedActivity are ignored in both directions.
 * Callers can skip the next check with ignoreNextResume or clear the timer with
 * resetBackgroundTime.
 */
package com.quavafen.wallpaper.module.launch;

import android.app.Activity;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fanjun.keeplive.activity.OnePixelActivity;
import com.quavafen.base.utils.LogUtils2;
import com.quavafen.wallpaper.module.main.MainActivity;
import com.quavafen.wallpaper.module.wxshow.activity.LazyWxShowPermissionActivity;

import unnamed.AppLifecycleMonitor;

public class LaunchAdManager implements AppLifecycleMonitor.AppForegroundListener {

    private static final String TAG = "a";
    /**
     * 10 * 1000 = 10000 ms. The check is strictly greater, so exactly 10 seconds does not show the
     * splash.
     */
    private static final int BACKGROUND_TIMEOUT_MS = 10 * 1000; // 10秒

    private static LaunchAdManager instance;

    /**
     * 0 means no timing is running. It is cleared by resetBackgroundTime, and when MainActivity
     * arrives on the skipped branch.
     */
    private long backgroundStartTime;
    /**
     * Set by ignoreNextResume and cleared only on the next eligible background entry, not by a
     * resume. Until then, every foreground event is skipped.
     */
    private boolean skipResumeCheck;

    private LaunchAdManager() {
    }

    /**
     * Created lazily; the outer check avoids taking the lock once the instance exists.
     */
    public static LaunchAdManager getInstance() {
        if (instance == null) {
            synchronized (LaunchAdManager.class) {
                if (instance == null) {
                    instance = new LaunchAdManager();
                }
            }
        }
        return instance;
    }

    private boolean isExcludedActivity(Activity activity) {
        // Matches some Activities by class and others by substring of getLocalClassName. For
        // Activities outside the app's own package that is the full class name, so the package
        // fragments can match.
        if (activity instanceof OnePixelActivity ||
                activity instanceof LazyWxShowPermissionActivity ||
                activity.getLocalClassName().contains("com.test.rommatch.activity") ||
                activity.getLocalClassName().contains("com.obraren.xmoss") ||
                activity instanceof LaunchActivity ||
                activity instanceof LaunchAdActivity ||
                activity.getLocalClassName().contains("com.fanjun.keeplive.activity") ||
                activity.getLocalClassName().contains("com.obraren.sceneadsdk") ||
                activity.getLocalClassName().contains("com.tt.miniapp") ||
                activity.getLocalClassName().contains("com.abcde.local") ||
                activity.getLocalClassName().contains("com.abcde.something") ||
                activity.getLocalClassName().contains("ldxwg.bro.and") ||
                activity.getLocalClassName().contains("com.bytedance.sdk") ||
                activity.getLocalClassName().contains("net.keep")
        ) {
            LogUtils2.debug(TAG, "忽略外广:" + activity.getClass().getSimpleName());
            return true;
        }
        return false;
    }

    @Override
    public void onEnterBackground(Activity activity) {
        // 如果是忽略的Activity，直接返回
        if (isExcludedActivity(activity)) {
            return;
        }

        // Each eligible background entry clears the skip flag and restarts the timer, overwriting
        // any earlier start time.
        skipResumeCheck = false;
        backgroundStartTime = System.currentTimeMillis();
        LogUtils2.debug(TAG, "进入后台 开始计时" + backgroundStartTime);
    }

    @Override
    public void onEnterForeground(Activity activity) {
        Log.e("LaunchAdManager", "activity >> " + activity.getLocalClassName());
        if (!skipResumeCheck && !isExcludedActivity(activity)) {
            LogUtils2.debug(TAG, "返回前台");
            // Example: left at t=1000 and back at t=12000 gives 11000 > 10000, so the splash
            // opens. Back at t=11000 gives exactly 10000, so it does not.
            if (backgroundStartTime > 0 && System.currentTimeMillis() - backgroundStartTime > BACKGROUND_TIMEOUT_MS) {
                LogUtils2.debug(TAG, "离开前台时间大于" + BACKGROUND_TIMEOUT_MS + "ms");
                ARouter.getInstance().build("/launch/LaunchAdActivity").navigation();
            } else {
                LogUtils2.debug(TAG, "离开前台时间小于" + BACKGROUND_TIMEOUT_MS + "ms，不显示开屏");
            }
        } else {
            // When the check is skipped and MainActivity is the one arriving, the timer is cleared
            // so an old start time is not counted later.
            if (activity instanceof MainActivity) {
                backgroundStartTime = 0;
            }
        }
    }

    public void resetBackgroundTime() {
        backgroundStartTime = 0;
    }

    public void ignoreNextResume() {
        skipResumeCheck = true;
    }

    /**
     * No-op; only the foreground and background events are used.
     */
    @Override
    public void onActivityCreated(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
