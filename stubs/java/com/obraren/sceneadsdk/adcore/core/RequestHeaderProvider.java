/*
 * Stand-in for the scene-ad SDK's request-header hook (com.obraren.sceneadsdk.adcore.core.RequestHeaderProvider):
 * the app hands the SDK its "phead" JSON through this.
 */
package com.obraren.sceneadsdk.adcore.core;

import org.json.JSONObject;

public interface RequestHeaderProvider {
    JSONObject getRequestHeader();
}
