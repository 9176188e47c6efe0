/*
 * Resolves the control widget's children under the host, which is exposed as a ConstraintLayout:
 * the button container and action button, the action group, the tool toggle and panel, the
 * LazyUserGuideView and the hint view. bind checks these seven ids in order and throws on the
 * first missing one. resetButton is never looked up. The constructor points it at the action
 * button, so both names reach one ImageView.
 */
package com.quavafen.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.details.view.real.LazyUserGuideView;

/**
 * Binding for widget_control_view, inflated into ControlView and LazyControlView (the root is that
 * host). Both use the one back button: actionButton for the current page, resetButton for the
 * older one.
 */
public final class WidgetControlViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final View actionGroup;

  @NonNull
  public final View toolToggle;

  @NonNull
  public final View toolPanel;

  /**
   * Binding this widget requires a LazyUserGuideView under user_guide, so any layout without one
   * makes bind throw.
   */
  @NonNull
  public final LazyUserGuideView userGuide;

  @NonNull
  public final View hintView;

  /**
   * Declared as View but holding the same ImageView as actionButton. Whatever is set through one
   * name, such as a click listener or visibility, shows through the other.
   */
  @NonNull
  public final View resetButton;

  private WidgetControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonContainer, @NonNull ImageView actionButton,
      @NonNull View actionGroup, @NonNull View toolToggle, @NonNull View toolPanel,
      @NonNull LazyUserGuideView userGuide, @NonNull View hintView) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.actionButton = actionButton;
    this.actionGroup = actionGroup;
    this.toolToggle = toolToggle;
    this.toolPanel = toolPanel;
    this.userGuide = userGuide;
    this.hintView = hintView;
    // No reset_button id is resolved, so action_button alone backs both fields, and resetButton ==
    // actionButton holds for every binding built.
    this.resetButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetControlViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // buttonContainer and actionButton are found by separate lookups, and the code does not
      // require the button to sit inside the container.
      id = R.id.button_container;
      FrameLayout buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.action_button;
      ImageView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_group;
      View actionGroup = rootView.findViewById(id);
      if (actionGroup == null) {
        break missingId;
      }

      id = R.id.tool_toggle;
      View toolToggle = rootView.findViewById(id);
      if (toolToggle == null) {
        break missingId;
      }

      id = R.id.tool_panel;
      View toolPanel = rootView.findViewById(id);
      if (toolPanel == null) {
        break missingId;
      }

      id = R.id.user_guide;
      LazyUserGuideView userGuide = rootView.findViewById(id);
      if (userGuide == null) {
        break missingId;
      }

      id = R.id.hint_view;
      View hintView = rootView.findViewById(id);
      if (hintView == null) {
        break missingId;
      }

      return new WidgetControlViewBinding((ConstraintLayout) rootView, buttonContainer,
          actionButton, actionGroup, toolToggle, toolPanel, userGuide, hintView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
