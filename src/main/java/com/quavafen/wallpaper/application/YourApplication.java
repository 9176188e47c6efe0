/*
 * Starts the app in each process: the utility library and router first, then a lifecycle monitor
 * that hands activity events to the launch-ad manager, then the ad SDK. SceneAdLauncher runs
 * onProcessInit in every process; only the main process goes on to init the SDK, each module in
 * the modules array, and finally onPostInit, in that order.
 */
package com.quavafen.wallpaper.application;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;
import com.obraren.sceneadsdk.csjgame.CSJGameSDK;
import com.quavafen.base.test.CommonInfo;
import com.quavafen.wallpaper.module.launch.LaunchAdManager;
import com.quavafen.wallpaper.scenead.SceneAdLauncher;

import unnamed.AppLifecycleMonitor;
import unnamed.ModuleInitializer;

/**
 * The app's process: routing, the return-to-foreground splash, and in the main process the ad SDK
 * (SceneAdLauncher) with the modules that run on it.
 */
public class YourApplication extends Application {

    private static Application application;

    private final ModuleInitializer[] modules = {new CSJGameSDK()};

    public static Application getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so code run by the later steps can read getApplication.
        application = this;
        Utils.init(this);
        if (CommonInfo.isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        // ARouter's logging and debug mode must be switched on before init for them to take
        // effect.
        ARouter.init(this);

        AppLifecycleMonitor lifecycleMonitor = new AppLifecycleMonitor();
        lifecycleMonitor.addListener(LaunchAdManager.getInstance());
        registerActivityLifecycleCallbacks(lifecycleMonitor);

        SceneAdLauncher launcher = new SceneAdLauncher();
        boolean mainProcess = ProcessUtils.isMainProcess();
        launcher.onProcessInit(this, mainProcess);
        if (mainProcess) {
            launcher.initAdSdk(this);
            launcher.onInit(this);
            for (ModuleInitializer module : modules) {
                module.init(this);
            }
            launcher.onPostInit(this);
        }
    }
}
