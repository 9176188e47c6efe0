package com.quavafen.base;

import com.blankj.utilcode.util.AppUtils;

/**
 * The app's settings for its base library.
 */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    private final WebSetting webSetting = new WebSetting();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public WebSetting getWebSetting() {
        return webSetting;
    }

    /**
     * What the app's web views add to their settings: the app's package and version at the end of
     * the user agent, so that a page can tell it runs inside the app.
     */
    public static class WebSetting {

        public String getUserAgentSuffix() {
            return AppUtils.getAppPackageName() + "/" + AppUtils.getAppVersionName();
        }
    }
}
