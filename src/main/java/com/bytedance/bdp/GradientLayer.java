/*
 * Holds a gradient as matching arrays of colors and stop positions and paints it with a shader.
 * parseColorStops reads stop strings (a color with an optional percentage or fraction) into those
 * arrays and spaces missing positions evenly. normalizeStops then clips the arrays to the range 0
 * to 1, mixing new end colors where stops lie outside it. shader is not set in this class; draw
 * only reads it, filling getPath() or the bounds.
 */
package com.bytedance.bdp;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.lynx.tasm.base.LLog;
import com.lynx.tasm.utils.ColorUtils;

import java.util.List;

public abstract class GradientLayer extends BaseDrawable {

    /**
     * colors and positions share indexes. positions stays null when no stop gives a position, even
     * if colors is filled.
     */
    protected int[] colors;
    protected float[] positions;
    protected int colorCount = 0;
    protected int positionCount = 0;
    protected Shader shader;
    /**
     * One anti-aliased Paint is reused by every draw call; only its shader is changed.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Marks a position that has not been given yet
    protected static float UNSET_POSITION = -2.f;

    /**
     *
     * @return an object array containing a (normalized) color and position array. If colors or positions are unset, or all positions range from 0 to 1, this function returns null.
     */
    protected Object[] normalizeStops() {
        if(colors == null || positions == null)
            return null;

        // positions is indexed with the colors length, which holds because parseColorStops sizes
        // positions from colors. Only the two end positions are checked, which relies on positions
        // rising from first to last.
        int colorsCount = colors.length;

        // Filter elements outside the range [0,1]
        if(!(positions[0] >= 0 && positions[colorsCount - 1] <= 1)) {
            Object[] result = new Object[2];

            int last = colors.length - 1;
            int first = 0;

            // first walks forward past stops below 0 and last walks back past stops above 1.
            // Neither passes the other, so first <= last afterwards.
            while(positions[first] < 0 && first < last)
                first += 1;

            while(positions[last] > 1 && last > first)
                last -= 1;

            int[] normalizedColors;
            float[] normalizedPositions;

            // No stop lies inside the range. If every stop lies on one side, the result is a solid
            // fill of that stop's color from 0 to 1; otherwise the two stops around it are mixed.
            if(first == last && (positions[first] < 0 || positions[first] > 1)) {
                // Example: positions -0.5 and 1.5 with colors A and B leave first = last = 1,
                // above 1. span is 2, so the ends get A and B mixed at 0.25 and 0.75. Positions
                // -0.5 and -0.2 instead give B at both ends.
                normalizedColors = new int[2];
                normalizedPositions = new float[2];

                normalizedPositions[0] = 0;
                normalizedPositions[1] = 1;

                if(first > 0 && positions[first] > 1) {
                    float span = positions[first] - positions[first - 1];
                    normalizedColors[0] = interpolateColor(colors[first - 1], colors[first], -positions[first - 1] / span);
                    normalizedColors[1] = interpolateColor(colors[first - 1], colors[first], (1 - positions[first - 1]) / span);
                } else {
                    normalizedColors[0] = colors[first];
                    normalizedColors[1] = colors[first];
                }

            }else {
                // Example: positions -0.5, 0.5, 1.5 with colors A, B, C give first = last = 1, and
                // both ends are cut. That makes three slots: A and B mixed half and half at 0, B
                // at 0.5, and B and C mixed half and half at 1.
                int normalizedColorsCount = last - first + 1;

                // If stops were cut off below 0, a color is interpolated at position 0
                if(first > 0 && !FloatUtils.floatsEqual(positions[first], 0))
                    normalizedColorsCount += 1;

                // The matching extra slot at the top, when stops were cut off above 1 and the last
                // kept stop is not already at 1.
                if(last < positions.length - 1 && !FloatUtils.floatsEqual(positions[last], 1))
                    normalizedColorsCount += 1;

                normalizedColors = new int[normalizedColorsCount];
                normalizedPositions = new float[normalizedColorsCount];

                int fillIndex = normalizedColorsCount - 1;

                // Check if a linear interpolation is required
                if(FloatUtils.floatsEqual(positions[first], 0) || first == 0) {
                    // No interpolation required
                    normalizedColors[0] = colors[first];
                    normalizedPositions[0] = this.positions[first];
                    // first moves past the stop just copied into slot 0, so the middle loop does
                    // not copy it again.
                    first += 1;

                }else {
                    // ratio is how far 0 lies between the cut stop and the first kept one.
                    // Example: positions -0.5 and 0.5 give 0.5 / 1 = 0.5.
                    float ratio = -positions[first - 1] / (positions[first] - positions[first - 1]);
                    normalizedColors[0] = interpolateColor(colors[first - 1], colors[first], ratio);
                    normalizedPositions[0] = 0;
                }

                // Check if a linear interpolation is required
                if(FloatUtils.floatsEqual(positions[last], 1) || last == positions.length - 1) {
                    // No interpolation required
                    normalizedColors[fillIndex] = colors[last];
                    normalizedPositions[fillIndex] = positions[last];
                    last -= 1;

                }else {
                    // Likewise for 1. Example: positions 0.5 and 1.5 give (1 - 0.5) / 1 = 0.5.
                    float ratio = (1 - positions[last]) / (positions[last + 1] - positions[last]);
                    normalizedColors[fillIndex] = interpolateColor(colors[last], colors[last + 1], ratio);
                    normalizedPositions[fillIndex] = 1;
                }

                // Middle slots are filled from 1 upward. When an end slot was interpolated, first
                // or last was not moved, so that kept stop is copied here instead.
                int posIndex = 1;
                for(int i = first; i <= last; i++) {
                    normalizedColors[posIndex] = colors[i];
                    normalizedPositions[posIndex] = positions[i];
                    posIndex += 1;
                }
            }

            result[0] = normalizedColors;
            result[1] = normalizedPositions;
            return result;
        }
        return null;
    }


