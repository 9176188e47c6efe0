/*
 * Binds the adapter_label_horizon_item layout: a RelativeLayout root, also exposed as labelLayout,
 * and the TextView tv_text inside it. Callers either inflate through this class or bind an
 * existing tree. Both paths end in bind, which checks for tv_text before building the object.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;

public final class AdapterLabelHorizonItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout labelLayout;

  @NonNull
  public final TextView tvText;

  private AdapterLabelHorizonItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout labelLayout, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.labelLayout = labelLayout;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLabelHorizonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLabelHorizonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is done after inflation so that this method returns the layout's own root.
    // Inflating with attachToRoot true would instead return parent.
    View root = inflater.inflate(R.layout.adapter_label_horizon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLabelHorizonItemBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // labelLayout and rootView are the same object, since this line casts the root rather than
      // looking up a view by ID.
      RelativeLayout labelLayout = (RelativeLayout) rootView;

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new AdapterLabelHorizonItemBinding((RelativeLayout) rootView, labelLayout, tvText);
    }
    // Runs only after a break. For example, with tv_text absent, id is R.id.tv_text and the
    // message ends in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
