/*
 * Stand-in for the mini-app host's activity tracker (com.tt.miniapphost.HostContext): the activity
 * last resumed in this process (null when none is or it was destroyed). It starts watching the
 * application's activities when first used.
 */
package com.tt.miniapphost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class HostContext implements Application.ActivityLifecycleCallbacks {
    private static HostContext instance;

    private WeakReference<Activity> current = new WeakReference<>(null);

    private HostContext() {
    }

    public static synchronized HostContext getInstance() {
        if (instance == null) {
            instance = new HostContext();
            HostAppContext.getInstance().getApplication().registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public Activity getCurrentActivity() {
        return current.get();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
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
}
