/*
 * Stand-in for the scene-ad SDK's per-page helper (com.obraren.sceneadsdk.adcore.utils.common.PageHelper),
 * which tied SDK services to a page. No such services run here: nothing to release.
 */
package com.obraren.sceneadsdk.adcore.utils.common;

import android.app.Activity;

public class PageHelper {

    public PageHelper(Activity activity) {
    }

    public void release() {
    }
}
