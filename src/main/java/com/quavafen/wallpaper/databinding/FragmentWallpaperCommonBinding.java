/*
 * Gives typed access to the single RecyclerView in the fragment_wallpaper_common layout, rooted at
 * a LinearLayout. The inflate overloads inflate the layout and pass its root to bind, which
 * returns an instance or throws if the list is absent.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sq.dawdler.wallpaper.R;

public final class FragmentWallpaperCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the rv_grid_paper_list ID, so the field name does not match the ID. Renaming
   * either side must keep bind in step.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentWallpaperCommonBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.quavafen.wallpaper.R.layout.fragment_wallpaper_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperCommonBinding bind(@NonNull View rootView) {
    // id holds the looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.rv_grid_paper_list;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentWallpaperCommonBinding((LinearLayout) rootView, recyclerView);
    }
    // With only one lookup, id can only hold rv_grid_paper_list here. getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
