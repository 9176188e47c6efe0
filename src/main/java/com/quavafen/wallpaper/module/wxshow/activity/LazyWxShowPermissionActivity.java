/*
 * Guides the user through five permission rows, each a selectable view whose selected state means
 * granted. Clicking an unselected row records the action, sets that row's pending flag and opens a
 * settings screen. When the user comes back, onResume handles at most one pending flag and reports
 * the result. For the lock-screen and background rows it asks the user by dialog, since their
 * state comes from saved MMVK flags rather than a system check. Unless a dialog was shown, it then
 * refreshes every row, and leaving returns RESULT_OK only when the float-window, accessibility and
 * power rows are all selected.
 */
package com.quavafen.wallpaper.module.wxshow.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.imusic.ringshow.accessibilitysuper.permissionfix.j;
import com.imusic.ringshow.accessibilitysuper.util.h;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.databinding.ActivityWxPermisisonBinding;
import com.quavafen.wallpaper.module.wxshow.service.WxShowAccessibilityService;
import com.quavafen.wallpaper.utils.AccessibilityUtils;
import com.quavafen.wallpaper.utils.FloatPermissionUtils;
import com.quavafen.wallpaper.utils.OverlaySettingsUtils;
import com.quavafen.wallpaper.utils.ToastUtils;
import com.quavafen.wallpaper.widget.NormalDialog;
import com.tools.base.utils.MMVK;
import com.tools.base.utils.AnalyticsTracker;

import unnamed.AdActionListener;
import unnamed.DeviceUtils;
import unnamed.ThreadUtils;

/**
 * 微信来电秀-权限引导页
 */
@Route(path = "/wallpaper/wxShowPermission")
public class LazyWxShowPermissionActivity extends AppCompatActivity implements View.OnClickListener{

