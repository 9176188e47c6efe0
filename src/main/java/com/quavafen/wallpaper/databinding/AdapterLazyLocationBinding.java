/*
 * Binds the adapter_lazy_location layout, giving typed access to the ImageViews iv_dynamic and
 * iv_item_img and the TextView tv_date under a RelativeLayout root. inflate builds the tree and
 * passes it to bind. bind searches rootView and its descendants for each ID and either returns a
 * complete binding or throws.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;

public final class AdapterLazyLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDynamic;

  @NonNull
  public final ImageView ivItemImg;

  @NonNull
  public final TextView tvDate;

  /**
   * The fields are final and set only here, so a binding keeps pointing at the same view objects
   * even if the tree is later changed.
   */
  private AdapterLazyLocationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDynamic,
      @NonNull ImageView ivItemImg, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivDynamic = ivDynamic;
    this.ivItemImg = ivItemImg;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLazyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLazyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_lazy_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLazyLocationBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Order matters only for the error. With iv_dynamic and tv_date both missing, the exception
      // names iv_dynamic, and tv_date is never searched.
      id = R.id.iv_dynamic;
      ImageView ivDynamic = rootView.findViewById(id);
      if (ivDynamic == null) {
        break missingId;
      }

      id = R.id.iv_item_img;
      ImageView ivItemImg = rootView.findViewById(id);
      if (ivItemImg == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // The root cast comes after all lookups succeed, so a missing child is reported before a
      // wrong root type.
      return new AdapterLazyLocationBinding((RelativeLayout) rootView, ivDynamic, ivItemImg,
          tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
