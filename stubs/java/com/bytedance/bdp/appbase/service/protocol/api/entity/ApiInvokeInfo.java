/*
 * Stand-in for the mini-app runtime's API invocation
 * (com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInvokeInfo): the API name and the
 * parameters the mini app passed. getParam gives the value as passed (null when absent or JSON
 * null), whatever its type, so that a handler can tell a missing parameter from a wrong one.
 */
package com.bytedance.bdp.appbase.service.protocol.api.entity;

import org.json.JSONObject;

public class ApiInvokeInfo {
    private final String apiName;
    private final JSONObject params;

    public ApiInvokeInfo(String apiName, JSONObject params) {
        this.apiName = apiName;
        this.params = params != null ? params : new JSONObject();
    }

    public String getApiName() {
        return apiName;
    }

    public Object getParam(String key, Class<?> expectedType) {
        Object value = params.opt(key);
        return value == JSONObject.NULL ? null : value;
    }
}