    private static int interpolate(int start, int end, float ratio) {
        // Rounds to the nearest integer. Example: start 0, end 255, ratio 0.25 gives 0 +
        // round(63.75) = 64.
        return start + Math.round(ratio * (end - start));
    }

    /**
     * Mixes two colors channel by channel.
     * @param color1 The start color
     * @param color2 The end color
     * @param ratio 0 gives 'color1', 1 gives 'color2'
     */
    private static int interpolateColor(int color1, int color2, float ratio) {
        // Alpha is mixed like the other channels. Example: a transparent and an opaque color at
        // ratio 0.5 give alpha 128.
        int a = interpolate(Color.alpha(color1), Color.alpha(color2), ratio);
        int r = interpolate(Color.red(color1), Color.red(color2), ratio);
        int g = interpolate(Color.green(color1), Color.green(color2), ratio);
        int b = interpolate(Color.blue(color1), Color.blue(color2), ratio);

        return Color.argb(a, r, g, b);
    }

    protected void parseColorStops(List<String> stops, int firstPositionOffset) {
        // Both arrays are reset, so each parse starts over. If ColorUtils.a returns false for
        // every entry, colors stays null and normalizeStops returns null.
        this.colors = null;
        this.positions = null;

        // Entries before firstPositionOffset are skipped. fillIndex counts only accepted colors,
        // so it can lag behind i.
        for(int i = firstPositionOffset, fillIndex = 0; i < stops.size(); i++) {
            String stop = stops.get(i);
            String prefix = null;

            // Splitting at ')' keeps the spaces inside a color function out of the split below.
            // Example: "rgba(0, 0, 0, 0.5) 20%" gives prefix "rgba(0, 0, 0, 0.5" and components
            // ")" and "20%", which join back into "rgba(0, 0, 0, 0.5)".
            int prefIndex = stop.indexOf(")");

            if(prefIndex > 0) {
                prefix = stop.substring(0, prefIndex);
                stop = stop.substring(prefIndex);
            }

            String[] components = stop.split(" ");

            String colorString = (prefix == null ? "" : prefix) + components[0];

            if (ColorUtils.a(colorString)) {
                // Sized on the first accepted color to hold every remaining entry, since each of
                // them may still be a color.
                if (colors == null)
                    colors = new int[stops.size() - i];

                colors[fillIndex] = ColorUtils.b(colorString);

                        if (components.length > 1) {
                            float pos;
                            // A trailing % means a percentage, so "50%" becomes 0.5; other text is
                            // taken as a fraction. Float.valueOf throws NumberFormatException on
                            // text it cannot parse, and that exception leaves this method.
                            if (components[1].endsWith("%"))
                                pos = Float.valueOf(components[1].substring(0, components[1].length() - 1)) / 100f;
                            else
                                pos = Float.valueOf(components[1]);

                            // Fill unset positions before the new one by linear interpolation.

                            if (this.positions == null) {
                                // Created on the first explicit position, with every slot but 0
                                // unset. Slot 0 defaults to 0, so a leading stop without a
                                // position starts the gradient.
                                this.positions = new float[this.colors.length];

                                for (int pIdx = 1; pIdx < positions.length; pIdx++)
                                    positions[pIdx] = UNSET_POSITION;

                                positions[0] = 0;
                            }

                            positions[fillIndex] = pos;

                            int linearInterpolStart = 1;
                            // Each explicit position fills the gap before it, so the unset slots
                            // below fillIndex form one run that starts here. Example: "red",
                            // "green", "blue 80%" give 0, unset, 0.8. diff is 0.8 / 2 = 0.4, so
                            // green gets 0.4.
                            while (linearInterpolStart < fillIndex && positions[linearInterpolStart] != UNSET_POSITION)
                                linearInterpolStart += 1;

                            if (linearInterpolStart != fillIndex) {
                                float lowerPos = positions[linearInterpolStart - 1];
                                float upperPos = positions[fillIndex];

                                float diff = (upperPos - lowerPos) / (float) (fillIndex - linearInterpolStart + 1);

                                for (int pIdx = linearInterpolStart; pIdx < fillIndex; pIdx++)
                                    positions[pIdx] = lowerPos + (diff * (pIdx - linearInterpolStart + 1));
                            }
                        }

                        fillIndex += 1;
                    }

        }

        // The stops must always contain the ending one
        if(positions != null && positions[positions.length - 1] == UNSET_POSITION) {
            // A last stop without a position ends at 1, and the trailing unset run is spread up to
            // it. Example: "red 20%", "green", "blue" become 0.2, 0.6, 1.
            positions[positions.length - 1] = 1;

            int linearInterpolStart = 1;
            while(linearInterpolStart < positions.length - 1 && positions[linearInterpolStart] != UNSET_POSITION)
                linearInterpolStart += 1;

            if (linearInterpolStart != positions.length - 1) {
                float lowerPos = positions[linearInterpolStart - 1];
                float upperPos = positions[positions.length - 1];

                float diff = (upperPos - lowerPos) / (float) (positions.length - 1 - linearInterpolStart + 1);

                for (int pIdx = linearInterpolStart; pIdx < positions.length - 1; pIdx++)
                    positions[pIdx] = lowerPos + (diff * (pIdx - linearInterpolStart + 1));
            }
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // A missing shader is only logged; painting still goes ahead with the Paint as it stands.
        if(shader == null)
            LLog.e("gradient", "BackgroundGradientLayer.draw() must be called after setBounds()");

        paint.setShader(shader);
        // A path from getPath() takes precedence; the rectangular bounds are used only when there
        // is none.
        if (getPath() != null){
            canvas.drawPath(getPath(), paint);
        }else {
            canvas.drawRect(getBounds(), paint);
        }
    }

    public Shader getShader() {
        return shader;
    }
}
