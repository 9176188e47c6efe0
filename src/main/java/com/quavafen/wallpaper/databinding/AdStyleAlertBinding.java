/*
 * Holds typed references to the views of the ad_style_alert layout: a ConstraintLayout root that
 * also serves as dialogLayout, a FrameLayout for ad content, and confirm and title TextViews.
 * Either inflate overload builds the view tree and passes it to bind, which finds each child by ID
 * and constructs the binding. bind can also be called directly on a tree inflated elsewhere. All
 * fields are final, so a binding keeps pointing at the one tree it was built from.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;

public final class AdStyleAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final FrameLayout dialogAdContainer;

  @NonNull
  public final TextView tvConfirmDialog;

  @NonNull
  public final TextView tvTitleDialog;

  private AdStyleAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogLayout, @NonNull FrameLayout dialogAdContainer,
      @NonNull TextView tvConfirmDialog, @NonNull TextView tvTitleDialog) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.dialogAdContainer = dialogAdContainer;
    this.tvConfirmDialog = tvConfirmDialog;
    this.tvTitleDialog = tvTitleDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdStyleAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdStyleAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // without attaching the view, so the inflater returns the layout's own root rather than
    // parent; attaching is done separately below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.ad_style_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdStyleAlertBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // dialogLayout is the root itself rather than a child found by ID, so this cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout dialogLayout = (ConstraintLayout) rootView;

      id = R.id.dialog_ad_container;
      FrameLayout dialogAdContainer = rootView.findViewById(id);
      if (dialogAdContainer == null) {
        break missingId;
      }

      id = R.id.tv_confirm_dialog;
      TextView tvConfirmDialog = rootView.findViewById(id);
      if (tvConfirmDialog == null) {
        break missingId;
      }

      id = R.id.tv_title_dialog;
      TextView tvTitleDialog = rootView.findViewById(id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      return new AdStyleAlertBinding((ConstraintLayout) rootView, dialogLayout, dialogAdContainer,
          tvConfirmDialog, tvTitleDialog);
    }
    // This line is reached only through a break, so id holds the ID whose lookup returned null.
    // For example, if only tv_confirm_dialog is absent, the message ends in its resource name,
    // id/tv_confirm_dialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
