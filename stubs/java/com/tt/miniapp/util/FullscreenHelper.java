/*
 * Stand-in for the mini-app runtime's full-screen helper (com.tt.miniapp.util.FullscreenHelper):
 * shows a web page's custom view (a video) over the whole activity in the chosen orientation, and on
 * exit removes it, restores the orientation (the one given, or with -1 the one before) and tells the
 * web view the custom view is gone.
 */
package com.tt.miniapp.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

public class FullscreenHelper {
    public enum ScreenOrientation {
        LANDSCAPE, PORTRAIT
    }

    private ScreenOrientation orientation = ScreenOrientation.PORTRAIT;
    private View customView;
    private WebChromeClient.CustomViewCallback callback;
    private int previousOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    public void setOrientation(ScreenOrientation orientation) {
        this.orientation = orientation;
    }

    public void enterFullscreen(Activity activity, View view, WebChromeClient.CustomViewCallback customViewCallback, int requestedOrientation) {
        customView = view;
        callback = customViewCallback;
        previousOrientation = activity.getRequestedOrientation();
        activity.setRequestedOrientation(requestedOrientation != -1 ? requestedOrientation
                : orientation == ScreenOrientation.LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void exitFullscreen(Activity activity, int requestedOrientation) {
        if (customView == null) {
            return;
        }
        ((ViewGroup) activity.getWindow().getDecorView()).removeView(customView);
        customView = null;
        activity.setRequestedOrientation(requestedOrientation != -1 ? requestedOrientation : previousOrientation);
        if (callback != null) {
            callback.onCustomViewHidden();
            callback = null;
        }
    }
}
