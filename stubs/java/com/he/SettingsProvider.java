/*
 * Stand-in for the mini-game JS engine's settings source (com.he.SettingsProvider).
 */
package com.he;

import android.content.Context;

public interface SettingsProvider {
    int getSetting(Context context, Enum<?> key, int defaultValue);

    String getSetting(Context context, Enum<?> key, String defaultValue);

    boolean getSetting(Context context, Enum<?> key, boolean defaultValue);
}
