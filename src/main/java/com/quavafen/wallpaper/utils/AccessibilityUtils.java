package com.quavafen.wallpaper.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Whether one of this app's accessibility services is switched on, and the way to the system
 * page that switches it.
 */
public class AccessibilityUtils {

    /**
     * @param serviceClassName the service's class name, e.g. from Class.getCanonicalName()
     */
    public static boolean isServiceEnabled(Context context, String serviceClassName) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(enabled)) {
            return false;
        }
        for (String flat : enabled.split(":")) {
            ComponentName component = ComponentName.unflattenFromString(flat);
            if (component != null && context.getPackageName().equals(component.getPackageName())
                    && component.getClassName().equals(serviceClassName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isServiceEnabled(Context context, Class<?> serviceClass) {
        return isServiceEnabled(context, serviceClass.getName());
    }

    public static void openSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
    }
}
