/*
 * Gives typed access to a list layout with a RelativeLayout root. It holds a RecyclerView, an
 * empty-state image and text, and two text views for a permission message and its clickable
 * prompt. inflate builds the tree without attaching it, attaches it by hand when asked, and then
 * hands it to bind. bind checks the five children in field order and throws on the first one
 * absent, so a returned binding never holds a null field.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sq.dawdler.wallpaper.R;

public final class FragmentWallpaperMineCommonInnerBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot as the RelativeLayout that bind casts to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvInnerList;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvPermissionClick;

  @NonNull
  public final TextView tvPermissionText;

  private FragmentWallpaperMineCommonInnerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull RecyclerView rvInnerList, @NonNull TextView tvEmpty,
      @NonNull TextView tvPermissionClick, @NonNull TextView tvPermissionText) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.rvInnerList = rvInnerList;
    this.tvEmpty = tvEmpty;
    this.tvPermissionClick = tvPermissionClick;
    this.tvPermissionText = tvPermissionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperMineCommonInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperMineCommonInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true, the parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(com.quavafen.wallpaper.R.layout.fragment_wallpaper_mine_common_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperMineCommonInnerBinding bind(@NonNull View rootView) {
    int id;
    // Example: if rv_inner_list were absent, the iv_empty search succeeds, the second search
    // returns null, the break skips the constructor, and the exception reports rv_inner_list.
    // tv_empty and the two permission views are then never looked up.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = (ImageView) rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rv_inner_list;
      RecyclerView rvInnerList = (RecyclerView) rootView.findViewById(id);
      if (rvInnerList == null) {
        break missingId;
      }

      id = com.meishu.sdk.R.id.tv_empty;
      TextView tvEmpty = (TextView) rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_permission_click;
      TextView tvPermissionClick = (TextView) rootView.findViewById(id);
      if (tvPermissionClick == null) {
        break missingId;
      }

      id = R.id.tv_permission_text;
      TextView tvPermissionText = (TextView) rootView.findViewById(id);
      if (tvPermissionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new FragmentWallpaperMineCommonInnerBinding((RelativeLayout) rootView, ivEmpty,
          rvInnerList, tvEmpty, tvPermissionClick, tvPermissionText);
    }
    // Builds the message from the resource name rather than the raw int, so the failing view can
    // be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
