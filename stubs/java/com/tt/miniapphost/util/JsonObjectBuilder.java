/*
 * Stand-in for the mini-app host's JSON builder (com.tt.miniapphost.util.JsonObjectBuilder).
 */
package com.tt.miniapphost.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectBuilder {
    private final JSONObject json = new JSONObject();

    public JsonObjectBuilder put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public JSONObject build() {
        return json;
    }
}
