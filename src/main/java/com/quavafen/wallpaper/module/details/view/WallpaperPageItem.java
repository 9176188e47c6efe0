package com.quavafen.wallpaper.module.details.view;

import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean;

import unnamed.WallpaperSetCallback;

/**
 * One page of the detail screens. The activity reads getData().getType(), and items with type 1
 * must be the dynamic page views.
 */
public interface WallpaperPageItem {

    /**
     * 1 video page, 2 image page.
     */
    int getViewType();

    WallPaperSourceBean.RecordsBean getData();

    void bindData(WallPaperSourceBean.RecordsBean data, int displayMode);

    void toggleFavorite(boolean isToast);

    /**
     * Downloads the page's wallpaper.
     */
    void applyWallpaper(WallpaperSetCallback callback, boolean showToast);

    /**
     * Sets the page's wallpaper; style 2 is a local file.
     */
    void openSetWallpaper(WallpaperSetCallback callback, boolean showToast, int style);

    /**
     * True when the page is selected, false when it is released.
     */
    void setActionsEnabled(boolean enabled);

    /**
     * Back to the page's still state when it scrolls away.
     */
    void showPreviewImage();

    void onStateChanged(int state);
}
