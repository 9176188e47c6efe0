/*
 * Stand-in for the scene-ad SDK's statistics service (com.obraren.sceneadsdk.statistics.StatisticsManager),
 * reached as getInstance(Context) and as getIns(Context). There is no statistics server here:
 * every event is dropped.
 */
package com.obraren.sceneadsdk.statistics;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

public final class StatisticsManager {
    private static final StatisticsManager INSTANCE = new StatisticsManager();

    private StatisticsManager() {
    }

    public static StatisticsManager getInstance(Context context) {
        return INSTANCE;
    }

    public static StatisticsManager getIns(Context context) {
        return INSTANCE;
    }

    public void trackEvent(String event, Map<String, Object> properties) {
    }

    public void uploadAdConfigEvent(int type, String positionId, String adId, String source, String message) {
    }

    public void trackMiniGameClick(String title, String position) {
    }

    public void uploadEvent(String event, JSONObject properties) {
    }
}
