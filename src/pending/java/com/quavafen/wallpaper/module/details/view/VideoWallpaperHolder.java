package com.quavafen.wallpaper.module.details.view;

import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean;

/**
 * A page that exposes its own VideoPlayView and controls its playback and index.
 */
public interface VideoWallpaperHolder {

    void setIndex(int holder);

    WallPaperSourceBean.RecordsBean getData();

    void pause();

    void resume();

    VideoPlayView getPlayView();

    int getIndex();

    void release();

    void setData(WallPaperSourceBean.RecordsBean data);

    void bindPlayer(VideoPlayView player, int targetHolder);

}
