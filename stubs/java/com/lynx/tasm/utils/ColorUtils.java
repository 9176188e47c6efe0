/*
 * Stand-in for Lynx's CSS colour parser under the obfuscated names the code calls
 * (com.lynx.tasm.utils.ColorUtils): a(s) tells whether s is a colour, b(s) gives its ARGB value.
 * Understood: rgb(r,g,b), rgba(r,g,b,alpha 0..1), and what android.graphics.Color.parseColor
 * reads (#RRGGBB, #AARRGGBB, colour names).
 */
package com.lynx.tasm.utils;

import android.graphics.Color;

public final class ColorUtils {
    private ColorUtils() {
    }

    public static boolean a(String color) {
        try {
            b(color);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static int b(String color) {
        String s = color.trim().toLowerCase();
        if (s.startsWith("rgb")) {
            String[] parts = s.substring(s.indexOf('(') + 1, s.endsWith(")") ? s.length() - 1 : s.length()).split(",");
            if (parts.length < 3) {
                throw new IllegalArgumentException("not a colour: " + color);
            }
            int alpha = parts.length > 3 ? Math.round(Float.parseFloat(parts[3].trim()) * 255) : 255;
            return Color.argb(alpha, Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                    Integer.parseInt(parts[2].trim()));
        }
        return Color.parseColor(s);
    }
}
