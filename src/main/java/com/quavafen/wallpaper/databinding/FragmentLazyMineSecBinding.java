/*
 * Gives typed access to five child views of the fragment_lazy_mine_sec layout, rooted at a
 * RelativeLayout. Both inflate overloads route the inflated root through bind. bind searches five
 * IDs in a fixed order and builds an instance only if each one is found; otherwise it throws a
 * NullPointerException naming the missing resource. The fields are final and set once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sq.dawdler.wallpaper.R;

public final class FragmentLazyMineSecBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvInnerList;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvPermissionClick;

  @NonNull
  public final TextView tvPermissionText;

  private FragmentLazyMineSecBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull RecyclerView rvInnerList,
      @NonNull TextView tvEmpty, @NonNull TextView tvPermissionClick,
      @NonNull TextView tvPermissionText) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.rvInnerList = rvInnerList;
    this.tvEmpty = tvEmpty;
    this.tvPermissionClick = tvPermissionClick;
    this.tvPermissionText = tvPermissionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLazyMineSecBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLazyMineSecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the inflater returns the new root rather than parent. Attaching,
    // when requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(com.quavafen.wallpaper.R.layout.fragment_lazy_mine_sec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLazyMineSecBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each null lookup breaks out of this block to the throw below, with id still set to the
    // failed lookup. For instance, a missing tv_empty yields a message naming that resource after
    // iv_empty and rv_inner_list were already found.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rv_inner_list;
      RecyclerView rvInnerList = rootView.findViewById(id);
      if (rvInnerList == null) {
        break missingId;
      }

      id = com.meishu.sdk.R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_permission_click;
      TextView tvPermissionClick = rootView.findViewById(id);
      if (tvPermissionClick == null) {
        break missingId;
      }

      id = R.id.tv_permission_text;
      TextView tvPermissionText = rootView.findViewById(id);
      if (tvPermissionText == null) {
        break missingId;
      }

      return new FragmentLazyMineSecBinding((RelativeLayout) rootView, ivEmpty, rvInnerList,
          tvEmpty, tvPermissionClick, tvPermissionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
