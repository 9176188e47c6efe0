/*
 * Stand-in for the scene-ad SDK's daily-reward float (com.obraren.sceneadsdk.adcore.base.views.DayRewardFloatView).
 * The reward service does not exist here, so the view stays empty.
 */
package com.obraren.sceneadsdk.adcore.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.obraren.sceneadsdk.base.beans.AdModuleExcitationBean;

public class DayRewardFloatView extends View {

    public DayRewardFloatView(Context context) {
        super(context);
    }

    public DayRewardFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DayRewardFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDraggable(boolean draggable) {
    }

    public void bindData(AdModuleExcitationBean bean) {
    }
}
