/*
 * Drives a first-run guide overlay that moves through up to three hints in order: pull-up,
 * click-preview, then settings. A separate restore hint can be shown on demand. Each step is gated
 * by boolean flags in MMVK, so a step already marked shown is skipped and the chain goes on to the
 * next one. Steps hand off by posting the Runnable fields through ThreadUtils, with 4000 ms
 * display times and 2000 ms gaps, and refreshGuide(false, ...) cancels all of them at once.
 * Callers start the chain with refreshGuide(true, callback), and the callback hears when the
 * settings hint appears.
 */
package com.quavafen.wallpaper.module.details.view.real;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.base.utils.LogUtils2;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.databinding.ViewUserGuideBinding;
import com.tools.base.utils.MMVK;
import com.tools.base.utils.AnalyticsTracker;

import org.jetbrains.annotations.NotNull;

import unnamed.GuideEvents;
import unnamed.PreferenceStore;
import unnamed.ThreadUtils;

public class UserGuideView extends ConstraintLayout {

    /**
     * Each task is kept as a single field instance because removeCallbacks in refreshGuide matches
     * by reference, and a lambda built anew for each post could not be cancelled.
     */
    private final Runnable hideTask = () -> hideTemporarily();
    private final Runnable hidePullUpTask = () -> hidePullUpGuide();
    private final Runnable noopTask = () -> {};
    private final Runnable showSettingTask = () -> showSettingGuide();
    private final Runnable hideRestoreTask = () -> hideRestoreGuide();
    private final Runnable showClickPreviewTask = () -> showClickPreview();
    private final Runnable hidePreviewTask = () -> hidePreviewGuide();
    /**
     * Because it is static, every instance of this view shares one step number: 1 while the
     * pull-up hint shows, 2 for click-preview and 3 for settings.
     */
    private static int guideStep;
    private ViewUserGuideBinding binding;
    /**
     * Replaced on every refreshGuide call and invoked only from showSettingGuide, which checks it
     * for null.
     */
    private GuideCallback callback;
    public interface GuideCallback{
        void onSettingGuideShown();
    }
    public UserGuideView(@NonNull @NotNull Context context) {
        super(context);
        initView(context);
    }

