/*
 * Stand-in for the mini-app runtime's host-dependency logger (com.bytedance.bdp.HostDependLogger):
 * writes to logcat.
 */
package com.bytedance.bdp;

import android.util.Log;

public final class HostDependLogger {
    private HostDependLogger() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
