/*
 * Stand-in for the mini-app runtime's settings configuration (com.bytedance.bdp.SettingsConfigProvider):
 * where the host keeps the settings (see SettingsService).
 */
package com.bytedance.bdp;

public class SettingsConfigProvider {
    public SettingsService.Config create() {
        return new SettingsService.Config("bdp_settings", "settings");
    }
}
