/*
 * Stand-in for the scene-ad SDK's ad loader (com.obraren.sceneadsdk.adcore.core.AdLoader2).
 * No ad service is reachable here, so an ad never fills: load() reports onAdFailed to the
 * IAdListener given at construction, posted on the main looper. An AdLoadListener only hears
 * of loaded ads, so it is never called.
 */
package com.obraren.sceneadsdk.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obraren.sceneadsdk.adcore.ad.listener.AdLoadListener;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

public class AdLoader2 {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AdWorkerParams params;
    private IAdListener listener;
    private boolean destroyed;

    public AdLoader2(Context context, SceneAdRequest request) {
        this(context, request, null, null);
    }

    public AdLoader2(Context context, SceneAdRequest request, AdWorkerParams params) {
        this(context, request, params, null);
    }

    public AdLoader2(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        this.params = params != null ? params : new AdWorkerParams();
        this.listener = listener;
    }

    public void setAdListener(AdLoadListener adLoadListener) {
        // Called only for a loaded ad, which never happens here.
    }

    public void load() {
        mainHandler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdFailed("no ad fill");
            }
        });
    }

    public void show(Activity activity) {
        // Nothing was loaded, so there is nothing to show.
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    AdWorkerParams getParams() {
        return params;
    }
}
