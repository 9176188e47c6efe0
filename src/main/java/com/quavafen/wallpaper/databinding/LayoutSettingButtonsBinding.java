/*
 * Binds layout_setting_buttons, a FrameLayout holding three icon-and-label pairs for download,
 * favorite and set-wallpaper actions. The binding holds only view references and attaches no
 * listeners. bind resolves the three icons and then the three labels by id, and throws naming the
 * first id not found. An instance therefore exists only when all six views are present.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;

public final class LayoutSettingButtonsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final ImageView setWallpaperIcon;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView favoriteText;

  @NonNull
  public final TextView setWallpaperText;

  private LayoutSettingButtonsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView downloadIcon, @NonNull ImageView favoriteIcon,
      @NonNull ImageView setWallpaperIcon, @NonNull TextView downloadText,
      @NonNull TextView favoriteText, @NonNull TextView setWallpaperText) {
    this.rootView = rootView;
    this.downloadIcon = downloadIcon;
    this.favoriteIcon = favoriteIcon;
    this.setWallpaperIcon = setWallpaperIcon;
    this.downloadText = downloadText;
    this.favoriteText = favoriteText;
    this.setWallpaperText = setWallpaperText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching; if attachToParent is true,
    // parent must be non-null because the root is added to it afterwards.
    View root = inflater.inflate(R.layout.layout_setting_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Icons are checked before labels. For example, if iv_favorite and tv_favorite were both
    // absent, iv_favorite would be reported, since its lookup comes second and tv_favorite's comes
    // fifth.
    missingId: {
      id = R.id.iv_download;
      ImageView downloadIcon = (ImageView) rootView.findViewById(id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView favoriteIcon = (ImageView) rootView.findViewById(id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.iv_set_wallpaper;
      ImageView setWallpaperIcon = (ImageView) rootView.findViewById(id);
      if (setWallpaperIcon == null) {
        break missingId;
      }

      // tv_download is resolved through com.sq.dawdler.wallpaper.R rather than this module's R;
      // the lookup still has to find the view in this inflated layout or bind throws.
      id = com.sq.dawdler.wallpaper.R.id.tv_download;
      TextView downloadText = (TextView) rootView.findViewById(id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.tv_favorite;
      TextView favoriteText = (TextView) rootView.findViewById(id);
      if (favoriteText == null) {
        break missingId;
      }

      id = R.id.tv_set_wallpaper;
      TextView setWallpaperText = (TextView) rootView.findViewById(id);
      if (setWallpaperText == null) {
        break missingId;
      }

      return new LayoutSettingButtonsBinding((FrameLayout) rootView, downloadIcon, favoriteIcon,
          setWallpaperIcon, downloadText, favoriteText, setWallpaperText);
    }
    // getResourceName converts the failing id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
