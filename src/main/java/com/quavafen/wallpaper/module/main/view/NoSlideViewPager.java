package com.quavafen.wallpaper.module.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.quavafen.wallpaper.widget.NoScrollViewPager;

/**
 * The main screen's pager: pages change only through the tab bar, never by swiping.
 */
public class NoSlideViewPager extends NoScrollViewPager {

    public NoSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
