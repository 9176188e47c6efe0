/*
 * View binding for the collection screen. bind finds the title bar and the list under a
 * RelativeLayout root, and throws a NullPointerException naming the first id it cannot find.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sq.dawdler.wallpaper.R;
import com.tools.base.view.CommonTitleBar;

/**
 * 收藏activity viewbinding 实现
 */
public final class ActivityCollectionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView collectionList;

    @NonNull
    public final CommonTitleBar commonTitleBar;

    /**
     * Private; reached only from bind once both views are non-null.
     */
    private ActivityCollectionBinding(@NonNull RelativeLayout rootView,
            @NonNull CommonTitleBar commonTitleBar, @NonNull RecyclerView collectionList) {
        this.rootView = rootView;
        this.commonTitleBar = commonTitleBar;
        this.collectionList = collectionList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id comes from com.quavafen.wallpaper.R, while the R imported in this file
        // belongs to another package. The two ids in bind are likewise split between the two.
        View root = inflater.inflate(com.quavafen.wallpaper.R.layout.activity_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // inflate ends in the same checks as a direct bind call, so a binding from either path has
        // every field set.
        return bind(root);
    }

    @NonNull
    public static ActivityCollectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The title bar is searched first, so if both views are missing the error names this
            // id.
            id = R.id.common_title_bar;
            CommonTitleBar commonTitleBar = rootView.findViewById(id);
            if (commonTitleBar == null) {
                break missingId;
            }

            id = com.quavafen.wallpaper.R.id.rv_collection;
            RecyclerView collectionList = rootView.findViewById(id);
            if (collectionList == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type throws
            // ClassCastException.
            return new ActivityCollectionBinding((RelativeLayout) rootView, commonTitleBar, collectionList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
