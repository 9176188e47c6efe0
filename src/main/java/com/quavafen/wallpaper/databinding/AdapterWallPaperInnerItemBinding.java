/*
 * Binds the adapter_wall_paper_inner_item layout, a RelativeLayout holding the ImageView
 * iv_item_img, so callers reach that image through a field instead of a lookup. inflate builds the
 * tree and hands it to bind. bind also works on a tree inflated elsewhere, as long as its root is
 * a RelativeLayout containing iv_item_img.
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

public final class AdapterWallPaperInnerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemImg;

  private AdapterWallPaperInnerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemImg) {
    this.rootView = rootView;
    this.ivItemImg = ivItemImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWallPaperInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWallPaperInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_wall_paper_inner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWallPaperInnerItemBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // findViewById also checks rootView itself, so a root carrying the ID iv_item_img would
      // match, and the cast to ImageView at the assignment would then fail.
      id = R.id.iv_item_img;
      ImageView ivItemImg = rootView.findViewById(id);
      if (ivItemImg == null) {
        break missingId;
      }

      return new AdapterWallPaperInnerItemBinding((RelativeLayout) rootView, ivItemImg);
    }
    // Reached only when iv_item_img was not found, and the NullPointerException carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
