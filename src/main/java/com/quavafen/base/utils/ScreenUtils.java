package com.quavafen.base.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers. The screens that call them draw under a transparent status bar (a fake
 * status bar view of getStatusBarHeight keeps their content below it).
 */
public class ScreenUtils {

    public static int getStatusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Transparent status bar; dark = the bar behind it is dark, so its icons are light.
     */
    public static void setStatusBarMode(Activity activity, boolean dark) {
        setStatusBarLight(activity, !dark);
    }

    /**
     * Transparent status bar; light = the bar behind it is light, so its icons are dark.
     */
    public static void setStatusBarLight(Activity activity, boolean light) {
        Window window = activity.getWindow();
        int visibility = window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            visibility = light ? visibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : visibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        setSystemUi(window, visibility);
        setTransparentBars(window, false);
    }

    /**
     * Content under transparent status and navigation bars (true), or back inside them (false).
     */
    public static void setImmersive(Activity activity, boolean immersive) {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        Window window = activity.getWindow();
        int visibility = window.getDecorView().getSystemUiVisibility();
        setSystemUi(window, immersive ? visibility | flags : visibility & ~flags);
        if (immersive) {
            setTransparentBars(window, true);
        }
    }

    /** Changes only what differs, since callers run on every layout pass. */
    private static void setSystemUi(Window window, int visibility) {
        if (window.getDecorView().getSystemUiVisibility() != visibility) {
            window.getDecorView().setSystemUiVisibility(visibility);
        }
    }

    private static void setTransparentBars(Window window, boolean navigationBar) {
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) == 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        if (window.getStatusBarColor() != Color.TRANSPARENT) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (navigationBar && window.getNavigationBarColor() != Color.TRANSPARENT) {
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }
}
