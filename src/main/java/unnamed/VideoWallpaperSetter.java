package unnamed;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;

import com.obraren.wallpapersdk.service.VideoWallpaperService;

/**
 * Sets a video as the live wallpaper, played by the wallpaper SDK's VideoWallpaperService. When
 * that service already is the live wallpaper it only has to load the new video (Callback.onSuccess);
 * otherwise the system's live wallpaper preview opens for requestCode and the activity gets the
 * outcome in onActivityResult.
 */
public class VideoWallpaperSetter {

    public interface Callback {
        void onSuccess(Activity activity);

        void onError(String errorMsg);
    }

    /**
     * target (1 desktop, 2 lock screen, 3 both) is not used: a live wallpaper is one for the
     * whole device.
     */
    public static void setVideoWallpaper(String path, boolean muted, Activity activity, int requestCode, Callback callback, int target) {
        VideoWallpaperService.setVideo(activity, path, muted);
        ComponentName component = new ComponentName(activity, VideoWallpaperService.class);
        WallpaperInfo current = WallpaperManager.getInstance(activity).getWallpaperInfo();
        if (current != null && component.equals(current.getComponent())) {
            callback.onSuccess(activity);
            return;
        }
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, component);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            callback.onError("设置失败");
        }
    }
}
