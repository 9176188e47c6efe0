/*
 * Stand-in for the mini-app runtime's settings service (com.bytedance.bdp.SettingsService). The
 * runtime's settings server can't be reached from this host, so the settings are the JSON the host
 * keeps in its preferences (Config: preferences file and key). request() reads them again and, on
 * the main thread, tells every listener registered by then that the settings were updated.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.content.SharedPreferences;

import com.tt.miniapphost.HostAppContext;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SettingsService {
    private static final List<SettingsUpdateListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static Config config;
    private static volatile JSONObject settings = new JSONObject();

    private SettingsService() {
    }

    public static final class Config {
        final String preferencesName;
        final String key;

        public Config(String preferencesName, String key) {
            this.preferencesName = preferencesName;
            this.key = key;
        }
    }

    public static void init(Config settingsConfig) {
        config = settingsConfig;
        settings = read();
    }

    public static void request() {
        settings = read();
        UiThreadHelper.runOnUiThread(() -> {
            for (SettingsUpdateListener listener : LISTENERS) {
                listener.onSettingsUpdate();
            }
        }, false);
    }

    public static JSONObject getSettings() {
        return settings;
    }

    public static void addListener(SettingsUpdateListener listener) {
        LISTENERS.add(listener);
    }

    public static void removeListener(SettingsUpdateListener listener) {
        LISTENERS.remove(listener);
    }

    private static JSONObject read() {
        SharedPreferences preferences = HostAppContext.getInstance().getApplication()
                .getSharedPreferences(config.preferencesName, Context.MODE_PRIVATE);
        try {
            return new JSONObject(preferences.getString(config.key, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
