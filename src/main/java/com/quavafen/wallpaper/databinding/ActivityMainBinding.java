/*
 * Gives the main activity screen typed access to its tab bar, page pager, loading overlay, error
 * view and divider without repeated lookups. Either inflate overload creates the layout and passes
 * its root to bind. bind resolves each required child by ID, wraps the loading child in its own
 * binding, and builds the instance only when every lookup succeeds. Otherwise it throws, naming
 * the first ID it could not find. The references are final and never change after construction.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sq.dawdler.wallpaper.R;
import com.quavafen.wallpaper.module.main.view.MainTabView;
import com.quavafen.wallpaper.module.main.view.NoSlideViewPager;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which lets the ViewBinding interface hand back the
   * outermost view of the layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View errorView;

  @NonNull
  public final View lineView;

  /**
   * A nested binding for an included layout rather than a plain view; its own children are
   * resolved during bind.
   */
  @NonNull
  public final LayoutHomeLoadingBinding loadingView;

  @NonNull
  public final MainTabView tabView;

  @NonNull
  public final NoSlideViewPager viewPager;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull View errorView, @NonNull View lineView,
      @NonNull LayoutHomeLoadingBinding loadingView, @NonNull MainTabView tabView,
      @NonNull NoSlideViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.errorView = errorView;
    this.lineView = lineView;
    this.loadingView = loadingView;
    this.tabView = tabView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * root itself when asked. Passing true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.quavafen.wallpaper.R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the ID in id before searching, so breaking out of the labeled block leaves id
   * holding the first view that was not found.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself, cast before any lookup. A root that is not a RelativeLayout
      // throws ClassCastException here instead of producing the missing-ID message.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.error_view;
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = com.quavafen.wallpaper.R.id.line;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = com.x.s.ig.R.id.loading_view;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      // Runs only after the null check passes. Any exception thrown by the nested bind propagates
      // out of this method unchanged.
      LayoutHomeLoadingBinding binding_loadingView = LayoutHomeLoadingBinding.bind(loadingView);

      id = R.id.tab_view;
      MainTabView tabView = rootView.findViewById(id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoSlideViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, container, errorView, lineView,
          binding_loadingView, tabView, viewPager);
    }
    // Converts the numeric ID into its full resource name, in the form package:id/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
