/*
 * Gives typed access to six views of the fragment_video_player layout. inflate adds the layout's
 * content into a caller-supplied parent and binds that parent, so the parent itself becomes the
 * root. Every lookup therefore searches the whole parent subtree. bind looks up the IDs in a fixed
 * order and throws on the first one that is absent.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.details.view.CallTextureView;
import com.quavafen.wallpaper.widget.LoadingView;

import java.util.Objects;

public final class FragmentVideoPlayerBinding implements ViewBinding {
  /**
   * Typed as plain View because bind stores whatever view it receives without a cast. After
   * inflate, this is the parent passed in, not a view created by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final Guideline centerHorizontalLine;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final CallTextureView videoPlayerTextureview;

  @NonNull
  public final View viewMaskBottom;

  @NonNull
  public final View viewMaskTop;

  private FragmentVideoPlayerBinding(@NonNull View rootView, @NonNull ImageView btnPlay,
      @NonNull Guideline centerHorizontalLine,
      @NonNull LoadingView loadingView,
      @NonNull CallTextureView videoPlayerTextureview, @NonNull View viewMaskBottom,
      @NonNull View viewMaskTop) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.centerHorizontalLine = centerHorizontalLine;
    this.loadingView = loadingView;
    this.videoPlayerTextureview = videoPlayerTextureview;
    this.viewMaskBottom = viewMaskBottom;
    this.viewMaskTop = viewMaskTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is always inflated into it. A null parent is rejected
    // up front with a NullPointerException whose message is parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent and returns parent, which
    // is why the next line binds parent rather than a return value.
    inflater.inflate(R.layout.fragment_video_player, parent);
    return bind(parent);
  }

  @NonNull
  public static FragmentVideoPlayerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // For example, if loading_view is absent, id holds that ID when the break happens, so the
    // exception names it and the later views are not searched.
    missingId: {
      id = R.id.btn_play;
      ImageView btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.center_horizontal_line;
      Guideline centerHorizontalLine = rootView.findViewById(id);
      if (centerHorizontalLine == null) {
        break missingId;
      }

      id = com.x.s.ig.R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.video_player_textureview;
      CallTextureView videoPlayerTextureview = rootView.findViewById(id);
      if (videoPlayerTextureview == null) {
        break missingId;
      }

      id = R.id.view_mask_bottom;
      View viewMaskBottom = rootView.findViewById(id);
      if (viewMaskBottom == null) {
        break missingId;
      }

      id = R.id.view_mask_top;
      View viewMaskTop = rootView.findViewById(id);
      if (viewMaskTop == null) {
        break missingId;
      }

      return new FragmentVideoPlayerBinding(rootView, btnPlay, centerHorizontalLine, loadingView,
          videoPlayerTextureview, viewMaskBottom, viewMaskTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
