/*
 * Stand-in for the scene-ad SDK's other network base name (com.obraren.sceneadsdk.base.net.BaseNetClient):
 * the same as BaseNetController.
 */
package com.obraren.sceneadsdk.base.net;

import android.content.Context;

public abstract class BaseNetClient extends BaseNetController {

    public BaseNetClient(Context context) {
        super(context);
    }
}
