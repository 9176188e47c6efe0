package com.quavafen.wallpaper.module.details.view;

import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean;

/**
 * A page that shows a wallpaper and, for a video, plays it in the shared VideoPlayView attached to
 * it.
 */
public interface VideoWallpaperHolder {

    int getWallpaperType();

    /**
     * Shows the still cover again (the page scrolled away).
     */
    void showCover();

    void setData(WallPaperSourceBean.RecordsBean data);

    void attachVideoView(VideoPlayView view, int currentIndex);

    WallPaperSourceBean.RecordsBean getData();

    /**
     * Plays the page's video; index is the page's position.
     */
    void setRecordAt(int index);

    VideoPlayView getVideoPlayView();

    void pause();

    void resume();
}
