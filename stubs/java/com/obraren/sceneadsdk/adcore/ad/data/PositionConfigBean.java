/*
 * Stand-in for the scene-ad SDK's ad-position config (com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean)
 * and its entries.
 */
package com.obraren.sceneadsdk.adcore.ad.data;

import java.util.List;

public class PositionConfigBean {
    private List<PositionConfigItem> adConfig;

    public List<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    public static class PositionConfigItem {
        private String adId;

        public String getAdId() {
            return adId;
        }
    }
}
