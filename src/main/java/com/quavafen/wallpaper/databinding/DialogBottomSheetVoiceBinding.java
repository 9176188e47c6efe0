/*
 * Binds the dialog_bottom_sheet_voice layout to typed fields: a guideline, a close icon, on and
 * off image-text pairs, and a title. The inflate overloads create the layout and hand its root to
 * bind. bind resolves each id in a fixed order and either returns a binding with every field set
 * or throws, naming the first id it could not find.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;

public final class DialogBottomSheetVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOff;

  @NonNull
  public final ImageView ivOn;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvOn;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomSheetVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivClose, @NonNull ImageView ivOff,
      @NonNull ImageView ivOn, @NonNull TextView tvOff, @NonNull TextView tvOn,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.ivOff = ivOff;
    this.ivOn = ivOn;
    this.tvOff = tvOff;
    this.tvOn = tvOn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below and never by the inflater. A true attachToParent
    // therefore needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetVoiceBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so the exception after the block can report which view was
    // missing. The first null found ends the search.
    missingId: {
      id = R.id.guideline3;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_off;
      ImageView ivOff = (ImageView) rootView.findViewById(id);
      if (ivOff == null) {
        break missingId;
      }

      id = R.id.iv_on;
      ImageView ivOn = (ImageView) rootView.findViewById(id);
      if (ivOn == null) {
        break missingId;
      }

      id = R.id.tv_off;
      TextView tvOff = (TextView) rootView.findViewById(id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tv_on;
      TextView tvOn = (TextView) rootView.findViewById(id);
      if (tvOn == null) {
        break missingId;
      }

      // The title id comes from com.x.s.ig.R, so the voice layout has to define a view under that
      // id.
      id = com.x.s.ig.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown instead of the missing-view message.
      return new DialogBottomSheetVoiceBinding((ConstraintLayout) rootView, guideline, ivClose,
          ivOff, ivOn, tvOff, tvOn, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
