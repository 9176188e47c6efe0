/*
 * Stand-in for the mini-app host's logger (com.tt.miniapphost.AppLogger): writes the messages, and
 * the stack of a Throwable among them, to logcat.
 */
package com.tt.miniapphost;

import android.util.Log;

public final class AppLogger {
    private AppLogger() {
    }

    static String text(Object... msgs) {
        StringBuilder builder = new StringBuilder();
        for (Object msg : msgs) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg));
        }
        return builder.toString();
    }

    public static void e(String tag, Object... msgs) {
        Log.e(tag, text(msgs));
    }

    public static void error(String tag, Object... msgs) {
        Log.e(tag, text(msgs));
    }

    public static void warn(String tag, Object... msgs) {
        Log.w(tag, text(msgs));
    }

    public static void info(String tag, Object... msgs) {
        Log.i(tag, text(msgs));
    }

    public static void log(String tag, Object... msgs) {
        Log.d(tag, text(msgs));
    }
}
