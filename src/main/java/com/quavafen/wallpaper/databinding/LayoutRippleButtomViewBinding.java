/*
 * Binds layout_ripple_buttom_view, a FrameLayout root that is also exposed as container, holding a
 * text label and a Lottie animation view used as the ripple. inflate builds the root and hands it
 * to bind. bind checks the ripple first and the label second, and throws naming whichever id is
 * missing first.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.wallpaper.R;

/**
 * 底部触发按钮
 */
public final class LayoutRippleButtomViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final LottieAnimationView ripple;

  private LayoutRippleButtomViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView buttonText,
      @NonNull LottieAnimationView ripple) {
    this.rootView = rootView;
    this.container = container;
    this.buttonText = buttonText;
    this.ripple = ripple;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRippleButtomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRippleButtomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ripple_buttom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRippleButtomViewBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root of the wrong type fails with
    // ClassCastException before the id checks run.
    FrameLayout container = (FrameLayout) rootView;

    int id;
    // Lookup order differs from the constructor's parameter order; for example, if both lav_ripple
    // and tv_btn were absent, the error would name lav_ripple.
    missingId: {
      id = R.id.lav_ripple;
      LottieAnimationView ripple = (LottieAnimationView) rootView.findViewById(id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView buttonText = (TextView) rootView.findViewById(id);
      if (buttonText == null) {
        break missingId;
      }

      // Arguments are passed as buttonText then ripple to match the constructor, even though they
      // were looked up in the opposite order.
      return new LayoutRippleButtomViewBinding((FrameLayout) rootView, container, buttonText,
          ripple);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
