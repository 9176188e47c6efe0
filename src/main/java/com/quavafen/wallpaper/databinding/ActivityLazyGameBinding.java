/*
 * View binding for the lazy game screen. No child lookups are done; bind wraps the inflated root
 * as both the root and the content layout.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;

/**
 * ClassName: ActivityLazyGameBinding
 * <p>
 * Description: activity_lazy_game viewBindding实现类
 * <p>
 */
public final class ActivityLazyGameBinding implements ViewBinding {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * The same object as rootView, since bind passes the root for both parameters.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    private ActivityLazyGameBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLazyGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLazyGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; with attachToParent true, the addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_lazy_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLazyGameBinding bind(@NonNull View rootView) {
        // The check is explicit because nothing else dereferences rootView before the casts.
        // Casting null would succeed and yield a binding that holds null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both casts require the root to be a ConstraintLayout; otherwise they throw
        // ClassCastException.
        return new ActivityLazyGameBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (androidx.constraintlayout.widget.ConstraintLayout) rootView);
    }
}
