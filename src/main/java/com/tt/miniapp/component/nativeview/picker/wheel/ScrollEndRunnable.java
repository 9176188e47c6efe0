/*
 * Reports a wheel's selected row when run: first to the owning picker's onItemWheeled through the
 * WheelScrollListener, then to the item-selected listener with that item's name.
 */
package com.tt.miniapp.component.nativeview.picker.wheel;

import com.bytedance.bdp.WheelItem;

class ScrollEndRunnable implements Runnable {
    final WheelView wheelView;

    @Override
    public void run() {
        if (this.wheelView.onWheelListener != null) {
            // Any wheel listener must be a WheelScrollListener for this cast to hold.
            WheelPickerBase.WheelScrollListener listener =
                    (WheelPickerBase.WheelScrollListener) this.wheelView.onWheelListener;
            int index = this.wheelView.selectedIndex;
            listener.picker.onItemWheeled(listener.wheelView, index);
        }

        if (this.wheelView.onItemSelectedListener != null) {
            this.wheelView.onItemSelectedListener.onItemSelected(true, this.wheelView.selectedIndex,
                    ((WheelItem) this.wheelView.items.get(this.wheelView.selectedIndex)).getName());
        }

    }

    ScrollEndRunnable(WheelView wheelView) {
        this.wheelView = wheelView;
    }
}
