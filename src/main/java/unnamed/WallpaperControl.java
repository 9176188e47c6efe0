/*
 * Declares the playback calls that the older detail screen makes on its video pages. These cover
 * binding a record to a page item, showing a display view or an error at a position, releasing a
 * player view, and playing the dynamic page at the current item. It also declares pause, resume
 * and release, which take no page argument.
 */
package unnamed;

import com.quavafen.wallpaper.module.details.view.DynamicWallpaperView;
import com.quavafen.wallpaper.module.details.view.VideoPlayView;
import com.quavafen.wallpaper.module.details.view.WallpaperPageItem;
import com.quavafen.wallpaper.module.details.view.real.LazyDynamicWallpaperView;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.module.wxshow.view.LazyWallpaperDisplayView;

/**
 * Playback control of the older detail screen's video pages (ControlImpl).
 */
public interface WallpaperControl {
    void onBind(WallPaperSourceBean.RecordsBean data, WallpaperPageItem item);

    void onDisplay(LazyWallpaperDisplayView displayView, int position);

    void onError(LazyDynamicWallpaperView wallpaperView, int position);

    void releaseVideo(VideoPlayView view);

    void playDynamicAt(DynamicWallpaperView container, int currentItem);

    void pause();

    void release();

    void resume();
}
