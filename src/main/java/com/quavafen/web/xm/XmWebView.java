package com.quavafen.web.xm;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebViewClient;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.net.NetHeaderHelper;
import com.quavafen.base.test.CommonInfo;

import java.util.HashMap;
import java.util.Map;

import unnamed.WebViewUtils;

/**
 * A web view that shows one page by itself (used by WebContainerFragment): links open inside it,
 * back goes back in its history.
 */
public class XmWebView extends BaseWebView {

    public XmWebView(Context context) {
        super(context);
    }

    public XmWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initWebView() {
        WebViewUtils.initWebSettings(getContext(), this, CommonInfo.isDebug());
        setWebViewClient(new WebViewClient());
    }

    /**
     * @param withHead whether the request carries the app's headers (adHead, phead), as WebActivity's
     *                 do.
     */
    public void loadWebUrl(String url, boolean withHead) {
        if (withHead) {
            Map<String, String> headers = new HashMap<>();
            headers.put("adHead", NetHeaderHelper.getAdHead(getContext()).toString());
            headers.put("phead", SceneAdSdk.getRequestHeader().toString());
            loadUrl(url, headers);
        } else {
            loadUrl(url);
        }
    }

    /**
     * @return true when the view went back a page.
     */
    public boolean onBackPress() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }

    public void onDestroy() {
        WebViewUtils.destroyWebView(this);
    }
}
