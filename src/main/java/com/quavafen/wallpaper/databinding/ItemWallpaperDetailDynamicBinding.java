/*
 * Wraps the item_wallpaper_detail_dynamic layout, whose root element is itself a
 * DynamicWallpaperView, so the binding has no child lookups. bind only casts the root, leaving
 * rootView and wallpaper referring to the same object, and both inflate overloads route through
 * bind.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.details.view.DynamicWallpaperView;

public final class ItemWallpaperDetailDynamicBinding implements ViewBinding {
  @NonNull
  private final DynamicWallpaperView rootView;

  @NonNull
  public final DynamicWallpaperView wallpaper;

  private ItemWallpaperDetailDynamicBinding(@NonNull DynamicWallpaperView rootView,
      @NonNull DynamicWallpaperView wallpaper) {
    this.rootView = rootView;
    this.wallpaper = wallpaper;
  }

  @Override
  @NonNull
  public DynamicWallpaperView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperDetailDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperDetailDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wallpaper_detail_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperDetailDynamicBinding bind(@NonNull View rootView) {
    // The check is explicit because the annotation alone does not stop a null argument at runtime;
    // with no id to report, the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a DynamicWallpaperView fails here with ClassCastException rather than the
    // missing-id NullPointerException used by bindings with children.
    DynamicWallpaperView wallpaper = (DynamicWallpaperView) rootView;

    return new ItemWallpaperDetailDynamicBinding((DynamicWallpaperView) rootView, wallpaper);
  }
}
