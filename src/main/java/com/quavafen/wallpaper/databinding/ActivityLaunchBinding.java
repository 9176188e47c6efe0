/*
 * View binding for the launch screen. bind finds the StartupView under a ConstraintLayout root,
 * and a missing view ends in a NullPointerException naming its id.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.launch.widgets.StartupView;

/**
 * 开屏activity viewBinding实现
 */
public final class ActivityLaunchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final StartupView startupView;

    /**
     * Private, so every instance passes through bind's null check first.
     */
    private ActivityLaunchBinding(@NonNull ConstraintLayout rootView,
            @NonNull StartupView startupView) {
        this.rootView = rootView;
        this.startupView = startupView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. Attaching is done by the explicit addView,
        // which fails on a null parent.
        View root = inflater.inflate(R.layout.activity_launch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLaunchBinding bind(@NonNull View rootView) {

        // 开屏布局
        StartupView startupView = rootView.findViewById(R.id.startupview);
        // Only one view is needed, so the id is checked directly without a labelled block.
        if (startupView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.startupview);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // This differs from ActivityLaunchAdBinding only in its root type; a FrameLayout root here
        // would throw ClassCastException.
        return new ActivityLaunchBinding((ConstraintLayout) rootView, startupView);
    }
}
