/*
 * Stand-in for the scene-ad SDK's start parameters (com.obraren.sceneadsdk.adcore.core.SceneAdParams)
 * and their builder. The stand-in keeps what it uses (debug flag, channels, app name, request
 * header, init callback); the ad-network ids and keep-alive/lock-screen/notification options
 * configure ad and keep-alive services that do not exist here, so the builder accepts and drops
 * them. The mini-game ids (csjGameAppId, csjGameMinimumAdId, csjAppId) are kept for the app's
 * mini-game module.
 */
package com.obraren.sceneadsdk.adcore.core;

public class SceneAdParams {
    boolean debug;
    String channel;
    String activityChannel;
    String appName;
    RequestHeaderProvider requestHeaderProvider;
    SceneAdSdk.InitCallback initCallback;
    private String csjGameAppId;
    private String csjGameMinimumAdId;
    private String csjAppId;

    public static Builder builder() {
        return new Builder();
    }

    public String getCsjGameAppId() {
        return csjGameAppId;
    }

    public String getCsjGameMinimumAdId() {
        return csjGameMinimumAdId;
    }

    public String getAppName() {
        return appName;
    }

    public String getCsjAppId() {
        return csjAppId;
    }

    public static class Builder {
        private final SceneAdParams params = new SceneAdParams();

        public Builder isDebug(boolean debug) {
            params.debug = debug;
            return this;
        }

        public Builder channel(String channel) {
            params.channel = channel;
            return this;
        }

        public Builder activityChannel(String activityChannel) {
            params.activityChannel = activityChannel;
            return this;
        }

        public Builder appName(String appName) {
            params.appName = appName;
            return this;
        }

        public Builder requestHeaderProvider(RequestHeaderProvider provider) {
            params.requestHeaderProvider = provider;
            return this;
        }

        public Builder initCallback(SceneAdSdk.InitCallback callback) {
            params.initCallback = callback;
            return this;
        }

        public Builder csjGameAppId(String id) {
            params.csjGameAppId = id;
            return this;
        }

        public Builder csjGameMinimumAdId(String id) {
            params.csjGameMinimumAdId = id;
            return this;
        }

        public Builder csjAppId(String id) {
            params.csjAppId = id;
            return this;
        }

        public Builder netMode(int netMode) {
            return this;
        }

        public Builder mainAdAppId(String id) {
            return this;
        }

        public Builder videoAdAppId(String id) {
            return this;
        }

        public Builder feedAdAppId(String id) {
            return this;
        }

        public Builder extraAdAppId(String id) {
            return this;
        }

        public Builder splashAdAppId(String id) {
            return this;
        }

        public Builder interstitialAdAppId(String id) {
            return this;
        }

        public Builder rewardAdAppId(String id) {
            return this;
        }

        public Builder appVersion(String appVersion) {
            return this;
        }

        public Builder appVersionCode(int appVersionCode) {
            return this;
        }

        public Builder appKey(String appKey) {
            return this;
        }

        public Builder lockScreenActivity(String activityName) {
            return this;
        }

        public Builder enableActivityChannel(boolean enable) {
            return this;
        }

        public Builder customUserId(String id) {
            return this;
        }

        public Builder customDeviceId(String id) {
            return this;
        }

        public Builder customOaid(String oaid) {
            return this;
        }

        public Builder currencyName(String name) {
            return this;
        }

        public Builder notificationContent(String content) {
            return this;
        }

        public Builder notificationEnabled(boolean enabled) {
            return this;
        }

        public Builder beforeLogoutHint(Class<?> hintClass) {
            return this;
        }

        public Builder keepAliveEnabled(boolean enabled) {
            return this;
        }

        public Builder lockScreenEnabled(boolean enabled) {
            return this;
        }

        public Builder logEnabled(boolean enabled) {
            return this;
        }

        public Builder productId(String productId) {
            return this;
        }

        public SceneAdParams build() {
            return params;
        }
    }
}
