/*
 * A LinearLayout that behaves as a checkable box. It inflates an icon and a text view into itself
 * and flips its checked state on every tap. The state is mirrored on the icon's selected flag, and
 * an optional listener is told about each real change.
 */
package com.quavafen.wallpaper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.wallpaper.R;

public class CusCheckBox extends LinearLayout implements Checkable{
    private ImageView iconView;
    private TextView contentView;
    /**
     * Starts false. The icon's selected flag is updated only on a change, so it keeps its layout
     * state until the first change.
     */
    private boolean checked;
    private OnCheckedChangeListener listener;

    public CusCheckBox(Context context) {
        this(context, null);
    }

    public CusCheckBox(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusCheckBox(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflates with this view as the root, so the icon and text become children that the
        // findViewById calls below can reach.
        inflate(context, R.layout.view_custom_checkbox, this);
        iconView = findViewById(R.id.cb_icon);
        contentView = findViewById(R.id.cb_content);

        setOnClickListener(this::onSelfClick);
    }

    @SensorsDataInstrumented
    private void onSelfClick(View v) {
        toggle();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setCheckListener(@Nullable OnCheckedChangeListener listener) {
        this.listener = listener;
    }


    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the current value again does nothing: there is no icon update and no callback.
        // For example, setChecked(false) on a fresh box is a no-op.
        if (this.checked != checked) {
            this.checked = checked;
            iconView.setSelected(this.checked);
            // The field and the icon are updated before the callback, so a listener that calls
            // isChecked sees the new value.
            if (this.listener != null) {
                this.listener.onCheckedChanged(this, this.checked);
            }
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CusCheckBox checkBox, boolean checked);
    }
}
