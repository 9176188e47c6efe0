/*
 * Stand-in for the mini-app runtime's rounded image (com.tt.miniapp.view.RoundedImageView): an image
 * clipped to rounded corners of the given radius in pixels.
 */
package com.tt.miniapp.view;

import android.content.Context;
import android.widget.ImageView;

import com.tt.miniapp.util.ViewHelper;

public class RoundedImageView extends ImageView {
    public RoundedImageView(Context context) {
        super(context);
    }

    public void setCornerRadius(int radius) {
        ViewHelper.setCornerRadius(this, radius);
    }
}
