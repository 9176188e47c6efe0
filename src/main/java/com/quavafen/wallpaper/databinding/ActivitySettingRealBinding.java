/*
 * Gives typed access to the views of the activity_setting_real layout: four CheckBoxes, a
 * CommonTitleBar, ten RelativeLayout rows and a cache TextView under a LinearLayout root. Both
 * inflate overloads build the view tree and hand it to bind. bind finds every required child by id
 * and either constructs the binding or throws, naming the first id it could not find. Only bind
 * calls the private constructor, so once a binding exists every public field refers to a view in
 * that tree.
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

import com.sq.dawdler.wallpaper.R;
import com.tools.base.view.CommonTitleBar;

/**
 * Holds references into one inflated tree. Creating a second binding from the same root finds the
 * same view objects again rather than copies.
 */
public final class ActivitySettingRealBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckBox cbCheckDefault;

  @NonNull
  public final CheckBox cbLockscreenVoice;

  @NonNull
  public final CheckBox cbWallpaperVoice;

  @NonNull
  public final CheckBox cbWxCallShow;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlCache;

  @NonNull
  public final RelativeLayout rlDefault;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlLockscreenVoice;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlUserAgreement;

  @NonNull
  public final RelativeLayout rlWallpaperVoice;

  @NonNull
  public final RelativeLayout rlWxCallShow;

  @NonNull
  public final TextView tvCache;

  /**
   * Private, so the lookups in bind are the only way to supply these arguments. Argument order
   * must match the field order that bind passes.
   */
  private ActivitySettingRealBinding(@NonNull LinearLayout root, @NonNull CheckBox cbCheckDefault,
      @NonNull CheckBox cbLockscreenVoice, @NonNull CheckBox cbWallpaperVoice,
      @NonNull CheckBox cbWxCallShow, @NonNull CommonTitleBar commonTitleBar,
      @NonNull RelativeLayout rlAboutUs, @NonNull RelativeLayout rlCache,
      @NonNull RelativeLayout rlDefault, @NonNull RelativeLayout rlFeedback,
      @NonNull RelativeLayout rlLockscreenVoice, @NonNull RelativeLayout rlLogout,
      @NonNull RelativeLayout rlPrivacyPolicy, @NonNull RelativeLayout rlUserAgreement,
      @NonNull RelativeLayout rlWallpaperVoice, @NonNull RelativeLayout rlWxCallShow,
      @NonNull TextView tvCache) {
    this.root = root;
    this.cbCheckDefault = cbCheckDefault;
    this.cbLockscreenVoice = cbLockscreenVoice;
    this.cbWallpaperVoice = cbWallpaperVoice;
    this.cbWxCallShow = cbWxCallShow;
    this.commonTitleBar = commonTitleBar;
    this.rlAboutUs = rlAboutUs;
    this.rlCache = rlCache;
    this.rlDefault = rlDefault;
    this.rlFeedback = rlFeedback;
    this.rlLockscreenVoice = rlLockscreenVoice;
    this.rlLogout = rlLogout;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlUserAgreement = rlUserAgreement;
    this.rlWallpaperVoice = rlWallpaperVoice;
    this.rlWxCallShow = rlWxCallShow;
    this.tvCache = tvCache;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent, so the root is inflated without layout params taken from a container and
   * is not attached anywhere.
   */
  @NonNull
  public static ActivitySettingRealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller wants attaching. With true,
    // LayoutInflater would return the parent instead of the new root, and bind would then search
    // and cast the wrong view. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(com.quavafen.wallpaper.R.layout.activity_setting_real, parent, false);
    // A true attachToParent needs a non-null parent. With the one-argument overload this branch is
    // never taken.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not only on trees made by inflate.
   * findViewById also matches rootView itself, and the root must be a LinearLayout for the final
   * cast.
   */
  @NonNull
  public static ActivitySettingRealBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each null check breaks out of this labelled block. The code after the block then runs with
    // id still set to the lookup that failed.
    missingId: {
      id = R.id.cb_check_default;
      CheckBox cbCheckDefault = rootView.findViewById(id);
      if (cbCheckDefault == null) {
        break missingId;
      }

      id = R.id.cb_lockscreen_voice;
      CheckBox cbLockscreenVoice = rootView.findViewById(id);
      if (cbLockscreenVoice == null) {
        break missingId;
      }

      id = R.id.cb_wallpaper_voice;
      CheckBox cbWallpaperVoice = rootView.findViewById(id);
      if (cbWallpaperVoice == null) {
        break missingId;
      }

      id = R.id.cb_wx_call_show;
      CheckBox cbWxCallShow = rootView.findViewById(id);
      if (cbWxCallShow == null) {
        break missingId;
      }

      id = R.id.common_title_bar;
      CommonTitleBar commonTitleBar = rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.rl_about_us;
      RelativeLayout rlAboutUs = rootView.findViewById(id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rl_cache;
      RelativeLayout rlCache = rootView.findViewById(id);
      if (rlCache == null) {
        break missingId;
      }

      // This id and the voice and call-show row ids come from com.quavafen.wallpaper.R, while the
      // rest use the imported R. The class named on each line decides which integer is searched.
      id = com.quavafen.wallpaper.R.id.rl_default;
      RelativeLayout rlDefault = rootView.findViewById(id);
      if (rlDefault == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = rootView.findViewById(id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = com.quavafen.wallpaper.R.id.rl_lockscreen_voice;
      RelativeLayout rlLockscreenVoice = rootView.findViewById(id);
      if (rlLockscreenVoice == null) {
        break missingId;
      }

      id = R.id.rl_logout;
      RelativeLayout rlLogout = rootView.findViewById(id);
      if (rlLogout == null) {
        break missingId;
      }

      id = R.id.rl_privacyPolicy;
      RelativeLayout rlPrivacyPolicy = rootView.findViewById(id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rl_user_Agreement;
      RelativeLayout rlUserAgreement = rootView.findViewById(id);
      if (rlUserAgreement == null) {
        break missingId;
      }

      id = com.quavafen.wallpaper.R.id.rl_wallpaper_voice;
      RelativeLayout rlWallpaperVoice = rootView.findViewById(id);
      if (rlWallpaperVoice == null) {
        break missingId;
      }

      id = com.quavafen.wallpaper.R.id.rl_wx_call_show;
      RelativeLayout rlWxCallShow = rootView.findViewById(id);
      if (rlWxCallShow == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = rootView.findViewById(id);
      if (tvCache == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view. If rootView is not a LinearLayout,
      // this cast throws ClassCastException.
      return new ActivitySettingRealBinding((LinearLayout) rootView, cbCheckDefault,
          cbLockscreenVoice, cbWallpaperVoice, cbWxCallShow, commonTitleBar, rlAboutUs, rlCache,
          rlDefault, rlFeedback, rlLockscreenVoice, rlLogout, rlPrivacyPolicy, rlUserAgreement,
          rlWallpaperVoice, rlWxCallShow, tvCache);
    }
    // getResourceName gives the full package:type/entry name. For example, a tree without rl_cache
    // stops at that lookup with id holding R.id.rl_cache, so the message ends in id/rl_cache.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
