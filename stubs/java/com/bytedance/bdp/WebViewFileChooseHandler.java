/*
 * Stand-in for the mini-app runtime's web-view file chooser (com.bytedance.bdp.WebViewFileChooseHandler):
 * starts the chooser the page asked for; the host activity hands the result back through
 * onActivityResult.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

public class WebViewFileChooseHandler implements FileChooseHandler {
    public static final int REQUEST_CODE = 0x6601;

    private final Activity activity;
    private ValueCallback<Uri[]> pending;

    public WebViewFileChooseHandler(Activity activity) {
        this.activity = activity;
    }

    public void openFileChooser(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        pending = callback;
        try {
            activity.startActivityForResult(params.createIntent(), REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            pending = null;
            callback.onReceiveValue(null);
        }
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || pending == null) {
            return false;
        }
        pending.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        pending = null;
        return true;
    }
}
