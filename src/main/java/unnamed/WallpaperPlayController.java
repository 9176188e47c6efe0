/*
 * Declares the playback calls for the call-show preview's pages. These cover selecting a display
 * page or a lazy dynamic page at a position, changing to a dynamic page, binding a record to a
 * page item, and releasing the current video view. pause, resume and release take no page
 * argument.
 */
package unnamed;

import com.quavafen.wallpaper.module.details.view.DynamicWallpaperView;
import com.quavafen.wallpaper.module.details.view.VideoPlayView;
import com.quavafen.wallpaper.module.details.view.WallpaperPageItem;
import com.quavafen.wallpaper.module.details.view.real.LazyDynamicWallpaperView;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.module.wxshow.view.LazyWallpaperDisplayView;

/**
 * Playback control of the call-show preview's pages (LazyWallpaperDisplayLifecycle).
 */
public interface WallpaperPlayController {
    void onPageSelected(LazyWallpaperDisplayView displayView, int position);

    void onDynamicPageSelected(LazyDynamicWallpaperView dynamicPageSelected, int position);

    void onDynamicPageChanged(DynamicWallpaperView dynamicPageSelected, int position);

    void onDataBound(WallPaperSourceBean.RecordsBean recordsBean, WallpaperPageItem pageItem);

    void releaseVideoView(VideoPlayView currentPlayer);

    void pause();

    void release();

    void resume();
}