    private ActivityWxPermisisonBinding binding;
    /**
     * Each pending flag marks which settings screen was opened, so the next onResume or
     * onActivityResult knows which result to report; each is reset once handled.
     */
    private boolean accessibilityPending = false;
    private boolean floatWindowPending = false;
    private boolean lockScreenPending = false;
    private boolean backgroundPending = false;
    private boolean batteryPending = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        binding = ActivityWxPermisisonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AnalyticsTracker.trackPageView("微信来电秀权限页");
        initView();
    }

    private void initView() {
        binding.commonTitleBar.setBackClickListener(this::onBackClick);

        binding.cbFloatWindow.setOnClickListener(this);
        binding.cbPower.setOnClickListener(this);
        binding.cbLockscreen.setOnClickListener(this);
        binding.cbBackground.setOnClickListener(this);
        binding.cbAccessibility.setOnClickListener(this);

        // The hint uses HTML font tags to colour two spans, so it goes through Html.fromHtml; the
        // two-argument form with FROM_HTML_MODE_LEGACY exists only from API 24 (N), and older
        // devices use the single-argument form.
        String text = "提示：如果以上权限已全部开启，仍然无法正常使用微信来电秀，请在「手机系统设置」里找到<font color=\"#6762FF\">「无障碍」</font>，找到<font color=\"#6762FF\">「"+ getString(R.string.appName) + "」</font>，先关闭、再选择你想要的来电秀重新设置即可。";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvAlert.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            binding.tvAlert.setText(Html.fromHtml(text));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 is the request code the power row passes in onClick; the outcome is read back
        // through FloatPermissionUtils.isGranted, not from resultCode.
        if (requestCode == 10001) {
            AnalyticsTracker.trackPermission("忽略省电优化", FloatPermissionUtils.isGranted(this) ? "授权成功" : "授权失败");
            batteryPending = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Branches are checked in the order lock screen, background, accessibility, float window,
        // so one pending flag is handled per resume and any other stays set for a later one.
        if (lockScreenPending) {
            NormalDialog normalDialog = new NormalDialog(this);
            normalDialog.setTitleText("您开启锁屏显示权限了吗？");
            normalDialog.setCancelText("未开启");
            normalDialog.setConfirmText("已开启");
            normalDialog.setListener(new AdActionListener() {
                @Override
                public void onCancel() {
                    // Cancelling only tracks the failure; the row and its saved flag stay
                    // unchanged.
                    AnalyticsTracker.trackPermission("锁屏显示权限", "授权失败");
                }

                @Override
                public void onConfirm() {
                    // The user's answer is the only source for this row: confirming selects it and
                    // saves the flag that later refreshes read.
                    binding.cbLockscreen.setSelected(true);
                    MMVK.INSTANCE.putBoolean("PERMISSION_HAD_GRANTED_LOCKSCREEN", true);

                    AnalyticsTracker.trackPermission("锁屏显示权限", "授权成功");
                }

                @Override
                public void onDismiss() {

                }
            });
            normalDialog.show();
            lockScreenPending = false;
            // Returning here skips the row refresh below; the dialog's confirm handler updates
            // this row itself.
            return;
        } else if (backgroundPending) {
            NormalDialog normalDialog = new NormalDialog(this);
            normalDialog.setTitleText("您开启后台弹出权限了吗？");
            normalDialog.setCancelText("未开启");
            normalDialog.setConfirmText("已开启");
            normalDialog.setListener(new AdActionListener() {
                @Override
                public void onCancel() {
                    AnalyticsTracker.trackPermission("后台弹出界面", "授权失败");
                }

                @Override
                public void onConfirm() {
                    binding.cbBackground.setSelected(true);
                    MMVK.INSTANCE.putBoolean("PERMISSION_HAD_GRANTED_BACKGROUND", true);

                    AnalyticsTracker.trackPermission("后台弹出界面", "授权成功");
                }

                @Override
                public void onDismiss() {

                }
            });
            normalDialog.show();
            backgroundPending = false;
            return;
        } else if(accessibilityPending) {
            // Checks whether WxShowAccessibilityService is enabled now that the user is back from
            // system settings.
            boolean hadGranted = AccessibilityUtils.isServiceEnabled(this, WxShowAccessibilityService.class);
            AnalyticsTracker.trackPermission("无障碍权限", hadGranted ? "授权成功" : "授权失败");
            accessibilityPending = false;
        } else if(floatWindowPending) {
            // The float-window result comes from j.i, the same call that sets this row's state
            // below.
            boolean hadGranted = j.i(this);
            AnalyticsTracker.trackPermission("悬浮窗权限", hadGranted ? "授权成功" : "授权失败");
            floatWindowPending = false;
        }

        // Every row is refreshed on each resume that reaches here, so grants or revocations made
        // elsewhere also show.
        binding.cbFloatWindow.setSelected(j.i(this));
        binding.cbPower.setSelected(FloatPermissionUtils.isGranted(this));

        // Lock screen and background permissions are taken from the saved flags
        binding.cbLockscreen.setSelected(MMVK.INSTANCE.getBoolean("PERMISSION_HAD_GRANTED_LOCKSCREEN"));
        binding.cbBackground.setSelected(MMVK.INSTANCE.getBoolean("PERMISSION_HAD_GRANTED_BACKGROUND"));
        binding.cbAccessibility.setSelected(AccessibilityUtils.isServiceEnabled(this, WxShowAccessibilityService.class));
    }

    @Override
    public void onBackPressed() {
        // Lock-screen and background rows are not required; without all three, the activity
        // finishes with RESULT_CANCELED unless a result was set earlier.
        if (binding.cbFloatWindow.isSelected() && binding.cbAccessibility.isSelected() && binding.cbPower.isSelected()) {
            this.setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_float_window:
                // An already selected row only shows a toast; it offers no way to turn the
                // permission off.
                if (binding.cbFloatWindow.isSelected()) {
                    showPermissionRequiredToast();
                } else {
                    AnalyticsTracker.trackClick("微信来电秀权限页", "开启悬浮窗权限");
                    floatWindowPending = true;
                    OverlaySettingsUtils.open(this, 30001);
                    // The guide starts after 500 ms when DeviceUtils.useShortDelay() is true and
                    // after 1500 ms otherwise.
                    ThreadUtils.runDelayed(this::showPermissionGuide, DeviceUtils.useShortDelay() ? 500L : 1500L);
                }
                break;
            case R.id.cb_power:
                if (binding.cbPower.isSelected()) {
                    showPermissionRequiredToast();
                } else {
                    AnalyticsTracker.trackClick("微信来电秀权限页", "开启忽略省电优化");
                    batteryPending = true;
                    // Request code 10001 makes the outcome arrive in onActivityResult, not in
                    // onResume.
                    FloatPermissionUtils.request(this, 10001);
                }
                break;
            case R.id.cb_lockscreen:
                if (binding.cbLockscreen.isSelected()) {
                    showPermissionRequiredToast();
                } else {
                    AnalyticsTracker.trackClick("微信来电秀权限页", "开启锁屏显示权限");
                    lockScreenPending = true;
                    // The lock-screen and background rows make the same h.a call; only the pending
                    // flag decides which question the dialog in onResume asks.
                    h.a(this, getPackageName(), true);
                }
                break;
            case R.id.cb_background:
                if (binding.cbBackground.isSelected()) {
                    showPermissionRequiredToast();
                } else {
                    AnalyticsTracker.trackClick("微信来电秀权限页", "开启后台弹出权限");
                    backgroundPending = true;
                    h.a(this, getPackageName(), true);
                }
                break;
            case R.id.cb_accessibility:
                if (binding.cbAccessibility.isSelected()) {
                    showPermissionRequiredToast();
                } else {
                    AnalyticsTracker.trackClick("微信来电秀权限页", "开启无障碍权限");
                    accessibilityPending = true;
                    AccessibilityUtils.openSettings(this);
                    // Unlike the float-window row, the guide starts right after the settings
                    // screen, with no delay.
                    PermissionGuideDialog.start(this);
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void showPermissionRequiredToast() {
        ToastUtils.showPlainToast("需要权限才能正常设置、使用来电秀");
    }

    private void showPermissionGuide() {
        // Runs from a delayed callback, so any exception from starting the guide is swallowed
        // instead of crashing.
        try {
            PermissionGuideDialog.start(this);
        } catch (Exception e) {
        }
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // Routes the title-bar back through onBackPressed so the RESULT_OK check applies to both
        // back paths.
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
