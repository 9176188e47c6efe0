/*
 * Stand-in for the scene-ad SDK's launch dispatcher under the obfuscated name the app calls
 * (com.obraren.sceneadsdk.adcore.core.launch.c_2.c): the same as LaunchHelper.launch.
 */
package com.obraren.sceneadsdk.adcore.core.launch;

import android.content.Context;

public final class c_2 {
    private c_2() {
    }

    public static void c(Context context, String command) {
        LaunchHelper.launch(context, command);
    }
}
