/*
 * Stand-in for the mini-app runtime's settings listener (com.bytedance.bdp.SettingsUpdateListener).
 */
package com.bytedance.bdp;

public interface SettingsUpdateListener {
    void onSettingsUpdate();
}
