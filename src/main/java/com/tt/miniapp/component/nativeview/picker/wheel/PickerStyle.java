/*
 * Holds the display settings shared by a picker's wheels and applies them to each WheelView made
 * by createWheelView, so a subclass has to change a field before the wheels are built for it to
 * take effect.
 */
package com.tt.miniapp.component.nativeview.picker.wheel;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;

import com.bytedance.bdp.BasePicker;

public abstract class PickerStyle extends BasePicker<View> {

    protected float itemSpacing = 3f;

    protected int textColorTag = 0xFFFFFFFF;

    protected int gravity = Gravity.CENTER;

    protected int textSize = 15;

    protected Typeface typeface = Typeface.DEFAULT;

    protected int normalTextColor = 0xFF999999;

    protected int selectedTextColor = 0xFF222222;

    /**
     * Number of rows each wheel shows at once.
     */
    protected int visibleCount = 5;

    protected boolean cyclic = true;

    protected boolean lineVisible = true;

    /**
     * When true, WheelPickerBase shows every value with toString; when false, Float and Double
     * values are formatted to two decimals.
     */
    protected boolean rawValues = true;

    protected WheelView.WheelStyle wheelStyle = new WheelView.WheelStyle();

    public PickerStyle(Activity activity) {
        super(activity);
    }

    protected WheelView createWheelView() {
        WheelView wheelView = new WheelView(activity);
        wheelView.setItemSpacing(itemSpacing);
        wheelView.setTextColorTag(textColorTag);
        wheelView.setTextGravity(gravity);
        wheelView.setTextSize(textSize);
        wheelView.setTypeface(typeface);
        wheelView.setTextColor(normalTextColor, selectedTextColor);
        wheelView.setWheelStyle(wheelStyle);
        wheelView.setVisibleItemCount(visibleCount);
        wheelView.setCyclic(cyclic);
        wheelView.setLineVisible(lineVisible);
        wheelView.setRawValues(rawValues);
        return wheelView;
    }
}
