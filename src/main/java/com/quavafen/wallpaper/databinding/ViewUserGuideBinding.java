/*
 * Resolves five guide views of the older user guide under the host, and exposes the host as a
 * ConstraintLayout: the pull-up, preview and setting guides, and the restore and click-preview
 * tips. bind looks them up in that order and stops at the first missing one, throwing with its
 * resource name. A returned binding therefore holds all five.
 */
package com.quavafen.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;

/**
 * Binding for view_user_guide, inflated into the older UserGuideView (the root).
 */
public final class ViewUserGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so callers can change visibility or set listeners but need a cast for
   * anything specific to a type.
   */
  @NonNull
  public final View pullUpGuide;

  @NonNull
  public final View previewGuide;

  @NonNull
  public final View settingGuide;

  @NonNull
  public final View restoreTip;

  @NonNull
  public final View clickPreviewTip;

  private ViewUserGuideBinding(@NonNull ConstraintLayout rootView, @NonNull View pullUpGuide,
      @NonNull View previewGuide, @NonNull View settingGuide, @NonNull View restoreTip,
      @NonNull View clickPreviewTip) {
    this.rootView = rootView;
    this.pullUpGuide = pullUpGuide;
    this.previewGuide = previewGuide;
    this.settingGuide = settingGuide;
    this.restoreTip = restoreTip;
    this.clickPreviewTip = clickPreviewTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order only affects the error. With both pull_up_guide and restore_tip absent, the
      // message names pull_up_guide, because it is checked first.
      id = R.id.pull_up_guide;
      View pullUpGuide = rootView.findViewById(id);
      if (pullUpGuide == null) {
        break missingId;
      }

      id = R.id.preview_guide;
      View previewGuide = rootView.findViewById(id);
      if (previewGuide == null) {
        break missingId;
      }

      id = R.id.setting_guide;
      View settingGuide = rootView.findViewById(id);
      if (settingGuide == null) {
        break missingId;
      }

      id = R.id.restore_tip;
      View restoreTip = rootView.findViewById(id);
      if (restoreTip == null) {
        break missingId;
      }

      id = R.id.click_preview_tip;
      View clickPreviewTip = rootView.findViewById(id);
      if (clickPreviewTip == null) {
        break missingId;
      }

      return new ViewUserGuideBinding((ConstraintLayout) rootView, pullUpGuide, previewGuide,
          settingGuide, restoreTip, clickPreviewTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
