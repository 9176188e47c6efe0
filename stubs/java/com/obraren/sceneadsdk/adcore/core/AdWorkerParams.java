/*
 * Stand-in for the scene-ad SDK's ad worker parameters (com.obraren.sceneadsdk.adcore.core.AdWorkerParams):
 * the container a banner ad would be drawn into.
 */
package com.obraren.sceneadsdk.adcore.core;

import android.view.ViewGroup;

public class AdWorkerParams {
    private ViewGroup bannerContainer;

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }
}
