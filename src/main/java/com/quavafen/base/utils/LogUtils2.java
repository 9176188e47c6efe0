/*
 * Thin forwarders to android.util.Log that add nothing to the message: d, debug, logD, logDebug
 * and both log forms write at debug level, logInfo at info, and error and logError at error.
 */
package com.quavafen.base.utils;

import android.util.Log;

/**
 * Log helper; the one-argument forms log under the tag "LogUtils2".
 */
public class LogUtils2 {
    /**
     * Read only by the forms that take no tag.
     */
    private static final String TAG = "LogUtils2";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logD(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }
}
