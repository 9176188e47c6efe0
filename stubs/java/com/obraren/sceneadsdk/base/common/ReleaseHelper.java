/*
 * Stand-in for the scene-ad SDK's page release hook (com.obraren.sceneadsdk.base.common.ReleaseHelper).
 * The SDK keeps no page references here, so there is nothing to release.
 */
package com.obraren.sceneadsdk.base.common;

import android.app.Activity;

public final class ReleaseHelper {
    private ReleaseHelper() {
    }

    public static void release(Activity activity) {
    }
}
