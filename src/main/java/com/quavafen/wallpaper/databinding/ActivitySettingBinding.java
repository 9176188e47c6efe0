/*
 * Binds the settings screen: a toolbar with back and title views, a status bar spacer, and rows
 * for default wallpaper, two voice toggles, cache, feedback, about, agreements and logout. The
 * three toggles each have a row layout and a CheckBox, and the cache row adds a size text. inflate
 * creates the layout and delegates to bind. bind resolves all seventeen children in a fixed order
 * and throws on the first absent ID. The constructor then receives them in a different order. The
 * root is a RelativeLayout cast at construction and returned by getRoot.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout aboutUsLayout;

  @NonNull
  public final RelativeLayout cacheLayout;

  /**
   * The text shown in the cache row, bound separately from the row layout so callers can set its
   * content without searching.
   */
  @NonNull
  public final TextView cacheText;

  /**
   * Each CheckBox has a matching RelativeLayout row field, so a row's container and its toggle can
   * be reached independently.
   */
  @NonNull
  public final CheckBox defaultCheckBox;

  @NonNull
  public final RelativeLayout defaultLayout;

  @NonNull
  public final RelativeLayout feedbackLayout;

  @NonNull
  public final CheckBox lockscreenVoiceCheckBox;

  @NonNull
  public final RelativeLayout lockscreenVoiceLayout;

  @NonNull
  public final RelativeLayout logoutLayout;

  @NonNull
  public final RelativeLayout privacyPolicyLayout;

  /**
   * Typed as a plain View, so any widget class placed under that ID is accepted without a cast
   * failure.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final RelativeLayout userAgreementLayout;

  @NonNull
  public final CheckBox wallpaperVoiceCheckBox;

  @NonNull
  public final RelativeLayout wallpaperVoiceLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as LinearLayout, so the view carrying this ID must be a LinearLayout, or the cast in
   * bind throws.
   */
  @NonNull
  public final LinearLayout backLayout;

  /**
   * Many parameters share the type RelativeLayout or CheckBox. Swapping two positional arguments
   * would still compile but would wire the wrong view to a field.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout aboutUsLayout, @NonNull RelativeLayout cacheLayout,
      @NonNull TextView cacheText, @NonNull CheckBox defaultCheckBox,
      @NonNull RelativeLayout defaultLayout, @NonNull RelativeLayout feedbackLayout,
      @NonNull CheckBox lockscreenVoiceCheckBox, @NonNull RelativeLayout lockscreenVoiceLayout,
      @NonNull RelativeLayout logoutLayout, @NonNull RelativeLayout privacyPolicyLayout,
      @NonNull View statusBarView, @NonNull RelativeLayout toolbarLayout,
      @NonNull RelativeLayout userAgreementLayout, @NonNull CheckBox wallpaperVoiceCheckBox,
      @NonNull RelativeLayout wallpaperVoiceLayout, @NonNull TextView titleText,
      @NonNull LinearLayout backLayout) {
    this.rootView = rootView;
    this.aboutUsLayout = aboutUsLayout;
    this.cacheLayout = cacheLayout;
    this.cacheText = cacheText;
    this.defaultCheckBox = defaultCheckBox;
    this.defaultLayout = defaultLayout;
    this.feedbackLayout = feedbackLayout;
    this.lockscreenVoiceCheckBox = lockscreenVoiceCheckBox;
    this.lockscreenVoiceLayout = lockscreenVoiceLayout;
    this.logoutLayout = logoutLayout;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.statusBarView = statusBarView;
    this.toolbarLayout = toolbarLayout;
    this.userAgreementLayout = userAgreementLayout;
    this.wallpaperVoiceCheckBox = wallpaperVoiceCheckBox;
    this.wallpaperVoiceLayout = wallpaperVoiceLayout;
    this.titleText = titleText;
    this.backLayout = backLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the settings root, which bind
    // needs; attaching, if requested, is done afterwards through addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order unrelated to field order. If both the logout row and the title
   * text are missing, the message names the logout row, because it is checked first.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each assignment to id must come before its findViewById call; otherwise the exception
      // would report the previous, already found ID.
      id = R.id.bar_status_bar;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      // IDs in this method come from several R classes. A lookup matches only the integer value,
      // so each must correspond to a view in this layout.
      id = com.sq.dawdler.wallpaper.R.id.cb_check_default;
      CheckBox defaultCheckBox = rootView.findViewById(id);
      if (defaultCheckBox == null) {
        break missingId;
      }

      id = com.sq.dawdler.wallpaper.R.id.cb_lockscreen_voice;
      CheckBox lockscreenVoiceCheckBox = rootView.findViewById(id);
      if (lockscreenVoiceCheckBox == null) {
        break missingId;
      }

      id = com.sq.dawdler.wallpaper.R.id.cb_wallpaper_voice;
      CheckBox wallpaperVoiceCheckBox = rootView.findViewById(id);
      if (wallpaperVoiceCheckBox == null) {
        break missingId;
      }

      // Found by generic type inference, so a view with this ID that is not a LinearLayout throws
      // ClassCastException instead of reaching the missing-ID path.
      id = com.tools.base.R.id.img_back;
      LinearLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = com.sq.dawdler.wallpaper.R.id.rl_about_us;
      RelativeLayout aboutUsLayout = rootView.findViewById(id);
      if (aboutUsLayout == null) {
        break missingId;
      }

      id = com.sq.dawdler.wallpaper.R.id.rl_cache;
      RelativeLayout cacheLayout = rootView.findViewById(id);
      if (cacheLayout == null) {
        break missingId;
      }

      id = R.id.rl_default;
      RelativeLayout defaultLayout = rootView.findViewById(id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = com.sq.dawdler.wallpaper.R.id.rl_feedback;
      RelativeLayout feedbackLayout = rootView.findViewById(id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.rl_lockscreen_voice;
      RelativeLayout lockscreenVoiceLayout = rootView.findViewById(id);
      if (lockscreenVoiceLayout == null) {
        break missingId;
      }

      id = com.sq.dawdler.wallpaper.R.id.rl_logout;
      RelativeLayout logoutLayout = rootView.findViewById(id);
      if (logoutLayout == null) {
        break missingId;
      }

      id = com.sq.dawdler.wallpaper.R.id.rl_privacyPolicy;
      RelativeLayout privacyPolicyLayout = rootView.findViewById(id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = com.sq.dawdler.wallpaper.R.id.rl_user_Agreement;
      RelativeLayout userAgreementLayout = rootView.findViewById(id);
      if (userAgreementLayout == null) {
        break missingId;
      }

      id = R.id.rl_wallpaper_voice;
      RelativeLayout wallpaperVoiceLayout = rootView.findViewById(id);
      if (wallpaperVoiceLayout == null) {
        break missingId;
      }

      id = com.sq.dawdler.wallpaper.R.id.tv_cache;
      TextView cacheText = rootView.findViewById(id);
      if (cacheText == null) {
        break missingId;
      }

      id = com.x.s.ig.R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments are passed in constructor order, not lookup order. Any new view needs a field, a
      // parameter, an assignment and a matching position here.
      return new ActivitySettingBinding((RelativeLayout) rootView, aboutUsLayout, cacheLayout,
          cacheText, defaultCheckBox, defaultLayout, feedbackLayout, lockscreenVoiceCheckBox,
          lockscreenVoiceLayout, logoutLayout, privacyPolicyLayout, statusBarView, toolbarLayout,
          userAgreementLayout, wallpaperVoiceCheckBox, wallpaperVoiceLayout, titleText, backLayout);
    }
    // Converts the failed ID into its package:id/entry name, so the NullPointerException message
    // identifies which settings view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
