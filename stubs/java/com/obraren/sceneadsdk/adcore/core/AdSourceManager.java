/*
 * Stand-in for the scene-ad SDK's ad-source registry (com.obraren.sceneadsdk.adcore.core.AdSourceManager).
 * No ad network is linked into this build, so no source is registered: getAdSource returns null.
 */
package com.obraren.sceneadsdk.adcore.core;

import com.obraren.sceneadsdk.adcore.ad.source.AdSource;

public final class AdSourceManager {
    private static final AdSourceManager INSTANCE = new AdSourceManager();

    private AdSourceManager() {
    }

    public static void init(SceneAdParams params) {
    }

    public static AdSourceManager getInstance() {
        return INSTANCE;
    }

    public AdSource getAdSource(String sourceType) {
        return null;
    }
}
