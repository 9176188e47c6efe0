/*
 * Binds layout_list_empty, a RelativeLayout root with one image view exposed as emptyImage.
 * inflate creates the detached root and optionally attaches it, then bind finds the image by id.
 * If the image is absent, bind throws a NullPointerException carrying the resource name.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sq.dawdler.wallpaper.R;

public final class LayoutListEmptyBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the RelativeLayout type instead
   * of a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  private LayoutListEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView emptyImage) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.quavafen.wallpaper.R, while iv_empty below comes from the imported
    // R. bind succeeds only if that id exists in the inflated layout.
    View root = inflater.inflate(com.quavafen.wallpaper.R.layout.layout_list_empty, parent, false);
    // Attaching after inflation, rather than passing true to inflate, keeps the returned root as
    // the inflated view itself, because inflate with attachToRoot true returns the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_empty;
      ImageView emptyImage = (ImageView) rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      return new LayoutListEmptyBinding((RelativeLayout) rootView, emptyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
