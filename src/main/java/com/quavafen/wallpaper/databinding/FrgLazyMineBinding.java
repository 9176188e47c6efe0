/*
 * Binds the views of a screen with a RelativeLayout root. It holds a settings image, a
 * LinearLayout indicator holding two text circles, a TabLayout, and two ViewPager2 pagers, one at
 * the top and one for the list. Both inflate overloads inflate the layout, attach it to the parent
 * only when told to, and pass the tree to bind. bind looks up all seven children in field order.
 * It returns a binding only when each is present, and otherwise throws with the name of the first
 * missing id.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sq.dawdler.wallpaper.R;

public final class FrgLazyMineBinding implements ViewBinding {
  /**
   * Private; getRoot returns it with the RelativeLayout type that bind casts to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvFirstCircle;

  @NonNull
  public final TextView tvSecondCircle;

  @NonNull
  public final ViewPager2 vpLazyMineTop;

  /**
   * Both pagers are separate ViewPager2 instances found under their own ids, vp_lazy_mine_top and
   * vp_list.
   */
  @NonNull
  public final ViewPager2 vpList;

  private FrgLazyMineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llIndicator, @NonNull TabLayout tabLayout,
      @NonNull TextView tvFirstCircle, @NonNull TextView tvSecondCircle,
      @NonNull ViewPager2 vpLazyMineTop, @NonNull ViewPager2 vpList) {
    this.rootView = rootView;
    this.ivSetting = ivSetting;
    this.llIndicator = llIndicator;
    this.tabLayout = tabLayout;
    this.tvFirstCircle = tvFirstCircle;
    this.tvSecondCircle = tvSecondCircle;
    this.vpLazyMineTop = vpLazyMineTop;
    this.vpList = vpList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgLazyMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root is left detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgLazyMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the root take layout params from the
    // parent. Attaching then happens by hand, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(com.quavafen.wallpaper.R.layout.frg_lazy_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgLazyMineBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns its id before searching, so a null result breaks out with the int
    // pointing at the failed view. For example, if tv_second_circle is missing, the first four
    // lookups succeed, the fifth breaks, and the message names tv_second_circle, while the two
    // pagers are never searched.
    missingId: {
      id = R.id.iv_setting;
      ImageView ivSetting = (ImageView) rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = com.quavafen.wallpaper.R.id.ll_indicator;
      LinearLayout llIndicator = (LinearLayout) rootView.findViewById(id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_first_circle;
      TextView tvFirstCircle = (TextView) rootView.findViewById(id);
      if (tvFirstCircle == null) {
        break missingId;
      }

      id = R.id.tv_second_circle;
      TextView tvSecondCircle = (TextView) rootView.findViewById(id);
      if (tvSecondCircle == null) {
        break missingId;
      }

      id = R.id.vp_lazy_mine_top;
      ViewPager2 vpLazyMineTop = (ViewPager2) rootView.findViewById(id);
      if (vpLazyMineTop == null) {
        break missingId;
      }

      id = R.id.vp_list;
      ViewPager2 vpList = (ViewPager2) rootView.findViewById(id);
      if (vpList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a RelativeLayout.
      return new FrgLazyMineBinding((RelativeLayout) rootView, ivSetting, llIndicator, tabLayout,
          tvFirstCircle, tvSecondCircle, vpLazyMineTop, vpList);
    }
    // The resource name makes the message name the view, not just an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
