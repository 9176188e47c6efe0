/*
 * Stand-in for the wallpaper SDK's set-result listener (com.obraren.wallpapersdk.service.WallpaperSetListener):
 * what a wallpaper setter tells when setting ended. The detail screens are cast to it; they
 * implement it through WallpaperSetCallback.
 */
package com.obraren.wallpapersdk.service;

public interface WallpaperSetListener {
    default void onWallpaperSetResult(boolean success) {
    }
}
