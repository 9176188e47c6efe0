/*
 * Stand-in for the mini-app runtime's banner-ad state event data (com.bytedance.bdp.BannerAdStateEventBuilder).
 */
package com.bytedance.bdp;

import org.json.JSONObject;

public final class BannerAdStateEventBuilder {
    private String bannerId;
    private String state;
    private JSONObject adInfo;

    private BannerAdStateEventBuilder() {
    }

    public static BannerAdStateEventBuilder create() {
        return new BannerAdStateEventBuilder();
    }

    public BannerAdStateEventBuilder setBannerId(String bannerId) {
        this.bannerId = bannerId;
        return this;
    }

    public BannerAdStateEventBuilder setState(String state) {
        this.state = state;
        return this;
    }

    public BannerAdStateEventBuilder setAdInfo(JSONObject adInfo) {
        this.adInfo = adInfo;
        return this;
    }

    public ParamMap build() {
        return new ParamMap().put("bannerId", bannerId).put("state", state).put("adInfo", adInfo);
    }
}
