/*
 * Stand-in for the mini-app runtime's API result data (com.bytedance.bdp.ApiResult): the map a
 * result builder produced, as the JSON handed to the mini app.
 */
package com.bytedance.bdp;

import org.json.JSONObject;

public final class ApiResult {
    private final ParamMap data;

    public ApiResult(ParamMap data) {
        this.data = data;
    }

    public JSONObject toJSONObject() {
        return data.toJSONObject();
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
