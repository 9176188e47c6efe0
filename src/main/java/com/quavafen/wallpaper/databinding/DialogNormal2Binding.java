/*
 * Gives typed access to the dialog_normal2 layout: a dialog container, a ConstraintLayout
 * Guideline, and cancel, confirm and title text views. inflate passes the new tree to bind, which
 * searches the five IDs in order, stops at the first one absent and reports it by resource name,
 * so a returned binding never has a null field.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.widget.RoundConstraintLayout;

public final class DialogNormal2Binding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout dialog;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogNormal2Binding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout dialog, @NonNull Guideline guideline,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.guideline = guideline;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormal2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormal2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's root comes back, not parent. parent still supplies
    // layout params, and with attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.dialog_normal2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormal2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog;
      RoundConstraintLayout dialog = rootView.findViewById(R.id.dialog);
      if (dialog == null) {
        break missingId;
      }

      // The guideline field is read from ID guideline2. findViewById also matches the view it is
      // called on, so dialog may be the root itself when the root carries R.id.dialog.
      id = R.id.guideline2;
      Guideline guideline = rootView.findViewById(R.id.guideline2);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.tools.base.R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(com.tools.base.R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = com.x.s.ig.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(com.x.s.ig.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RoundConstraintLayout only after all five views are found; a root of
      // another type throws ClassCastException here.
      return new DialogNormal2Binding((RoundConstraintLayout) rootView, dialog, guideline, tvCancel,
          tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
