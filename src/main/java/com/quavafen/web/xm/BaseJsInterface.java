package com.quavafen.web.xm;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebView;

import java.util.UUID;

/**
 * The JS bridge of a web page (window.android). Each page gets its own key, which messages to one
 * page are addressed with.
 */
public class BaseJsInterface {

    public static final String NAME = "android";

    private final String webKey = UUID.randomUUID().toString();

    private Context context;

    public BaseJsInterface(Context context, WebView webView, WebContainer container) {
        this.context = context;
    }

    /**
     * Downloads the URL into the public Downloads folder with the system download manager; an empty
     * name is guessed from the URL.
     */
    @JavascriptInterface
    public void downloadFile(String name, String url) {
        String fileName = TextUtils.isEmpty(name) ? URLUtil.guessFileName(url, null, null) : name;
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }

    @JavascriptInterface
    public String getWebKey() {
        return webKey;
    }

    public void destroy() {
        context = null;
    }
}
