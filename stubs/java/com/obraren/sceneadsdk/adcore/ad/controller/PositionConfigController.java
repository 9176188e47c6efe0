/*
 * Stand-in for the scene-ad SDK's ad-position config service
 * (com.obraren.sceneadsdk.adcore.ad.controller.PositionConfigController). There is no ad
 * configuration server here, so a fetch reports onGetConfigFail, posted on the main looper.
 */
package com.obraren.sceneadsdk.adcore.ad.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obraren.sceneadsdk.adcore.ad.listener.PositionConfigListener;

public final class PositionConfigController {
    private static final PositionConfigController INSTANCE = new PositionConfigController();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PositionConfigController() {
    }

    public static PositionConfigController getInstance(Context context) {
        return INSTANCE;
    }

    public void fetchPositionConfig(String sceneAdId, String positionId, PositionConfigListener listener) {
        if (listener != null) {
            mainHandler.post(() -> listener.onGetConfigFail(-1, "no ad config for position " + positionId));
        }
    }
}
