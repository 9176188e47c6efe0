package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * The older detail page's buttons (ControlView): each posts the event WallpaperActivity subscribes
 * to.
 */
public class ControlActions {

    public static void reset() {
        EventBus.getDefault().post(new CloseEvent());
    }

    public static void favorite() {
        EventBus.getDefault().post(new FavoriteEvent());
    }

    public static void download() {
        EventBus.getDefault().post(new DownloadEvent());
    }

    public static void setWallpaper(int from) {
        EventBus.getDefault().post(new SettingEvent(from));
    }
}
