package com.quavafen.base.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Where the app's server is. The base URL is a setting: the system property "app.baseUrl"
 * (the start and the tests set it to the stand-in server), by default this machine's port 8080.
 */
public class NetParams {

    public static final String BASE_URL_PROPERTY = "app.baseUrl";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    /** The base URL, ending with "/"; request paths are relative to it. */
    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    public static String getWebUrl(String path) {
        return getBaseUrl() + path;
    }

    /** The common request header ("phead") the ad SDK sends with its requests. */
    public static JSONObject getRequestPheadJson(Context context) {
        JSONObject phead = new JSONObject();
        try {
            phead.put("pkgName", context.getPackageName());
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            phead.put("appVersion", info.versionName);
            phead.put("appVersionCode", info.versionCode);
        } catch (JSONException | PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return phead;
    }
}
