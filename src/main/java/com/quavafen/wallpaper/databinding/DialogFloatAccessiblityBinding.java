/*
 * Gives typed access to the views of the dialog_float_accessiblity layout: a dialog container, a
 * Lottie animation view and three text views. Both inflate overloads build the view tree and hand
 * it to bind, which finds each child by ID and throws if one is absent, so every instance holds
 * only non-null views.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.widget.RoundConstraintLayout;

public final class DialogFloatAccessiblityBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout dialog;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogFloatAccessiblityBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout dialog, @NonNull LottieAnimationView lottieView,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.lottieView = lottieView;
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
  public static DialogFloatAccessiblityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatAccessiblityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. attachToRoot
    // stays false, so this returns the layout's root rather than the parent, and attaching is done
    // by hand below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_float_accessiblity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFloatAccessiblityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out of the block leaves it at the first view not
    // found. For example, with no lottie_view, id is R.id.lottie_view and the three text views are
    // never searched.
    missingId: {
      id = R.id.dialog;
      RoundConstraintLayout dialog = rootView.findViewById(R.id.dialog);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(R.id.lottie_view);
      if (lottieView == null) {
        break missingId;
      }

      id = com.tools.base.R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(com.tools.base.R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = com.tools.base.R.id.tv_content;
      TextView tvContent = rootView.findViewById(com.tools.base.R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = com.x.s.ig.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(com.x.s.ig.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a RoundConstraintLayout, or this cast throws ClassCastException
      // even after all lookups have passed.
      return new DialogFloatAccessiblityBinding((RoundConstraintLayout) rootView, dialog,
          lottieView, tvConfirm, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
