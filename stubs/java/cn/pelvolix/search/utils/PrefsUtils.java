/*
 * Stand-in for the pull-back SDK's preference helper (cn.pelvolix.search.utils.PrefsUtils): string
 * values kept in one SharedPreferences file of the application.
 */
package cn.pelvolix.search.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public class PrefsUtils {

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("pelvolix_prefs", Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * Null when nothing was stored under key.
     */
    public static String getString(String key) {
        return prefs().getString(key, null);
    }
}
