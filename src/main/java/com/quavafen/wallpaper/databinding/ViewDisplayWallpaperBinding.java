/*
 * Resolves five children of the wallpaper display layout under the host view passed to bind: the
 * still image, the video layout, its video container, the cover image and the loading view. The
 * lookups run in a fixed order and stop at the first missing id, which becomes the exception text.
 * A binding is built only when all five were found, so none of its fields is null.
 */
package com.quavafen.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;

/**
 * Binding for view_display_wallpaper, which LazyWallpaperDisplayView inflates into itself; bind
 * receives that host view, which is the root.
 */
public final class ViewDisplayWallpaperBinding implements ViewBinding {
  /**
   * Kept as a plain View, since the host is whatever view inflated the layout; unlike the
   * ConstraintLayout-rooted bindings, no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final View loadingView;

  private ViewDisplayWallpaperBinding(@NonNull View rootView, @NonNull ImageView ivImage,
      @NonNull FrameLayout videoLayout, @NonNull FrameLayout videoContainer,
      @NonNull ImageView ivCover, @NonNull View loadingView) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.videoLayout = videoLayout;
    this.videoContainer = videoContainer;
    this.ivCover = ivCover;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDisplayWallpaperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.video_layout;
      FrameLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      return new ViewDisplayWallpaperBinding(rootView, ivImage, videoLayout, videoContainer,
          ivCover, loadingView);
    }
    // getResourceName returns the full package:type/name form of the failed id, and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
