/*
 * Stand-in for the scene-ad SDK's ad request (com.obraren.sceneadsdk.base.common.ad.SceneAdRequest):
 * names the ad position to load.
 */
package com.obraren.sceneadsdk.base.common.ad;

public class SceneAdRequest {
    private final String positionId;

    public SceneAdRequest(String positionId) {
        this.positionId = positionId;
    }
}
