package com.quavafen.wallpaper.module.details;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.SparseArray;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.InputStream;

/**
 * The system's wallpaper service under Robolectric. Robolectric 4.18.1's own WallpaperManager
 * shadow names a class of Android 16 and cannot load on SDK 35, so the tests that set wallpapers
 * use this one: it keeps the image set on the desktop and on the lock screen; no live wallpaper
 * is set.
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerHost {

    private static final SparseArray<Bitmap> IMAGES = new SparseArray<>();

    @Implementation
    protected int setStream(InputStream data, Rect visibleCropHint, boolean allowBackup, int which) {
        Bitmap image = BitmapFactory.decodeStream(data);
        for (int flag : new int[]{WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK}) {
            if ((which & flag) != 0) {
                IMAGES.put(flag, image);
            }
        }
        return 1;
    }

    @Implementation
    protected WallpaperInfo getWallpaperInfo() {
        return null;
    }

    /** The image set on the desktop (FLAG_SYSTEM) or the lock screen (FLAG_LOCK), or null. */
    static Bitmap image(int which) {
        return IMAGES.get(which);
    }

    @Resetter
    public static void reset() {
        IMAGES.clear();
    }
}
