package com.quavafen.base.utils;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * The key of a wallpaper's rows and files: the MD5 of its source URL, in hex. Every record of one
 * wallpaper (favourite, download, setting, watch) is keyed with this one function.
 */
public class HashUtils {

    public static String hash(String text) {
        return EncryptUtils.encryptMD5ToString(text);
    }
}
