/*
 * Gives typed access to the download and set-wallpaper buttons of an inflated panel, found by id
 * under the view passed to bind. bind looks up each required child in a fixed order, then either
 * builds the binding or throws naming the first missing id. The root serves as both rootView and
 * panel.
 */
package com.quavafen.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;

/**
 * Binding for layout_set_panel, the older video page's download / set panel (panel is the root).
 */
public final class LayoutSetPanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View panel;

  @NonNull
  public final View downloadButton;

  @NonNull
  public final View setWallpaperButton;

  private LayoutSetPanelBinding(@NonNull View rootView, @NonNull View downloadButton,
      @NonNull View setWallpaperButton) {
    this.rootView = rootView;
    // panel and rootView are one object, so showing, hiding or laying out the whole panel works
    // through either name.
    this.panel = rootView;
    this.downloadButton = downloadButton;
    this.setWallpaperButton = setWallpaperButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetPanelBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so a break leaves the block with the id that failed; e.g. if
    // download_button is found but set_wallpaper_button is not, the message names
    // set_wallpaper_button.
    int id;
    missingId: {
      id = R.id.download_button;
      View downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.set_wallpaper_button;
      View setWallpaperButton = rootView.findViewById(id);
      if (setWallpaperButton == null) {
        break missingId;
      }

      return new LayoutSetPanelBinding(rootView, downloadButton, setWallpaperButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
