/*
 * Gives typed access to the thirteen child views of the fragment_lazy_home layout. Either inflate
 * overload builds the tree and passes its root to bind. bind finds each required view by ID and
 * then either returns a populated instance or throws. Because bind stops at the first missing
 * view, every child field of an existing instance is non-null, and nothing changes after
 * construction.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sq.dawdler.wallpaper.R;
import com.tools.base.view.FakeStatusBar;
import com.youth.banner.Banner;

public final class FragmentLazyHomeBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. bind casts its argument to RelativeLayout only after every
   * lookup has succeeded, so a root of another type fails at that point with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CoordinatorLayout coorlayout;

  @NonNull
  public final FakeStatusBar fakeStatusBar;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvInterest;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvFloatBtn;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentLazyHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull Banner banner, @NonNull CoordinatorLayout coorlayout,
      @NonNull FakeStatusBar fakeStatusBar, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSearchIcon, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvInterest, @NonNull TabLayout tabLayout,
      @NonNull TextView tvFloatBtn, @NonNull TextView tvLocation, @NonNull View viewBg,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.coorlayout = coorlayout;
    this.fakeStatusBar = fakeStatusBar;
    this.ivSearch = ivSearch;
    this.ivSearchIcon = ivSearchIcon;
    this.rlSearch = rlSearch;
    this.rvInterest = rvInterest;
    this.tabLayout = tabLayout;
    this.tvFloatBtn = tvFloatBtn;
    this.tvLocation = tvLocation;
    this.viewBg = viewBg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static FragmentLazyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLazyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater would return
    // parent instead of the new root that bind needs. parent is still passed so the root gets
    // layout params of the right type.
    View root = inflater.inflate(com.quavafen.wallpaper.R.layout.fragment_lazy_home, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException. The
    // one-argument overload passes false and so never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation, so any view tree that holds all thirteen IDs can be bound.
   */
  @NonNull
  public static FragmentLazyHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor and reaching the
    // throw below. For example, if the banner is absent, the app bar lookup succeeds, id is then
    // set to the banner ID, findViewById returns null, and the message names the banner resource.
    // The views after it are never searched.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = com.quavafen.wallpaper.R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = com.quavafen.wallpaper.R.id.coorlayout;
      CoordinatorLayout coorlayout = rootView.findViewById(id);
      if (coorlayout == null) {
        break missingId;
      }

      id = com.quavafen.wallpaper.R.id.fake_status_bar;
      FakeStatusBar fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = com.quavafen.wallpaper.R.id.iv_search_icon;
      ImageView ivSearchIcon = rootView.findViewById(id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_interest;
      RecyclerView rvInterest = rootView.findViewById(id);
      if (rvInterest == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_float_btn;
      TextView tvFloatBtn = rootView.findViewById(id);
      if (tvFloatBtn == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentLazyHomeBinding((RelativeLayout) rootView, appBarLayout, banner,
          coorlayout, fakeStatusBar, ivSearch, ivSearchIcon, rlSearch, rvInterest, tabLayout,
          tvFloatBtn, tvLocation, viewBg, viewPager);
    }
    // Turns the numeric ID into its full package:type/entry resource name so the message is
    // readable. An ID unknown to the resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
