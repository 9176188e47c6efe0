/*
 * Stand-in for the mini-app runtime's app meta (com.bytedance.bdp.MetaInfo): the meta JSON the
 * runtime got for a mini app, each getter reading the key of its own name (getAppName: "appName").
 * A missing key reads as null (texts, arrays, type and status) or 0/false.
 */
package com.bytedance.bdp;

import org.json.JSONArray;
import org.json.JSONObject;

public class MetaInfo {
    private final JSONObject json;

    public MetaInfo(JSONObject json) {
        this.json = json;
    }

    public Integer getType() {
        return json.has("type") ? Integer.valueOf(json.optInt("type")) : null;
    }

    public String getAppName() {
        return json.has("appName") && !json.isNull("appName") ? json.optString("appName") : null;
    }

    public int getAppFlags() {
        return json.optInt("appFlags");
    }

    public String getIconUrl() {
        return json.has("iconUrl") && !json.isNull("iconUrl") ? json.optString("iconUrl") : null;
    }

    public String getPrivacyPolicyUrl() {
        return json.has("privacyPolicyUrl") && !json.isNull("privacyPolicyUrl") ? json.optString("privacyPolicyUrl") : null;
    }

    public String getLaunchUrl() {
        return json.has("launchUrl") && !json.isNull("launchUrl") ? json.optString("launchUrl") : null;
    }

    public String getSession() {
        return json.has("session") && !json.isNull("session") ? json.optString("session") : null;
    }

    public JSONArray getAdArray() {
        return json.optJSONArray("adArray");
    }

    public String getTtId() {
        return json.has("ttId") && !json.isNull("ttId") ? json.optString("ttId") : null;
    }

    public String getOrigin() {
        return json.has("origin") && !json.isNull("origin") ? json.optString("origin") : null;
    }

    public int getShareLevel() {
        return json.optInt("shareLevel");
    }

    public String getRoomId() {
        return json.has("roomId") && !json.isNull("roomId") ? json.optString("roomId") : null;
    }

    public String getAdSiteVersion() {
        return json.has("adSiteVersion") && !json.isNull("adSiteVersion") ? json.optString("adSiteVersion") : null;
    }

    public String getVersion() {
        return json.has("version") && !json.isNull("version") ? json.optString("version") : null;
    }

    public long getVersionCode() {
        return json.optLong("versionCode");
    }

    public int getVersionState() {
        return json.optInt("versionState");
    }

    public int getInnerAppType() {
        return json.optInt("innerAppType");
    }

    public String getTicket() {
        return json.has("ticket") && !json.isNull("ticket") ? json.optString("ticket") : null;
    }

    public Integer getStatus() {
        return json.has("status") ? Integer.valueOf(json.optInt("status")) : null;
    }

    public String getSecret() {
        return json.has("secret") && !json.isNull("secret") ? json.optString("secret") : null;
    }

    public int getAuthPass() {
        return json.optInt("authPass");
    }

    public String getDomains() {
        return json.has("domains") && !json.isNull("domains") ? json.optString("domains") : null;
    }

    public JSONArray getAppUrls() {
        return json.optJSONArray("appUrls");
    }

    public int getAppLevel() {
        return json.optInt("appLevel");
    }

    public int getPlatform() {
        return json.optInt("platform");
    }

    public long getLongValue() {
        return json.optLong("longValue");
    }

    public String getStringValue() {
        return json.has("stringValue") && !json.isNull("stringValue") ? json.optString("stringValue") : null;
    }

    public String getExtraInfo() {
        return json.has("extraInfo") && !json.isNull("extraInfo") ? json.optString("extraInfo") : null;
    }

    public String getTrackId() {
        return json.has("trackId") && !json.isNull("trackId") ? json.optString("trackId") : null;
    }

    public String getSceneKey() {
        return json.has("sceneKey") && !json.isNull("sceneKey") ? json.optString("sceneKey") : null;
    }

    public String getBizScene() {
        return json.has("bizScene") && !json.isNull("bizScene") ? json.optString("bizScene") : null;
    }

    public boolean isTestApp() {
        return json.optBoolean("testApp");
    }

    public String getMd5() {
        return json.has("md5") && !json.isNull("md5") ? json.optString("md5") : null;
    }
}
