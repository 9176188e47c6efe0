/*
 * Stand-in for the scene-ad SDK's ad worker under its obfuscated name
 * (com.obraren.sceneadsdk.adcore.core.o), as the app calls it: q0() load, G0(Activity) show,
 * D() destroy, i0() is-ready, R() its parameters. It works like AdLoader2: an ad never fills,
 * so q0() reports onAdFailed to the listener and i0() stays false.
 */
package com.obraren.sceneadsdk.adcore.core;

import android.app.Activity;
import android.content.Context;

import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

public class o extends AdLoader2 {

    public o(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        super(context, request, params, listener);
    }

    public void q0() {
        load();
    }

    public void G0(Activity activity) {
        show(activity);
    }

    public void D() {
        destroy();
    }

    public boolean i0() {
        return false;
    }

    public AdWorkerParams R() {
        return getParams();
    }
}
