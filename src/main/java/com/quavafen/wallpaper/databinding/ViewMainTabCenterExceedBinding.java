/*
 * Binds the view_main_tab_center_exceed layout, a LinearLayout with the GifImageView tab_icon, the
 * TextView tab_name and the plain View view_red_dot. bind finds the three in that order and builds
 * the binding only if all are present. Otherwise it throws a NullPointerException naming the first
 * missing id. Both inflate overloads go through bind.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;

import pl.droidsonroids.gif.GifImageView;

public final class ViewMainTabCenterExceedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the tab_icon id with the plain tab binding, but here the view must be a GifImageView,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GifImageView tabIcon;

  @NonNull
  public final TextView tabName;

  /**
   * Typed only as View, so any view class with the id view_red_dot satisfies the lookup.
   */
  @NonNull
  public final View redDot;

  private ViewMainTabCenterExceedBinding(@NonNull LinearLayout rootView,
      @NonNull GifImageView tabIcon, @NonNull TextView tabName, @NonNull View redDot) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabName = tabName;
    this.redDot = redDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainTabCenterExceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainTabCenterExceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view stays this layout's root. Attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_main_tab_center_exceed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainTabCenterExceedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_icon;
      GifImageView tabIcon = rootView.findViewById(id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_name;
      TextView tabName = rootView.findViewById(id);
      if (tabName == null) {
        break missingId;
      }

      id = R.id.view_red_dot;
      View redDot = rootView.findViewById(id);
      if (redDot == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ViewMainTabCenterExceedBinding((LinearLayout) rootView, tabIcon, tabName, redDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
