package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * The detail page's buttons (LazyControlView, the guide): each posts the event the detail activity
 * subscribes to.
 */
public class DetailActions {

    public static void onActionClick() {
        EventBus.getDefault().post(new CloseEvent());
    }

    public static void onFavoriteClick() {
        EventBus.getDefault().post(new FavoriteEvent());
    }

    public static void onDownloadClick() {
        EventBus.getDefault().post(new DownloadEvent());
    }

    public static void onSetWallpaperClick(int from) {
        EventBus.getDefault().post(new SettingEvent(from));
    }

    public static void onToolPanelToggled(int type) {
        EventBus.getDefault().post(new UserGuideEvent(type));
    }
}
