/*
 * Stand-in for the wallpaper SDK's set callback (com.obraren.wallpapersdk.service.WallpaperSetCallback),
 * implemented by the detail screens. The two screens name the result method differently (the
 * older one onSetResult, the newer one onWallpaperSetResult), so both have a default and a
 * result sent to onWallpaperSetResult reaches onSetResult unless the screen overrides it.
 */
package com.obraren.wallpapersdk.service;

import android.content.Context;

public interface WallpaperSetCallback extends WallpaperSetListener {
    Context getContext();

    default void onSetResult(boolean success) {
    }

    @Override
    default void onWallpaperSetResult(boolean success) {
        onSetResult(success);
    }
}
