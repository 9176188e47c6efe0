/*
 * Binds the layout_setting_buttons_real layout into final fields so callers reach its views
 * without their own lookups. The layout's root is a ConstraintLayout holding three ImageViews,
 * three TextViews and a LottieAnimationView. Both inflate overloads inflate the layout and hand
 * its root to bind. bind looks up all seven children by id and builds the binding only when every
 * lookup succeeds.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.wallpaper.R;

public final class LayoutSettingButtonsRealBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot so the whole layout can be attached or
   * passed around as one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final ImageView setWallpaperIcon;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView favoriteText;

  @NonNull
  public final TextView setWallpaperText;

  private LayoutSettingButtonsRealBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView downloadIcon, @NonNull ImageView favoriteIcon,
      @NonNull ImageView setWallpaperIcon, @NonNull LottieAnimationView lottieView,
      @NonNull TextView downloadText, @NonNull TextView favoriteText,
      @NonNull TextView setWallpaperText) {
    this.rootView = rootView;
    this.downloadIcon = downloadIcon;
    this.favoriteIcon = favoriteIcon;
    this.setWallpaperIcon = setWallpaperIcon;
    this.lottieView = lottieView;
    this.downloadText = downloadText;
    this.favoriteText = favoriteText;
    this.setWallpaperText = setWallpaperText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingButtonsRealBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached, so
    // the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingButtonsRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater returns the parent instead of the new
    // root when attaching, and bind needs the layout's own root. The parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.layout_setting_buttons_real, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingButtonsRealBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so on the first null result the break leaves
    // id naming the missing view. The block returns only if all seven views are found.
    missingId: {
      id = R.id.iv_download;
      ImageView downloadIcon = rootView.findViewById(id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView favoriteIcon = rootView.findViewById(id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.iv_set_wallpaper;
      ImageView setWallpaperIcon = rootView.findViewById(id);
      if (setWallpaperIcon == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      // This id comes from the com.sq.dawdler.wallpaper R class, not this package's R. Its value
      // must match the id on the text view in this layout, or the lookup returns null and binding
      // fails.
      id = com.sq.dawdler.wallpaper.R.id.tv_download;
      TextView downloadText = rootView.findViewById(id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.tv_favorite;
      TextView favoriteText = rootView.findViewById(id);
      if (favoriteText == null) {
        break missingId;
      }

      id = R.id.tv_set_wallpaper;
      TextView setWallpaperText = rootView.findViewById(id);
      if (setWallpaperText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even when every child is found.
      return new LayoutSettingButtonsRealBinding((ConstraintLayout) rootView, downloadIcon,
          favoriteIcon, setWallpaperIcon, lottieView, downloadText, favoriteText, setWallpaperText);
    }
    // Reached only through a break. For example, if iv_favorite is absent, id still holds
    // R.id.iv_favorite, and getResourceName returns a package:type/entry name that ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
