/*
 * Stand-in for the mini-app host's debug logger (com.tt.miniapphost.HostLogger): writes to logcat.
 */
package com.tt.miniapphost;

import android.util.Log;

public final class HostLogger {
    private HostLogger() {
    }

    public static void debug(String tag, Object... msgs) {
        Log.d(tag, AppLogger.text(msgs));
    }
}
