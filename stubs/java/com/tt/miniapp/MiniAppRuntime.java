/*
 * Stand-in for the mini-app runtime (com.tt.miniapp.MiniAppRuntime): the info of the mini app it
 * runs (none: this host opens no mini app), and its web-view manager. This host runs no JS pages, so an
 * event published to a web view goes to logcat.
 */
package com.tt.miniapp;

import com.tt.miniapphost.AppLogger;
import com.tt.miniapphost.entity.AppInfoEntity;

public final class MiniAppRuntime {
    private static final MiniAppRuntime INSTANCE = new MiniAppRuntime();

    private final WebViewManager webViewManager = new WebViewManager();
    private volatile AppInfoEntity appInfo;

    private MiniAppRuntime() {
    }

    public static MiniAppRuntime getInstance() {
        return INSTANCE;
    }

    public AppInfoEntity getAppInfo() {
        return appInfo;
    }

    public WebViewManager getWebViewManager() {
        return webViewManager;
    }

    public static final class WebViewManager {
        public void publish(int webViewId, String event, String data) {
            AppLogger.info("WebViewManager", webViewId, event, data);
        }
    }
}
