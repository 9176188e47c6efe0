/*
 * Routes the close icon to the AdActionListener's onClose and the confirm button to its onConfirm
 * before dismissing. Because a dismiss listener is installed in the constructor, each such tap is
 * also followed by onDismiss. attachAdView moves a supplied ad view into the dialog's ad container
 * and makes the container visible.
 */
package com.quavafen.wallpaper.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.wallpaper.R;

import org.jetbrains.annotations.NotNull;

import unnamed.AdActionListener;

/**
 * Non-cancelable dialog with a close icon, one confirm button and an optional ad slot. The listener
 * hears onDismiss on every dismissal.
 */
public class AdConfirmDialog extends AppCompatDialog {
    private final ImageView closeView;
    /**
     * Read at click time and at dismiss time, so it can be set after construction. It must be set
     * before the dialog closes for any callback to fire.
     */
    private AdActionListener actionListener;
    private TextView confirmView;

    public AdConfirmDialog(@NonNull @NotNull Context context) {
        super(context, R.style.NoBackGroundDialog);
        // 隐藏title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        setCancelable(false);
        closeView = findViewById(R.id.iv_close);
        closeView.setOnClickListener(this::onCloseClick);
        confirmView = findViewById(com.tools.base.R.id.tv_confirm);
        confirmView.setOnClickListener(this::onConfirmClick);
        // Installed here rather than in the click handlers, so onDismiss also fires when dismiss
        // is called from outside this class.
        setOnDismissListener(dialog -> {
            if (actionListener != null) {
                actionListener.onDismiss();
            }
        });
    }

    private FrameLayout getAdContainer() {
        return findViewById(R.id.dialog_ad_container);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        if (actionListener != null) {
            actionListener.onClose();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        if (actionListener != null) {
            actionListener.onConfirm();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Detaches the view only when its parent is a FrameLayout; any other existing parent makes
     * addView throw.
     */
    public void attachAdView(ViewGroup adView) {
        ViewParent parent = adView.getParent();
        if (parent instanceof FrameLayout) {
            ((ViewGroup) parent).removeView(adView);
        }

        FrameLayout adContainer = getAdContainer();
        adContainer.addView(adView);
        adContainer.setVisibility(View.VISIBLE);
    }

    public void setActionListener(AdActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
