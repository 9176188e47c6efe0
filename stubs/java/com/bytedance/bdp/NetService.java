/*
 * Stand-in for the mini-app runtime's network service contract (com.bytedance.bdp.NetService).
 */
package com.bytedance.bdp;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

public interface NetService {
    void sendAsync(Context context, NetRequest request, NetCallback netCallback);

    void getAsync(Context context, String urlString, Map<String, String> headers, NetCallback netCallback);

    NetResponse get(Context context, String urlString, Map<String, String> headers);

    NetResponse request(Context context, NetRequest request);

    void postJson(Context context, String urlString, Map<String, String> headers, JSONObject businessParams, NetCallback netCallback);

    NetResponse postForm(Context context, String urlString, Map<String, String> headers, Map<String, String> businessParams);
}
