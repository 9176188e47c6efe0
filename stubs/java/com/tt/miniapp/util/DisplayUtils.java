/*
 * Stand-in for the mini-app runtime's display helper (com.tt.miniapp.util.DisplayUtils): the screen
 * size in pixels.
 */
package com.tt.miniapp.util;

import android.content.Context;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
