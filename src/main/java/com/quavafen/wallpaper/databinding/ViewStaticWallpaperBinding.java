/*
 * Binds the view_static_wallpaper layout, a ConstraintLayout with the ControlView controlView and
 * the ImageView iv_static. Both inflate overloads go through bind, which finds both children and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.details.view.ControlView;

public final class ViewStaticWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ControlView controlView;

  @NonNull
  public final ImageView staticImage;

  private ViewStaticWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControlView controlView, @NonNull ImageView staticImage) {
    this.rootView = rootView;
    this.controlView = controlView;
    this.staticImage = staticImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStaticWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStaticWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives this layout's root, not parent. Attaching
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_static_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStaticWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // controlView is checked before iv_static, so if both are absent the message names
    // controlView.
    missingId: {
      id = R.id.controlView;
      // The generic lookup result is cast to ControlView on assignment, so a view of another class
      // with this id throws ClassCastException.
      ControlView controlView = rootView.findViewById(id);
      if (controlView == null) {
        break missingId;
      }

      id = R.id.iv_static;
      ImageView staticImage = rootView.findViewById(id);
      if (staticImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException even though
      // both children were found.
      return new ViewStaticWallpaperBinding((ConstraintLayout) rootView, controlView, staticImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
