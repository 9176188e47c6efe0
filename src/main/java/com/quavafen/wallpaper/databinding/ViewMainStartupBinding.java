/*
 * Binds the view_main_startup layout, a RelativeLayout with the FrameLayout ad_container, the
 * plain View iv_default_pic, the WiFiProgressBar pb_loading and the ImageView slogan_layout. Both
 * inflate overloads go through bind, which finds the four children in that order. It returns a
 * binding only when all exist, and otherwise throws a NullPointerException with the first missing
 * id's resource name.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.launch.WiFiProgressBar;

public final class ViewMainStartupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup. Callers get no
   * subclass methods without a cast.
   */
  @NonNull
  public final View defaultPicture;

  @NonNull
  public final WiFiProgressBar loadingBar;

  @NonNull
  public final ImageView sloganImage;

  private ViewMainStartupBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull View defaultPicture,
      @NonNull WiFiProgressBar loadingBar, @NonNull ImageView sloganImage) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.defaultPicture = defaultPicture;
    this.loadingBar = loadingBar;
    this.sloganImage = sloganImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainStartupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the startup layout's root, not parent.
    // When attachToParent is true, the root is added afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.view_main_startup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainStartupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.iv_default_pic;
      View defaultPicture = rootView.findViewById(id);
      if (defaultPicture == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // The generic findViewById result is cast on assignment, so a view with this id of another
      // class throws ClassCastException instead of taking the missing-id path.
      WiFiProgressBar loadingBar = rootView.findViewById(id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.slogan_layout;
      // The id slogan_layout is bound as an ImageView; a view of another type here fails with
      // ClassCastException in the same way.
      ImageView sloganImage = rootView.findViewById(id);
      if (sloganImage == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, or the cast throws ClassCastException.
      return new ViewMainStartupBinding((RelativeLayout) rootView, adContainer, defaultPicture,
          loadingBar, sloganImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
