/*
 * Stand-in for the mini-app host's log helper (com.tt.miniapphost.util.LogUtil): writes to logcat.
 */
package com.tt.miniapphost.util;

import com.tt.miniapphost.AppLogger;

public final class LogUtil {
    private LogUtil() {
    }

    public static void warn(String tag, Object... msgs) {
        AppLogger.warn(tag, msgs);
    }

    public static void error(String tag, Object... msgs) {
        AppLogger.error(tag, msgs);
    }
}
