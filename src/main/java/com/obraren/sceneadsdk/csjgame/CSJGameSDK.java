/*
 * Module entry point that starts the mini game SDK and then acts as a static facade over one
 * CsjGameManager. init resolves a channel and initialises AppLog and PangrowthGameSDK with ids
 * from SceneAdParams, the provider singleton and the video ad callback. It then creates the
 * manager, starts a background download of the runtime .so files if they are not ready, and
 * finally marks the module initialized. The static helpers delegate to that manager and expect
 * init to have run; only openFromSchema checks for a missing manager, and only preloadProcess
 * checks the flag.
 */
package com.obraren.sceneadsdk.csjgame;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.bdp.bdpplatform.so.InstallStatusCallback;
import com.bytedance.pangolin.game.PangrowthGameConfig;
import com.bytedance.pangolin.game.PangrowthGameSDK;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import unnamed.ModuleInitializer;
import unnamed.ThreadUtils;

public class CSJGameSDK implements ModuleInitializer {

    private static final String TAG = CSJGameSDK.class.getSimpleName();

    private static CsjGameManager delegate;
    private static boolean initialized;

    @Override
    public void init(Application app) {
        // The channel falls back from the activity channel to the current channel and then to "0",
        // so AppLog and the game SDK always receive a non-empty value.
        String channel = SceneAdSdk.getActivityChannel();
        if (TextUtils.isEmpty(channel)) {
            channel = SceneAdSdk.getCurChannel();
        }
        if (TextUtils.isEmpty(channel)) {
            channel = "0";
        }

        SceneAdParams params = SceneAdSdk.getParams();

        // 初始化applog 平台.
        InitConfig config = new InitConfig(params.getCsjGameAppId(), channel/*CHANNEL*/);
        config.m0(true);
        config.U0(0);
        // Entries whose throwable carries a message are logged as warnings and all others as
        // debug; t may be null.
        config.D0((msg, t) -> {
            String extra = "CSJ 小游戏sdk 日志：" + msg + ", errMsg : " + (t == null ? null : t.getMessage());
            if (t != null && t.getMessage() != null) {
                LogUtils.logw(TAG, extra);
            } else {
                LogUtils.logd(TAG, extra);
            }
        });
        AppLog.init(app, config);



        // The file provider authority passed here is separate from the one CSJGameProvider
        // registers.
        PangrowthGameSDK.init(app,
                new PangrowthGameConfig.Builder()
                        .appId(params.getCsjGameAppId())
                        .excitingVideoId(params.getCsjGameMinimumAdId())
                        .channel(channel)
                        .hostAppName(params.getAppName())
                        .siteId(params.getCsjAppId())
                        .appbrandProvider(CSJGameAppbrandProvider.getInstance())
                        .fileProviderAuthority(app.getPackageName() + ".csjgame.image.fileprovider")
                        .AdVideoEventCallback(new CSJVideoAdCallback())
                        .build()
        );
        // Every static helper below reads this field, and those without a null check fail until it
        // is set here.
        delegate = new CsjGameManager(SceneAdSdk.getApplication());
        LogUtils.logi(null, "CSJGameIniter init done");

        // 下载小游戏so 必要文件.
        if (!PangrowthGameSDK.appbrandSoReady()) {
            downloadAppbrandSoAsync();
        } else {
            LogUtils.logw(null, "csj小游戏so 文件已就绪，无需重复下载");
        }

        // Set last, so preloadProcess stays a no-op if any earlier step throws.
        initialized = true;
    }

    /**
     * 异步下载小游戏必要so 文件
     */
    private void downloadAppbrandSoAsync() {
        LogUtils.logi(null, "开始下载csj小游戏so 文件");
        // A plain thread keeps the download off the caller's thread; the callbacks return to the
        // UI thread only to log.
        new Thread(() -> downloadAppbrandSo()).start();
    }

    /***
     * 下载小游戏运行所需的so 文件
     */
    private void downloadAppbrandSo() {
        PangrowthGameSDK.tryDownloadSo(new InstallStatusCallback() {
            @Override
            public void onProgress(int progress, int total) {

            }

            @Override
            public void onFailed(int errCode, String reason) {
                ThreadUtils.runInUIThread(() -> LogUtils.loge(null, "下载csj 小游戏 必要 so 文件失败： " + errCode + ", " + reason));
            }

            @Override
            public void onSuccess(int code) {
                ThreadUtils.runInUIThread(() -> LogUtils.logi(null, "下载csj 小游戏 必要 so 文件成功"));
            }
        });
    }

    /**
     * Called by CSJGameLoginActivity after login; the token is kept in the manager through
     * setGameAppId and read back by getAccessToken.
     */
    static void setAccessToken(String accessToken) {
        delegate.setGameAppId(accessToken);
    }

    static String getAccessToken() {
        return delegate.getGameAppId();
    }

    /**
     * Looks up the ad cached for the schema the manager reports now; CSJVideoAdCallback treats a
     * null result as position -1.
     */
    static PositionAd getCurrentAd() {
        String scheme = delegate.querySchema();
        return delegate.getCachedAdId(scheme);
    }

    public static void openFromSchema(Activity activity, String scheme, String channel) {
        if (delegate != null) {
            delegate.openGameFromSchema(activity, scheme, channel);
        } else {
            LogUtils.loge(null, "请先初始化CSJ 小游戏 SDK : CSJGameSDK.init()");
        }
    }

    /**
     * 预加载小游戏空进程（仅在初始化后生效）
     */
    public static void preloadProcess() {
        if (initialized) {
            PangrowthGameSDK.preloadEmptyProcess();
        }
    }

    /**
     * 上传小游戏中心入口的点击事件
     */
    public static void uploadEntranceClick(String positionId) {
        delegate.reportClick(positionId);
    }

    /**
     * 上传小游戏中心入口的展示事件
     */
    public static void uploadEntranceShow(String positionId) {
        delegate.reportShow(positionId);
    }

    /**
     * 上传小游戏中心入口的点击事件
     */
    public static void uploadEntranceClick(@NonNull String adPositionId, @NonNull String placementId, @Nullable String interfaceAddress) {
        delegate.reportMpClick(adPositionId, placementId, interfaceAddress);
    }

    /**
     * 上传小游戏中心入口的展示事件
     */
    public static void uploadEntranceShow(@NonNull String adPositionId, @NonNull String placementId, @Nullable String interfaceAddress) {
        delegate.reportMpShow(adPositionId, placementId, interfaceAddress);
    }
}
