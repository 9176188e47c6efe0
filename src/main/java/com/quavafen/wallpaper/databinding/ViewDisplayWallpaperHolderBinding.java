/*
 * Wraps the view_display_wallpaper_holder layout, whose root is itself a LazyWallpaperDisplayView
 * with no child views bound. bind does no id lookup: it casts the root and stores the same object
 * as both rootView and display.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.wxshow.view.LazyWallpaperDisplayView;

public final class ViewDisplayWallpaperHolderBinding implements ViewBinding {
  @NonNull
  private final LazyWallpaperDisplayView rootView;

  /**
   * The same instance as rootView, so getRoot() and display return one view.
   */
  @NonNull
  public final LazyWallpaperDisplayView display;

  private ViewDisplayWallpaperHolderBinding(@NonNull LazyWallpaperDisplayView rootView,
      @NonNull LazyWallpaperDisplayView display) {
    this.rootView = rootView;
    this.display = display;
  }

  @Override
  @NonNull
  public LazyWallpaperDisplayView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDisplayWallpaperHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDisplayWallpaperHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_display_wallpaper_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDisplayWallpaperHolderBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check bind would return a binding whose fields
    // are null. Instead it fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LazyWallpaperDisplayView.
    LazyWallpaperDisplayView display = (LazyWallpaperDisplayView) rootView;

    return new ViewDisplayWallpaperHolderBinding((LazyWallpaperDisplayView) rootView, display);
  }
}
