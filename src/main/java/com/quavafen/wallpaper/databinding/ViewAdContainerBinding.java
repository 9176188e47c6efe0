/*
 * Wraps the root of the inflated ad container layout. No child is bound by id, so bind does no
 * lookups and only casts the view it is given.
 */
package com.quavafen.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for view_ad_container, inflated into AdContainer (the root).
 */
public final class ViewAdContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewAdContainerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdContainerBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ViewAdContainerBinding((ConstraintLayout) rootView);
  }
}
