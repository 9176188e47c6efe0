/*
 * Stand-in for the mini-app runtime's parameter map (com.bytedance.bdp.ParamMap): ordered key/value
 * pairs of an API result or event. A key put with null stays in the map and reads back as JSON null.
 */
package com.bytedance.bdp;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class ParamMap {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public ParamMap put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof ParamMap) {
                    value = ((ParamMap) value).toJSONObject();
                }
                json.put(entry.getKey(), value == null ? JSONObject.NULL : JSONObject.wrap(value));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }

    @Override
    public String toString() {
        return toJSONObject().toString();
    }
}
