package unnamed;

import android.content.Context;

import com.obraren.wallpapersdk.service.VideoWallpaperService;

/**
 * The settings' hold on the live wallpaper that the wallpaper SDK's VideoWallpaperService plays:
 * its sound on the home screen and on the lock screen, and letting it go when the default
 * wallpaper comes back.
 */
public class WallpaperHelper {

    /**
     * The live wallpaper forgets its video; the caller clears the wallpaper itself.
     */
    public static void resetToDefault(Context context) {
        VideoWallpaperService.clearVideo(context);
    }

    public static void setWallpaperMute(boolean muted, Context context) {
        VideoWallpaperService.setMuted(context, muted);
    }

    public static void setLockScreenMute(boolean muted, Context context) {
        VideoWallpaperService.setLockScreenMuted(context, muted);
    }
}
