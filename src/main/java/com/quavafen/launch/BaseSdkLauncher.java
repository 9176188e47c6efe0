package com.quavafen.launch;

import android.app.Application;

import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

/**
 * The app's start-up of the ad SDK. The Application calls onProcessInit in every process; in the
 * main process it then calls initAdSdk, onInit and, once the app's modules are started,
 * onPostInit.
 */
public abstract class BaseSdkLauncher {

    public abstract SceneAdParams buildSceneAdParams(Application application);

    public void onProcessInit(Application application, boolean mainProcess) {
    }

    public void initAdSdk(Application application) {
        SceneAdSdk.init(application, buildSceneAdParams(application));
    }

    public void onInit(Application application) {
    }

    /** Like onInit, for an install that came with a pre-install mark; none does here. */
    public void onInitWithMark(Application application, String preInstalledMark) {
    }

    public void onPostInit(Application application) {
    }
}
