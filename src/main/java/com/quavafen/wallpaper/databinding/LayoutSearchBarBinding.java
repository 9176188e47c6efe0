/*
 * Binds layout_search_bar, a ConstraintLayout toolbar with a fake status bar, back button, search
 * icon, text field, clear button, a text view and a RelativeLayout background. Callers reach it
 * through inflate or bind. bind resolves seven children by id in the order ed_search,
 * fake_status_bar, iv_back, iv_search_clear, iv_search_icon, rl_bg, tv_search, and throws naming
 * the first one missing. The public fields keep these views for the binding's lifetime, and
 * getRoot returns the toolbar root.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;
import com.tools.base.view.FakeStatusBar;

/**
 * 搜索栏工具条
 */
public final class LayoutSearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final RelativeLayout background;

  /**
   * searchEdit and searchText are separate required views: an EditText for input and a plain
   * TextView.
   */
  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView searchText;

  /**
   * FakeStatusBar comes from com.tools.base.view, so the layout's element at fake_status_bar must
   * be that class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final FakeStatusBar statusBar;

  private LayoutSearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView clearButton,
      @NonNull RelativeLayout background, @NonNull EditText searchEdit,
      @NonNull ImageView searchIcon, @NonNull TextView searchText,
      @NonNull FakeStatusBar statusBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.background = background;
    this.searchEdit = searchEdit;
    this.searchIcon = searchIcon;
    this.searchText = searchText;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null since addView is called on it; with false,
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBarBinding bind(@NonNull View rootView) {
    int id;
    // Because id is overwritten before every findViewById, the message after the block names the
    // lookup that returned null. For example, if rl_bg is absent, the first five lookups pass and
    // the error names rl_bg.
    missingId: {
      id = R.id.ed_search;
      EditText searchEdit = (EditText) rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      FakeStatusBar statusBar = (FakeStatusBar) rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      // iv_back is resolved from com.quavafen.base.R rather than this module's R, but it still has
      // to be a view inside this layout.
      id = com.quavafen.base.R.id.iv_back;
      ImageView backButton = (ImageView) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_search_clear;
      ImageView clearButton = (ImageView) rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView searchIcon = (ImageView) rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout background = (RelativeLayout) rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView searchText = (TextView) rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      // The constructor takes the views in field order rather than lookup order, so argument
      // positions must be kept in step if a child is added or removed.
      return new LayoutSearchBarBinding((ConstraintLayout) rootView, backButton, clearButton,
          background, searchEdit, searchIcon, searchText, statusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
