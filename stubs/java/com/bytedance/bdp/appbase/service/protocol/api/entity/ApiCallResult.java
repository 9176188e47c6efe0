/*
 * Stand-in for the mini-app runtime's newer API call result
 * (com.bytedance.bdp.appbase.service.protocol.api.entity.ApiCallResult; the older generation is the
 * project's com.tt.frontendapiinterface.ApiCallResult). "errMsg" is "<api>:ok" or
 * "<api>:fail <message>", with the data's keys beside it.
 */
package com.bytedance.bdp.appbase.service.protocol.api.entity;

import com.bytedance.bdp.ParamMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiCallResult extends ProtocolResult {
    private final JSONObject json;

    private ApiCallResult(JSONObject json) {
        this.json = json;
    }

    public static ApiCallResult ok(String apiName, ParamMap data) {
        return create(apiName + ":ok", data);
    }

    public static ApiCallResult fail(String apiName, String message) {
        return create(apiName + ":fail " + message, null);
    }

    private static ApiCallResult create(String errMsg, ParamMap data) {
        JSONObject json = data != null ? data.toJSONObject() : new JSONObject();
        try {
            json.put("errMsg", errMsg);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return new ApiCallResult(json);
    }

    @Override
    public JSONObject toJSONObject() {
        return json;
    }
}
