/*
 * Pair of a position id and its ad id that no shown code changes after construction.
 */
package com.obraren.sceneadsdk.csjgame;

class PositionAd{
    private String positionId;
    private String adId;

    PositionAd(String positionId, String adId) {
        this.positionId = positionId;
        this.adId = adId;
    }

    String getPositionId() {
        return positionId;
    }

    String getAdId() {
        return adId;
    }
}
