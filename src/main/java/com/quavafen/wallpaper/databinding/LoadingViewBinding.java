/*
 * Binds the loading_view layout, a RelativeLayout with three ImageViews (iv_circle, iv_dialer1,
 * iv_dialer2) and a TextView title. Both inflate overloads go through bind, which looks up the
 * four children in order and builds the binding only if all are present. The first missing one is
 * reported by its resource name in a NullPointerException.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;

public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView circleImage;

  @NonNull
  public final ImageView dialer1Image;

  @NonNull
  public final ImageView dialer2Image;

  @NonNull
  public final TextView titleText;

  private LoadingViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView circleImage,
      @NonNull ImageView dialer1Image, @NonNull ImageView dialer2Image,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.circleImage = circleImage;
    this.dialer1Image = dialer1Image;
    this.dialer2Image = dialer2Image;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent. Attaching, if
    // asked, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it still holds the id whose view was
    // not found. The exception below relies on that order.
    missingId: {
      id = R.id.iv_circle;
      ImageView circleImage = rootView.findViewById(id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.iv_dialer1;
      ImageView dialer1Image = rootView.findViewById(id);
      if (dialer1Image == null) {
        break missingId;
      }

      id = R.id.iv_dialer2;
      ImageView dialer2Image = rootView.findViewById(id);
      if (dialer2Image == null) {
        break missingId;
      }

      // The title id is read from the com.x.s.ig R class, not this package's R. The lookup still
      // searches only this root's subtree, so that value must be the id set on the title view in
      // this layout.
      id = com.x.s.ig.R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new LoadingViewBinding((RelativeLayout) rootView, circleImage, dialer1Image,
          dialer2Image, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
