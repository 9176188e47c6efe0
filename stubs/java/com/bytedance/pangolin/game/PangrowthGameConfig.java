/*
 * Stand-in for the mini-game SDK's configuration (com.bytedance.pangolin.game.PangrowthGameConfig)
 * and its builder (note the capitalised AdVideoEventCallback setter, as the app calls it). The
 * stand-in host uses the provider, the ad callback, the rewarded-video id and the host name; the
 * other values configure the real runtime and are dropped.
 */
package com.bytedance.pangolin.game;

import com.bytedance.pangolin.game.ad.callback.AdVideoEventCallback;
import com.bytedance.pangolin.game.appbrand.AppbrandProvider;

public class PangrowthGameConfig {
    String excitingVideoId;
    String hostAppName;
    AppbrandProvider appbrandProvider;
    AdVideoEventCallback adVideoEventCallback;

    public static class Builder {
        private final PangrowthGameConfig config = new PangrowthGameConfig();

        public Builder appId(String appId) {
            return this;
        }

        public Builder excitingVideoId(String excitingVideoId) {
            config.excitingVideoId = excitingVideoId;
            return this;
        }

        public Builder channel(String channel) {
            return this;
        }

        public Builder hostAppName(String hostAppName) {
            config.hostAppName = hostAppName;
            return this;
        }

        public Builder siteId(String siteId) {
            return this;
        }

        public Builder appbrandProvider(AppbrandProvider provider) {
            config.appbrandProvider = provider;
            return this;
        }

        public Builder fileProviderAuthority(String authority) {
            return this;
        }

        public Builder AdVideoEventCallback(AdVideoEventCallback callback) {
            config.adVideoEventCallback = callback;
            return this;
        }

        public PangrowthGameConfig build() {
            return config;
        }
    }
}
