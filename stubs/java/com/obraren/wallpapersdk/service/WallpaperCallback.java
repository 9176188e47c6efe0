/*
 * Stand-in for the wallpaper SDK's result callback (com.obraren.wallpapersdk.service.WallpaperCallback).
 */
package com.obraren.wallpapersdk.service;

import android.content.Context;

public interface WallpaperCallback {
    void onResult(boolean success);

    Context getContext();
}
