/*
 * Builds the control bar of a wallpaper detail page. It inflates its own layout, then inflates a
 * separate button row and adds it into buttonContainer. Each button click is forwarded to
 * DetailActions before being reported to SensorsDataAutoTrackHelper. A toggle swaps the tool panel
 * with the button row, action button and action group, and LazyUserGuideView drives the same four
 * visibilities step by step while its guide runs. Favorite state arrives through setFavorite or
 * setFavoriteAnimated, which route the icon update through ThreadUtils.runOnUiThread so the page
 * views can call them from their database and favorite callbacks.
 */
package com.quavafen.wallpaper.module.details.view.real;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.databinding.WidgetControlViewBinding;
import com.tools.base.utils.MMVK;

import unnamed.DetailActions;
import unnamed.ThreadUtils;

/**
 * 真实模式控制视图
 */
public class LazyControlView extends ConstraintLayout {

    /**
     * Set in initViews from the inflated root; the toggle, the guide steps and hideToolPanel all
     * read and change visibilities through it.
     */
    private WidgetControlViewBinding binding;

    // 按钮布局中的控件
    private ImageView favoriteIcon;
    private ImageView downloadIcon;
    private ImageView setWallpaperIcon;
    private TextView favoriteText;
    private TextView downloadText;
    private TextView setWallpaperText;
    /**
     * All three constructors call initViews, so the binding and the button fields are ready before
     * any public method of this view runs.
     */
    public LazyControlView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public LazyControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LazyControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with this as parent attaches widget_control_view directly, while the button
        // row is inflated with no parent so it can be placed inside buttonContainer rather than at
        // the top level.
        View rootView = ViewGroup.inflate(getContext(), R.layout.widget_control_view, this);
        View buttonView = ViewGroup.inflate(getContext(), R.layout.layout_setting_buttons_real, null);

