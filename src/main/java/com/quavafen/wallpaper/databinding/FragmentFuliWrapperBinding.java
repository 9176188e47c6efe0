/*
 * Gives typed access to fragment_fuli_wrapper, a FrameLayout root with one FrameLayout child,
 * fuli_fr_container. bind checks only that child, and the root and wrapperLayout fields both refer
 * to the same view.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;

public final class FragmentFuliWrapperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout wrapperLayout;

  @NonNull
  public final FrameLayout fuliFrContainer;

  private FragmentFuliWrapperBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout wrapperLayout, @NonNull FrameLayout fuliFrContainer) {
    this.rootView = rootView;
    this.wrapperLayout = wrapperLayout;
    this.fuliFrContainer = fuliFrContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuliWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuliWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The layout root is returned and attached by hand when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fuli_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuliWrapperBinding bind(@NonNull View rootView) {
    // The root layout is also exposed as its own view field
    FrameLayout wrapperLayout = (FrameLayout) rootView;

    // With a single required child no labeled block is needed: a missing container is reported at
    // once by its resource name.
    FrameLayout fuliFrContainer = rootView.findViewById(R.id.fuli_fr_container);
    if (fuliFrContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.fuli_fr_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same root object fills both the rootView and wrapperLayout parameters, so getRoot() ==
    // wrapperLayout holds for every instance.
    return new FragmentFuliWrapperBinding(wrapperLayout, wrapperLayout, fuliFrContainer);
  }
}
