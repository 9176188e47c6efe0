/*
 * Stand-in for the scene-ad SDK's ad network source (com.obraren.sceneadsdk.adcore.ad.source.AdSource).
 * No source is linked into this build (AdSourceManager returns none).
 */
package com.obraren.sceneadsdk.adcore.ad.source;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.core.SceneAdParams;

public abstract class AdSource {
    public abstract boolean isReady();

    public abstract void init(Context context, SceneAdParams params);

    public abstract int getVersionCode();

    public abstract String getVersionName();

    public abstract String getSourceType();
}