    public UserGuideView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UserGuideView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.view_user_guide, this);
        binding = ViewUserGuideBinding.bind(view);
        // This listener lasts until showSettingGuide sets its own listener on the same root.
        binding.getRoot().setOnClickListener(UserGuideView.this::onRootClick);
    }

    @SensorsDataInstrumented
    private void onRootClick(View v) {
        // When the root is INVISIBLE, a click removes it from layout; otherwise the click is only
        // tracked.
        if (binding.getRoot().getVisibility() == View.INVISIBLE) {
            binding.getRoot().setVisibility(GONE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void hideTemporarily() {
        setVisibility(INVISIBLE);
        ThreadUtils.runOnUiThreadDelayed(this::hidePreviewGuide, 2000);

    }

    private void hidePullUpGuide() {
        setVisibility(INVISIBLE);
        binding.pullUpGuide.setVisibility(View.GONE);
        // Queues the click-preview step 2000 ms later, so the 4000 ms pull-up hint is followed by
        // a gap before the next hint.
        ThreadUtils.runOnUiThreadDelayed(showClickPreviewTask,2000);
    }

    private void showSettingGuide() {
        // The do-not-show flag is written below the first time this hint appears, so the hint
        // shows at most once even while the completed flag stays false.
        if(MMVK.INSTANCE.getBoolean("GUIDE_DO_NOT_SHOW_SETTING")){
            return;
        }
        if (!MMVK.INSTANCE.getBoolean("GUIDE_HAD_SHOWED_COMPLETED")) {
            guideStep = 3;
            setVisibility(VISIBLE);
            LogUtils2.d("zxm","设置引导");
            MMVK.INSTANCE.putBoolean("GUIDE_DO_NOT_SHOW_SETTING",true);
            MMVK.INSTANCE.putBoolean("GUIDE_HAD_SHOWED_SETTING", true);
            if(callback!=null){
                callback.onSettingGuideShown();
            }
            binding.settingGuide.setVisibility(VISIBLE);
            // Replaces onRootClick. A tap now closes the settings hint and the overlay, posts
            // guide event 4, and tracks with true, against false when the hint first appears.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    binding.settingGuide.setVisibility(GONE);
                    setVisibility(GONE);
                    GuideEvents.post(4);
                    AnalyticsTracker.trackFirstProcess("设置引导展示", true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            ThreadUtils.runOnUiThreadDelayed(noopTask,4000);
            AnalyticsTracker.trackFirstProcess("设置引导展示", false);
        }
    }
    private void hideRestoreGuide() {
        setVisibility(INVISIBLE);
        binding.previewGuide.setVisibility(GONE);
        binding.restoreTip.setVisibility(GONE);
        // Goes through hidePreviewGuide, which queues the settings hint another 2000 ms later, so
        // the restore path also leads into the settings step.
        ThreadUtils.runOnUiThreadDelayed(hidePreviewTask,2000);
    }


    /**
     * 刷新引导页
     *
     * @param isVisible 是否可见
     */
    public void  refreshGuide(boolean isVisible,GuideCallback callback){
        this.callback = callback;
        // Hiding cancels every pending step so no queued hint reappears afterwards; the show
        // methods call this path to clear earlier timers before starting their own.
        if(!isVisible){
            setVisibility(GONE);
            ThreadUtils.removeCallbacks(hidePullUpTask);
            ThreadUtils.removeCallbacks(hideTask);
            ThreadUtils.removeCallbacks(hideRestoreTask);
            ThreadUtils.removeCallbacks(noopTask);
            ThreadUtils.removeCallbacks(showSettingTask);
            ThreadUtils.removeCallbacks(showClickPreviewTask);
            ThreadUtils.removeCallbacks(hidePreviewTask);
            return;
        }
        if(!MMVK.INSTANCE.getBoolean("GUIDE_HAD_SHOWED_COMPLETED")){
            showPullUpGuide();
        }
    }

    /**
     * 展示点击引导
     */
    public void showClickPreview() {
        if (!MMVK.INSTANCE.getBoolean("GUIDE_HAD_SHOWED_PREVIEW")) {
            guideStep = 2;
            MMVK mmvk = MMVK.INSTANCE;
            mmvk.putBoolean("GUIDE_HAD_SHOWED_PREVIEW", true);
            // The preview flag is written before this check. With restore true and preview false,
            // the click preview is marked done without being shown, and no settings hint is queued
            // from here.
            if (mmvk.getBoolean("GUIDE_HAD_SHOWED_PREVIEW_RESTORE")) {
                return;
            }
            // Must come before setVisibility(VISIBLE) because it sets the view GONE; swapping the
            // two would hide the new hint.
            refreshGuide(false,callback);
            setVisibility(VISIBLE);
            binding.previewGuide.setVisibility(VISIBLE);
            binding.clickPreviewTip.setVisibility(VISIBLE);
            binding.restoreTip.setVisibility(GONE);
            LogUtils2.d("zxm","设置引导 ThreadUtils#showClickPreview");
            ThreadUtils.runOnUiThreadDelayed(hidePreviewTask,4000);
            AnalyticsTracker.trackFirstProcess("单击预览页展示", false);
        } else {
            LogUtils2.d("zxm","设置引导showClickPreview");
            // Already seen, so the settings hint is posted with no delay.
            ThreadUtils.runOnUiThread(showSettingTask);
        }
    }

    /**
     * 展示滑动引导
     */
    public void showPullUpGuide() {
        if (!MMVK.INSTANCE.getBoolean("GUIDE_HAD_SHOWED_PULL_UP")) {
            MMVK.INSTANCE.putBoolean("GUIDE_SHOULD_FINISH_ACTIVITY",true);
            PreferenceStore.putBoolean("开始新手流程", true);
            refreshGuide(false,callback);
            guideStep = 1;
            setVisibility(VISIBLE);
            MMVK.INSTANCE.putBoolean("GUIDE_HAD_SHOWED_PULL_UP", true);
            MMVK.INSTANCE.putBoolean("GUIDE_HAD_SHOWED", true);
            binding.pullUpGuide.setVisibility(VISIBLE);
            ThreadUtils.runOnUiThreadDelayed(hidePullUpTask, 4000);
            AnalyticsTracker.trackFirstProcess("上滑引导页展示", false);
        } else {
            MMVK.INSTANCE.putBoolean("GUIDE_SHOULD_FINISH_ACTIVITY",false);
            showClickPreview();
        }
    }

    /**
     * 展示取消预览页的引导
     */
    public void showRestoreGuide() {
        // Shown at most once; a second call does nothing and leaves timers untouched.
        if (!MMVK.INSTANCE.getBoolean("GUIDE_HAD_SHOWED_PREVIEW_RESTORE")) {
            refreshGuide(false,callback);
            MMVK.INSTANCE.putBoolean("GUIDE_HAD_SHOWED_PREVIEW_RESTORE", true);
            setVisibility(VISIBLE);
            binding.previewGuide.setVisibility(VISIBLE);
            binding.restoreTip.setVisibility(VISIBLE);
            binding.clickPreviewTip.setVisibility(GONE);
            LogUtils2.d("zxm","设置引导 ThreadUtils#showRestore");
            ThreadUtils.runOnUiThreadDelayed(hideRestoreTask, 4000);
            AnalyticsTracker.trackFirstProcess("取消预览页展示", false);
        }
    }

    /**
     * 隐藏预览页引导
     */
    public void hidePreviewGuide() {
        setVisibility(GONE);
        binding.previewGuide.setVisibility(GONE);
        // Both the click-preview and restore paths end here before the settings step.
        ThreadUtils.runOnUiThreadDelayed(showSettingTask,2000);
    }
}
