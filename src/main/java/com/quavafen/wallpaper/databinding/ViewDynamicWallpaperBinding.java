/*
 * Binds the dynamic wallpaper view: video container, preview image, loading view and control view,
 * plus the included set panel as a nested binding. bind checks the direct ids in order and then
 * passes the panel's root to LayoutSetPanelBinding.bind. If a child of the panel is missing, the
 * exception comes from that nested call and not from this method's error path. The root is cast to
 * ConstraintLayout.
 */
package com.quavafen.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.details.view.ControlView;

/**
 * Binding for view_dynamic_wallpaper, inflated into DynamicWallpaperView (the root), with the
 * included download / set panel.
 */
public final class ViewDynamicWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final View loadingView;

  @NonNull
  public final ControlView controlView;

  /**
   * Held as a nested binding, so the panel's buttons are reached as panelBinding.downloadButton
   * and panelBinding.setWallpaperButton, and panelBinding.panel is the included root.
   */
  @NonNull
  public final LayoutSetPanelBinding panelBinding;

  private ViewDynamicWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout videoContainer, @NonNull ImageView previewImage,
      @NonNull View loadingView, @NonNull ControlView controlView,
      @NonNull LayoutSetPanelBinding panelBinding) {
    this.rootView = rootView;
    this.videoContainer = videoContainer;
    this.previewImage = previewImage;
    this.loadingView = loadingView;
    this.controlView = controlView;
    this.panelBinding = panelBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDynamicWallpaperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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
      ControlView controlView = rootView.findViewById(id);
      if (controlView == null) {
        break missingId;
      }

      // The view found under panel_binding becomes both the root and the panel of the nested
      // binding.
      id = R.id.panel_binding;
      View panelBinding = rootView.findViewById(id);
      if (panelBinding == null) {
        break missingId;
      }
      // Throws its own NullPointerException, naming download_button or set_wallpaper_button, when
      // the panel lacks either one. That exception passes straight out of this bind.
      LayoutSetPanelBinding binding_panelBinding = LayoutSetPanelBinding.bind(panelBinding);

      return new ViewDynamicWallpaperBinding((ConstraintLayout) rootView, videoContainer,
          previewImage, loadingView, controlView, binding_panelBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
