/*
 * Collects the build's fixed settings as public static final fields: build type and flavour,
 * version and channel values, SDK and ad ids, and activity class names. Nothing here is computed
 * or changed at runtime; other code only reads the fields.
 */
package com.quavafen.wallpaper;

/**
 * 构建信息
 * <p>
 */
public final class BuildInfo {

    /**
     * Primitive and String constants like these are inlined into every class that reads them, so
     * an edit here only takes effect once those classes are recompiled.
     */
    public static final boolean debugEnabled = false;
    public static final String buildType = "release";
    public static final String flavorName = "dawdler";
    /**
     * This is a boxed Boolean rather than a boolean, so it is not a compile-time constant: readers
     * load it at runtime and unbox it when testing it.
     */
    public static final Boolean defaultFlag = false;

    /**
     * Holds the same value as channelCodeF below.
     */
    public static final String channelId = "19120";
    /**
     * buildNumber and schemaVersion are boxed Integers, so they are also read at runtime rather
     * than inlined.
     */
    public static final Integer buildNumber = 4590000;
    public static final int versionCode = 110;
    public static final String versionName = "1.1.0";
    public static final String channelCodeF = "19120";
    public static final String deviceUuid = "YOUR_APP_UUID";
    public static final String sdkTokenShort = "YOUR_SDK_TOKEN_1";
    public static final String sdkTokenLong = "YOUR_SDK_TOKEN_2";
    public static final String sdkSecretPrimary = "YOUR_SDK_SECRET_1";
    public static final String sdkSecretSecondary = "YOUR_SDK_SECRET_2";
    public static final String platformAppId = "YOUR_PLATFORM_APP_ID";
    public static final Integer schemaVersion = 1;
    public static final boolean testModeEnabled = false;

    /**
     * The six ad ids are separate constants, so callers pick one by field name; adding another
     * means adding a field, not extending a list.
     */
    public static final String adSpaceIdOne = "YOUR_AD_APP_ID_1";
    public static final String adSpaceIdTwo = "YOUR_AD_APP_ID_2";
    public static final String adSpaceIdThree = "YOUR_AD_APP_ID_3";
    public static final String adSpaceIdFour = "YOUR_AD_APP_ID_4";
    public static final String adSpaceIdFive = "YOUR_AD_APP_ID_5";
    public static final String adSpaceIdSix = "YOUR_AD_APP_ID_6";


    public static final String placeholderA = "";
    public static final String placeholderB = "";
    public static final String placeholderG = "";
    public static final String placeholderH = "";
    public static final String placeholderI = "";
    public static final String placeholderJ = "";
    public static final String placeholderK = "";
    public static final String placeholderM = "";
    public static final String placeholderN = "";
    public static final String placeholderO = "";
    public static final String placeholderP = "";
    public static final String placeholderR = "";
    public static final String placeholderS = "";
    public static final String placeholderT = "";
    public static final String placeholderU = "";
    public static final String placeholderV = "";
    public static final String placeholderW = "";
    public static final String placeholderX = "";
    public static final String placeholderY = "";
    public static final String placeholderExtraA = "";
    public static final String placeholderExtraB = "";
    public static final String placeholderSmallG = "";
    public static final String placeholderSmallL = "";
    public static final String placeholderSmallP = "";
    public static final String placeholderSmallU = "";
    public static final String placeholderSmallY = "";
    public static final String placeholderSmallZ = "";
    /**
     * packageName is not the package this class is declared in; the two activity names below sit
     * under it. These are plain strings, so a wrong class name is not caught at compile time.
     */
    public static final String packageName = "com.sq.dawdler.wallpaper";
    public static final String splashActivityClass = "com.sq.dawdler.wallpaper.XmStepOsAdActivity";
    public static final String analyticsKey = "YOUR_ANALYTICS_KEY";
    public static final String lockScreenActivityClass = "com.sq.dawdler.wallpaper.YourLSActivityName";
}
