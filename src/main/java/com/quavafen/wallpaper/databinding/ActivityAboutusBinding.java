/*
 * View binding for the about-us screen. inflate loads the layout and passes its root to bind,
 * which finds seven child views in a fixed order and stores them in final fields. The first view
 * not found stops the search and throws a NullPointerException naming that id; otherwise the
 * constructor receives all seven.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;
import com.tools.base.view.CommonTitleBar;
import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView;

/**
 * 关于我activity viewbinding 实现
 */
public final class ActivityAboutusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommonTitleBar commonTitleBar;

    @NonNull
    public final TextView tvDeviceId;

    /**
     * Typed as the SDK's RoundImageView, so the layout's view with this id must be that class, or
     * the assignment from findViewById fails with ClassCastException.
     */
    @NonNull
    public final RoundImageView logoView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvInfoTitle;

    @NonNull
    public final Button xmossButton;

    /**
     * Only bind calls this, after every lookup has succeeded. The title bar comes last in the
     * parameters, though it is the first field.
     */
    private ActivityAboutusBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvDeviceId, @NonNull RoundImageView logoView,
            @NonNull TextView tvTitle, @NonNull TextView tvVersion, @NonNull TextView tvInfoTitle,
            @NonNull Button xmossButton, @NonNull CommonTitleBar commonTitleBar) {
        this.rootView = rootView;
        this.tvDeviceId = tvDeviceId;
        this.logoView = logoView;
        this.tvTitle = tvTitle;
        this.tvVersion = tvVersion;
        this.tvInfoTitle = tvInfoTitle;
        this.xmossButton = xmossButton;
        this.commonTitleBar = commonTitleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_aboutus, parent, false);
        // Inflation never attaches on its own; attaching is done here. This throws if
        // attachToParent is true and parent is null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutusBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this order, and id is updated before each one. On a break, id names the
        // first missing view.
        missingId: {
            id = R.id.activity_aboutus_device_id;
            TextView tvDeviceId = rootView.findViewById(id);
            if (tvDeviceId == null) {
                break missingId;
            }

            id = R.id.activity_aboutus_logo;
            RoundImageView logoView = rootView.findViewById(id);
            if (logoView == null) {
                break missingId;
            }

            id = R.id.activity_aboutus_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.activity_aboutus_version;
            TextView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.activity_info_title;
            TextView tvInfoTitle = rootView.findViewById(id);
            if (tvInfoTitle == null) {
                break missingId;
            }

            id = R.id.btn_xmoss;
            Button xmossButton = rootView.findViewById(id);
            if (xmossButton == null) {
                break missingId;
            }

            // This id comes from a different R class than the others. findViewById matches only if
            // that constant equals the id the layout gave the title bar.
            id = com.sq.dawdler.wallpaper.R.id.common_title_bar;
            CommonTitleBar commonTitleBar = rootView.findViewById(id);
            if (commonTitleBar == null) {
                break missingId;
            }

            return new ActivityAboutusBinding((ConstraintLayout) rootView, tvDeviceId, logoView,
                    tvTitle, tvVersion, tvInfoTitle, xmossButton, commonTitleBar);
        }
        // Reached only by a break from the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
