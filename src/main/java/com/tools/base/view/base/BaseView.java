/*
 * An abstract ConstraintLayout that, from each constructor, inflates getLayoutId into itself and
 * then calls initViews.
 */
package com.tools.base.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseView extends ConstraintLayout {

    public BaseView(Context context) {
        super(context);
        inflateView();
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView();
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView();
    }

    /**
     * Both abstract methods run during construction, before subclass field initializers, and
     * initViews receives no attributes.
     */
    private void inflateView() {
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        initViews();
    }

    public abstract int getLayoutId();

    public abstract void initViews();

}
