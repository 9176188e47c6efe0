/*
 * Binds the two children of a tabbed layout under a LinearLayout root: a TabLayout and a
 * NoScrollViewPager. The inflate overloads build the tree, attach it only on request, and pass it
 * to bind. bind finds both children by id and throws, naming the first one that is absent.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.sq.dawdler.wallpaper.R;
import com.quavafen.wallpaper.widget.NoScrollViewPager;

public final class FragmentWallpaperMineCommonBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, with the LinearLayout type that bind casts to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewpage;

  private FragmentWallpaperMineCommonBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull NoScrollViewPager viewpage) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewpage = viewpage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperMineCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperMineCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(com.quavafen.wallpaper.R.layout.fragment_wallpaper_mine_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperMineCommonBinding bind(@NonNull View rootView) {
    int id;
    // If either lookup returns null, the break skips the constructor and leaves the int set to the
    // failed id, so the message names that view. For example, a missing viewpage is reported after
    // tabLayout was found.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpage;
      NoScrollViewPager viewpage = (NoScrollViewPager) rootView.findViewById(id);
      if (viewpage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentWallpaperMineCommonBinding((LinearLayout) rootView, tabLayout, viewpage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
