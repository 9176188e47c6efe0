package android.app.wallpaper;

/**
 * Test class path only. Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 type in
 * its method signatures; the Android 15 android-all the tests run on lacks it, so every
 * WallpaperManager call (Context.clearWallpaper too) ended in NoClassDefFoundError. With this empty
 * class the shadow loads; nothing uses it.
 */
public final class WallpaperDescription {
}
