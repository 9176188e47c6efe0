/*
 * Stand-in for Lynx's background drawable base as the mini-app runtime names it
 * (com.bytedance.bdp.BaseDrawable): a Drawable whose fill may be limited to a path (null: the whole
 * bounds). Alpha and colour filter are not supported by the gradient layers.
 */
package com.bytedance.bdp;

import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class BaseDrawable extends Drawable {
    protected Path path;

    public Path getPath() {
        return path;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
