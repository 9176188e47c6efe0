/*
 * Sizes modal dialogs. calculateDialogSize works out a target width and maximum height in dp from
 * the screen size, orientation and integer resources. fitDialogWidth applies the width at once
 * and, after the view has been laid out, caps the height.
 */
package com.tt.miniapp.view.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import androidx.annotation.Size;

import com.tt.miniapp.R;
import com.tt.miniapp.util.DisplayUtils;
import com.tt.miniapphost.HostAppContext;
import com.tt.miniapphost.util.ScreenUtils;

public class DialogSizeHelper {

    /**
     * 调整弹窗宽度，并限制弹窗最大高度
     */
    public static void fitDialogWidth(final Context context, final View view, boolean isFullscreen) {
        int[] dialogSize = calculateDialogSize(context, isFullscreen);
        int targetWidth = dialogSize[0];
        final int targetHeight = dialogSize[1];
        // dp to px with rounding; e.g. 300 dp at density 2.625 gives 787.5 + 0.5 = 788.
        view.getLayoutParams().width = (int) (targetWidth
                * context.getResources().getDisplayMetrics().density + 0.5f);
        // post -> reset height
        view.post(new Runnable() {
            @Override
            public void run() {
                int maxHeight = (int) ScreenUtils.dip2Px(context, targetHeight);
                if (view.getMeasuredHeight() > maxHeight) {
                    view.getLayoutParams().height = maxHeight;
                    view.requestLayout();
                }
            }
        });
    }

    /**
     * 竖屏时宽高按屏幕宽度比例缩放，横屏时按屏幕高度计算最大高度
     */
    @Size(2)
    public static int[] calculateDialogSize(Context context, boolean isFullscreen) {
        // A null context, or one with no application context, falls back to the host application's
        // context.
        Context appContext = context != null ? context.getApplicationContext() : null;
        if (appContext == null) {
            appContext = HostAppContext.getInstance().getApplication().getApplicationContext();
        }
        // Screen width in dp divided by the base-width resource. E.g. a 412 dp screen over a base
        // of 360 gives about 1.144.
        float scaleRatio = ((float) ScreenUtils
                .px2dip(appContext, DisplayUtils.getScreenWidth(appContext))
                / appContext.getResources().getInteger(R.integer.microapp_m_modal_dialog_base_screen_width));
        boolean isLandscape = appContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        int targetWidth = appContext.getResources().getInteger(R.integer.microapp_m_modal_dialog_base_max_width);
        int targetHeight;
        // In landscape the width stays at the base maximum and is not scaled. The height limit is
        // 70% of the screen height, or the full height when isFullscreen, converted to dp.
        if (isLandscape) {
            targetHeight = ScreenUtils
                    .px2dip(appContext, DisplayUtils.getScreenHeight(appContext) * (isFullscreen ? 1f : 0.7f));
        } else {
            // In portrait both base values are scaled by the ratio and truncated, so a 280 dp base
            // at ratio 1.144 gives 320.
            targetWidth = (int) (targetWidth * scaleRatio);
            targetHeight = (int) (appContext.getResources().getInteger(R.integer.microapp_m_modal_dialog_base_max_height) * scaleRatio);
        }
        return new int[]{targetWidth, targetHeight};
    }
}
