/*
 * Binds the activity_wx_show_list layout: a RelativeLayout root holding a CommonTitleBar, a
 * RecyclerView and a SmartRefreshLayout. inflate creates the tree and passes it to bind. bind
 * looks up the three ids in order and either returns the binding or throws a NullPointerException
 * naming the first missing one.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sq.dawdler.wallpaper.R;
import com.tools.base.view.CommonTitleBar;

public final class ActivityWxShowListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The field is named smartRefresh but is filled from the view with id smart_fresh.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private ActivityWxShowListBinding(@NonNull RelativeLayout root,
      @NonNull CommonTitleBar commonTitleBar, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.root = root;
    this.commonTitleBar = commonTitleBar;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWxShowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxShowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource comes from com.quavafen.wallpaper.R. It is inflated unattached so that
    // bind gets this layout's RelativeLayout root. Attaching needs a non-null parent.
    View root = inflater.inflate(com.quavafen.wallpaper.R.layout.activity_wx_show_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxShowListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.common_title_bar;
      CommonTitleBar commonTitleBar = rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      // This id comes from com.quavafen.wallpaper.R, while the other two ids use the imported R.
      id = com.quavafen.wallpaper.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // A view found here must be a SmartRefreshLayout or subclass. Any other type fails on
      // assignment with ClassCastException, not through the missing-id path.
      id = R.id.smart_fresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw, after all three views were
      // found.
      return new ActivityWxShowListBinding((RelativeLayout) rootView, commonTitleBar, recyclerView,
          smartRefresh);
    }
    // If the list view is absent, id holds com.quavafen.wallpaper.R.id.recyclerView, so the
    // message ends in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
