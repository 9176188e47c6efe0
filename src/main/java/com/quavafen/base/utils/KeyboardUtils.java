package com.quavafen.base.utils;

import android.app.Activity;
import android.view.View;

public class KeyboardUtils {

    public static void hideKeyboard(Activity activity) {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity);
    }

    /**
     * Focuses the view and shows the soft keyboard for it.
     */
    public static void showKeyboard(Activity activity, View view) {
        com.blankj.utilcode.util.KeyboardUtils.showSoftInput(view);
    }
}
