/*
 * Stand-in for the mini-app runtime's settings reader (com.bytedance.bdp.SettingsUtil): the value
 * under the key's name in the current settings, or the default.
 */
package com.bytedance.bdp;

import android.content.Context;

public final class SettingsUtil {
    private SettingsUtil() {
    }

    public static int getInt(Context context, int defaultValue, Enum<?> key) {
        return SettingsService.getSettings().optInt(key.name(), defaultValue);
    }

    public static String getString(Context context, String defaultValue, Enum<?> key) {
        return SettingsService.getSettings().optString(key.name(), defaultValue);
    }

    public static boolean getBoolean(Context context, boolean defaultValue, Enum<?> key) {
        return SettingsService.getSettings().optBoolean(key.name(), defaultValue);
    }
}
