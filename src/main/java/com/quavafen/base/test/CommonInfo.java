package com.quavafen.base.test;

import com.quavafen.wallpaper.BuildInfo;

/**
 * Build switches: debug build and test server.
 */
public class CommonInfo {

    public static boolean isDebug() {
        return BuildInfo.debugEnabled;
    }

    public static boolean isTestEnv() {
        return BuildInfo.testModeEnabled;
    }
}
