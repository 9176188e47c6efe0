/*
 * Stand-in for the scene-ad SDK's load listener (com.obraren.sceneadsdk.adcore.ad.listener.AdLoadListener):
 * told when an ad has loaded, which never happens here. A class, as two of the three Kotlin call
 * sites construct it (object : AdLoadListener()).
 */
package com.obraren.sceneadsdk.adcore.ad.listener;

public abstract class AdLoadListener {
    public void onAdLoaded() {
    }
}
