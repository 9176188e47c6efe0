/*
 * A two-button confirm dialog built on the dialog_normal2 layout. Either button first tells the
 * optional AdActionListener, then dismisses the dialog, then records the click with Sensors
 * analytics. The title and button texts are set after construction through the setters.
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

import unnamed.AdActionListener;

public class NormalDialog extends AppCompatDialog {

    private final TextView cancelView;
    private final TextView confirmView;
    private final TextView titleView;
    private AdActionListener listener;

    /**
     * requestWindowFeature has to come before setContentView, because Android rejects window
     * features requested after the content is set. The views are looked up only after the layout
     * is in place.
     */
    public NormalDialog(@NonNull @NotNull Context context) {
        super(context, R.style.ttdownloader_translucent_dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_normal2);
        titleView = findViewById(R.id.tv_title);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The listener is read at click time and may be null, in which case the button
                // only dismisses. onCancel runs while the dialog is still showing.
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Can be replaced or cleared at any time, and the next click uses whatever value is set then.
     */
    public void setListener(AdActionListener listener) {
        this.listener = listener;
    }

    public void setCancelText(String text) {
        cancelView.setText(text);
    }

    public void setConfirmText(String text) {
        confirmView.setText(text);
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }
}
