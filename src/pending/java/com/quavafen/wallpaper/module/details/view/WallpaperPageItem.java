package com.quavafen.wallpaper.module.details.view;

import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean;

import unnamed.WallpaperSetCallback;

/**
 * The activity reads getData().getType(), and items with type 1 must be DynamicWallpaperView.
 */
public interface WallpaperPageItem {

    int getIndex();

    void releaseResources();

    /**
     * The activity calls this with a null callback and showDialog true.
     */
    void download(WallpaperSetCallback callback, boolean showDialog);

    /**
     * 设置页索引
     */
    void setPosition(int position);

    WallPaperSourceBean.RecordsBean getData();

    void bindData(WallPaperSourceBean.RecordsBean data, int position);

    void favorite(boolean shouldPlayAnimation);

    void setMuted(boolean muted);

    void applySetting(WallpaperSetCallback setCallback1, boolean showLoader, int style);

    void stopPlayback();
}
