/*
 * Binds a screen made of a fake status bar, a back icon, a background image and a RecyclerView
 * list inside a ConstraintLayout. Both inflate overloads end in bind. bind resolves the four
 * children in field order and constructs the binding only when all are present. A missing child
 * produces a NullPointerException naming its resource. Callers reach the root through getRoot,
 * since no public container field exists here.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;
import com.tools.base.view.FakeStatusBar;

public final class ActivityRantingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FakeStatusBar statusBar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Takes already-verified views; all validation happens in bind, so this constructor does no
   * checks.
   */
  private ActivityRantingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FakeStatusBar statusBar, @NonNull ImageView backImage,
      @NonNull ImageView backgroundImage, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.backImage = backImage;
    this.backgroundImage = backgroundImage;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRantingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRantingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. Attaching happens afterwards
    // through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ranting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRantingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike layouts that expose the root as a field, this binding casts the root only at
      // construction, after all four lookups.
      id = R.id.fake_status_bar;
      FakeStatusBar statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      // This ID comes from a separate R class. If no view in this layout carries that value, bind
      // fails here with the second ID.
      id = com.quavafen.base.R.id.iv_back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_ranting_bg;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Because the cast happens here, a root that is not a ConstraintLayout passes every lookup
      // and only then fails with ClassCastException.
      return new ActivityRantingBinding((ConstraintLayout) rootView, statusBar, backImage,
          backgroundImage, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
