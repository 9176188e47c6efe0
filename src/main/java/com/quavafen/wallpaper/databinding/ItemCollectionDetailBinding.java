/*
 * Binds a layout whose ConstraintLayout root holds an ImageView icon and a RoundImageView for
 * content. The inflate overloads build the tree and pass it to bind. bind finds both children by
 * id and throws, naming the first one absent.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;
import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView;

public final class ItemCollectionDetailBinding implements ViewBinding {
  /**
   * Private; exposed by getRoot as the ConstraintLayout that bind casts to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RoundImageView rivContent;

  private ItemCollectionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull RoundImageView rivContent) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rivContent = rivContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachToParent true requires it to be non-null
    // for addView.
    View root = inflater.inflate(R.layout.item_collection_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon first, then content; a null result breaks out with the int on that id. For
    // example, a missing riv_content is reported after iv_icon was found.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.riv_content;
      RoundImageView rivContent = (RoundImageView) rootView.findViewById(id);
      if (rivContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemCollectionDetailBinding((ConstraintLayout) rootView, ivIcon, rivContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
