/*
 * Shows a non-cancelable two-choice dialog with a title, a body, cancel and confirm labels, a
 * close icon, a Lottie animation and an ad slot. Each of the three buttons first calls the
 * matching AdActionListener method (onClose, onCancel or onConfirm) and only then dismisses, so
 * the listener runs while the dialog is still showing. setTexts fills all four labels at once, and
 * attachAdView moves an ad view into the container and reveals it.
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

import com.airbnb.lottie.LottieAnimationView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.wallpaper.R;

import org.jetbrains.annotations.NotNull;

import unnamed.AdActionListener;

public class AdAskDialog extends AppCompatDialog {

    private final TextView titleView;
    private final TextView contentView;
    private final TextView cancelView;
    private final TextView confirmView;
    private final ImageView closeView;
    /**
     * May stay null; each click handler checks for that and still dismisses without it.
     */
    private AdActionListener actionListener;
    private LottieAnimationView lottieView;

    public AdAskDialog(@NonNull @NotNull Context context) {
        super(context, R.style.NoBackGroundDialog);
        // 隐藏title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ask);
        setCancelable(false);
        titleView = findViewById(com.x.s.ig.R.id.tv_title);
        contentView = findViewById(com.tools.base.R.id.tv_content);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(com.tools.base.R.id.tv_confirm);
        closeView = findViewById(R.id.iv_close);
        lottieView = findViewById(R.id.lottie_view);

        closeView.setOnClickListener(this::onCloseClick);
        cancelView.setOnClickListener(this::onCancelClick);
        confirmView.setOnClickListener(this::onConfirmClick);
    }

    private FrameLayout getAdContainer() {
        return findViewById(R.id.dialog_ad_container);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        // The listener is notified before dismiss, so it can act while the dialog is still on
        // screen.
        if (actionListener != null) {
            actionListener.onClose();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        if (actionListener != null) {
            actionListener.onCancel();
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
     * Stops the animation before hiding the view, so a hidden view does not keep animating. This
     * class has no method that shows it again.
     */
    public void hideLottieAnimation() {
        lottieView.cancelAnimation();
        lottieView.setVisibility(View.GONE);
    }

    /**
     * Arguments map by position: title, body, cancel label, confirm label. Swapping two of them
     * shows each text on the wrong view.
     */
    public void setTexts(String title, String content, String cancel, String confirm) {
        titleView.setText(title);
        contentView.setText(content);
        cancelView.setText(cancel);
        confirmView.setText(confirm);
    }

    /**
     * Only a FrameLayout parent is detached first. An ad view still held by any other parent makes
     * addView throw, so pass it with no parent or inside a FrameLayout.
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
