/*
 * Generic multi-column wheel picker. setItems keeps the raw values per column and builds their
 * display strings, and createView turns each column into a tagged WheelView of equal width. Each
 * wheel's WheelScrollListener routes scroll results back to onItemWheeled, which hands the raw
 * item to the WheelListener. updateWheelItems swaps a live column's contents, and confirmSelection
 * reports each wheel's selected row. wheelViews exists only after createView, so updates and
 * confirmation before that are ignored.
 */
package com.tt.miniapp.component.nativeview.picker.wheel;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bytedance.bdp.PickerRegistry;
import com.tt.miniapphost.util.ScreenUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class WheelPickerBase<T> extends PickerStyle {
    /**
     * Raw values per column, indexed like wheelViews; updateWheelItems clears and refills each
     * column in place.
     */
    protected List<List<T>> items = new ArrayList<>();

    /**
     * Display strings built by setItems and read only by createView.
     */
    private List<List<String>> formattedItems = new ArrayList<>();

    protected List<WheelView> wheelViews;

    protected WheelListener wheelListener;

    private ConfirmListener confirmListener;

    private String labelText = "";

    @Override
    @NonNull
    protected View createView() {
        // A picker whose setItems never received a non-empty list has no columns and cannot be
        // built.
        if (items.size() == 0) {
            throw new IllegalArgumentException("Items can't be empty");
        }

        LinearLayout layout = new LinearLayout(this.activity);
        layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        int wheelCount = items.size();
        wheelViews = new ArrayList<>();
        // every wheel gets an equal share of the screen width
        int wheelWidth = (int) (ScreenUtils.getScreenWidth(this.getActivity()) / 1.0f / wheelCount);

        // For the width above, a 1080-pixel screen with three columns gives 360-pixel wheels; this
        // width is applied only while labelText is empty.
        for (int i = 0; i < wheelCount; i++) {
            WheelView wheelView = createWheelView();
            wheelViews.add(wheelView);

            layout.addView(wheelView);
            if (TextUtils.isEmpty(labelText)) {
                wheelView.setLayoutParams(new LinearLayout.LayoutParams(wheelWidth, -2));
            }
            wheelView.setItems(formattedItems.get(i));
            wheelView.setSelectedIndex(0);
            // The tag is the column index that onItemWheeled and AddressWheelPicker read back.
            wheelView.setTag(i);
            wheelView.setOnWheelListener(new WheelScrollListener(this, wheelView));
        }
        return layout;
    }

    public void setItems(List<List<T>> items) {
        // Null or empty input is ignored, and the current columns stay.
        if (items == null || items.size() == 0) {
            return;
        }

        this.items = items;
        this.formattedItems.clear();

        for (List<T> column : items) {
            List<String> wheelItems = new ArrayList<>();
            for (T item : column) {
                String text;
                // For example, with rawValues false, 3.14159 shows as "3.14"; strings and other
                // types always use toString.
                if (rawValues || !(item instanceof Float) && !(item instanceof Double)) {
                    text = item.toString();
                } else {
                    text = new DecimalFormat("0.00").format(item);
                }
                int length = items.size();
                wheelItems.add(text);
            }
            formattedItems.add(wheelItems);
        }
    }

    public WheelPickerBase(Activity activity, List<List<T>> items) {
        super(activity);
        setItems(items);
        // Each picker registers itself with the shared PickerRegistry on construction.
        PickerRegistry.getInstance().register(this);
    }

    @Override
    public void confirmSelection() {
        // Does nothing before createView or without a listener; otherwise it passes the selected
        // row of every wheel, in column order.
        if (confirmListener == null || wheelViews == null) {
            return;
        }
        int[] result = new int[wheelViews.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = wheelViews.get(i).getSelectedIndex();
        }
        confirmListener.onConfirm(result);
    }

    public void updateWheelItems(int index, List<T> wheelItems, int itemIndex) {
        // Skips an index that has no wheel, which covers every index before createView.
        if (wheelViews != null && wheelViews.size() >= index + 1) {
            WheelView wheelView = wheelViews.get(index);
            List<String> ws = new ArrayList<>();
            for (T t : wheelItems) {
                // Strings are kept only when rawValues is false; in every other case ws stays
                // empty and the raw list is used as is.
                if (t instanceof String && items != null && !rawValues) {
                    ws.add(t.toString());
                }
            }
            // The column list is reused, so code holding items.get(index) sees the new contents.
            List list = (List) items.get(index);
            list.clear();
            if (!ws.isEmpty()) {
                list.addAll(ws);
                wheelView.setItems(ws);
            } else {
                list.addAll(wheelItems);
                wheelView.setItems(wheelItems);
            }
            wheelView.setSelectedIndex(itemIndex);
        }
    }

    protected void onItemWheeled(WheelView wheelView, int itemIndex) {
        int index = (Integer) wheelView.getTag();
        if (wheelListener != null) {
            // the column may be empty or shorter than the wheeled position
            List<T> item = items.get(index);
            if (item == null || item.size() == 0 || item.size() <= itemIndex) {
                return;
            }
            wheelListener.onWheeled(index, itemIndex, items.get(index).get(itemIndex));
        }
    }

    public void setWheelListener(WheelListener wheelListener) {
        this.wheelListener = wheelListener;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface WheelListener<T> {
        void onWheeled(int index, int itemIndex, T item);
    }

    public interface ConfirmListener {
        void onConfirm(int[] position);
    }

    /**
     * Ties a wheel to its picker so that the end of a scroll reaches {@link #onItemWheeled}.
     */
    static class WheelScrollListener implements WheelView.OnWheelListener {
        final WheelPickerBase<?> picker;
        final WheelView wheelView;

        WheelScrollListener(WheelPickerBase<?> picker, WheelView wheelView) {
            this.picker = picker;
            this.wheelView = wheelView;
        }
    }
}
