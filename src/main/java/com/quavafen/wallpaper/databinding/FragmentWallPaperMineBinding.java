/*
 * Gives typed access to ten child views of the fragment_wall_paper_mine layout, rooted at a
 * RelativeLayout. Both inflate overloads inflate the layout and pass the resulting root to bind.
 * bind resolves each ID in turn and returns an instance only once all ten are found. A failed
 * lookup ends in a NullPointerException naming the resource, so a binding is never returned partly
 * filled.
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

import com.sq.dawdler.wallpaper.R;

public final class FragmentWallPaperMineBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. It is the same view passed to bind, cast to
   * RelativeLayout after every lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDefaultIcon;

  @NonNull
  public final ImageView ivLayoutBg;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final RelativeLayout rlLayoutBg;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvDefaultText;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * argument.
   */
  private FragmentWallPaperMineBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDefaultIcon, @NonNull ImageView ivLayoutBg,
      @NonNull ImageView ivSetting, @NonNull LinearLayout llText,
      @NonNull RelativeLayout rlLayoutBg, @NonNull TextView tvCollect,
      @NonNull TextView tvDefaultText, @NonNull TextView tvDownload,
      @NonNull TextView tvLocation, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivDefaultIcon = ivDefaultIcon;
    this.ivLayoutBg = ivLayoutBg;
    this.ivSetting = ivSetting;
    this.llText = llText;
    this.rlLayoutBg = rlLayoutBg;
    this.tvCollect = tvCollect;
    this.tvDefaultText = tvDefaultText;
    this.tvDownload = tvDownload;
    this.tvLocation = tvLocation;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallPaperMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallPaperMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, since the inflater would otherwise
    // return parent and bind would search the wrong root. parent still shapes the root's layout
    // params.
    View root = inflater.inflate(com.quavafen.wallpaper.R.layout.fragment_wall_paper_mine, parent, false);
    // addView on a null parent throws NullPointerException, so a true flag needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallPaperMineBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Lookups run in this fixed order and stop at the first null. For example, if tv_collect is
    // missing, the first five views are found, id is set to the tv_collect ID, the break skips the
    // constructor, and the message names tv_collect.
    missingId: {
      id = R.id.iv_default_icon;
      ImageView ivDefaultIcon = rootView.findViewById(id);
      if (ivDefaultIcon == null) {
        break missingId;
      }

      id = R.id.iv_layout_bg;
      ImageView ivLayoutBg = rootView.findViewById(id);
      if (ivLayoutBg == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = com.quavafen.wallpaper.R.id.ll_text;
      LinearLayout llText = rootView.findViewById(id);
      if (llText == null) {
        break missingId;
      }

      id = com.quavafen.wallpaper.R.id.rl_layout_bg;
      RelativeLayout rlLayoutBg = rootView.findViewById(id);
      if (rlLayoutBg == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = com.quavafen.wallpaper.R.id.tv_default_text;
      TextView tvDefaultText = rootView.findViewById(id);
      if (tvDefaultText == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentWallPaperMineBinding((RelativeLayout) rootView, ivDefaultIcon, ivLayoutBg,
          ivSetting, llText, rlLayoutBg, tvCollect, tvDefaultText, tvDownload, tvLocation,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
