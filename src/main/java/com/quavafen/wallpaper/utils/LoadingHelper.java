/*
 * Keeps at most one loading dialog on screen through a static reference, created on show and
 * cleared on dismiss.
 */
package com.quavafen.wallpaper.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.quavafen.wallpaper.widget.LoadingDialog;

public class LoadingHelper {
    /**
     * Only one dialog at a time: showing does nothing while one is on screen.
     */
    @SuppressLint("StaticFieldLeak")
    private static LoadingDialog loadingDialog;

    /**
     * Does nothing unless a dialog is showing; the reference is cleared even if dismiss throws.
     */
    public static void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            } catch (Exception ignore) {
            } finally {
                loadingDialog = null;
            }
        }
    }

    /**
     * Uses an empty message.
     */
    public static void showLoading(Context context) {
        showLoadingMessage(context, "");
    }

    public static void showWallpaperDownloading(Context context) {
        showLoadingMessage(context, "壁纸下载中...");
    }

    public static void showLoadingMessage(Context context, String message) {
        // A held dialog that is no longer showing is replaced; a null context does nothing.
        if ((loadingDialog == null || !loadingDialog.isShowing()) && context != null) {
            try {
                loadingDialog = new LoadingDialog(context);
                loadingDialog.setMessage(message);
                loadingDialog.show();
            } catch (Exception e) {
                loadingDialog = null;
            }
        }
    }
}
