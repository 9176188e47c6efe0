/*
 * SmartRefreshLayout that inflates layout_pull_to_refresh_web into itself and exposes the
 * ScrollWebView inside it. startRefreshing starts the layout's automatic refresh.
 */
package com.quavafen.web.xm;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavafen.base.R;

public class PullToRefreshWebView extends SmartRefreshLayout {
    private Context context;
    private ScrollWebView webView;

    public PullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        inflate(context, R.layout.layout_pull_to_refresh_web, this);
        webView = findViewById(R.id.swipe_target);
    }

    /**
     * The cast is unchecked, so T must be a type that ScrollWebView satisfies or the caller's
     * assignment throws ClassCastException.
     */
    public <T extends WebView> T getWebView() {
        return (T) webView;
    }

    public void startRefreshing() {
        autoRefresh();
    }
}
