/*
 * Binds the style1 variant of the custom tab layout. It inflates a different layout resource but
 * needs the same three ids, with the same view types, as CustomTabLayoutBinding, over a
 * ConstraintLayout root. inflate passes the tree to bind, which returns the binding only once all
 * three are found.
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

public final class CustomTabLayoutStyle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTabIndicator;

  @NonNull
  public final TextView tvTabTitle;

  @NonNull
  public final View view;

  private CustomTabLayoutStyle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTabIndicator, @NonNull TextView tvTabTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ivTabIndicator = ivTabIndicator;
    this.tvTabTitle = tvTabTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabLayoutStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabLayoutStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the plain tab binding; the parent gives layout
    // parameters, and attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_tab_layout_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabLayoutStyle1Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_tab_indicator;
      ImageView ivTabIndicator = (ImageView) rootView.findViewById(id);
      if (ivTabIndicator == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = (TextView) rootView.findViewById(id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // Looked up last, so a layout missing both the title and this view reports only the title's
      // id.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new CustomTabLayoutStyle1Binding((ConstraintLayout) rootView, ivTabIndicator,
          tvTabTitle, view);
    }
    // id holds the failed lookup's id, and getResourceName makes the readable name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
