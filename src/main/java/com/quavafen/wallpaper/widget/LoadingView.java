package com.quavafen.wallpaper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.wallpaper.R;

/**
 * Loading indicator of the video pages (layout loading_view); shown and hidden by its users.
 */
public class LoadingView extends FrameLayout {

    public LoadingView(@NonNull Context context) {
        this(context, null);
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.loading_view, this);
    }
}
