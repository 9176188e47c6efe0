package com.quavafen.base.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class InputUtils {

    /**
     * Restarts the input method on the field, so that it drops what it held for the old text.
     */
    public static void refreshInput(Context context, EditText editText) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.restartInput(editText);
    }
}
