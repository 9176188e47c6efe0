/*
 * Binds the adapter_lazy_label layout: a RelativeLayout root, also exposed as labelLayout, holding
 * the TextView tv_text. Its fields match AdapterLabelHorizonItemBinding one for one. It inflates
 * R.layout.adapter_lazy_label instead, so each class is tied to its own layout.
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

public final class AdapterLazyLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout labelLayout;

  @NonNull
  public final TextView tvText;

  private AdapterLazyLabelBinding(@NonNull RelativeLayout rootView,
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
  public static AdapterLazyLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLazyLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView below throws NullPointerException, so
    // callers that attach must pass a parent.
    View root = inflater.inflate(R.layout.adapter_lazy_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLazyLabelBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // labelLayout needs no lookup because it is the root. Only tv_text can be missing, so
      // whenever the error path runs, id names tv_text.
      RelativeLayout labelLayout = (RelativeLayout) rootView;

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new AdapterLazyLabelBinding((RelativeLayout) rootView, labelLayout, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
