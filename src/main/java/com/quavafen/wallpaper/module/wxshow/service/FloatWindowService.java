/*
 * Declares a lifecycle-aware service holding a window manager and a rounded layout, with no
 * methods of its own.
 */
package com.quavafen.wallpaper.module.wxshow.service;

import android.view.WindowManager;

import androidx.lifecycle.LifecycleService;

import com.quavafen.wallpaper.widget.RoundConstraintLayout;

public class FloatWindowService extends LifecycleService {
    private WindowManager windowManager;
    private RoundConstraintLayout floatLayout;

}
