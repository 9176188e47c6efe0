/*
 * A permission prompt dialog with close, cancel and confirm controls, each of which forwards to an
 * optional AdActionListener and then records the click with Sensors analytics. Unlike
 * NormalDialog, none of these handlers dismisses the dialog, so whoever owns the listener decides
 * when to close it. hideWithAnimation stops and hides the Lottie animation while the dialog stays
 * open.
 */
package com.quavafen.wallpaper.widget;

import android.content.Context;
import android.view.View;
import android.view.Window;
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

public class WxFixPermissionDialog extends AppCompatDialog {

    private final TextView cancelView;
    private final TextView confirmView;
    private final ImageView closeView;
    private LottieAnimationView lottieView;
    private AdActionListener listener;

    /**
     * requestWindowFeature is called before setContentView, as Android requires.
     * setCancelable(true) lets the back key dismiss the dialog without calling any listener
     * method.
     */
    public WxFixPermissionDialog(@NonNull @NotNull Context context) {
        super(context, R.style.NoBackGroundDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_fix_permission);
        setCancelable(true);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        closeView = findViewById(R.id.iv_close);
        lottieView = findViewById(R.id.lottie_view);
        closeView.setOnClickListener(this::onCloseClick);
        cancelView.setOnClickListener(this::onCancelClick);
        confirmView.setOnClickListener(this::onConfirmClick);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        // If no listener is set, a tap only records the click and the dialog stays on screen.
        if (listener != null) {
            listener.onClose();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        if (listener != null) {
            listener.onCancel();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        if (listener != null) {
            listener.onConfirm();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Cancels the animation before hiding the view, so it does not keep running while invisible.
     * It does not dismiss the dialog.
     */
    public void hideWithAnimation() {
        lottieView.cancelAnimation();
        lottieView.setVisibility(View.GONE);
    }

    public void setListener(AdActionListener listener) {
        this.listener = listener;
    }
}
