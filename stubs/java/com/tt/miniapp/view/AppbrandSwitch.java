/*
 * Stand-in for the mini-app runtime's switch (com.tt.miniapp.view.AppbrandSwitch): a check box whose
 * button is the given (state list) drawable.
 */
package com.tt.miniapp.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.CheckBox;

public class AppbrandSwitch extends CheckBox {
    public AppbrandSwitch(Context context) {
        super(context);
    }

    public void setSwitchDrawable(Drawable drawable) {
        setButtonDrawable(drawable);
    }
}
