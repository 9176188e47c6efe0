/*
 * Reads the device's Android ID from the system's secure settings through the caller's content
 * resolver.
 */
package com.quavafen.base.test;

import android.content.Context;
import android.provider.Settings;

public class DeviceIdUtils {

    /**
     * The device's Android ID.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
