/*
 * Lays a fixed time and date over the wallpaper preview: tv_time gets a 24-hour HH:mm and tv_week
 * gets the month and day. Both come from the same Calendar instant, so the two labels always
 * agree.
 */
package com.quavafen.wallpaper.module.details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.wallpaper.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * All three constructors inflate view_wallpaper_preview into this layout. Views created in code
 * and from XML get the same children. The clock shows the time and date of its creation.
 */
public class WallpaperPreviewView extends FrameLayout {

    /**
     * The patterns are purely numeric apart from literal characters, so the output layout does not
     * depend on the default locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * The Chinese locale affects only calendar rules such as the first day of the week; the time
     * zone stays the device default.
     */
    private Calendar calendar = Calendar.getInstance(Locale.CHINESE);

    public WallpaperPreviewView(@NonNull @NotNull Context context) {
        super(context);

        initView(context);
    }

    /**
     * Field initialisers run before any constructor body, so the formatters and calendar are ready
     * when initView is called.
     */
    private void initView(Context context) {
        ViewGroup.inflate(context, R.layout.view_wallpaper_preview, this);
        ((TextView) findViewById(R.id.tv_time)).setText(timeFormat.format(calendar.getTime()));
        ((TextView) findViewById(R.id.tv_week)).setText(dateFormat.format(calendar.getTime()));
    }

    public WallpaperPreviewView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WallpaperPreviewView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

}
