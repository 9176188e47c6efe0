/*
 * Gives typed access to the dialog_normal layout: a dialog container with a check box, an ad
 * frame, a guideline and four text views. inflate builds the tree from the quavafen layout and
 * hands it to bind, which checks eight child IDs in a fixed order, drawn from four R classes, and
 * throws NullPointerException naming the first one not found. Every field of a returned binding is
 * therefore non-null and set once.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.sq.dawdler.wallpaper.R;
import com.quavafen.wallpaper.widget.CusCheckBox;
import com.quavafen.wallpaper.widget.RoundConstraintLayout;

/**
 * Binds dialog_normal. The imported R is com.sq.dawdler.wallpaper.R, so unqualified R.id
 * references resolve there. The layout and several IDs are qualified with
 * com.quavafen.wallpaper.R.
 */
public final class DialogNormalBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final CusCheckBox checkBox;

  @NonNull
  public final RoundConstraintLayout dialog;

  @NonNull
  public final FrameLayout dialogAdContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNor;

  @NonNull
  public final TextView tvTitle;

  private DialogNormalBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull CusCheckBox checkBox, @NonNull RoundConstraintLayout dialog,
      @NonNull FrameLayout dialogAdContainer, @NonNull Guideline guideline,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvNor,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.dialog = dialog;
    this.dialogAdContainer = dialogAdContainer;
    this.guideline = guideline;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvNor = tvNor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout ID comes from com.quavafen.wallpaper.R, not the imported R. The view is inflated
    // unattached, so root is the layout's own root.
    View root = inflater.inflate(com.quavafen.wallpaper.R.layout.dialog_normal, parent, false);
    if (attachToParent) {
      // Adding by hand only when asked keeps the return value the layout root; a true
      // attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it at the view that failed. For example,
    // a layout lacking tv_nor reports that ID, and tv_title, checked after it, is never searched.
    missingId: {
      id = R.id.cb_check;
      CusCheckBox checkBox = rootView.findViewById(R.id.cb_check);
      if (checkBox == null) {
        break missingId;
      }

      id = com.quavafen.wallpaper.R.id.dialog;
      RoundConstraintLayout dialog = rootView.findViewById(com.quavafen.wallpaper.R.id.dialog);
      if (dialog == null) {
        break missingId;
      }

      id = com.quavafen.wallpaper.R.id.dialog_ad_container;
      FrameLayout dialogAdContainer =
          rootView.findViewById(com.quavafen.wallpaper.R.id.dialog_ad_container);
      if (dialogAdContainer == null) {
        break missingId;
      }

      id = com.quavafen.wallpaper.R.id.guideline2;
      Guideline guideline = rootView.findViewById(com.quavafen.wallpaper.R.id.guideline2);
      if (guideline == null) {
        break missingId;
      }

      // tv_confirm and tv_content use com.tools.base.R constants and tv_title uses com.x.s.ig.R,
      // so the int searched for is whatever those classes hold for those names.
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

      id = R.id.tv_nor;
      TextView tvNor = rootView.findViewById(R.id.tv_nor);
      if (tvNor == null) {
        break missingId;
      }

      id = com.x.s.ig.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(com.x.s.ig.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root, cast to RoundConstraintLayout, becomes rootView. findViewById also matches the
      // root itself, so dialog can be the same object when the root carries that ID.
      return new DialogNormalBinding((RoundConstraintLayout) rootView, checkBox, dialog,
          dialogAdContainer, guideline, tvConfirm, tvContent, tvNor, tvTitle);
    }
    // getResourceName resolves the failing int to a package:type/name string against this view's
    // resources. It throws Resources.NotFoundException if the ID is unknown there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
