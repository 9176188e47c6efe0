/*
 * Shows a non-cancelable, title-less guide dialog that can only be closed with its confirm button.
 * Tapping the button dismisses the dialog and then reports the click to the analytics tracker.
 */
package com.quavafen.wallpaper.widget;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.wallpaper.R;

import org.jetbrains.annotations.NotNull;

public class AccessibilityGuideDialog extends AppCompatDialog {
    private TextView confirmButton;

    public AccessibilityGuideDialog(@NonNull @NotNull Context context) {
        super(context, R.style.NoBackGroundDialog);
        // 隐藏title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content is set after the no-title request above, because a window feature can't be
        // requested once content has been added.
        setContentView(R.layout.dialog_float_accessiblity);
        // Back is disabled, so the confirm button is the only way to dismiss.
        setCancelable(false);
        confirmButton = findViewById(com.tools.base.R.id.tv_confirm);

        confirmButton.setOnClickListener(this::onConfirmClick);
    }


    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
