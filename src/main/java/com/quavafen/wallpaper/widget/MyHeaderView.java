package com.quavafen.wallpaper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import unnamed.fd0;
import unnamed.gd0;
import unnamed.hd0;

/**
 * Header that overrides every callback with an empty body or a constant return, so it only
 * supplies the wrapper view. Any behaviour during pulling or refreshing has to be added here.
 */
public class MyHeaderView extends InternalAbstract {


    @NonNull
    @Override
    public View getView() {
        return super.getView();
    }

    protected MyHeaderView(@NonNull View wrapperView) {
        super(wrapperView);
    }

    protected MyHeaderView(@NonNull View wrapperView, @Nullable fd0 wrappedView) {
        super(wrapperView, wrappedView);
    }


    /**
     * Set only by the three-argument constructor. It stays null when either wrapper-view
     * constructor is used.
     */
    private Context context;

    protected MyHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void b(@NonNull hd0 refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public int f(@NonNull hd0 layout, boolean success) {
        return 0;
    }


    @NonNull
    @Override
    public SpinnerStyle k() {
        return null;
    }

    @Override
    public boolean l() {
        return false;
    }

    @Override
    public void d(int... colors) {

    }

    @Override
    public void g(@NonNull gd0 kernel, int height, int maxDragHeight) {

    }

    @Override
    public void m(@NonNull hd0 layout, int height, int maxDragHeight) {

    }

    @Override
    public void e(@NonNull hd0 layout, int height, int maxDragHeight) {

    }

    @Override
    public void i(float percent, int offset, int boundaryHeight) {

    }

    @Override
    public void n(boolean isDragging, float percent, int offset, int boundaryHeight, int totalHeight) {

    }

}
