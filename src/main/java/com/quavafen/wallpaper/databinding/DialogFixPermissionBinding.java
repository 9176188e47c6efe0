/*
 * Binds the dialog_fix_permission layout, rooted in a RoundConstraintLayout, to ten views: an
 * inner dialog container, an ad container, a guideline, a close icon, a Lottie animation view, and
 * cancel, confirm, content, fix and title texts. inflate creates the root and hands it to bind,
 * which checks the ids one at a time in that order. A returned binding therefore has every field
 * set; otherwise bind throws NullPointerException with the name of the first id not found.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.widget.RoundConstraintLayout;

public final class DialogFixPermissionBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout dialog;

  @NonNull
  public final FrameLayout dialogAdContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFix;

  @NonNull
  public final TextView tvTitle;

  private DialogFixPermissionBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout dialog, @NonNull FrameLayout dialogAdContainer,
      @NonNull Guideline guideline, @NonNull ImageView ivClose,
      @NonNull LottieAnimationView lottieView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvFix,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.dialogAdContainer = dialogAdContainer;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.lottieView = lottieView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvFix = tvFix;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFixPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFixPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the branch below does it instead. That branch needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fix_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFixPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Inside this block, id holds the id being searched, so a break reports the first failure. For
    // example, with the first six views present and tv_confirm absent, the message names
    // tv_confirm, and tv_content, tv_fix and tv_title are never examined.
    missingId: {
      id = R.id.dialog;
      RoundConstraintLayout dialog = (RoundConstraintLayout) rootView.findViewById(id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.dialog_ad_container;
      FrameLayout dialogAdContainer = (FrameLayout) rootView.findViewById(id);
      if (dialogAdContainer == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = (LottieAnimationView) rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // tv_confirm and tv_content use com.tools.base.R, and tv_title below uses com.x.s.ig.R. All
      // three must still resolve to views in this layout.
      id = com.tools.base.R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = com.tools.base.R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_fix;
      TextView tvFix = (TextView) rootView.findViewById(id);
      if (tvFix == null) {
        break missingId;
      }

      id = com.x.s.ig.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's top view is not a
      // RoundConstraintLayout.
      return new DialogFixPermissionBinding((RoundConstraintLayout) rootView, dialog, dialogAdContainer, guideline, ivClose, lottieView, tvCancel, tvConfirm, tvContent, tvFix, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
