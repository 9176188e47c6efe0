/*
 * Resolves the lazy user guide's tap area and its four step views under the host, which is exposed
 * as a ConstraintLayout. The four steps are pull-up, preview, restore and setting.
 * guide_click_area is checked first, then the steps in field order. The first missing id ends bind
 * with a NullPointerException carrying its resource name, so a built binding never holds null.
 */
package com.quavafen.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;

/**
 * Binding for view_user_guide_real, inflated into LazyUserGuideView (the root): one view per
 * guide step and the area that takes the taps.
 */
public final class ViewUserGuideRealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This view is separate from the step views, so taps are taken in one place whichever steps are
   * shown.
   */
  @NonNull
  public final View guideClickArea;

  @NonNull
  public final View pullUpGuide;

  @NonNull
  public final View previewGuide;

  /**
   * Unlike ViewUserGuideBinding, which has restore_tip and click_preview_tip, this layout has a
   * single restore_guide and no click-preview tip.
   */
  @NonNull
  public final View restoreGuide;

  @NonNull
  public final View settingGuide;

  private ViewUserGuideRealBinding(@NonNull ConstraintLayout rootView,
      @NonNull View guideClickArea, @NonNull View pullUpGuide, @NonNull View previewGuide,
      @NonNull View restoreGuide, @NonNull View settingGuide) {
    this.rootView = rootView;
    this.guideClickArea = guideClickArea;
    this.pullUpGuide = pullUpGuide;
    this.previewGuide = previewGuide;
    this.restoreGuide = restoreGuide;
    this.settingGuide = settingGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserGuideRealBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guide_click_area;
      View guideClickArea = rootView.findViewById(id);
      if (guideClickArea == null) {
        break missingId;
      }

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

      id = R.id.restore_guide;
      View restoreGuide = rootView.findViewById(id);
      if (restoreGuide == null) {
        break missingId;
      }

      id = R.id.setting_guide;
      View settingGuide = rootView.findViewById(id);
      if (settingGuide == null) {
        break missingId;
      }

      // This cast assumes the host is a ConstraintLayout; none of the lookups above checks the
      // root's type.
      return new ViewUserGuideRealBinding((ConstraintLayout) rootView, guideClickArea,
          pullUpGuide, previewGuide, restoreGuide, settingGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
