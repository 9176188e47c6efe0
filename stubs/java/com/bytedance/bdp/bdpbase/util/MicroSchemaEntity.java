/*
 * Stand-in for the mini-app runtime's launch schema (com.bytedance.bdp.bdpbase.util.MicroSchemaEntity),
 * read from a schema such as sslocal://microgame?app_id=..&scene=..&bdp_log=..: app_id, scene and
 * version_type (current unless given) are its own fields, ad_params (JSON) is its ad field, and every
 * other query parameter is a custom field, with debug, offline and launch_icon read from them.
 */
package com.bytedance.bdp.bdpbase.util;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MicroSchemaEntity {
    public enum BdpVersionType {
        current, latest, audit, preview
    }

    private final String appId;
    private final String scene;
    private final BdpVersionType versionType;
    private final Map<String, Object> customFields = new HashMap<>();
    private final Map<String, Object> adFields = new HashMap<>();

    private MicroSchemaEntity(Uri uri) {
        appId = uri.getQueryParameter("app_id");
        scene = uri.getQueryParameter("scene");
        String type = uri.getQueryParameter("version_type");
        versionType = type != null ? BdpVersionType.valueOf(type) : BdpVersionType.current;
        for (String name : uri.getQueryParameterNames()) {
            if (name.equals("ad_params")) {
                adFields.put(name, jsonToMap(uri.getQueryParameter(name)));
            } else if (!name.equals("app_id") && !name.equals("scene") && !name.equals("version_type")) {
                customFields.put(name, uri.getQueryParameter(name));
            }
        }
    }

    public static MicroSchemaEntity parse(String schema) {
        return new MicroSchemaEntity(Uri.parse(schema));
    }

    private static Map<String, Object> jsonToMap(String text) {
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject json = new JSONObject(text);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.get(key));
            }
        } catch (JSONException e) {
            // not JSON: no ad parameters
        }
        return map;
    }

    public String getAppId() {
        return appId;
    }

    public String getScene() {
        return scene;
    }

    public BdpVersionType getVersionType() {
        return versionType;
    }

    public Map<String, Object> getCustomFields() {
        return customFields;
    }

    public Map<String, Object> getAdFields() {
        return adFields;
    }

    public boolean isPreview() {
        return versionType == BdpVersionType.preview;
    }

    public boolean isDebugMode() {
        return "1".equals(customFields.get("debug")) || "true".equals(customFields.get("debug"));
    }

    public boolean isOffline() {
        return "1".equals(customFields.get("offline")) || "true".equals(customFields.get("offline"));
    }

    public String getLaunchIconUrl() {
        Object icon = customFields.get("launch_icon");
        return icon != null ? icon.toString() : null;
    }
}
