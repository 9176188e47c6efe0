/*
 * An abstract ConstraintLayout that, in every constructor, inflates the subclass's layout into
 * itself and then calls setupViews. Clicks on views bound with bindClickListener go to
 * onViewClicked by view id, and each click is then reported to the Sensors Data auto-track helper.
 */
package com.tools.base.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class BaseConstraintLayout extends ConstraintLayout implements View.OnClickListener {

    public BaseConstraintLayout(@NonNull Context context) {
        super(context);
        inflateLayout(context, null);
    }

    public BaseConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context, attrs);
    }

    public BaseConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context, attrs);
    }

    /**
     * This runs inside the superclass constructor, so subclass field initializers have not run yet
     * when getLayoutId and setupViews are called. attrs is null from the one-argument constructor.
     */
    private void inflateLayout(Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        setupViews(context, attrs);
    }

    public abstract int getLayoutId();

    public abstract void setupViews(Context context, @Nullable AttributeSet attrs);

    public abstract void onViewClicked(@IdRes int viewId);

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        onViewClicked(v.getId());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * An id with no matching view inside this layout is silently ignored. Binding the same id
     * twice just sets the same listener again.
     */
    public void bindClickListener(@IdRes int viewId) {
        View targetView = findViewById(viewId);
        if (targetView == null) {
            return;
        }
        targetView.setOnClickListener(this);
    }
}
