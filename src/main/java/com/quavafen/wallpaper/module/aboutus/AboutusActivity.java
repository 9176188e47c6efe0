/*
 * Shows an about screen with the app version, a device id line and the app name, plus a hidden
 * info line. initView finds the views, fills in their text and wires the info-line and back
 * listeners. OnClick dispatches on the clicked view's id: the info line and device id copy their
 * text to the clipboard, the title counts taps down in clickCount until the info line is revealed,
 * and one button opens SongDemoActivity. The revealed line lists the channel, original channel,
 * activity channel, device id and a fixed SDK version string.
 */
package com.quavafen.wallpaper.module.aboutus;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.pelvolix.search.ui.activity.SongDemoActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.base.test.DeviceIdUtils;
import com.quavafen.base.ui.BaseActivity;
import com.quavafen.base.utils.ClipboardUtils;
import com.quavafen.wallpaper.R;
import com.tools.base.view.CommonTitleBar;

import java.util.Locale;

import unnamed.AppLaunchHelper;
import unnamed.ChannelUtils;
import unnamed.ToastUtils;

@Route(path = "/main/AboutusPage")
public class AboutusActivity extends BaseActivity {

    TextView versionText;
    TextView infoTitle;
    TextView deviceIdText;
    TextView headerText;
    TextView titleText;
    CommonTitleBar titleBar;

    /**
     * Countdown of title taps before the info line is shown; starting at 8, taps one to eight
     * bring it to 0, with a remaining-count toast after taps five to eight (3, 2, 1, 0), and the
     * ninth tap reveals the line.
     */
    private int clickCount = 8;

    @Override
    protected void initData() {

    }

    private void copyTextToClipboard(TextView textView) {
        // Null views and empty text are skipped, so no toast appears when nothing was copied.
        if (textView != null && !TextUtils.isEmpty(textView.getText())) {
            ClipboardUtils.copyText(this, textView.getText().toString());
            showToast("复制成功");
        }
    }

    @SensorsDataInstrumented
    private void onInfoTitleClicked(View view) {
        OnClick(view);
        // The analytics click event is recorded after the click has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void OnClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.activity_info_title) {
            copyTextToClipboard(infoTitle);
        } else if (viewId == R.id.activity_aboutus_title) {
            // Once the count reaches 0 it is no longer decremented, so every later title tap
            // rebuilds and shows the info text again.
            if (clickCount == 0) {
                infoTitle.setVisibility(View.VISIBLE);
                infoTitle.setText(String.format("渠道：%s==%s 活动渠道：%s 设备:%s sdk版本:%s",
                        ChannelUtils.getChannel(this), ChannelUtils.getOriginalChannel(this), AppLaunchHelper.getActivityChannel(), DeviceIdUtils.getDeviceId(this), "2.3.6"));
            } else {
                clickCount--;
                // The toast uses the value after the decrement, so only the last four taps before
                // the reveal show one.
                if (clickCount <= 3){
                    showToast(String.format("还有%d次展示渠道",clickCount));
                }
            }
        } else if (viewId == R.id.activity_aboutus_device_id) {
            copyTextToClipboard(deviceIdText);
        } else if (viewId == R.id.btn_xmoss) {
            startActivity(new Intent(AboutusActivity.this, SongDemoActivity.class));
        }
    }

    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        // The activity is finished before the back click is reported to analytics.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showToast(String msg) {
        ToastUtils.showToast(getApplicationContext(), msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    protected void initView() {
        versionText = (TextView) findViewById(R.id.activity_aboutus_version);
        infoTitle = (TextView) findViewById(R.id.activity_info_title);
        // Only the info line gets a click listener here; its handler routes through OnClick so
        // copying and tracking share one path.
        infoTitle.setOnClickListener(view -> onInfoTitleClicked(view));
        deviceIdText = (TextView) findViewById(R.id.activity_aboutus_device_id);
        titleText = (TextView) findViewById(R.id.activity_aboutus_title);
        // This id comes from another package's R class, not com.quavafen.wallpaper.R.
        titleBar = (CommonTitleBar) findViewById(com.sq.dawdler.wallpaper.R.id.common_title_bar);
        titleBar.setBackClickListener(v -> onBackClicked(v));
        // Locale.CHINA fixes the formatting locale, so the text does not depend on the device
        // locale.
        versionText.setText(String.format(Locale.CHINA, "V%s", AppUtils.getAppVersionName()));
        deviceIdText.setText(String.format(Locale.CHINA, "ID: %s", DeviceIdUtils.getDeviceId(this)));
        titleText.setText(getString(R.string.app_name));
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return true;
    }

}
