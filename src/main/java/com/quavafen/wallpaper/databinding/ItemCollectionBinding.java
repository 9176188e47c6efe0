/*
 * Gives typed access to a card layout with a ConstraintLayout root, three RoundImageView images,
 * and a title and description text. The inflate overloads build the tree, attach it only on
 * request, and pass it to bind. bind searches the five children in field order and throws on the
 * first one missing, so a returned binding always has every field set.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;
import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView;

public final class ItemCollectionBinding implements ViewBinding {
  /**
   * Private; getRoot returns it with the ConstraintLayout type that bind casts to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivFirst;

  @NonNull
  public final RoundImageView ivSecond;

  @NonNull
  public final RoundImageView ivThird;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivFirst, @NonNull RoundImageView ivSecond,
      @NonNull RoundImageView ivThird, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done by hand
    // afterwards, so a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so a break leaves the int on the failed view. For
    // example, if iv_third is missing, iv_first and iv_second are found, the third search returns
    // null, and the message names iv_third without tv_desc or tv_title being checked.
    missingId: {
      id = R.id.iv_first;
      RoundImageView ivFirst = (RoundImageView) rootView.findViewById(id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_second;
      RoundImageView ivSecond = (RoundImageView) rootView.findViewById(id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.iv_third;
      RoundImageView ivThird = (RoundImageView) rootView.findViewById(id);
      if (ivThird == null) {
        break missingId;
      }

      id = com.x.s.ig.R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.x.s.ig.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemCollectionBinding((ConstraintLayout) rootView, ivFirst, ivSecond, ivThird,
          tvDesc, tvTitle);
    }
    // Reports the full resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
