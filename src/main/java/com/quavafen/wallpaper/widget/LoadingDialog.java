/*
 * Blocking progress dialog on a background-free style. The title feature is dropped before the
 * content is set, as Android requires. Back presses and outside taps cannot cancel it, so its
 * owner must dismiss it.
 */
package com.quavafen.wallpaper.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.quavafen.wallpaper.R;

/**
 * Non-cancelable loading dialog with a message under the animation.
 */
public class LoadingDialog extends AppCompatDialog {
    private final TextView messageView;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.NoBackGroundDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
        messageView = findViewById(R.id.content);
    }

    /**
     * An empty message keeps the layout's default text.
     */
    public void setMessage(String message) {
        // Null is skipped as well, and a skipped call leaves whatever text was last set, not
        // necessarily the layout's default.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
    }
}
