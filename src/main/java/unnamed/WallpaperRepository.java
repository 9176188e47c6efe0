package unnamed;

import android.content.Context;

/**
 * Wallpaper source of WxShowViewModel. Nothing creates that view model, so nothing is asked of
 * this one beyond being built.
 */
public class WallpaperRepository {

    public WallpaperRepository(Context context) {
    }
}
