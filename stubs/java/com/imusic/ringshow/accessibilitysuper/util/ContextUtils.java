/*
 * Stand-in for the ring-show library's context holder (com.imusic.ringshow.accessibilitysuper.util.ContextUtils):
 * the application context, taken from the running process.
 */
package com.imusic.ringshow.accessibilitysuper.util;

import android.content.Context;

public final class ContextUtils {
    private ContextUtils() {
    }

    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
