/*
 * Stand-in for the mini-app runtime's context event request
 * (com.bytedance.bdp.appbase.cpapi.contextservice.entity.ContextEntity): the event name and the
 * parameters it came with. getParam gives a value as passed (null when absent or JSON null),
 * whatever its type, so that a handler can tell a missing parameter from a wrong one.
 */
package com.bytedance.bdp.appbase.cpapi.contextservice.entity;

import org.json.JSONObject;

public class ContextEntity {
    private final String eventName;
    private final JSONObject params;

    public ContextEntity(String eventName, JSONObject params) {
        this.eventName = eventName;
        this.params = params != null ? params : new JSONObject();
    }

    public String getEventName() {
        return eventName;
    }

    public Object getParam(String key, Class<?> expectedType) {
        Object value = params.opt(key);
        return value == JSONObject.NULL ? null : value;
    }
}
