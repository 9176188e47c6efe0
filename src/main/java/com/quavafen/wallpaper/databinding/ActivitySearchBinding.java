/*
 * Binds the search screen: a search bar, a flow layout of history tags, a delete icon and a
 * history caption inside a ConstraintLayout. inflate creates the layout and passes its root to
 * bind. bind resolves the four children one by one, recording each ID before the lookup. On the
 * first miss it throws with that resource name. Every field therefore refers to a live child of
 * the inflated tree, and each binding wraps exactly one tree.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.widget.SearchBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A third-party tag flow layout; the binding only holds the reference and leaves adapter setup
   * to its caller.
   */
  @NonNull
  public final TagFlowLayout historyTagLayout;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final TextView historyDescText;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagFlowLayout historyTagLayout, @NonNull ImageView deleteIcon,
      @NonNull SearchBar searchBar, @NonNull TextView historyDescText) {
    this.rootView = rootView;
    this.historyTagLayout = historyTagLayout;
    this.deleteIcon = deleteIcon;
    this.searchBar = searchBar;
    this.historyDescText = historyDescText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, which is what bind
    // expects to search from.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow this order, so when several views are absent the message names the earliest
      // one, for example the tag layout before the delete icon.
      id = R.id.history_tag_flow_layout;
      TagFlowLayout historyTagLayout = rootView.findViewById(id);
      if (historyTagLayout == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      // The search bar ID is read from another R class. The lookup succeeds only if that integer
      // matches a view inside this layout.
      id = com.x.s.ig.R.id.search_bar;
      SearchBar searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tvHistoryDesc;
      TextView historyDescText = rootView.findViewById(id);
      if (historyDescText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here. A different root type fails with
      // ClassCastException after all lookups succeed.
      return new ActivitySearchBinding((ConstraintLayout) rootView, historyTagLayout, deleteIcon,
          searchBar, historyDescText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
