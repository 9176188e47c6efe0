/*
 * Handles WebView chrome events for a NativeWebView by reading and writing that view's shared
 * fields. It drives the progress bar, forwards titles and back-navigation state to the page host,
 * and passes file choosing to the view's handler. For custom views such as video, it enters and
 * exits fullscreen. The page host may be null at any time and is checked before each use. The
 * fullscreen controller is created on the first custom view and reused when that view is hidden.
 */
package com.tt.miniapp.component.nativeview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.bytedance.bdp.FileChooseHandler;
import com.bytedance.bdp.WebViewFileChooseHandler;
import com.tt.miniapp.util.FullscreenHelper;
import com.tt.miniapphost.HostLogger;

public class NativeWebViewChromeClient extends WebChromeClient {
    /**
     * Owning view whose progress bar, page host and fullscreen controller this client updates, set
     * once by the constructor.
     */
    NativeWebView webView;

    @Override
    public void onHideCustomView() {
        HostLogger.debug("tma_NativeWebViewChromeClient", "onHideCustomView ");
        super.onHideCustomView();
        // With no controller, no custom view was ever shown, so there is no fullscreen to leave.
        if (null == webView.fullscreenController) {
            return;
        }
        if (null != webView.appPageHost) {
            webView.fullscreenController.exitFullscreen(webView.appPageHost.getActivity(), -1);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        HostLogger.debug("tma_NativeWebViewChromeClient", "onProgressChanged ", newProgress);
        // A value of 99 or above counts as loaded: 99 or 100 hides the bar, while 40 shows the bar
        // at 40.
        if (newProgress >= 99) {
            webView.progressBar.setVisibility(View.GONE);
            if (webView.appPageHost != null) {
                // Back state is refreshed once the load ends, when the history includes the new
                // page.
                webView.appPageHost.updateCanGoBack(view.canGoBack());
            }
        } else {
            if (!webView.progressBar.isShown()) {
                webView.progressBar.setVisibility(View.VISIBLE);
            }
            webView.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        String url = view.getUrl();
        boolean titleIsUrl = false;
        if (url != null) {
            if (url.equals(title)) {
                titleIsUrl = true;
            } else {
                // the title may be the url without its scheme
                Uri parsUri = Uri.parse(url);
                String urlExcludeQuery = parsUri.getScheme() + "://" + title;
                if (url.equals(urlExcludeQuery)) {
                    HostLogger.debug("tma_NativeWebViewChromeClient", "title is url:" + url);
                    titleIsUrl = true;
                }
            }
        }
        // Only titles that are not just the URL reach the host.
        if (!titleIsUrl && (null != webView.appPageHost)) {
            final String currentUrl = view.getUrl();
            // Lets the host show error pages differently, matched by either known error-page URL
            // prefix.
            boolean isErrorPage = currentUrl != null && (currentUrl.startsWith(NativeWebView.getErrorPagePrefix()) || currentUrl.startsWith("file:///android_asset/error-page.html"));
            webView.appPageHost.updateTitle(title, isErrorPage);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        HostLogger.debug("tma_NativeWebViewChromeClient", "onShowCustomView ");
        super.onShowCustomView(view, callback);
        if (null == webView.fullscreenController) {
            webView.fullscreenController = new FullscreenHelper();
        }
        // Custom views always go fullscreen in landscape orientation.
        webView.fullscreenController.setOrientation(FullscreenHelper.ScreenOrientation.LANDSCAPE);
        if (null != webView.appPageHost) {
            webView.fullscreenController.enterFullscreen(webView.appPageHost.getActivity(), view, callback, -1);
        }
    }

    @Nullable
    @Override
    public Bitmap getDefaultVideoPoster() {
        // Returns no poster bitmap, so no custom video poster is supplied.
        return null;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // The parameter shadows the field, so the owning NativeWebView is reached through
        // this.webView.
        FileChooseHandler fc = this.webView.getFileChooseHandler();
        if (fc != null) {
            ((WebViewFileChooseHandler) fc).openFileChooser(filePathCallback, fileChooserParams);
            // Returning true means the handler takes charge of calling filePathCallback. With no
            // handler, false lets WebView treat the request as not handled.
            return true;
        }
        return false;
    }

    public NativeWebViewChromeClient(NativeWebView webView) {
        this.webView = webView;
    }
}
