/*
 * Binds the dynamic wallpaper list item layout, holding its RelativeLayout root and four required
 * ImageViews. inflate builds the view tree and passes it to bind, which looks up the four in a
 * fixed order. It builds the binding only when every one is present; otherwise it stops at the
 * first gap and throws.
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

import com.quavafen.wallpaper.R;

public final class AdapterWallpaperDynListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemImg;

  @NonNull
  public final ImageView ivRanting;

  @NonNull
  public final ImageView ivSmallIcon;

  @NonNull
  public final ImageView viewMaskTop;

  private AdapterWallpaperDynListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemImg, @NonNull ImageView ivRanting, @NonNull ImageView ivSmallIcon,
      @NonNull ImageView viewMaskTop) {
    this.rootView = rootView;
    this.ivItemImg = ivItemImg;
    this.ivRanting = ivRanting;
    this.ivSmallIcon = ivSmallIcon;
    this.viewMaskTop = viewMaskTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWallpaperDynListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root attributes produce no container layout parameters, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWallpaperDynListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.adapter_wallpaper_dyn_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWallpaperDynListItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_item_img;
      ImageView ivItemImg = (ImageView) rootView.findViewById(id);
      if (ivItemImg == null) {
        break missingId;
      }

      // Order decides the error: if iv_ranting and view_mask_top are both absent, id holds
      // iv_ranting when the break runs. The message then names only that id, and the later lookups
      // never happen.
      id = R.id.iv_ranting;
      ImageView ivRanting = (ImageView) rootView.findViewById(id);
      if (ivRanting == null) {
        break missingId;
      }

      id = R.id.iv_small_icon;
      ImageView ivSmallIcon = (ImageView) rootView.findViewById(id);
      if (ivSmallIcon == null) {
        break missingId;
      }

      id = R.id.view_mask_top;
      ImageView viewMaskTop = (ImageView) rootView.findViewById(id);
      if (viewMaskTop == null) {
        break missingId;
      }

      return new AdapterWallpaperDynListItemBinding((RelativeLayout) rootView, ivItemImg, ivRanting,
          ivSmallIcon, viewMaskTop);
    }
    // id still holds the failing lookup's id, and getResourceName turns it into the readable
    // package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
