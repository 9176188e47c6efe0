/*
 * Binds the activity_wx_show_setting layout: a LinearLayout root holding a CommonTitleBar, a
 * LinearLayout row and a SwitchCompat. inflate builds the tree and delegates to bind. bind looks
 * up the three ids in order and either returns the binding or throws with the resource name of the
 * first one missing.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.sq.dawdler.wallpaper.R;
import com.tools.base.view.CommonTitleBar;

public final class ActivityWxShowSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  /**
   * Typed LinearLayout, so the view with id ll_wx_call_show must be a LinearLayout or subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llWxCallShow;

  /**
   * Typed as the AppCompat SwitchCompat rather than the platform Switch. The layout element must
   * match that class, or the assignment in bind fails.
   */
  @NonNull
  public final SwitchCompat switchEffect;

  private ActivityWxShowSettingBinding(@NonNull LinearLayout root,
      @NonNull CommonTitleBar commonTitleBar, @NonNull LinearLayout llWxCallShow,
      @NonNull SwitchCompat switchEffect) {
    this.root = root;
    this.commonTitleBar = commonTitleBar;
    this.llWxCallShow = llWxCallShow;
    this.switchEffect = switchEffect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWxShowSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxShowSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that bind gets the inflated LinearLayout. Passing
    // attachToParent true with a null parent would fail on addView.
    View root = inflater.inflate(com.quavafen.wallpaper.R.layout.activity_wx_show_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxShowSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // All three ids come from the imported R, while the layout itself is taken from
      // com.quavafen.wallpaper.R.
      id = R.id.common_title_bar;
      CommonTitleBar commonTitleBar = rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.ll_wx_call_show;
      LinearLayout llWxCallShow = rootView.findViewById(id);
      if (llWxCallShow == null) {
        break missingId;
      }

      id = R.id.switch_effect;
      SwitchCompat switchEffect = rootView.findViewById(id);
      if (switchEffect == null) {
        break missingId;
      }

      // The outer cast requires the root itself to be a LinearLayout, separate from the nested
      // llWxCallShow row.
      return new ActivityWxShowSettingBinding((LinearLayout) rootView, commonTitleBar, llWxCallShow,
          switchEffect);
    }
    // For example, if switch_effect is absent, the two earlier lookups succeed and the message
    // ends in id/switch_effect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
