/*
 * Stand-in for the mini-app runtime's picker base (com.bytedance.bdp.BasePicker): a picker in an
 * activity builds its content view and confirms the selection.
 */
package com.bytedance.bdp;

import android.app.Activity;

public abstract class BasePicker<V> {
    public final Activity activity;

    public BasePicker(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    protected abstract V createView();

    public abstract void confirmSelection();
}
