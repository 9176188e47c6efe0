/*
 * Supplies the ad SDK configuration and lifecycle hooks for the app's startup launcher.
 * buildSceneAdParams fills in app identity, channel, request headers and feature switches, and
 * starts the pull-back flow once the SDK reports it is initialized. The init hooks set AppState
 * flags and install a listener that opens LaunchAdActivity with the received jump protocol. Review
 * mode, read from AppLaunchHelper, turns off the ad SDK init, the activity channel and the
 * pull-back start.
 */
package com.quavafen.wallpaper.scenead;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import cn.pelvolix.search.AppState;
import cn.pelvolix.search.utils.StartActivityUtils;

import com.blankj.utilcode.util.Utils;
import com.quavafen.base.network.NetParams;
import com.quavafen.base.test.CommonInfo;
import com.quavafen.base.utils.LogUtils2;
import com.quavafen.launch.BaseSdkLauncher;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.launch.LaunchAdActivity;
import com.obraren.content.ContentParams;
import com.obraren.content.ContentSdk;
import com.obraren.sceneadsdk.adcore.core.RequestHeaderProvider;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.json.JSONObject;

import unnamed.AppLaunchHelper;
import unnamed.ChannelUtils;

public class SceneAdLauncher extends BaseSdkLauncher {

    @Override
    public SceneAdParams buildSceneAdParams(final Application application) {
        // netMode is 0 in the test environment and 1 otherwise; debug and log switches both follow
        // CommonInfo.isDebug().
        return SceneAdParams.builder()
                .isDebug(CommonInfo.isDebug())
                .netMode(CommonInfo.isTestEnv() ? 0 : 1)
                .mainAdAppId("YOUR_MAIN_AD_APP_ID")
                .videoAdAppId("YOUR_VIDEO_AD_APP_ID")
                .feedAdAppId("YOUR_FEED_AD_APP_ID")
                .extraAdAppId("")
                .splashAdAppId("YOUR_SPLASH_AD_APP_ID")
                .interstitialAdAppId("YOUR_INTERSTITIAL_AD_APP_ID")
                .rewardAdAppId("YOUR_REWARD_AD_APP_ID")
                .channel(ChannelUtils.getChannel(application))
                .appVersion("1.1.0")
                .appVersionCode(110)
                .appName(application.getResources().getString(R.string.app_name))
                .appKey("YOUR_APP_KEY")
                .activityChannel(AppLaunchHelper.getActivityChannel())
                .lockScreenActivity("com.sq.dawdler.wallpaper.YourLSActivityName")
                .enableActivityChannel(!TextUtils.isEmpty(AppLaunchHelper.getActivityChannel()) && !AppLaunchHelper.isReviewMode())
                .customUserId("")
                .customDeviceId("")
                .customOaid("")
                .currencyName("现金豆")
                .notificationContent(application.getResources().getString(R.string.app_notify_content))
                .requestHeaderProvider(new RequestHeaderProvider() {
                    // Called by the SDK for its request headers, which reuse the app's common
                    // network header JSON.
                    @Override
                    public JSONObject getRequestHeader() {
                        return NetParams.getRequestPheadJson(application);
                    }
                })
                .notificationEnabled(false)
                .beforeLogoutHint(BeforeLogoutHint.class)
                .keepAliveEnabled(true)
                .lockScreenEnabled(true)
                .logEnabled(CommonInfo.isDebug())
                .productId("YOUR_PRODUCT_ID")
                .lockScreenActivity("com.sq.dawdler.wallpaper.YourLSActivityName")
                .initCallback(new SceneAdSdk.InitCallback() {
                    // Pull-back starts only after SDK init completes, and never in review mode.
                    @Override
                    public void onInitialized() {
                        if (!AppLaunchHelper.isReviewMode()) {
                            AppState.startPullBack();
                        }
                    }
                })
                .build();
    }


    @Override
    public void onInit(Application application) {
        super.onInit(application);
        // These AppState flags are set before the listener is installed; onInitWithMark repeats
        // the same four calls.
        AppState.setReportVersion("2");
        AppState.setDelayPullBack(true);
        AppState.setForeground(true);
        AppState.setManualPullBack(true);

        // Each pull-back opens LaunchAdActivity and passes the jump protocol as the "jumpProtocol"
        // extra.
        AppState.setOperationDialogListener(new AppState.OperationDialogListener() {
            @Override
            public void onPullBack(int type, String jumpProtocol) {
                LogUtils2.d("Master", "运营弹窗回拉:type" + type + "value=" + jumpProtocol);
                Intent intent = new Intent(Utils.getApp(), LaunchAdActivity.class);
                // NEW_TASK is needed because the intent is started from the application context,
                // not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("jumpProtocol", jumpProtocol);
                StartActivityUtils.startActivity(Utils.getApp(), intent);
            }
        });
    }

    @Override
    public void onPostInit(Application application) {
        // Adds nothing beyond the base launcher.
        super.onPostInit(application);
    }

    @Override
    public void onProcessInit(Application application, boolean mainProcess) {
        super.onProcessInit(application, mainProcess);
        // Only non-main processes initialize ContentSdk, with debug off.
        if (!mainProcess) {
            ContentParams contentParams = ContentParams.newBuilder()
                    .debug(false)
                    .build();
            ContentSdk.init(Utils.getApp(), contentParams);
        }
    }

    @Override
    public void initAdSdk(Application application) {
        // In review mode the base ad SDK init is skipped entirely.
        if (!AppLaunchHelper.isReviewMode()) {
            super.initAdSdk(application);
        }
    }

    @Override
    public void onInitWithMark(Application application, String preInstalledMark) {
        // Mirrors onInit's AppState setup and operation-dialog listener, and also registers an app
        // pull-back listener that only logs the bury point.
        super.onInitWithMark(application, preInstalledMark);
        AppState.setReportVersion("2");
        AppState.setDelayPullBack(true);
        AppState.setForeground(true);
        AppState.setManualPullBack(true);

        AppState.setAppPullBackListener(new AppState.AppPullBackListener() {
            @Override
            public void onPullBack(String buryPoint) {
                LogUtils2.d("Master", "应用回拉:" + buryPoint);
            }
        });

        AppState.setOperationDialogListener(new AppState.OperationDialogListener() {
            @Override
            public void onPullBack(int type, String jumpProtocol) {
                LogUtils2.d("Master", "运营弹窗回拉:type" + type + "value=" + jumpProtocol);
                Intent intent = new Intent(Utils.getApp(), LaunchAdActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("jumpProtocol", jumpProtocol);
                StartActivityUtils.startActivity(Utils.getApp(), intent);
            }
        });
    }
}
