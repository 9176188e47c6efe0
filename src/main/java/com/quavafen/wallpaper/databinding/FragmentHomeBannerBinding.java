/*
 * Gives typed access to fragment_home_banner, whose whole layout is a single ImageView, so the
 * binding holds only its root.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;

import java.util.Objects;

public final class FragmentHomeBannerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private FragmentHomeBannerBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBannerBinding bind(@NonNull View rootView) {
    // With no children to search, the only checks are this null test and the cast. The null test
    // throws NullPointerException with message rootView, and the cast throws ClassCastException if
    // the root is not an ImageView.
    Objects.requireNonNull(rootView, "rootView");
    return new FragmentHomeBannerBinding((ImageView) rootView);
  }
}
