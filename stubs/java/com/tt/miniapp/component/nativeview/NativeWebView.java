/*
 * Stand-in for the mini-app runtime's native web view (com.tt.miniapp.component.nativeview.NativeWebView):
 * the frame of a web page inside a mini-app page, with its load progress bar, the page that hosts it
 * (PageHost: its web view id, title, back state, activity), its full-screen helper and its file chooser.
 */
package com.tt.miniapp.component.nativeview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.bytedance.bdp.FileChooseHandler;
import com.bytedance.bdp.WebViewFileChooseHandler;
import com.tt.miniapp.util.FullscreenHelper;

public class NativeWebView extends FrameLayout {
    private static final String ERROR_PAGE_PREFIX = "file:///android_asset/microapp_error/";

    public interface PageHost {
        Activity getActivity();

        int getWebViewId();

        void updateCanGoBack(boolean canGoBack);

        void updateTitle(String title, boolean isErrorPage);
    }

    public interface PageLoadListener {
        void onPageStarted(WebView view, String url, Bitmap icon);

        void onPageFinished(WebView view, String url);

        void onReceivedError(WebView view, int errorCode, String description, String failingUrl);
    }

    FullscreenHelper fullscreenController;
    PageHost appPageHost;
    final ProgressBar progressBar;
    private final int htmlId;
    private final FileChooseHandler fileChooseHandler;

    public NativeWebView(Context context, int htmlId, PageHost appPageHost) {
        super(context);
        this.htmlId = htmlId;
        this.appPageHost = appPageHost;
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        fileChooseHandler = context instanceof Activity ? new WebViewFileChooseHandler((Activity) context) : null;
    }

    public static String getErrorPagePrefix() {
        return ERROR_PAGE_PREFIX;
    }

    public int getHtmlId() {
        return htmlId;
    }

    public FileChooseHandler getFileChooseHandler() {
        return fileChooseHandler;
    }
}
