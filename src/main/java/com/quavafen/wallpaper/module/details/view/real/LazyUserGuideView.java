/*
 * Runs a four-step first-use guide over the detail page, one overlay per step, and records in MMVK
 * which steps have been shown so startGuide resumes at the first unseen one. Each step shows its
 * overlay, stores its flags, reports to AnalyticsTracker and tells the OnStepListener so
 * LazyControlView can rearrange its panels. Steps 1 to 3 also schedule the next step on a timer,
 * and a tap on the click area moves on at once. The step counter is static and so is shared by
 * every instance.
 */
package com.quavafen.wallpaper.module.details.view.real;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.databinding.ViewUserGuideRealBinding;
import com.tools.base.utils.AnalyticsTracker;
import com.tools.base.utils.MMVK;

import org.jetbrains.annotations.NotNull;

import unnamed.DetailActions;
import unnamed.PreferenceStore;
import unnamed.ThreadUtils;

public class LazyUserGuideView extends ConstraintLayout {


    private ViewUserGuideRealBinding binding;
    /**
     * Static, so the value outlives one view and is read by onNextClick of whichever instance is
     * tapped.
     */
    private static int currentStep = 0;

    /**
     * With these defaults an untouched step stays up 4000 ms, the guide is then hidden, and the
     * next step appears 2000 ms later, 6000 ms after the first was shown.
     */
    int stepDelayMs = 4000;
    int retryDelayMs = 2000;
    /**
     * Set by a tap and cleared each time a step is shown; when a hide action finds it set, the
     * next step runs without the retry delay.
     */
    boolean dismissRequested = false;
    /**
     * Holds only the latest hide action, so cancelPendingSteps can remove it.
     */
    private Runnable hideRunnable;
    private OnStepListener stepListener;

    /**
     * Kept as final fields so the same Runnable instances that were scheduled can be removed from
     * ThreadUtils later.
     */
    private final Runnable showPreviewRunnable = this::showPreviewStep;
    private final Runnable restoreRunnable = this::showRestoreStep;
    private final Runnable settingsRunnable = this::showSettingsStep;


    public LazyUserGuideView(@NonNull @NotNull Context context) {
        super(context);
        initView(context);
    }

    public LazyUserGuideView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LazyUserGuideView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void showStep(int step) {
        // The counter is set before the early return in step 4, so a skipped setting step still
        // counts as the current one.
        currentStep = step;
        // Clearing earlier timers first stops an old timer from showing a step again after a tap
        // has moved on; it also hides the guide until the step branch shows it.
        cancelPendingSteps();

        if (step == 1) {
            binding.pullUpGuide.setVisibility(View.VISIBLE);
            binding.previewGuide.setVisibility(View.GONE);
            binding.restoreGuide.setVisibility(View.GONE);
            binding.settingGuide.setVisibility(View.GONE);

            // Step 1 marks both the pull-up step and the guide as shown, then schedules the move
            // to step 2.
            MMVK.INSTANCE.putBoolean("GUIDE_HAD_SHOWED_PULL_UP", true);
            MMVK.INSTANCE.putBoolean("GUIDE_HAD_SHOWED", true);
            PreferenceStore.putBoolean("\u5f00\u59cb\u65b0\u624b\u6d41\u7a0b", true);
            AnalyticsTracker.trackFirstProcess("\u4e0a\u6ed1\u5f15\u5bfc\u9875\u5c55\u793a", false);
            ThreadUtils.runOnUiThreadDelayed(createHideAction(showPreviewRunnable), stepDelayMs);
        } else if (step == 2) {
            binding.pullUpGuide.setVisibility(View.GONE);
            binding.previewGuide.setVisibility(View.VISIBLE);
            binding.restoreGuide.setVisibility(View.GONE);
            binding.settingGuide.setVisibility(View.GONE);

            MMVK.INSTANCE.putBoolean("GUIDE_HAD_SHOWED_PREVIEW", true);
            AnalyticsTracker.trackFirstProcess("\u5355\u51fb\u9884\u89c8\u9875\u5c55\u793a", false);
            ThreadUtils.runOnUiThreadDelayed(createHideAction(restoreRunnable), stepDelayMs);
        } else if (step == 3) {
            binding.pullUpGuide.setVisibility(View.GONE);
            binding.previewGuide.setVisibility(View.GONE);
            binding.restoreGuide.setVisibility(View.VISIBLE);
            binding.settingGuide.setVisibility(View.GONE);

            MMVK.INSTANCE.putBoolean("GUIDE_HAD_SHOWED_PREVIEW_RESTORE", true);
            AnalyticsTracker.trackFirstProcess("\u53d6\u6d88\u9884\u89c8\u9875\u5c55\u793a", false);
            ThreadUtils.runOnUiThreadDelayed(createHideAction(settingsRunnable), stepDelayMs);
        } else if (step == 4) {

            // If the setting step has been shown before it returns here, after cancelPendingSteps
            // hid the guide, so the view stays invisible and the listener is not called.
            if (MMVK.INSTANCE.getBoolean("GUIDE_DO_NOT_SHOW_SETTING")) {
                return;
            }

            binding.pullUpGuide.setVisibility(View.GONE);
            binding.previewGuide.setVisibility(View.GONE);
            binding.restoreGuide.setVisibility(View.GONE);
            binding.settingGuide.setVisibility(View.VISIBLE);

            MMVK.INSTANCE.putBoolean("GUIDE_DO_NOT_SHOW_SETTING", true);
            MMVK.INSTANCE.putBoolean("GUIDE_HAD_SHOWED_SETTING", true);
            AnalyticsTracker.trackFirstProcess("\u8bbe\u7f6e\u5f15\u5bfc\u5c55\u793a", false);
            // Marking completion here makes showUserGuide skip the guide from then on.
            MMVK.INSTANCE.putBoolean("GUIDE_HAD_SHOWED_COMPLETED", true);
        }
        // Shows the guide and its click area and resets dismissRequested for the new step.
        setVisibility(View.VISIBLE);
        binding.guideClickArea.setVisibility(View.VISIBLE);
        dismissRequested = false;
        if (currentStep <= 4) {
            stepListener.onStep(step);
        }
    }

