/*
 * Stand-in for the mini-app host's screen helper (com.tt.miniapphost.util.ScreenUtils): strings of
 * the host application, the screen width in pixels, and dp/px conversion.
 */
package com.tt.miniapphost.util;

import android.content.Context;

import com.tt.miniapphost.HostAppContext;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static String getString(int resId) {
        return HostAppContext.getInstance().getApplication().getString(resId);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float dip2Px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
