package com.quavafen.base.utils;

/**
 * Row key of a wallpaper; the same function as HashUtils.hash, since both key the same rows.
 */
public class IdUtils {

    public static String genId(String text) {
        return HashUtils.hash(text);
    }
}
