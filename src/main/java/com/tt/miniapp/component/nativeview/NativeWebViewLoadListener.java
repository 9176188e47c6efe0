/*
 * Relays a NativeWebView's page-load lifecycle to the mini-app as named events, published through
 * the runtime's WebView manager to the host page's webview id. Start, finish and error each send
 * the view's html id and the URL involved. When no page host is attached, nothing is published.
 */
package com.tt.miniapp.component.nativeview;

import android.graphics.Bitmap;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.tt.miniapp.MiniAppRuntime;
import com.tt.miniapphost.util.JsonObjectBuilder;

import org.json.JSONObject;

class NativeWebViewLoadListener implements NativeWebView.PageLoadListener {
    final NativeWebView webView;

    NativeWebViewLoadListener(NativeWebView webView) {
        this.webView = webView;
    }

    private void publishEvent(String url, String event) {
        if (webView.appPageHost == null) {
            return;
        }
        // The payload looks like {"htmlId": id, "src": url}, serialized to a string for
        // publishing.
        JSONObject json = new JsonObjectBuilder().put("htmlId", webView.getHtmlId()).put("src", url).build();
        MiniAppRuntime.getInstance().getWebViewManager().publish(
                webView.appPageHost.getWebViewId(),
                event, json.toString()
        );
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The failing URL is sent as src, so listeners see which load broke.
        publishEvent(failingUrl, "onWebviewError");
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        publishEvent(url, "onWebviewFinishLoad");
        // Flushes cookies after each finished load so they reach persistent storage.
        CookieManager.getInstance().flush();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap icon) {
        publishEvent(url, "onWebviewStartLoad");
    }
}
