/*
 * Stand-in for the scene-ad SDK's ad request header (com.obraren.sceneadsdk.base.net.NetHeaderHelper).
 * The header carried ad-network data; with no ad network here it is empty.
 */
package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import org.json.JSONObject;

public final class NetHeaderHelper {
    private NetHeaderHelper() {
    }

    public static JSONObject getAdHead(Context context) {
        return new JSONObject();
    }
}
