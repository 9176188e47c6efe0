/*
 * Binds the search result screen: a search bar, a tab strip and a ViewPager2 of result pages under
 * a LinearLayout root. inflate builds the layout and passes it to bind. bind checks the three
 * children and throws, naming the first missing ID. The tab strip and pager are exposed
 * separately, so any linking between them is left to the caller.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quavafen.wallpaper.widget.SearchBar;
import com.x.s.ig.R;

/**
 * The unqualified R in this class is the imported one, so fully qualified names mark every ID
 * taken from another R class.
 */
public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 contentPager;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final TabLayout tabLayout;

  private ActivitySearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 contentPager, @NonNull SearchBar searchBar,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.contentPager = contentPager;
    this.searchBar = searchBar;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is named through its fully qualified R, because the imported R is a
    // different class.
    View root = inflater.inflate(com.quavafen.wallpaper.R.layout.activity_search_result, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search order (bar, tabs, pager) differs from the constructor's argument order. The
      // constructor call below maps each variable to its correct parameter.
      id = R.id.search_bar;
      SearchBar searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = com.sq.dawdler.wallpaper.R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.sq.dawdler.wallpaper.R.id.vp_content;
      ViewPager2 contentPager = rootView.findViewById(id);
      if (contentPager == null) {
        break missingId;
      }

      return new ActivitySearchResultBinding((LinearLayout) rootView, contentPager, searchBar,
          tabLayout);
    }
    // Reached only by breaking out of the labeled block. id still holds the lookup that returned
    // null, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
