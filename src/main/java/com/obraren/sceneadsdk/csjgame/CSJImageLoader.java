package com.obraren.sceneadsdk.csjgame;

import android.content.Context;

import com.bumptech.glide.Glide;

import unnamed.ie;

/**
 * Loads an image for the mini-game host: the image at the request's URL into its view.
 */
class CSJImageLoader {

    static void load(Context context, ie imgInfo) {
        Glide.with(context).load(imgInfo.getUrl()).into(imgInfo.getTarget());
    }
}
