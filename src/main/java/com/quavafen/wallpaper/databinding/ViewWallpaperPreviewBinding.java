/*
 * Holds typed references to the children of the view_wallpaper_preview layout. Both inflate
 * overloads inflate the layout without attaching it and add it to the parent only when asked, then
 * hand the root to bind. bind looks up each child by id and builds the instance, so the binding
 * exists only when every child is found. The root itself is cast to ConstraintLayout and serves
 * both as the root and as container.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;

public final class ViewWallpaperPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout llLayout1;

  @NonNull
  public final LinearLayout llLayout2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeek;

  private ViewWallpaperPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout llLayout1,
      @NonNull LinearLayout llLayout2, @NonNull TextView tvTime, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.container = container;
    this.llLayout1 = llLayout1;
    this.llLayout2 = llLayout2;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated view has no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, which bind needs.
    View root = inflater.inflate(R.layout.view_wallpaper_preview, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, so callers
    // must pass a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWallpaperPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout, before any child lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ll_layout1;
      LinearLayout llLayout1 = rootView.findViewById(id);
      if (llLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_layout2;
      LinearLayout llLayout2 = rootView.findViewById(id);
      if (llLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      return new ViewWallpaperPreviewBinding((ConstraintLayout) rootView, container, llLayout1,
          llLayout2, tvTime, tvWeek);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null, and
    // getResourceName turns it into the package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
