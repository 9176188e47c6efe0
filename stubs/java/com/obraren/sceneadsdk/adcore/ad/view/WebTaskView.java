/*
 * Stand-in for the scene-ad SDK's web reading-task view (com.obraren.sceneadsdk.adcore.ad.view.WebTaskView),
 * which counted reading time toward a coin reward. The reward service does not exist here, so the
 * view stays empty and the task calls do nothing.
 */
package com.obraren.sceneadsdk.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WebTaskView extends View {

    public WebTaskView(Context context) {
        super(context);
    }

    public WebTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addTaskTime(long millis) {
    }

    public void onPageSwitch() {
    }

    public void release() {
    }
}
