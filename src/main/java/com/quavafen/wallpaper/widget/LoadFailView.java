/*
 * Failure panel that inflates its own layout into itself and runs the owner's retry callback when
 * the layout's refresh button is tapped; show and hide toggle it, and hide uses GONE so the panel
 * frees its layout space.
 */
package com.quavafen.wallpaper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.wallpaper.R;

/**
 * "Load failed" page with a retry button, shown over content that could not be loaded.
 */
public class LoadFailView extends FrameLayout {
    private Runnable retryListener;

    public LoadFailView(@NonNull Context context) {
        this(context, null);
    }

    public LoadFailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.load_fail_view, this);
        findViewById(R.id.btn_refresh).setOnClickListener(v -> {
            // A tap before any callback is set, or after null is set, does nothing.
            if (retryListener != null) {
                retryListener.run();
            }
        });
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void setOnRetryListener(Runnable retryListener) {
        this.retryListener = retryListener;
    }
}
