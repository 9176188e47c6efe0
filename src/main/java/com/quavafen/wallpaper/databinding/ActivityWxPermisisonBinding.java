/*
 * Binds the activity_wx_permisison layout: a ConstraintLayout root holding five permission
 * TextViews, a CommonTitleBar and an alert text. inflate creates the tree and passes it to bind,
 * which checks all seven ids in field order. bind constructs the binding or throws, naming the
 * first id that is absent.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;
import com.tools.base.view.CommonTitleBar;

public final class ActivityWxPermisisonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Although these five fields carry a cb prefix, they are typed TextView. Code using them gets
   * TextView methods only, not CheckBox state.
   */
  @NonNull
  public final TextView cbAccessibility;

  @NonNull
  public final TextView cbBackground;

  @NonNull
  public final TextView cbFloatWindow;

  @NonNull
  public final TextView cbLockscreen;

  @NonNull
  public final TextView cbPower;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  /**
   * Typed AppCompatTextView, so the view found under tv_alert must be that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvAlert;

  private ActivityWxPermisisonBinding(@NonNull ConstraintLayout root,
      @NonNull TextView cbAccessibility, @NonNull TextView cbBackground,
      @NonNull TextView cbFloatWindow, @NonNull TextView cbLockscreen, @NonNull TextView cbPower,
      @NonNull CommonTitleBar commonTitleBar, @NonNull AppCompatTextView tvAlert) {
    this.root = root;
    this.cbAccessibility = cbAccessibility;
    this.cbBackground = cbBackground;
    this.cbFloatWindow = cbFloatWindow;
    this.cbLockscreen = cbLockscreen;
    this.cbPower = cbPower;
    this.commonTitleBar = commonTitleBar;
    this.tvAlert = tvAlert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWxPermisisonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxPermisisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns this layout's root and not the parent.
    // A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_wx_permisison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxPermisisonBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cb_accessibility;
      TextView cbAccessibility = rootView.findViewById(id);
      if (cbAccessibility == null) {
        break missingId;
      }

      id = R.id.cb_background;
      TextView cbBackground = rootView.findViewById(id);
      if (cbBackground == null) {
        break missingId;
      }

      id = R.id.cb_float_window;
      TextView cbFloatWindow = rootView.findViewById(id);
      if (cbFloatWindow == null) {
        break missingId;
      }

      id = R.id.cb_lockscreen;
      TextView cbLockscreen = rootView.findViewById(id);
      if (cbLockscreen == null) {
        break missingId;
      }

      id = R.id.cb_power;
      TextView cbPower = rootView.findViewById(id);
      if (cbPower == null) {
        break missingId;
      }

      // This layout uses the id commonTitleBar, not common_title_bar, so both names must stay in
      // step with the layout file.
      id = R.id.commonTitleBar;
      CommonTitleBar commonTitleBar = rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      // findViewById's generic return is checked on assignment. A tv_alert view that is not an
      // AppCompatTextView throws ClassCastException here rather than breaking to the missing-id
      // path.
      AppCompatTextView tvAlert = rootView.findViewById(id);
      if (tvAlert == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. A root that is not a ConstraintLayout fails
      // this cast.
      return new ActivityWxPermisisonBinding((ConstraintLayout) rootView, cbAccessibility,
          cbBackground, cbFloatWindow, cbLockscreen, cbPower, commonTitleBar, tvAlert);
    }
    // The message names the id held at the failed step. For example, a missing cb_power gives a
    // name ending in id/cb_power.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
