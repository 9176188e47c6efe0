/*
 * Shows short toasts built on the application context; show and showToast are the same call, and
 * showView shows a caller's view instead of text. Every toast is posted to the main looper, and
 * setGravity sets shared static fields that display reads when each posted toast runs.
 */
package com.quavafen.base.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

/**
 * Short toasts from any thread: each is shown on the main thread.
 */
public class ToastHelper {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private static int gravity;
    private static int xOffset;
    private static int yOffset;

    /**
     * Position of every toast shown after this call.
     */
    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastHelper.gravity = gravity;
        ToastHelper.xOffset = xOffset;
        ToastHelper.yOffset = yOffset;
    }

    public static void show(String text) {
        showToast(text);
    }

    public static void showToast(String text) {
        MAIN_HANDLER.post(() -> display(Toast.makeText(Utils.getContext(), text, Toast.LENGTH_SHORT)));
    }

    public static void showView(View view) {
        MAIN_HANDLER.post(() -> {
            Toast toast = new Toast(Utils.getContext());
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            display(toast);
        });
    }

    private static void display(Toast toast) {
        // Zero gravity, the starting value, means setGravity has not been called, so the system's
        // default position is kept.
        if (gravity != 0) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
    }
}
