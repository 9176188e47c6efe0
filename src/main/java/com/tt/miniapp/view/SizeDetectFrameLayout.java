/*
 * FrameLayout that forwards size changes to a single SizeChangeListener. The first size change
 * after construction is always swallowed, so the listener only sees later changes.
 */
package com.tt.miniapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 可以主动通知大小变化的FrameLayout
 * 使用 {@link #setSizeChangeListener} 设置监听器
 */
public class SizeDetectFrameLayout extends FrameLayout {

    private SizeChangeListener sizeListener;

    /**
     * 跳过第一个Size事件
     */
    private boolean skipFirstSize = true;

    public SizeDetectFrameLayout(@NonNull Context context) {
        super(context);
    }

    public SizeDetectFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SizeDetectFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SizeDetectFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 设置监听宽高变化
     */
    public void setSizeChangeListener(SizeChangeListener sizeListener) {
        // Replaces any earlier listener; passing null stops notifications.
        this.sizeListener = sizeListener;
    }

    @Override
    @CallSuper
    protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);

        // The flag is cleared on the first call and never set again. A listener attached after
        // that first layout still does not get it.
        if (skipFirstSize) {
            skipFirstSize = false;
            return;
        }

        // With no listener set, the change is dropped rather than kept for later.
        if (sizeListener != null) {
            sizeListener.onSizeChange(newWidth, newHeight);
        }
    }

    /**
     * 大小变化的监听器
     */
    public interface SizeChangeListener {

        void onSizeChange(int width, int height);
    }
}
