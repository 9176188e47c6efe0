/*
 * Binds the dialog_app_first layout, with a RelativeLayout root, four images and three
 * RelativeLayout item rows. inflate sends the inflated tree to bind, which fetches the seven views
 * in a fixed order, images first and rows last. It returns the binding only when all exist; the
 * first absent one ends the lookups and is named in the thrown error.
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

import com.quavafen.wallpaper.R;

public final class DialogAppFirstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChangeFace;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGamePhrase;

  @NonNull
  public final ImageView ivGameStar;

  @NonNull
  public final RelativeLayout rlFirstItem;

  @NonNull
  public final RelativeLayout rlSecondItem;

  @NonNull
  public final RelativeLayout rlThridItem;

  private DialogAppFirstBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChangeFace,
      @NonNull ImageView ivClose, @NonNull ImageView ivGamePhrase, @NonNull ImageView ivGameStar,
      @NonNull RelativeLayout rlFirstItem, @NonNull RelativeLayout rlSecondItem,
      @NonNull RelativeLayout rlThridItem) {
    this.rootView = rootView;
    this.ivChangeFace = ivChangeFace;
    this.ivClose = ivClose;
    this.ivGamePhrase = ivGamePhrase;
    this.ivGameStar = ivGameStar;
    this.rlFirstItem = rlFirstItem;
    this.rlSecondItem = rlSecondItem;
    this.rlThridItem = rlThridItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; attaching is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_app_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppFirstBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the constructor's argument order. A layout missing both iv_close and
      // rl_second_item fails at iv_close, so the message names that id and the rows are never
      // checked.
      id = R.id.iv_change_face;
      ImageView ivChangeFace = (ImageView) rootView.findViewById(id);
      if (ivChangeFace == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_game_phrase;
      ImageView ivGamePhrase = (ImageView) rootView.findViewById(id);
      if (ivGamePhrase == null) {
        break missingId;
      }

      id = R.id.iv_game_star;
      ImageView ivGameStar = (ImageView) rootView.findViewById(id);
      if (ivGameStar == null) {
        break missingId;
      }

      id = R.id.rl_first_item;
      // Each row is cast to RelativeLayout, so an item declared as another view type throws
      // ClassCastException here rather than the missing-view error.
      RelativeLayout rlFirstItem = (RelativeLayout) rootView.findViewById(id);
      if (rlFirstItem == null) {
        break missingId;
      }

      id = R.id.rl_second_item;
      RelativeLayout rlSecondItem = (RelativeLayout) rootView.findViewById(id);
      if (rlSecondItem == null) {
        break missingId;
      }

      id = R.id.rl_thrid_item;
      RelativeLayout rlThridItem = (RelativeLayout) rootView.findViewById(id);
      if (rlThridItem == null) {
        break missingId;
      }

      // The root is cast as well, and the binding keeps it as the value getRoot returns.
      return new DialogAppFirstBinding((RelativeLayout) rootView, ivChangeFace, ivClose,
          ivGamePhrase, ivGameStar, rlFirstItem, rlSecondItem, rlThridItem);
    }
    // Only reached by a break, so id is the last one assigned: the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
