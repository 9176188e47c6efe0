/*
 * Gives typed access to fragment_ks_video, a FrameLayout root holding a fragment container, a
 * LoadFailView and a progress bar. inflate builds the tree and hands it to bind, which searches
 * the three IDs in order and throws NullPointerException naming the first missing one, so a
 * returned binding never holds null.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.widget.LoadFailView;

public final class FragmentKsVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final LoadFailView loadFailView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentKsVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flFragment,
      @NonNull LoadFailView loadFailView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.flFragment = flFragment;
    this.loadFailView = loadFailView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the FrameLayout root that bind expects rather than
    // parent; attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ks_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKsVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break reports the failing view. For example, a layout
    // without progressBar2 yields a message naming progressBar2 after the other two lookups
    // succeeded.
    missingId: {
      id = R.id.fl_fragment;
      FrameLayout flFragment = rootView.findViewById(R.id.fl_fragment);
      if (flFragment == null) {
        break missingId;
      }

      id = R.id.loadFailView;
      LoadFailView loadFailView = rootView.findViewById(R.id.loadFailView);
      if (loadFailView == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar2);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only once all three children are found; another root type
      // throws ClassCastException.
      return new FragmentKsVideoBinding((FrameLayout) rootView, flFragment, loadFailView,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
