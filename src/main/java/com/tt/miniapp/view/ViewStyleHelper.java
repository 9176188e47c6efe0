/*
 * Static helpers that style a switch, a button and an image view from colour strings and radii.
 * Empty strings and negative radii mean "leave as is". Colours go through Color.parseColor, which
 * throws IllegalArgumentException on strings it cannot parse.
 */
package com.tt.miniapp.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.tt.miniapp.R;

public class ViewStyleHelper {

    public static void applySwitchTint(Context context, AppbrandSwitch appbrandSwitch, String colorStr) {
        if (appbrandSwitch == null) {
            return;
        }
        if (TextUtils.isEmpty(colorStr)) {
            return;
        }

        // The unchecked state uses the plain off drawable. The checked state uses the on drawable
        // tinted with the given colour.
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{-android.R.attr.state_checked}, context.getResources().getDrawable(R.drawable.microapp_m_off_switch_all));

        int drawableId = R.drawable.microapp_m_on_switch_all;
        int color = Color.parseColor(colorStr);
        // mutate() gives this drawable its own state, so the tint does not spread to other users
        // of the same resource.
        Drawable rootDrawable = ContextCompat.getDrawable(context, drawableId).mutate();
        Drawable wrappedDrawable = DrawableCompat.wrap(rootDrawable);
        DrawableCompat.setTintList(wrappedDrawable, ColorStateList.valueOf(color));

        drawable.addState(new int[]{android.R.attr.state_checked}, wrappedDrawable);

        appbrandSwitch.setSwitchDrawable(drawable);
    }

    public static void applyButtonStyle(Button button, String backgroundColor, String textColor, int cornerRadius) {
        if (button == null) {
            return;
        }
        GradientDrawable solidDrawable = new GradientDrawable();

        if (!TextUtils.isEmpty(backgroundColor)) {
            solidDrawable.setColor(Color.parseColor(backgroundColor));
        }

        if (!TextUtils.isEmpty(textColor)) {
            button.setTextColor(Color.parseColor(textColor));
        }

        // A negative radius leaves the corners unchanged. Once the button has been measured, the
        // radius is capped at half its height; e.g. height 80 and radius 60 give 40, a fully
        // rounded end.
        if (cornerRadius >= 0) {
            if (button.getMeasuredHeight() > 0 && cornerRadius > button.getMeasuredHeight() / 2) {
                cornerRadius = button.getMeasuredHeight() / 2;
            }
            solidDrawable.setCornerRadius(cornerRadius);
        }

        // The background is replaced only when a colour or radius was given. With a radius alone,
        // the drawable has no colour set.
        if (!TextUtils.isEmpty(backgroundColor) || cornerRadius >= 0) {
            button.setBackground(solidDrawable);
        }
    }

    public static void applyCornerRadius(ImageView imageView, int radius) {
        if (imageView == null) {
            return;
        }
        // Only RoundedImageView supports this; other image views and negative radii are ignored.
        if (imageView instanceof RoundedImageView && radius >= 0) {
            ((RoundedImageView) imageView).setCornerRadius(radius);
        }
    }
}
