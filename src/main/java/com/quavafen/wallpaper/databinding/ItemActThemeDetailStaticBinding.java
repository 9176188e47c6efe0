/*
 * Wraps a layout whose ConstraintLayout root holds one ImageView. It is built through inflate or
 * taken from an existing tree through bind, which throws if the image view is absent.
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

public final class ItemActThemeDetailStaticBinding implements ViewBinding {
  /**
   * Private; returned by getRoot as the ConstraintLayout that bind casts to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStaticImage;

  private ItemActThemeDetailStaticBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStaticImage) {
    this.rootView = rootView;
    this.ivStaticImage = ivStaticImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActThemeDetailStaticBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActThemeDetailStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; if attachToParent is true, the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_act_theme_detail_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActThemeDetailStaticBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here always means iv_static_image was not found under the root.
    missingId: {
      id = R.id.iv_static_image;
      ImageView ivStaticImage = (ImageView) rootView.findViewById(id);
      if (ivStaticImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemActThemeDetailStaticBinding((ConstraintLayout) rootView, ivStaticImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
