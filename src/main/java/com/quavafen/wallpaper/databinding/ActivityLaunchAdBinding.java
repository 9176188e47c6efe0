/*
 * View binding for the launch ad screen. bind finds the single StartupView under a FrameLayout
 * root and wraps both, or throws a NullPointerException naming the id if the view is missing.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.launch.widgets.StartupView;

/**
 * ClassName: ActivityLaunchAdBinding
 * <p>
 * Description: 开屏页广告activity实现
 * <p>
 */
public final class ActivityLaunchAdBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final StartupView startupView;

    /**
     * Only bind calls this, with a startupView already checked to be non-null.
     */
    private ActivityLaunchAdBinding(@NonNull FrameLayout rootView,
            @NonNull StartupView startupView) {
        this.rootView = rootView;
        this.startupView = startupView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLaunchAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLaunchAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching. When attachToParent is true, the root is added here, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_launch_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLaunchAdBinding bind(@NonNull View rootView) {

        // 开屏布局
        StartupView startupView = rootView.findViewById(R.id.startupview);
        // With only one view there is no labelled block; the missing id is named directly.
        if (startupView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.startupview);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new ActivityLaunchAdBinding((FrameLayout) rootView, startupView);
    }
}
