package com.quavafen.wallpaper.utils;

/**
 * Key of a wallpaper's database rows and file names. The same function as
 * com.quavafen.base.utils.HashUtils.hash, which keys the favourites, so that all records of one
 * source share one key.
 */
public class HashUtils {
    public static String hash(String text) {
        return com.quavafen.base.utils.HashUtils.hash(text);
    }
}
