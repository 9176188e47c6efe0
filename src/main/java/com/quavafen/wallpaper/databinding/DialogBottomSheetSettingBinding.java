/*
 * Holds typed references to the views of the dialog_bottom_sheet_setting layout: a close icon,
 * image and text pairs for desktop, lockscreen and set-all, and a title. The inflate overloads
 * create the layout and pass its root to bind, and bind can also be called directly on an already
 * inflated view. bind either returns a binding with all eight fields set or throws, naming the
 * first id it could not find.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;

public final class DialogBottomSheetSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDesktop;

  @NonNull
  public final ImageView ivLockscreen;

  @NonNull
  public final ImageView ivSetAll;

  @NonNull
  public final TextView tvDesktop;

  @NonNull
  public final TextView tvLockscreen;

  @NonNull
  public final TextView tvSetAll;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomSheetSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivDesktop, @NonNull ImageView ivLockscreen,
      @NonNull ImageView ivSetAll, @NonNull TextView tvDesktop, @NonNull TextView tvLockscreen,
      @NonNull TextView tvSetAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDesktop = ivDesktop;
    this.ivLockscreen = ivLockscreen;
    this.ivSetAll = ivSetAll;
    this.tvDesktop = tvDesktop;
    this.tvLockscreen = tvLockscreen;
    this.tvSetAll = tvSetAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attaching is left to
    // the next step. There, a true attachToParent with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a break leaves the block, id still names
    // the missing view. For example, with iv_close found but iv_desktop absent, the message names
    // iv_desktop and the later ids are never checked.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_desktop;
      ImageView ivDesktop = (ImageView) rootView.findViewById(id);
      if (ivDesktop == null) {
        break missingId;
      }

      id = R.id.iv_lockscreen;
      ImageView ivLockscreen = (ImageView) rootView.findViewById(id);
      if (ivLockscreen == null) {
        break missingId;
      }

      id = R.id.iv_set_all;
      ImageView ivSetAll = (ImageView) rootView.findViewById(id);
      if (ivSetAll == null) {
        break missingId;
      }

      id = R.id.tv_desktop;
      TextView tvDesktop = (TextView) rootView.findViewById(id);
      if (tvDesktop == null) {
        break missingId;
      }

      id = R.id.tv_lockscreen;
      TextView tvLockscreen = (TextView) rootView.findViewById(id);
      if (tvLockscreen == null) {
        break missingId;
      }

      id = R.id.tv_set_all;
      TextView tvSetAll = (TextView) rootView.findViewById(id);
      if (tvSetAll == null) {
        break missingId;
      }

      // The title id is read from com.x.s.ig.R, and the layout must still hold a view under that
      // id.
      id = com.x.s.ig.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBottomSheetSettingBinding((ConstraintLayout) rootView, ivClose, ivDesktop,
          ivLockscreen, ivSetAll, tvDesktop, tvLockscreen, tvSetAll, tvTitle);
    }
    // Reached only by a break; getResourceName turns the stored id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
