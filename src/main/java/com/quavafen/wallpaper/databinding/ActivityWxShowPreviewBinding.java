/*
 * Binds the activity_wx_show_preview layout, a ConstraintLayout root holding twelve required child
 * views. These include two nested ConstraintLayouts, four ImageViews, a RoundImageView, a
 * RecyclerView, two TextViews and a plain View. inflate creates the tree and passes it to bind.
 * bind looks up each id in field order and constructs the binding only when every lookup succeeds.
 * Otherwise it throws, naming the first id not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;
import com.tools.base.view.CommonTitleBar;
import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView;

public final class ActivityWxShowPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clButton;

  @NonNull
  public final ConstraintLayout clPreview;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivSetWallpaper;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * RoundImageView comes from an imported external package. The layout's roundImageView element
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView roundImageView;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvWallpaperInfo;

  /**
   * Typed as plain View, so any widget under view_mask_top passes the lookup. Code needing a
   * subtype must cast it.
   */
  @NonNull
  public final View viewMaskTop;

  private ActivityWxShowPreviewBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clButton, @NonNull ConstraintLayout clPreview,
      @NonNull CommonTitleBar commonTitleBar, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView ivPreview,
      @NonNull ImageView ivSetWallpaper, @NonNull RecyclerView recyclerView,
      @NonNull RoundImageView roundImageView, @NonNull TextView textView6,
      @NonNull TextView tvWallpaperInfo, @NonNull View viewMaskTop) {
    this.root = root;
    this.clButton = clButton;
    this.clPreview = clPreview;
    this.commonTitleBar = commonTitleBar;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.ivPreview = ivPreview;
    this.ivSetWallpaper = ivSetWallpaper;
    this.recyclerView = recyclerView;
    this.roundImageView = roundImageView;
    this.textView6 = textView6;
    this.tvWallpaperInfo = tvWallpaperInfo;
    this.viewMaskTop = viewMaskTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWxShowPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxShowPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the ConstraintLayout root, not the parent, reaches bind. The
    // next branch then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wx_show_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxShowPreviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The lookup order sets which id is reported when several are missing. If both cl_button and
      // iv_preview are absent, cl_button is named because it is checked first.
      id = R.id.cl_button;
      ConstraintLayout clButton = rootView.findViewById(id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.cl_preview;
      ConstraintLayout clPreview = rootView.findViewById(id);
      if (clPreview == null) {
        break missingId;
      }

      // This layout uses the id commonTitleBar, as the permission layout does, rather than
      // common_title_bar.
      id = R.id.commonTitleBar;
      CommonTitleBar commonTitleBar = rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_set_wallpaper;
      ImageView ivSetWallpaper = rootView.findViewById(id);
      if (ivSetWallpaper == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.roundImageView;
      RoundImageView roundImageView = rootView.findViewById(id);
      if (roundImageView == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_wallpaper_info;
      TextView tvWallpaperInfo = rootView.findViewById(id);
      if (tvWallpaperInfo == null) {
        break missingId;
      }

      id = R.id.view_mask_top;
      // findViewById on the root also matches the root itself. A root carrying this id would
      // therefore be bound here as well.
      View viewMaskTop = rootView.findViewById(id);
      if (viewMaskTop == null) {
        break missingId;
      }

      // Reached only after all twelve views were found. The cast needs rootView to be a
      // ConstraintLayout.
      return new ActivityWxShowPreviewBinding((ConstraintLayout) rootView, clButton, clPreview,
          commonTitleBar, imageView4, imageView5, ivPreview, ivSetWallpaper, recyclerView,
          roundImageView, textView6, tvWallpaperInfo, viewMaskTop);
    }
    // For example, a tree missing only view_mask_top runs all eleven earlier lookups and then
    // reports a name ending in id/view_mask_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
