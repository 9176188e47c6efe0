/*
 * Launch screen that runs the app's start-up sequence. onCreate wires StartupView and calls
 * checkPrivacy from BaseLaunchActivity, and this class's remaining steps run from onPrivacyResult.
 * That method preloads an ad on a first launch, starts the storage permission step and initialises
 * the push provider. After the permission step, checkLaunchState either opens MainActivity
 * directly or shows the splash, whose finish listener also opens MainActivity. finish is
 * overridden so leaving has no exit animation.
 */
package com.quavafen.wallpaper.module.launch;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.base.permission.PermissionGuideActivity;
import com.quavafen.launch.BaseLaunchActivity;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.launch.widgets.StartupView;
import com.quavafen.wallpaper.module.main.MainActivity;
import com.tools.base.utils.AnalyticsTracker;

import java.util.List;

import unnamed.AppLaunchHelper;
import unnamed.AgreementConfig;
import unnamed.PermissionHelper;
import unnamed.PreferenceStore;
import unnamed.PushProvider;
import unnamed.ShortcutHelper;

public class LaunchActivity extends BaseLaunchActivity {


    /**
     * Assigned in onCreate before checkPrivacy; onPrivacyResult and checkLaunchState both use it,
     * so they must not run earlier.
     */
    private StartupView startupView;

    @Override
    protected void onStartupFinished() {
    }

    /**
     * 申请外置存储权限
     */
    private void requestStoragePermission() {
        // When no request is needed, the flow moves on at once without a dialog.
        if (PermissionHelper.shouldRequest(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionGuideActivity.request(LaunchActivity.this,
                    getResources().getString(R.string.external_storage_permission_tips),
                    new PermissionGuideActivity.Callback() {
                        @Override
                        public void onResult(boolean isUserGoSetting, List<String> allGranteds, List<String> deniedPermissions) {
                            // The flow continues whether the permission was granted or denied.
                            // Each denied permission is passed to markDenied, the result is stored
                            // and tracked, and then checkLaunchState runs.
                            for (String permission : deniedPermissions) {
                                PermissionHelper.markDenied(permission);
                            }
                            // Granted means nothing was denied; an empty denied list counts as
                            // granted.
                            boolean granted = deniedPermissions.isEmpty();
                            PreferenceStore.putBoolean("授权业务权限", granted);
                            AnalyticsTracker.trackPermission("存储权限", granted ? "授权成功" : "授权失败");
                            checkLaunchState();
                        }
                    },
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            checkLaunchState();
        }
    }

    private void checkLaunchState() {
        // When the splash is skipped, none of the first-launch steps below run and no splash flag
        // is stored.
        if (AppLaunchHelper.shouldSkipSplash()) {
            goToMain();
        } else {
            // On a first launch, the agreement flag is set and a shortcut is created before the
            // splash appears.
            if (!AppLaunchHelper.hasLaunched()) {
                AgreementConfig.setAgreed(true);
                ShortcutHelper.createShortcut(this);
            }
            PreferenceStore.putBoolean("开屏展示", true);

            // The splash finish listener set in onCreate moves on to MainActivity.
            startupView.showSplash();
        }
    }

    @Override
    protected void onPrivacyResult(boolean isUserGoSetting) {
        // The ad is preloaded only on a first launch and only when the user did not go to
        // settings.
        if (!AppLaunchHelper.hasLaunched()) {
            if (!isUserGoSetting) {
                startupView.preloadAd();
            }
        }
        requestStoragePermission();
        // The push service is looked up by ARouter path and cast to PushProvider. It is set up on
        // each privacy result, after the permission step has been started.
        PushProvider pushProviderService = (PushProvider) ARouter.getInstance()
                .build("/push/provider/PushProviderService")
                .navigation();
        pushProviderService.init(getApplication());
    }

    public void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing after the start takes the launch screen off the back stack. The overridden
        // finish also removes the transition.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        // Stored on every onCreate, not only the first.
        PreferenceStore.putBoolean("app启动页", true);
        startupView = findViewById(R.id.startupview);
        startupView.setOnFinishListener(new StartupView.OnFinishListener() {
            @Override
            public void onFinish() {
                goToMain();
            }
        });
        checkPrivacy();
    }
}
