/*
 * Shows a non-cancelable alert with a title, a body text, a close icon and a slot that can hold an
 * ad view built elsewhere. Callers fill the texts with setTitleAndContent, may hand over an ad
 * view with attachAdView, and may register a close listener. Tapping the close icon dismisses the
 * dialog first and then notifies that listener.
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

public class AdAlertDialog extends AppCompatDialog {

    private final TextView titleView;
    private final TextView contentView;
    private final ImageView closeView;
    /**
     * Optional; while it is null, closing still dismisses but notifies no one.
     */
    private OnCloseListener closeListener;

    public AdAlertDialog(@NonNull @NotNull Context context) {
        super(context, R.style.NoBackGroundDialog);
        // 隐藏title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_alert);
        setCancelable(false);
        titleView = findViewById(com.x.s.ig.R.id.tv_title);
        contentView = findViewById(com.tools.base.R.id.tv_content);
        closeView = findViewById(R.id.iv_close);

        closeView.setOnClickListener(this::onCloseClick);
    }

    private FrameLayout getAdContainer() {
        return findViewById(R.id.dialog_ad_container);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        // Dismissal is requested before the listener runs, so the callback fires with the dialog
        // already closing.
        dismiss();
        if (closeListener != null) {
            closeListener.onClose();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setCloseListener(OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public interface OnCloseListener {
        void onClose();
    }

    public void setTitleAndContent(String title, String content) {
        titleView.setText(title);
        contentView.setText(content);
    }

    /**
     * The ad view is detached only when its current parent is a FrameLayout. It must arrive with
     * no parent or under a FrameLayout, because addView rejects a child that still has a parent.
     */
    public void attachAdView(ViewGroup adView) {
        ViewParent parent = adView.getParent();
        if (parent instanceof FrameLayout) {
            ((ViewGroup) parent).removeView(adView);
        }

        // The container is looked up again on each call and made visible only after the view has
        // been added.
        FrameLayout adContainer = getAdContainer();
        adContainer.addView(adView);
        adContainer.setVisibility(View.VISIBLE);
    }
}
