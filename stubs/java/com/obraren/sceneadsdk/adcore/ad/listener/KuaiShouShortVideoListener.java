/*
 * Stand-in for the scene-ad SDK's Kuaishou short-video listener
 * (com.obraren.sceneadsdk.adcore.ad.listener.KuaiShouShortVideoListener): the ad callbacks plus
 * the loaded content page (a KsContentPageProxy).
 */
package com.obraren.sceneadsdk.adcore.ad.listener;

import com.obraren.sceneadsdk.adcore.core.IAdListener;

public interface KuaiShouShortVideoListener extends IAdListener {
    void onContentLoaded(Object contentPage);
}
