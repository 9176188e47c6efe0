/*
 * View binding for the wallpaper details screen. inflate loads the layout and hands the root to
 * bind, which looks up five child views by id and keeps them as final fields. A missing view fails
 * at once with a NullPointerException naming its resource, so callers never get a half-filled
 * binding.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.details.view.AdContainer;
import com.tools.base.view.FakeStatusBar;

/**
 * ClassName: ActicityWallpaperDetailsBinding
 * <p>
 * Description: 壁纸详情activity viewBinding 实现类
 * <p>
 */
public final class ActicityWallpaperDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AdContainer adContainer;

    @NonNull
    public final FakeStatusBar fakeStatusBar;

    @NonNull
    public final ImageView ivWallpaperInfo;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvWallpaperInfo;

    /**
     * Private: instances come only from bind, after every view has been found non-null. The
     * parameter order differs from the field order, so match it when adding a view.
     */
    private ActicityWallpaperDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull AdContainer adContainer,
            @NonNull FakeStatusBar fakeStatusBar, @NonNull ImageView ivWallpaperInfo,
            @NonNull TextView tvWallpaperInfo) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.adContainer = adContainer;
        this.fakeStatusBar = fakeStatusBar;
        this.ivWallpaperInfo = ivWallpaperInfo;
        this.tvWallpaperInfo = tvWallpaperInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActicityWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActicityWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout parameters, but attaching is always left to the explicit
        // addView below. With attachToParent true, a null parent throws there.
        View root = inflater.inflate(R.layout.acticity_wallpaper_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActicityWallpaperDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching. A break out of this labelled block therefore
        // leaves the id of the first missing view for the error message.
        missingId: {
            id = R.id.activity_video_recyclerview;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.ad_container;
            AdContainer adContainer = rootView.findViewById(id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.fake_view1;
            FakeStatusBar fakeStatusBar = rootView.findViewById(id);
            if (fakeStatusBar == null) {
                break missingId;
            }

            id = R.id.iv_wallpaper_info;
            ImageView ivWallpaperInfo = rootView.findViewById(id);
            if (ivWallpaperInfo == null) {
                break missingId;
            }

            id = R.id.tv_wallpaper_info;
            TextView tvWallpaperInfo = rootView.findViewById(id);
            if (tvWallpaperInfo == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a layout with a different root type would
            // throw ClassCastException here.
            return new ActicityWallpaperDetailsBinding((ConstraintLayout) rootView, recyclerView,
                    adContainer, fakeStatusBar, ivWallpaperInfo, tvWallpaperInfo);
        }
        // getResourceName turns the int id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