        // 绑定布局
        binding = WidgetControlViewBinding.bind(rootView);
        // Putting the row under buttonContainer means hiding that container in the toggle and
        // guide steps hides every button in the row at once.
        binding.buttonContainer.addView(buttonView);
        // 获取子视图引用
        favoriteIcon = buttonView.findViewById(R.id.iv_favorite);
        downloadIcon = buttonView.findViewById(R.id.iv_download);
        setWallpaperIcon = buttonView.findViewById(R.id.iv_set_wallpaper);
        favoriteText = buttonView.findViewById(R.id.tv_favorite);
        downloadText = buttonView.findViewById(com.sq.dawdler.wallpaper.R.id.tv_download);
        setWallpaperText = buttonView.findViewById(R.id.tv_set_wallpaper);
        // Each click handler first calls DetailActions and then reports the click, so tracking
        // follows the action.
        binding.actionButton.setOnClickListener(v -> {
            DetailActions.onActionClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 设置监听器
        favoriteIcon.setOnClickListener(v -> {
            DetailActions.onFavoriteClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        downloadIcon.setOnClickListener(this::onDownloadClick);
        setWallpaperIcon.setOnClickListener(this::onSetWallpaperClick);

        binding.toolToggle.setOnClickListener(this::onToolToggleClick);
    }

    /**
     * With no context it skips the action but still reports the click, so the tap is tracked on
     * both paths.
     */
    @SensorsDataInstrumented
    private void onDownloadClick(View view) {
        if (getContext() == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        DetailActions.onDownloadClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSetWallpaperClick(View view) {
        if (getContext() == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Passes 3 to DetailActions; the guide's final tap in LazyUserGuideView passes 4 to the
        // same method.
        DetailActions.onSetWallpaperClick(3);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onToolToggleClick(View view) {
        // Anything other than VISIBLE counts as closed, including the INVISIBLE left by guide
        // steps, so one tap then opens the panel; DetailActions hears 1 on open and 0 on close
        // before the views change.
        if (binding.toolPanel.getVisibility() != View.VISIBLE) {
            DetailActions.onToolPanelToggled(1);
            binding.toolPanel.setVisibility(View.VISIBLE);
            binding.buttonContainer.setVisibility(View.GONE);
            binding.actionButton.setVisibility(View.GONE);
            binding.actionGroup.setVisibility(View.GONE);
        } else {
            DetailActions.onToolPanelToggled(0);
            binding.toolPanel.setVisibility(View.GONE);
            binding.buttonContainer.setVisibility(View.VISIBLE);
            binding.actionButton.setVisibility(View.VISIBLE);
            binding.actionGroup.setVisibility(View.VISIBLE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 应用收藏动画状态
     *
     * @param isFavorite 是否收藏
     */
    private void applyFavoriteAnimated(boolean isFavorite) {
        // Only a change to favorite plays the Lottie animation; unfavoriting just clears the icon,
        // and if the row has no lottie_view only the icon changes.
        if (isFavorite) {
            LottieAnimationView lottieView = binding.buttonContainer.findViewById(R.id.lottie_view);
            if (lottieView != null) {
                lottieView.setVisibility(View.VISIBLE);
                lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The listener removes itself when the run ends, so repeated favorites do
                        // not pile listeners onto the same view, and the animation view is hidden
                        // again.
                        lottieView.removeAnimatorListener(this);
                        lottieView.setVisibility(View.GONE);
                    }
                });
                lottieView.playAnimation();
            }
        }
        // The selected state is set in both cases, so the icon matches isFavorite whether or not
        // the animation ran.
        favoriteIcon.setSelected(isFavorite);
    }

    /**
     * 应用收藏图标状态
     *
     * @param isFavorite 是否收藏
     */
    private void applyFavoriteIcon(boolean isFavorite) {
        favoriteIcon.setSelected(isFavorite);
    }

    /**
     * 异步设置收藏状态
     *
     * @param isFavorite 是否收藏
     */
    public void setFavoriteAnimated(boolean isFavorite) {
        // Unlike setFavorite this path may animate; both go through ThreadUtils.runOnUiThread
        // because they change views.
        ThreadUtils.runOnUiThread(() -> applyFavoriteAnimated(isFavorite));
    }

    /**
     * 异步设置收藏状态
     *
     * @param isFavorite 是否收藏
     */
    public void setFavorite(boolean isFavorite) {
        // The page views call this from bindFavorite to show the stored state without animation.
        ThreadUtils.runOnUiThread(() -> applyFavoriteIcon(isFavorite));
    }

    /**
     * 显示用户引导
     *
     * @param show 是否显示
     */
    public void showUserGuide(boolean show) {
        // A false argument does nothing, so it neither stops nor hides a guide that is already
        // running.
        if (!show) {
            return;
        }

        // Once LazyUserGuideView has stored GUIDE_HAD_SHOWED_COMPLETED the guide is not started
        // again, and the else branch only hides it if it is still visible.
        if (!MMVK.INSTANCE.getBoolean("GUIDE_HAD_SHOWED_COMPLETED")) {
            // The listener mirrors each guide step: step 2 shows the button row and both action
            // views, step 3 shows the tool panel in their place, step 4 restores the buttons only
            // when the tool panel is open, and -1, sent on the last tap, hides the guide and
            // restores the buttons.
            binding.userGuide.setStepListener(new LazyUserGuideView.OnStepListener() {
                @Override
                public void onStep(int step) {
                    if (step == 2) {
                        // INVISIBLE rather than GONE keeps the panel's space in the
                        // ConstraintLayout while it is hidden, unlike the GONE the toggle uses.
                        binding.toolPanel.setVisibility(View.INVISIBLE);
                        binding.buttonContainer.setVisibility(View.VISIBLE);
                        binding.actionButton.setVisibility(View.VISIBLE);
                        binding.actionGroup.setVisibility(View.VISIBLE);
                    } else if (step == 3) {
                        binding.toolPanel.setVisibility(View.VISIBLE);
                        binding.buttonContainer.setVisibility(View.GONE);
                        binding.actionButton.setVisibility(View.GONE);
                        binding.actionGroup.setVisibility(View.GONE);
                    } else if (step == 4) {
                        if (binding.toolPanel.getVisibility() == View.VISIBLE) {
                            binding.actionGroup.setVisibility(View.VISIBLE);
                            binding.actionButton.setVisibility(View.VISIBLE);
                            binding.toolPanel.setVisibility(View.INVISIBLE);
                            binding.buttonContainer.setVisibility(View.VISIBLE);
                        }
                    } else if (step == -1) {
                        binding.userGuide.setVisibility(View.GONE);
                        binding.toolPanel.setVisibility(View.INVISIBLE);
                        binding.actionGroup.setVisibility(View.VISIBLE);
                        binding.actionButton.setVisibility(View.VISIBLE);
                        binding.buttonContainer.setVisibility(View.VISIBLE);
                    }
                }
            });
            // startGuide begins at the first step not yet stored as shown, so a guide cut off
            // earlier resumes there.
            binding.userGuide.startGuide();
        } else {
            if (binding.userGuide.getVisibility() == View.VISIBLE) {
                binding.userGuide.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 隐藏操作按钮
     */
    public void hideActionButtons() {
        // Only the favorite and download controls are hidden; the set-wallpaper icon and label
        // stay, and nothing in this class shows the hidden ones again.
        favoriteIcon.setVisibility(View.GONE);
        favoriteText.setVisibility(View.GONE);
        downloadIcon.setVisibility(View.GONE);
        downloadText.setVisibility(View.GONE);
    }

    public void hideToolPanel() {
        // Restores only buttonContainer; the action button and action group keep whatever
        // visibility they had, unlike closing the panel through the toggle.
        if (binding.toolPanel.getVisibility() == View.VISIBLE) {
            binding.toolPanel.setVisibility(View.GONE);
            binding.buttonContainer.setVisibility(View.VISIBLE);
        }
    }
}
