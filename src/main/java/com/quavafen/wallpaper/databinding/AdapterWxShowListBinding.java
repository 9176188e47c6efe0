/*
 * Binds a list item layout whose one required view is a RoundImageView from an imported ad
 * library, held beside the RelativeLayout root. inflate hands the inflated tree to bind, which
 * resolves that view by id.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;
import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView;

public final class AdapterWxShowListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView ivItemImg;

  private AdapterWxShowListBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView ivItemImg) {
    this.rootView = rootView;
    this.ivItemImg = ivItemImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWxShowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWxShowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only supplies layout parameters; a requested attach is
    // done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_wx_show_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWxShowListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_item_img;
      // A view with this id that is not a RoundImageView fails this cast with ClassCastException,
      // not with the missing-view error.
      RoundImageView ivItemImg = (RoundImageView) rootView.findViewById(id);
      if (ivItemImg == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's root must be one.
      return new AdapterWxShowListBinding((RelativeLayout) rootView, ivItemImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
