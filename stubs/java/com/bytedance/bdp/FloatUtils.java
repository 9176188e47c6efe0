/*
 * Stand-in for Lynx's float helper as the mini-app runtime names it (com.bytedance.bdp.FloatUtils).
 */
package com.bytedance.bdp;

public final class FloatUtils {
    private static final float EPSILON = 0.00001f;

    private FloatUtils() {
    }

    public static boolean floatsEqual(float a, float b) {
        return Math.abs(a - b) < EPSILON;
    }
}
