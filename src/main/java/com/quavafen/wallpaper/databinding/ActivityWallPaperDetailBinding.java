/*
 * Binds the activity_wall_paper_detail layout: a RelativeLayout root with two ImageViews. inflate
 * builds the tree and passes it to bind, which looks up both image views. bind returns the binding
 * or throws a NullPointerException naming the first missing id.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.base.R;

public final class ActivityWallPaperDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackImg;

  private ActivityWallPaperDetailBinding(@NonNull RelativeLayout root, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackImg) {
    this.root = root;
    this.ivBack = ivBack;
    this.ivBackImg = ivBackImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWallPaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallPaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false here so that bind receives the inflated RelativeLayout rather
    // than the parent. Attaching happens only in the next branch, which needs a non-null parent.
    View root = inflater.inflate(com.quavafen.wallpaper.R.layout.activity_wall_paper_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallPaperDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // iv_back comes from the imported com.quavafen.base.R, while iv_back_img and the layout come
      // from com.quavafen.wallpaper.R.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.quavafen.wallpaper.R.id.iv_back_img;
      ImageView ivBackImg = rootView.findViewById(id);
      if (ivBackImg == null) {
        break missingId;
      }

      // Requires rootView to be a RelativeLayout. Any other root type fails this cast after both
      // lookups have succeeded.
      return new ActivityWallPaperDetailBinding((RelativeLayout) rootView, ivBack, ivBackImg);
    }
    // For example, if iv_back_img is absent, id holds that identifier and the message ends in
    // id/iv_back_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
