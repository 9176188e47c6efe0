/*
 * Binds the adapter_lazy_mine_top_ad layout: a RelativeLayout root holding one container with the
 * ID fl_ad_container. inflate creates the tree and defers to bind, which requires that container
 * and throws a NullPointerException naming it if it is absent.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;

public final class AdapterLazyMineTopAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field of the same name in AdapterLazyHomeListItemBinding is a FrameLayout, but this
   * flAdContainer is a LinearLayout, because the two classes bind different layouts.
   */
  @NonNull
  public final LinearLayout flAdContainer;

  private AdapterLazyMineTopAdBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout flAdContainer) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLazyMineTopAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLazyMineTopAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_lazy_mine_top_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLazyMineTopAdBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.fl_ad_container;
      // The declared type drives the cast, so if fl_ad_container in this layout is not a
      // LinearLayout, the assignment throws ClassCastException.
      LinearLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      return new AdapterLazyMineTopAdBinding((RelativeLayout) rootView, flAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
