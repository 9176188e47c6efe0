/*
 * A pull-to-refresh header built on SimpleComponent whose event callbacks all do nothing, so
 * drags, releases, animation starts and state changes pass through without drawing or keeping
 * state. getView and getSpinnerStyle defer to the base class, horizontal drag is reported as
 * unsupported, and onFinish returns 0.
 */
package com.quavafen.wallpaper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class MyHeaderView extends SimpleComponent {


    @NonNull
    @Override
    public View getView() {
        return super.getView();
    }

    /**
     * The constructors are protected, so only subclasses or classes in this package can create the
     * header. Each one passes its arguments straight to SimpleComponent.
     */
    protected MyHeaderView(@NonNull View wrapperView) {
        super(wrapperView);
    }

    protected MyHeaderView(@NonNull View wrapperView, @Nullable RefreshComponent wrappedView) {
        super(wrapperView, wrappedView);
    }


    private Context context;

    /**
     * Stores the context for the header; no other member in the class reads it.
     */
    protected MyHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    /**
     * Returns 0 without doing any work, whether or not the refresh succeeded.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        return 0;
    }


    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return super.getSpinnerStyle();
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int boundaryHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int boundaryHeight, int totalHeight) {

    }

}
