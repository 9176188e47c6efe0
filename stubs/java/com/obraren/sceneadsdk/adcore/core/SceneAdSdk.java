/*
 * Stand-in for the scene-ad SDK's entry point (com.obraren.sceneadsdk.adcore.core.SceneAdSdk).
 * init keeps the application and parameters, follows the resumed activity for getTopActivity,
 * and then calls the init callback. launch hands the command to LaunchHelper. The logout page,
 * page statistics and coin account belong to the SDK's account and analytics services, which do
 * not exist here: they do nothing.
 */
package com.obraren.sceneadsdk.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.obraren.sceneadsdk.adcore.core.launch.LaunchHelper;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

public final class SceneAdSdk {
    private static Application application;
    private static SceneAdParams params;
    private static WeakReference<Activity> topActivity = new WeakReference<>(null);

    private SceneAdSdk() {
    }

    public interface InitCallback {
        void onInitialized();
    }

    /** What registerFacade returns: the coin-account service, which does not exist here. */
    public static final class Facade {
        public void queryOrCreateCoinAccount() {
        }
    }

    public static void init(Application app, SceneAdParams sceneAdParams) {
        application = app;
        params = sceneAdParams;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity.get() == activity) {
                    topActivity = new WeakReference<>(null);
                }
            }
        });
        if (sceneAdParams != null && sceneAdParams.initCallback != null) {
            sceneAdParams.initCallback.onInitialized();
        }
    }

    public static Application getApplication() {
        return application;
    }

    public static SceneAdParams getParams() {
        return params;
    }

    public static String getActivityChannel() {
        return params != null ? params.activityChannel : null;
    }

    public static String getCurChannel() {
        return params != null ? params.channel : null;
    }

    public static boolean isDebug() {
        return params != null && params.debug;
    }

    public static JSONObject getRequestHeader() {
        if (params != null && params.requestHeaderProvider != null) {
            JSONObject header = params.requestHeaderProvider.getRequestHeader();
            if (header != null) {
                return header;
            }
        }
        return new JSONObject();
    }

    public static Activity getTopActivity() {
        return topActivity.get();
    }

    public static void pageHideStatistic(String pageName, long duration) {
    }

    public static void launch(Context context, String command) {
        LaunchHelper.launch(context, command);
    }

    public static void openLogoutPage(Activity activity) {
    }

    public static Facade registerFacade(Context context, Object facade) {
        return new Facade();
    }
}
