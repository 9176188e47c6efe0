package com.tools.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.quavafen.base.utils.ScreenUtils;

/**
 * <pre>
 *     desc   : fake status bar
 * </pre>
 */
public class FakeStatusBar extends View {
    public FakeStatusBar(Context context) {
        super(context);
    }

    public FakeStatusBar(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FakeStatusBar(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stretches to full width and sets the system status bar height; it runs on every global
     * layout pass and asks for a new layout only when the size changes.
     */
    private void updateHeight() {
        ViewGroup.LayoutParams params = getLayoutParams();
        int height = ScreenUtils.getStatusBarHeight(getContext().getResources());
        if (params.width != ViewGroup.LayoutParams.MATCH_PARENT || params.height != height) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = height;
            setLayoutParams(params);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Sizing waits for layout, because layout params from the parent may not exist right after
        // inflation.
        getViewTreeObserver().addOnGlobalLayoutListener(this::updateHeight);
    }
}
