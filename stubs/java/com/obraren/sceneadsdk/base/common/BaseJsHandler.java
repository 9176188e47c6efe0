/*
 * Stand-in for the scene-ad SDK's base JavaScript handler (com.obraren.sceneadsdk.base.common.BaseJsHandler):
 * plug-in handlers extend it and are built by reflection with (Context, WebView, WebHost).
 */
package com.obraren.sceneadsdk.base.common;

import android.content.Context;
import android.webkit.WebView;

public class BaseJsHandler {
    protected final Context context;
    protected final WebView webView;
    protected final WebHost webHost;

    public BaseJsHandler(Context context, WebView webView, WebHost webHost) {
        this.context = context;
        this.webView = webView;
        this.webHost = webHost;
    }
}
