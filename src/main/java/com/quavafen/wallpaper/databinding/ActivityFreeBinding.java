/*
 * View binding for the free screen. inflate loads the layout, and bind fetches a title bar, a
 * background image, a tab layout and a ViewPager2 by id, storing them in final fields. The first
 * id with no view ends the search and throws a NullPointerException naming it.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sq.dawdler.wallpaper.R;
import com.tools.base.view.CommonTitleBar;

/**
 * 免费activity viewBinding实现
 */
public final class ActivityFreeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CommonTitleBar commonTitleBar;

    @NonNull
    public final ImageView ivPageBg;

    /**
     * The TabLayout and the ViewPager2 are separate fields. This class does not link them, so any
     * linking of tabs to pages is left to the caller.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Only bind constructs this, after all four lookups succeed.
     */
    private ActivityFreeBinding(@NonNull RelativeLayout rootView,
            @NonNull CommonTitleBar commonTitleBar, @NonNull ImageView ivPageBg,
            @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.commonTitleBar = commonTitleBar;
        this.ivPageBg = ivPageBg;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout comes from com.quavafen.wallpaper.R, while the ids in bind use the R imported
        // from another package.
        View root = inflater.inflate(com.quavafen.wallpaper.R.layout.activity_free, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFreeBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump straight to the error path, with id
        // still holding the missing view's id.
        missingId: {
            id = R.id.common_title_bar;
            CommonTitleBar commonTitleBar = rootView.findViewById(id);
            if (commonTitleBar == null) {
                break missingId;
            }

            id = R.id.iv_page_bg;
            ImageView ivPageBg = rootView.findViewById(id);
            if (ivPageBg == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.vp_content;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout.
            return new ActivityFreeBinding((RelativeLayout) rootView, commonTitleBar, ivPageBg,
                    tabLayout, viewPager);
        }
        // Example: if tabLayout is absent, id equals R.id.tabLayout when this runs, and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
