/*
 * Stand-in for the mini-app runtime's view helper (com.tt.miniapp.util.ViewHelper): clips a view to
 * a rounded rectangle of the given radius in pixels.
 */
package com.tt.miniapp.util;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class ViewHelper {
    private ViewHelper() {
    }

    public static void setCornerRadius(View view, int radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
