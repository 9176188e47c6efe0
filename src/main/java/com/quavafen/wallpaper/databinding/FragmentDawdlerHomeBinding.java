/*
 * Gives typed access to fragment_dawdler_home: an app bar, a Banner with its CircleIndicator, a
 * horizontal RecyclerView, a SmartRefreshLayout and a ViewPager2 under a RelativeLayout root.
 * inflate builds the tree from the quavafen layout and hands it to bind, which searches six IDs in
 * order and throws NullPointerException naming the first missing one. Fields are final and set
 * only by the private constructor, which only bind calls.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sq.dawdler.wallpaper.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * Binds fragment_dawdler_home. The imported R is com.sq.dawdler.wallpaper.R. banner,
 * indicator_container and the layout itself are qualified with com.quavafen.wallpaper.R.
 */
public final class FragmentDawdlerHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleIndicator indicatorContainer;

  @NonNull
  public final RecyclerView rvHorizontalList;

  @NonNull
  public final SmartRefreshLayout smartFresh;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentDawdlerHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner banner,
      @NonNull CircleIndicator indicatorContainer, @NonNull RecyclerView rvHorizontalList,
      @NonNull SmartRefreshLayout smartFresh, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.indicatorContainer = indicatorContainer;
    this.rvHorizontalList = rvHorizontalList;
    this.smartFresh = smartFresh;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDawdlerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDawdlerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params but attachToRoot is false, so the returned view is the
    // RelativeLayout root that bind expects. Attaching follows only if asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(com.quavafen.wallpaper.R.layout.fragment_dawdler_home, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDawdlerHomeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so leaving the labeled block by break reports exactly that
    // view. For example, if smart_fresh is absent, the message names smart_fresh and view_pager is
    // never searched.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(R.id.app_bar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = com.quavafen.wallpaper.R.id.banner;
      Banner banner = rootView.findViewById(com.quavafen.wallpaper.R.id.banner);
      if (banner == null) {
        break missingId;
      }

      id = com.quavafen.wallpaper.R.id.indicator_container;
      CircleIndicator indicatorContainer =
          rootView.findViewById(com.quavafen.wallpaper.R.id.indicator_container);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.rv_horizontal_list;
      RecyclerView rvHorizontalList = rootView.findViewById(R.id.rv_horizontal_list);
      if (rvHorizontalList == null) {
        break missingId;
      }

      id = R.id.smart_fresh;
      SmartRefreshLayout smartFresh = rootView.findViewById(R.id.smart_fresh);
      if (smartFresh == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six children are found; another root
      // type throws ClassCastException.
      return new FragmentDawdlerHomeBinding((RelativeLayout) rootView, appBarLayout, banner,
          indicatorContainer, rvHorizontalList, smartFresh, viewPager);
    }
    // getResourceName turns the int into a full resource name for the message and throws
    // Resources.NotFoundException if these resources lack it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
