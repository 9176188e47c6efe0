/*
 * Binds the dialog_confirm layout, whose root is a RoundConstraintLayout, to six fields: an inner
 * dialog container, an ad container, a close icon, a Lottie animation view, and confirm and title
 * texts. inflate produces the root and passes it to bind. bind fills all six fields or throws with
 * the resource name of the first one missing.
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
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.widget.RoundConstraintLayout;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout dialog;

  @NonNull
  public final FrameLayout dialogAdContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogConfirmBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout dialog, @NonNull FrameLayout dialogAdContainer,
      @NonNull ImageView ivClose, @NonNull LottieAnimationView lottieView,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.dialogAdContainer = dialogAdContainer;
    this.ivClose = ivClose;
    this.lottieView = lottieView;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and the parent only supplies layout params. The
    // branch below attaches when asked and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported. For example, with dialog present but
    // dialog_ad_container absent, the break leaves id at dialog_ad_container and the exception
    // names it.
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

      // tv_confirm and tv_title are taken from com.tools.base.R and com.x.s.ig.R, and these ids
      // must exist in this layout like the rest.
      id = com.tools.base.R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = com.x.s.ig.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogConfirmBinding((RoundConstraintLayout) rootView, dialog, dialogAdContainer,
          ivClose, lottieView, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
