package com.quavafen.wallpaper.utils;

/**
 * Row key of a wallpaper; equal to HashUtils.hash, since both key the same rows.
 */
public class GenIdUtils {
    public static String generate(String text) {
        return HashUtils.hash(text);
    }
}
