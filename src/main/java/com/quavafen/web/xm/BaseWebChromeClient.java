package com.quavafen.web.xm;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Hands a page's file choosers (&lt;input type=file&gt;) to the listener, which must answer the
 * callback. (openFileChooser is the form of web views before Android 5.0, below this app's
 * minimum.)
 */
public class BaseWebChromeClient extends WebChromeClient {

    private final FileChooserListener listener;

    public BaseWebChromeClient(FileChooserListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        listener.chooseFiles(filePathCallback);
        return true;
    }

    public interface FileChooserListener {

        void chooseFiles(ValueCallback<Uri[]> uploadMessages);

        void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType);
    }
}
