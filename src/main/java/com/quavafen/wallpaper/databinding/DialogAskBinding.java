/*
 * Binds the dialog_ask layout: a RoundConstraintLayout root with a RoundConstraintLayout child, an
 * ad container, a Guideline, a close image, a Lottie animation view, and four texts for cancel,
 * confirm, content and title. inflate hands the tree to bind, which checks the nine ids in a fixed
 * order. It builds the binding only if all are found, so every public field is non-null once a
 * binding exists.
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

public final class DialogAskBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout dialog;

  @NonNull
  public final FrameLayout dialogAdContainer;

  @NonNull
  public final Guideline guideline2;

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
  public final TextView tvTitle;

  private DialogAskBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout dialog, @NonNull FrameLayout dialogAdContainer,
      @NonNull Guideline guideline2, @NonNull ImageView ivClose,
      @NonNull LottieAnimationView lottieView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.dialogAdContainer = dialogAdContainer;
    this.guideline2 = guideline2;
    this.ivClose = ivClose;
    this.lottieView = lottieView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only; the attach below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAskBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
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
      // Even a Guideline, which only positions other views, is required; a layout without this id
      // fails bind like any missing visible view.
      Guideline guideline2 = (Guideline) rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      // The cast needs a LottieAnimationView at this id; another view type throws
      // ClassCastException.
      LottieAnimationView lottieView = (LottieAnimationView) rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The last three ids come from R classes outside the app's own package while the earlier
      // ones use the app's R, so the layout must declare these exact ids.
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

      // Worked case: if only tv_title is absent, the eight earlier lookups succeed, id ends as
      // this value, and the error reports tv_title.
      id = com.x.s.ig.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAskBinding((RoundConstraintLayout) rootView, dialog, dialogAdContainer,
          guideline2, ivClose, lottieView, tvCancel, tvConfirm, tvContent, tvTitle);
    }
    // getResourceName converts the stored int id into a readable name, so the message identifies
    // which view failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
