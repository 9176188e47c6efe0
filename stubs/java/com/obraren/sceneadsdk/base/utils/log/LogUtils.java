/*
 * Stand-in for the scene-ad SDK's logger (com.obraren.sceneadsdk.base.utils.log.LogUtils):
 * writes to logcat; a null tag becomes "SceneAdSdk".
 */
package com.obraren.sceneadsdk.base.utils.log;

import android.util.Log;

public final class LogUtils {
    private static final String DEFAULT_TAG = "SceneAdSdk";

    private LogUtils() {
    }

    private static String tag(String tag) {
        return tag != null ? tag : DEFAULT_TAG;
    }

    public static void logi(String tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    public static void logd(String tag, String msg) {
        Log.d(tag(tag), String.valueOf(msg));
    }

    public static void logw(String tag, String msg) {
        Log.w(tag(tag), String.valueOf(msg));
    }

    public static void loge(String tag, String msg) {
        Log.e(tag(tag), String.valueOf(msg));
    }

    public static void loge(String tag, Throwable t) {
        Log.e(tag(tag), String.valueOf(t), t);
    }
}
