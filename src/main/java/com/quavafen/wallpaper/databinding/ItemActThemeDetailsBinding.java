/*
 * Binds a layout whose ConstraintLayout root holds a single ControlView. inflate builds and
 * optionally attaches the tree, and bind finds the ControlView by id or throws naming it.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.details.view.ControlView;

public final class ItemActThemeDetailsBinding implements ViewBinding {
  /**
   * Private; reached through getRoot, typed to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ControlView controlView;

  private ItemActThemeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControlView controlView) {
    this.rootView = rootView;
    this.controlView = controlView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActThemeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActThemeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_act_theme_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActThemeDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is checked, so the exception below always reports control_view when this search
    // fails.
    missingId: {
      id = R.id.control_view;
      ControlView controlView = (ControlView) rootView.findViewById(id);
      if (controlView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemActThemeDetailsBinding((ConstraintLayout) rootView, controlView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