    public interface OnStepListener {
        void onStep(int step);
    }

    private Runnable createHideAction(Runnable nextStep) {
        // The hide action hides the guide, then runs nextStep at once if a tap was registered,
        // otherwise after retryDelayMs.
        hideRunnable = new Runnable() {
            @Override
            public void run() {
                setVisibility(View.INVISIBLE);
                if (dismissRequested) {
                    ThreadUtils.runOnUiThread(nextStep);
                } else {
                    ThreadUtils.runOnUiThreadDelayed(nextStep, retryDelayMs);
                }
            }
        };
        return hideRunnable;
    }

    /**
     * 初始化视图
     */
    private void initView(Context context) {
        binding = ViewUserGuideRealBinding.bind(ViewGroup.inflate(context, R.layout.view_user_guide_real, this));
        binding.guideClickArea.setOnClickListener(this::onNextClick);
    }

    @SensorsDataInstrumented
    private void onNextClick(View view) {
        dismissRequested = true;
        // A tap on step 4 ends the guide: the counter moves to 5 so later taps match neither
        // branch, the listener gets -1, the click listeners are removed and DetailActions receives
        // 4.
        if (currentStep == 4) {
            currentStep++;
            if (stepListener != null) {
                stepListener.onStep(-1);
            }
            binding.getRoot().setVisibility(GONE);
            binding.getRoot().setOnClickListener(null);
            binding.guideClickArea.setOnClickListener(null);
            DetailActions.onSetWallpaperClick(4);
            AnalyticsTracker.trackFirstProcess("\u8bbe\u7f6e\u5f15\u5bfc\u5c55\u793a", true);
        } else if (currentStep < 4) {
            // Below step 4 a tap shows the next step straight away, and showStep cancels the
            // pending timer first.
            showStep(currentStep + 1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showPreviewStep() {
        showStep(2);
    }

    private void showRestoreStep() {
        showStep(3);
    }

    private void showSettingsStep() {
        showStep(4);
    }

    /**
     * Removes the latest hide action and all three step runnables, then hides the guide and its
     * click area.
     */
    private void cancelPendingSteps() {
        ThreadUtils.removeCallbacks(hideRunnable);
        ThreadUtils.removeCallbacks(showPreviewRunnable);
        ThreadUtils.removeCallbacks(restoreRunnable);
        ThreadUtils.removeCallbacks(settingsRunnable);
        setVisibility(INVISIBLE);
        binding.guideClickArea.setVisibility(INVISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A page is also detached when the list is laid out again; the guide goes on then. Only a
        // closing screen drops its pending steps.
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
            cancelPendingSteps();
        }
        super.onDetachedFromWindow();
    }

    public void setStepListener(OnStepListener stepListener) {
        this.stepListener = stepListener;
    }

    public void startGuide() {
        // Chooses the first step whose flag is unset; step 1 sets GUIDE_SHOULD_FINISH_ACTIVITY to
        // true and step 4 sets it to false, resuming at step 2 or 3 leaves it unchanged, and when
        // every flag is set nothing is shown.
        if (!MMVK.INSTANCE.getBoolean("GUIDE_HAD_SHOWED_PULL_UP")) {
            MMVK.INSTANCE.putBoolean("GUIDE_SHOULD_FINISH_ACTIVITY", true);
            showStep(1);
        } else if (!MMVK.INSTANCE.getBoolean("GUIDE_HAD_SHOWED_PREVIEW")) {
            showStep(2);
        } else if (!MMVK.INSTANCE.getBoolean("GUIDE_HAD_SHOWED_PREVIEW_RESTORE")) {
            showStep(3);
        } else if (!MMVK.INSTANCE.getBoolean("GUIDE_HAD_SHOWED_COMPLETED")) {
            MMVK.INSTANCE.putBoolean("GUIDE_SHOULD_FINISH_ACTIVITY", false);
            showStep(4);
        }
    }
}
