/*
 * Stand-in for the mini-app runtime's wheel (com.tt.miniapp.component.nativeview.picker.wheel.WheelView):
 * a column of entries with the selected one in the middle. Dragging moves the selection by whole rows
 * (round and round when cyclic); when the drag ends, the wheel posts a ScrollEndRunnable, which reports
 * the selection. Rows are itemSpacing times the text size high; lines mark the selected row.
 */
package com.tt.miniapp.component.nativeview.picker.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    public static class WheelStyle {
        public int lineColor = 0xFFDDDDDD;
    }

    /** Set by the picker; the end of a scroll reaches it through ScrollEndRunnable. */
    public interface OnWheelListener {
    }

    public interface OnItemSelectedListener {
        void onItemSelected(boolean isUserScroll, int index, String item);
    }

    List<Object> items = new ArrayList<>();
    int selectedIndex;
    OnWheelListener onWheelListener;
    OnItemSelectedListener onItemSelectedListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float itemSpacing = 3f;
    private int textColorTag;
    private int textGravity = Gravity.CENTER;
    private int normalTextColor = 0xFF999999;
    private int selectedTextColor = 0xFF222222;
    private WheelStyle wheelStyle = new WheelStyle();
    private int visibleItemCount = 5;
    private boolean cyclic;
    private boolean lineVisible = true;
    private boolean rawValues = true;
    private float downY;
    private float dragOffset;
    private int downIndex;

    public WheelView(Context context) {
        super(context);
        setTextSize(15);
    }

    public void setItemSpacing(float itemSpacing) {
        this.itemSpacing = itemSpacing;
        requestLayout();
    }

    public void setTextColorTag(int textColorTag) {
        this.textColorTag = textColorTag;
    }

    public void setTextGravity(int gravity) {
        this.textGravity = gravity;
        invalidate();
    }

    public void setTextSize(int sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    public void setTextColor(int normalColor, int selectedColor) {
        this.normalTextColor = normalColor;
        this.selectedTextColor = selectedColor;
        invalidate();
    }

    public void setWheelStyle(WheelStyle wheelStyle) {
        this.wheelStyle = wheelStyle;
        invalidate();
    }

    public void setVisibleItemCount(int count) {
        this.visibleItemCount = count;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setLineVisible(boolean lineVisible) {
        this.lineVisible = lineVisible;
        invalidate();
    }

    public void setRawValues(boolean rawValues) {
        this.rawValues = rawValues;
        invalidate();
    }

    public void setItems(List<?> items) {
        this.items = new ArrayList<>(items);
        setSelectedIndex(selectedIndex);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
        invalidate();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        this.onWheelListener = listener;
    }

    private float itemHeight() {
        return paint.getTextSize() * itemSpacing;
    }

    private int normalize(int index) {
        int size = items.size();
        if (cyclic) {
            return ((index % size) + size) % size;
        }
        return Math.max(0, Math.min(index, size - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * visibleItemCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = itemHeight();
        float centerY = getHeight() / 2f;
        if (lineVisible) {
            paint.setColor(wheelStyle.lineColor);
            canvas.drawLine(0, centerY - rowHeight / 2, getWidth(), centerY - rowHeight / 2, paint);
            canvas.drawLine(0, centerY + rowHeight / 2, getWidth(), centerY + rowHeight / 2, paint);
        }
        if (items.isEmpty()) {
            return;
        }
        int half = visibleItemCount / 2 + 1;
        int shift = Math.round(dragOffset / rowHeight);
        float rest = dragOffset - shift * rowHeight;
        for (int offset = -half; offset <= half; offset++) {
            int index = downIndexOrSelected() - shift + offset;
            if (!cyclic && (index < 0 || index >= items.size())) {
                continue;
            }
            String text = String.valueOf(items.get(normalize(index)));
            paint.setColor(offset == 0 ? selectedTextColor : normalTextColor);
            float width = paint.measureText(text);
            float x = (textGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.START
                    || (textGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT
                    ? getPaddingLeft() : (getWidth() - width) / 2f;
            float y = centerY + offset * rowHeight + rest - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(text, x, y, paint);
        }
    }

    private int downIndexOrSelected() {
        return dragOffset != 0 ? downIndex : selectedIndex;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downIndex = selectedIndex;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int rows = Math.round((event.getY() - downY) / itemHeight());
                dragOffset = 0;
                selectedIndex = normalize(downIndex - rows);
                invalidate();
                post(new ScrollEndRunnable(this));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
