/*
 * Binds the adapter_lazy_mine_sec_inner layout, a RelativeLayout holding the ImageViews
 * iv_item_img and iv_small_icon. Both inflate overloads lead into bind. bind resolves the two IDs
 * in turn and builds a holder with final fields, or throws naming the ID it failed on.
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

public final class AdapterLazyMineSecInnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemImg;

  @NonNull
  public final ImageView ivSmallIcon;

  private AdapterLazyMineSecInnerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemImg, @NonNull ImageView ivSmallIcon) {
    this.rootView = rootView;
    this.ivItemImg = ivItemImg;
    this.ivSmallIcon = ivSmallIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLazyMineSecInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLazyMineSecInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate reaches here with parent null and attachToParent false. The result
    // is then detached and has no LayoutParams from a parent until one adds it.
    View root = inflater.inflate(R.layout.adapter_lazy_mine_sec_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLazyMineSecInnerBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // iv_item_img is resolved first, so when neither child exists the message names it and
      // iv_small_icon is not searched.
      id = R.id.iv_item_img;
      ImageView ivItemImg = rootView.findViewById(id);
      if (ivItemImg == null) {
        break missingId;
      }

      id = R.id.iv_small_icon;
      ImageView ivSmallIcon = rootView.findViewById(id);
      if (ivSmallIcon == null) {
        break missingId;
      }

      return new AdapterLazyMineSecInnerBinding((RelativeLayout) rootView, ivItemImg, ivSmallIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
