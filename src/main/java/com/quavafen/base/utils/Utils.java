package com.quavafen.base.utils;

import android.content.Context;

/**
 * The application context, for code that has no context of its own.
 */
public class Utils {

    public static Context getContext() {
        return com.blankj.utilcode.util.Utils.getApp();
    }
}
