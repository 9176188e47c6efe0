/*
 * Stand-in for the mini-app runtime's protocol result
 * (com.bytedance.bdp.appbase.service.protocol.api.entity.ProtocolResult): what an API call hands back
 * to the mini app, as JSON.
 */
package com.bytedance.bdp.appbase.service.protocol.api.entity;

import org.json.JSONObject;

public abstract class ProtocolResult {
    public abstract JSONObject toJSONObject();

    @Override
    public String toString() {
        return toJSONObject().toString();
    }
}
