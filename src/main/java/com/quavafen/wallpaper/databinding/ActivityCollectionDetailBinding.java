/*
 * View binding for the collection detail screen. inflate loads the layout, and bind collects a
 * content frame, two images and two text views by id into final fields. A missing view stops bind
 * with a NullPointerException naming the first absent id, so a returned binding always has all
 * five views.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;

/**
 * 图集详情activity viewbinding 实现
 */
public final class ActivityCollectionDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    /**
     * Here the constructor order matches the field order; bind is its only caller.
     */
    private ActivityCollectionDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flContent, @NonNull ImageView ivBack,
            @NonNull ImageView ivBackground, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.ivBack = ivBack;
        this.ivBackground = ivBackground;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCollectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters during inflation. The addView below does the
        // attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_collection_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCollectionDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fl_content;
            FrameLayout flContent = rootView.findViewById(id);
            if (flContent == null) {
                break missingId;
            }

            // From here on the ids come from other R classes. Each must equal the id the layout
            // actually assigned; otherwise the lookup returns null and bind throws.
            id = com.quavafen.base.R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = com.tools.base.R.id.iv_bg;
            ImageView ivBackground = rootView.findViewById(id);
            if (ivBackground == null) {
                break missingId;
            }

            id = com.x.s.ig.R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = com.x.s.ig.R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new ActivityCollectionDetailBinding((ConstraintLayout) rootView, flContent, ivBack,
                    ivBackground, tvDesc, tvTitle);
        }
        // The id reached here is the last one assigned before the break, which is the view that
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
