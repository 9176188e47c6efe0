/*
 * Resolves four children of the lazy dynamic wallpaper layout under the host passed to bind: video
 * container, preview image, loading view and LazyControlView. The host is exposed as a
 * ConstraintLayout root. Lookups run in order, and the first missing id ends them with a
 * NullPointerException that names it. All four must be found, so every field is non-null. Unlike
 * ViewDynamicWallpaperBinding, it carries no set panel.
 */
package com.quavafen.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.details.view.real.LazyControlView;

/**
 * Binding for view_dynamic_wallpaper_lazy, inflated into LazyDynamicWallpaperView (the root): the
 * player goes into videoContainer, under the preview image and the loading view.
 */
public final class ViewDynamicWallpaperLazyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final View loadingView;

  @NonNull
  public final LazyControlView controlView;

  private ViewDynamicWallpaperLazyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout videoContainer, @NonNull ImageView previewImage,
      @NonNull View loadingView, @NonNull LazyControlView controlView) {
    this.rootView = rootView;
    this.videoContainer = videoContainer;
    this.previewImage = previewImage;
    this.loadingView = loadingView;
    this.controlView = controlView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDynamicWallpaperLazyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These id names match those in ViewDynamicWallpaperBinding, but the search covers only this
      // root's subtree, so the two layouts never resolve each other's views.
      id = R.id.video_container;
      FrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.control_view;
      // findViewById's generic result is cast on assignment, so a control_view of another class
      // fails here with ClassCastException rather than through the missing-id path.
      LazyControlView controlView = rootView.findViewById(id);
      if (controlView == null) {
        break missingId;
      }

      return new ViewDynamicWallpaperLazyBinding((ConstraintLayout) rootView, videoContainer,
          previewImage, loadingView, controlView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
