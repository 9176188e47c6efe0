/*
 * Wraps the adapter_dawdler_mine_viewpage layout, a lone FrameLayout, in a typed binding. There
 * are no children to look up, so bind only checks for null and casts. pageContainer and getRoot
 * give the same FrameLayout.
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

public final class AdapterDawdlerMineViewpageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout pageContainer;

  private AdapterDawdlerMineViewpageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout pageContainer) {
    this.rootView = rootView;
    this.pageContainer = pageContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDawdlerMineViewpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDawdlerMineViewpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_dawdler_mine_viewpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDawdlerMineViewpageBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null rootView would produce a binding
    // whose root and pageContainer are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // pageContainer is the root view itself, not a child, so a root that is not a FrameLayout
    // throws ClassCastException here.
    FrameLayout pageContainer = (FrameLayout) rootView;

    return new AdapterDawdlerMineViewpageBinding((FrameLayout) rootView, pageContainer);
  }
}
