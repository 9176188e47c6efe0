/*
 * Stand-in for the mini-app host's init parameters (com.tt.miniapphost.entity.InitParams): what the
 * host gives the runtime at start.
 */
package com.tt.miniapphost.entity;

import android.util.SparseArray;

public class InitParams {
    public final String appId;
    public final String appName;
    public final SparseArray<String> extraInfo;
    public final String sdkVersion;
    public final String channel;
    public final boolean enabled;

    private InitParams(Builder builder) {
        appId = builder.appId;
        appName = builder.appName;
        extraInfo = builder.extraInfo;
        sdkVersion = builder.sdkVersion;
        channel = builder.channel;
        enabled = builder.enabled;
    }

    public static class Builder {
        private String appId;
        private String appName;
        private SparseArray<String> extraInfo;
        private String sdkVersion;
        private String channel;
        private boolean enabled;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setExtraInfo(SparseArray<String> extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        public Builder setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public InitParams build() {
            return new InitParams(this);
        }
    }
}
