/*
 * Declares the playback calls that the detail screen makes on its video pages. It binds a static
 * record to a page item, binds lazy dynamic and display views at a page position, binds a dynamic
 * view with a player state, and releases one video player view. pause, resume and release act
 * without any page argument.
 */
package unnamed;

import com.quavafen.wallpaper.module.details.view.DynamicWallpaperView;
import com.quavafen.wallpaper.module.details.view.VideoPlayView;
import com.quavafen.wallpaper.module.details.view.WallpaperPageItem;
import com.quavafen.wallpaper.module.details.view.real.LazyDynamicWallpaperView;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.module.wxshow.view.LazyWallpaperDisplayView;

/**
 * Playback control of the detail screen's video pages (LazyControlImpl).
 */
public interface WallpaperPlayControl {
    void bindStaticWallpaper(WallPaperSourceBean.RecordsBean data, WallpaperPageItem detailStaticView);

    void bindLazyDynamicWallpaper(LazyDynamicWallpaperView detailDynamicView, int position);

    void bindLazyDisplayWallpaper(LazyWallpaperDisplayView lazyWallpaperDisplayView, int position);

    void releaseVideoPlayView(VideoPlayView videoPlayView);

    /**
     * Unlike the other bind methods, this one takes a player state rather than a page position.
     */
    void bindDynamicWallpaper(DynamicWallpaperView dynamicWallpaperView, int playerState);

    void pause();

    void release();

    void resume();
}
