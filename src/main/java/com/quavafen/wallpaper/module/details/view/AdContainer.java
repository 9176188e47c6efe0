/*
 * Custom ConstraintLayout that inflates the ad container layout into itself at construction and
 * exposes the generated view binding so callers can reach its children.
 */
package com.quavafen.wallpaper.module.details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.databinding.ViewAdContainerBinding;

import org.jetbrains.annotations.NotNull;

public class AdContainer extends ConstraintLayout {

    private ViewAdContainerBinding binding;

    public AdContainer(@NonNull @NotNull Context context) {
        super(context);
        initViews(context);
    }

    public AdContainer(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AdContainer(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflating with this as root attaches the layout's views directly to this container, and
     * binding them here means getBinding returns a ready binding after any constructor.
     */
    private void initViews(Context context) {
        binding = ViewAdContainerBinding.bind(ViewGroup.inflate(context ,
                R.layout.view_ad_container, this));
    }

    public ViewAdContainerBinding getBinding() {
        return binding;
    }
}
