/*
 * Stand-in for Lynx's logger (com.lynx.tasm.base.LLog): writes to logcat.
 */
package com.lynx.tasm.base;

import android.util.Log;

public final class LLog {
    private LLog() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
