/*
 * Gives typed access to the dialog_loading layout, a LinearLayout root holding a text view and a
 * Lottie animation view. inflate builds the tree and defers to bind, which checks both children in
 * order and throws NullPointerException naming the first missing ID.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.wallpaper.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final LottieAnimationView lottieView;

  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.content = content;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the returned view as the layout root.
    // It is added by hand only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      // The field is named lottieView but the ID searched is lottie_view1, so an ID change in the
      // layout must be matched on this line.
      id = R.id.lottie_view1;
      LottieAnimationView lottieView = rootView.findViewById(R.id.lottie_view1);
      if (lottieView == null) {
        break missingId;
      }

      return new DialogLoadingBinding((LinearLayout) rootView, content, lottieView);
    }
    // getResourceName gives the full package:type/name of the ID for the message. It throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
