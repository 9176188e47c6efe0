/*
 * Binds the dialog_default_resume layout, which has a LinearLayout root, to a checkbox and four
 * text views: confirm, description, nor and title. inflate supplies the root to bind. bind throws
 * naming the first id it cannot find, so callers get either a complete binding or none.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sq.dawdler.wallpaper.R;

public final class DialogDefaultResumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a CheckBox; the cast in bind throws ClassCastException if the view with id cb_check is
   * another type.
   */
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNor;

  @NonNull
  public final TextView tvTitle;

  private DialogDefaultResumeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheck,
      @NonNull TextView tvConfirm, @NonNull TextView tvDesc, @NonNull TextView tvNor,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvNor = tvNor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefaultResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root without a parent, so it has no container layout params and must be added by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefaultResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.quavafen.wallpaper.R. The ids in bind come from
    // com.sq.dawdler.wallpaper.R, com.tools.base.R and com.x.s.ig.R, and all of them must name
    // views in this one layout.
    View root = inflater.inflate(com.quavafen.wallpaper.R.layout.dialog_default_resume, parent, false);
    // Only this branch attaches. With attachToParent true, the parent must not be null, or addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefaultResumeBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set just before its lookup, so after a break, id still holds the one that failed.
    // For instance, a missing tv_desc stops the search before tv_nor and tv_title are checked.
    missingId: {
      id = R.id.cb_check;
      CheckBox cbCheck = (CheckBox) rootView.findViewById(id);
      if (cbCheck == null) {
        break missingId;
      }

      id = com.tools.base.R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = com.x.s.ig.R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_nor;
      TextView tvNor = (TextView) rootView.findViewById(id);
      if (tvNor == null) {
        break missingId;
      }

      id = com.x.s.ig.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogDefaultResumeBinding((LinearLayout) rootView, cbCheck, tvConfirm, tvDesc,
          tvNor, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
