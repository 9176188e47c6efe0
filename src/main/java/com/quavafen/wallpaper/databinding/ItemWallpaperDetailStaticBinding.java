/*
 * Wraps the item_wallpaper_detail_static layout, whose single element is a StaticWallpaperView
 * serving as both root and content. There are no ids to look up: bind only null-checks and casts
 * the view, and the inflate overloads feed their inflated root into it.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.details.view.StaticWallpaperView;

public final class ItemWallpaperDetailStaticBinding implements ViewBinding {
  @NonNull
  private final StaticWallpaperView rootView;

  @NonNull
  public final StaticWallpaperView wallpaper;

  private ItemWallpaperDetailStaticBinding(@NonNull StaticWallpaperView rootView,
      @NonNull StaticWallpaperView wallpaper) {
    this.rootView = rootView;
    this.wallpaper = wallpaper;
  }

  @Override
  @NonNull
  public StaticWallpaperView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperDetailStaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperDetailStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wallpaper_detail_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperDetailStaticBinding bind(@NonNull View rootView) {
    // The explicit null check applies even though the parameter is annotated, since the annotation
    // is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object is stored as both rootView and wallpaper, so getRoot and the wallpaper field
    // return one view.
    StaticWallpaperView wallpaper = (StaticWallpaperView) rootView;

    return new ItemWallpaperDetailStaticBinding((StaticWallpaperView) rootView, wallpaper);
  }
}
