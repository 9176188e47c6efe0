/*
 * Stand-in for the scene-ad SDK's plugin config store, whose package was lost (unnamed.ConfigStore):
 * keeps the last config text in the app's preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConfigStore {
    private static ConfigStore instance;

    private final SharedPreferences preferences;

    private ConfigStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("ad_plugin_config", Context.MODE_PRIVATE);
    }

    public static synchronized ConfigStore getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigStore(context);
        }
        return instance;
    }

    public void saveConfig(String config) {
        preferences.edit().putString("config", config).apply();
    }
}
