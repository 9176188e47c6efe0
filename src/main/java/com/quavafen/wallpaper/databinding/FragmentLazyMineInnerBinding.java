/*
 * Gives typed access to the two text views and the pager in the fragment_lazy_mine_inner layout,
 * whose root is a LinearLayout. The inflate overloads build the tree and pass its root to bind.
 * bind looks up the three IDs in order and either returns an instance with all fields set or
 * throws, naming the first ID it could not find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.sq.dawdler.wallpaper.R;

public final class FragmentLazyMineInnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFirstBtn;

  @NonNull
  public final TextView tvSecondBtn;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentLazyMineInnerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFirstBtn, @NonNull TextView tvSecondBtn,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tvFirstBtn = tvFirstBtn;
    this.tvSecondBtn = tvSecondBtn;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLazyMineInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLazyMineInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attachToRoot false so that the returned view is the new root that bind
    // expects. When attachToParent is true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(com.quavafen.wallpaper.R.layout.fragment_lazy_mine_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLazyMineInnerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // For example, if tv_second_btn is missing, id already holds that ID when the break happens,
    // so the exception names it and the pager is never searched.
    missingId: {
      id = R.id.tv_first_btn;
      TextView tvFirstBtn = rootView.findViewById(id);
      if (tvFirstBtn == null) {
        break missingId;
      }

      id = R.id.tv_second_btn;
      TextView tvSecondBtn = rootView.findViewById(id);
      if (tvSecondBtn == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentLazyMineInnerBinding((LinearLayout) rootView, tvFirstBtn, tvSecondBtn,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
