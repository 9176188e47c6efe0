package com.quavafen.base.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts plain text on the clipboard. copy and copyText(context, label, text) are the same.
 */
public class ClipboardUtils {

    public static void copyText(Context context, String text) {
        copyText(context, null, text);
    }

    public static void copyText(Context context, String label, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    public static void copy(Context context, String label, String text) {
        copyText(context, label, text);
    }
}
