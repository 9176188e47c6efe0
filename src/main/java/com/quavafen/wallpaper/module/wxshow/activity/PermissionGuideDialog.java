/*
 * Activity that tells the user to find this app's entry and turn on a permission; start() launches
 * it from another activity and the confirm button finishes it. The layout and app name come from
 * the wallpaper module's resources while the view ids come from com.tools.base.R, so the layout
 * must define those ids.
 */
package com.quavafen.wallpaper.module.wxshow.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tools.base.R;
import com.tools.base.base.CBaseActivity;

public class PermissionGuideDialog extends CBaseActivity {

    public static void start(Activity activity){
        activity.startActivity(new Intent(activity,PermissionGuideDialog.class));
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_confirm).setOnClickListener(v -> onConfirmClick(v));

        TextView textView = findViewById(R.id.tv_content);
        // The app name sits inside a colored font tag, so Html.fromHtml renders it highlighted
        // within the sentence.
        String content = "找到<font color=\"#6762FF\">[" + getString(com.quavafen.wallpaper.R.string.appName) + "]</font>，并打开权限";
        textView.setText(Html.fromHtml(content));
        // From API 24 the overload with flags is used in legacy mode; older versions fall back to
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(content));
        }
    }

    @Override
    protected int getLayoutId() {
        return com.quavafen.wallpaper.R.layout.activity_permission_guide_dialog;
    }

    @Override
    protected void initData() {

    }


    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
