/*
 * Binds the view_custom_checkbox layout, a LinearLayout holding the TextView cb_content and the
 * ImageView cb_icon. Both inflate overloads end in bind, which requires both children and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;

public final class ViewCustomCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView iconImage;

  private ViewCustomCheckboxBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
      @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root and bind searches the right
    // tree. A given parent only supplies layout params until addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_custom_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomCheckboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cb_content is looked up before cb_icon, so if both are missing the error names cb_content.
      id = R.id.cb_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.cb_icon;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ViewCustomCheckboxBinding((LinearLayout) rootView, contentText, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
