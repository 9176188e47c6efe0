/*
 * Resolves the wallpaper image and the LazyControlView under the lazy static wallpaper host, and
 * exposes the host as a ConstraintLayout. bind checks wallpaper_image first and control_view
 * second, so if both are absent the exception names wallpaper_image.
 */
package com.quavafen.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.details.view.real.LazyControlView;

/**
 * Binding for view_static_wallpaper_lazy, inflated into LazyStaticWallpaperView (the root).
 */
public final class ViewStaticWallpaperLazyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView wallpaperImage;

  /**
   * This is the same control class that ViewDynamicWallpaperLazyBinding binds, so both lazy pages
   * share one control widget type.
   */
  @NonNull
  public final LazyControlView controlView;

  private ViewStaticWallpaperLazyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView wallpaperImage, @NonNull LazyControlView controlView) {
    this.rootView = rootView;
    this.wallpaperImage = wallpaperImage;
    this.controlView = controlView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStaticWallpaperLazyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wallpaper_image;
      ImageView wallpaperImage = rootView.findViewById(id);
      if (wallpaperImage == null) {
        break missingId;
      }

      id = R.id.control_view;
      LazyControlView controlView = rootView.findViewById(id);
      if (controlView == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a root of another type fails with
      // ClassCastException only once both children have been found.
      return new ViewStaticWallpaperLazyBinding((ConstraintLayout) rootView, wallpaperImage,
          controlView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
