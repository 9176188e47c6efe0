/*
 * Binds the dialog_detain_item layout, which has a ConstraintLayout root, to four views: the
 * iv_change_face image, the rl_first_item RelativeLayout, and description and title texts. inflate
 * builds the root and passes it to bind, which returns a binding only when all four views are
 * found.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;

public final class DialogDetainItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChangeFace;

  @NonNull
  public final RelativeLayout rlFirstItem;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private DialogDetainItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChangeFace, @NonNull RelativeLayout rlFirstItem,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivChangeFace = ivChangeFace;
    this.rlFirstItem = rlFirstItem;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_detain_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetainItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and stop at the first null, leaving id on that view for the
    // message after the block. For example, a layout lacking rl_first_item reports that id and
    // never checks tv_desc or tv_title.
    missingId: {
      id = R.id.iv_change_face;
      ImageView ivChangeFace = (ImageView) rootView.findViewById(id);
      if (ivChangeFace == null) {
        break missingId;
      }

      id = R.id.rl_first_item;
      RelativeLayout rlFirstItem = (RelativeLayout) rootView.findViewById(id);
      if (rlFirstItem == null) {
        break missingId;
      }

      // Both text ids come from com.x.s.ig.R, so the item layout must define views under those
      // constants.
      id = com.x.s.ig.R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.x.s.ig.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the item's top view to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new DialogDetainItemBinding((ConstraintLayout) rootView, ivChangeFace, rlFirstItem,
          tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
