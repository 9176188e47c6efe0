/*
 * Converts dp to pixels for the screen's density through SizeUtils.
 */
package com.quavafen.base.utils;

import com.blankj.utilcode.util.SizeUtils;

public class DensityUtils {

    public static int dp2px(int dp) {
        return SizeUtils.dp2px(dp);
    }
}
