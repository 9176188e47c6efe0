/*
 * Answers int, string and boolean setting lookups by passing each one to SettingsUtil, and
 * receives compile reports, logging their three numbers under a fixed tag.
 */
package com.bytedance.bdp;

import android.content.Context;

import com.he.SettingsProvider;
import com.he.loader.TTAppCompiler;
import com.tt.miniapphost.AppLogger;

public class CodeCacheCallback implements SettingsSource, TTAppCompiler.Callback, SettingsProvider {

    @Override
    public int getSetting(Context context, Enum<?> key, int defaultValue) {
        // SettingsUtil takes the default before the key, the reverse of this method's parameters;
        // the two string and boolean overloads follow the same order.
        return SettingsUtil.getInt(context, defaultValue, key);
    }

    @Override
    public String getSetting(Context context, Enum<?> key, String defaultValue) {
        return SettingsUtil.getString(context, defaultValue, key);
    }

    @Override
    public boolean getSetting(Context context, Enum<?> key, boolean defaultValue) {
        return SettingsUtil.getBoolean(context, defaultValue, key);
    }

    @Override
    public void onCompiled(int first, int second, int third) {
        AppLogger.log("CodeCacheServiceImpl", first, second, third);
    }
}
