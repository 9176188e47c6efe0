/*
 * Binds layout_home_loading, a FrameLayout root holding a Lottie animation view. The root is
 * exposed twice: as the private rootView returned by getRoot, and as the public container field,
 * both set from the same cast. bind requires only lottie_view1 to be present and reports it by
 * resource name otherwise.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.wallpaper.R;

public final class LayoutHomeLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LottieAnimationView lottieView;

  private LayoutHomeLoadingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.container = container;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeLoadingBinding bind(@NonNull View rootView) {
    // container is the root itself rather than a child found by id, so it needs no lookup and
    // cannot be missing.
    FrameLayout container = (FrameLayout) rootView;

    int id;
    missingId: {
      // The id is assigned inside the call argument so that a null result still leaves id set for
      // the error message below.
      LottieAnimationView lottieView = (LottieAnimationView) rootView.findViewById(id = R.id.lottie_view1);
      if (lottieView == null) {
        break missingId;
      }

      return new LayoutHomeLoadingBinding((FrameLayout) rootView, container, lottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
