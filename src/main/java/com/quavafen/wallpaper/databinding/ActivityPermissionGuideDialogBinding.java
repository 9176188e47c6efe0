/*
 * Binds the permission guide dialog layout, a ConstraintLayout root holding a rounded dialog
 * panel, a Lottie animation and title, content and confirm texts. inflate creates the layout and
 * always delegates to bind. bind checks the five children in a fixed order and stops at the first
 * absent one. The exception it then throws carries that view's resource name. On success every
 * field is non-null and refers to a view inside the inflated tree.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.widget.RoundConstraintLayout;

public final class ActivityPermissionGuideDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RoundConstraintLayout dialogView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, which guarantees that every argument was found.
   */
  private ActivityPermissionGuideDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RoundConstraintLayout dialogView,
      @NonNull LottieAnimationView lottieView, @NonNull TextView confirmText,
      @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.dialogView = dialogView;
    this.lottieView = lottieView;
    this.confirmText = confirmText;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false regardless of the flag, so inflate returns the layout's own root
    // rather than the parent. bind then receives the view it expects.
    View root = inflater.inflate(R.layout.activity_permission_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionGuideDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same object as rootView, exposed under a public name; no lookup is needed for it.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.dialog;
      // findViewById infers its target type from the variable. A view with this ID but a different
      // class throws ClassCastException rather than reporting a missing ID.
      RoundConstraintLayout dialogView = rootView.findViewById(id);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      // This ID and the next come from a different R class than the dialog and animation IDs. The
      // lookup matches only on the integer value present in this inflated tree.
      id = com.tools.base.R.id.tv_confirm;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = com.tools.base.R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = com.x.s.ig.R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityPermissionGuideDialogBinding((ConstraintLayout) rootView, container,
          dialogView, lottieView, confirmText, contentText, titleText);
    }
    // Reached only through a break, when id holds the failed lookup. The result is a
    // NullPointerException whose message includes the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
