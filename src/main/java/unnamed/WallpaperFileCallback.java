package unnamed;

/**
 * The detail screen's callback for downloading or setting the current page's wallpaper.
 */
public interface WallpaperFileCallback extends WallpaperSetCallback {
}
