/*
 * WebView subclass with two setup calls for its owner: one exposes a bridge object to page scripts
 * under BaseJsInterface.NAME, and the other appends the configured suffix to the user agent.
 */
package com.quavafen.web.xm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.quavafen.base.AppConfig;

/**
 * The app's web view: takes the app's JS bridge and web settings.
 */
public class BaseWebView extends WebView {

    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void addJsInterface(BaseJsInterface jsInterface) {
        addJavascriptInterface(jsInterface, BaseJsInterface.NAME);
    }

    public void applyWebSetting(AppConfig.WebSetting setting) {
        // Appends to the current string, so each repeated call adds the suffix once more.
        getSettings().setUserAgentString(getSettings().getUserAgentString() + " " + setting.getUserAgentSuffix());
    }
}
