/*
 * Binds the adapter_lazy_mine_top_tencent layout, whose root is a LinearLayout rather than a
 * RelativeLayout, and which holds the TextView tv_tencent. Both inflate overloads end in bind,
 * which resolves tv_tencent or throws.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;

public final class AdapterLazyMineTopTencentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTencent;

  private AdapterLazyMineTopTencentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTencent) {
    this.rootView = rootView;
    this.tvTencent = tvTencent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, so callers get the concrete root type without
    // casting.
    return rootView;
  }

  @NonNull
  public static AdapterLazyMineTopTencentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLazyMineTopTencentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the returned root LayoutParams built
    // for that parent, and that root is the view addView then inserts.
    View root = inflater.inflate(R.layout.adapter_lazy_mine_top_tencent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLazyMineTopTencentBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.tv_tencent;
      TextView tvTencent = rootView.findViewById(id);
      if (tvTencent == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after tv_tencent is found, and a root of another
      // type throws ClassCastException here.
      return new AdapterLazyMineTopTencentBinding((LinearLayout) rootView, tvTencent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
