/*
 * Bottom action bar for a wallpaper page, with reset, favorite, download and set-wallpaper
 * buttons. It inflates its own layout and inserts the separate buttons layout into the binding's
 * button container. Each click is wired to a ControlActions call and reported to the Sensors Data
 * tracker. Pages drive the favorite icon through setFavoriteSelectedAsync, which can play a Lottie
 * animation, and setFavoriteSelectedLater, which only flips the state; both go through
 * ThreadUtils.runOnUiThread.
 */
package com.quavafen.wallpaper.module.details.view;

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
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.permissionx.guolindev.PermissionX;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.databinding.WidgetControlViewBinding;
import com.quavafen.wallpaper.utils.ToastUtils;

import unnamed.ControlActions;
import unnamed.ThreadUtils;

public class ControlView extends ConstraintLayout {

    private ImageView favoriteButton;
    private ImageView downloadButton;
    private ImageView setWallpaperButton;
    private TextView favoriteText;
    private TextView downloadText;
    private TextView setWallpaperText;
    private WidgetControlViewBinding binding;

    public ControlView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public ControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View wrapperView = ViewGroup.inflate(getContext(), R.layout.widget_control_view, this);
        // Inflated without a parent so it can be added into the button container below; the button
        // and label lookups search this subtree.
        View buttonContainer = ViewGroup.inflate(getContext(), R.layout.layout_setting_buttons,
                null);
        binding = WidgetControlViewBinding.bind(wrapperView);
        binding.buttonContainer.addView(buttonContainer);
        binding.hintView.setVisibility(GONE);

        favoriteButton = buttonContainer.findViewById(R.id.iv_favorite);
        downloadButton = buttonContainer.findViewById(R.id.iv_download);
        setWallpaperButton = buttonContainer.findViewById(R.id.iv_set_wallpaper);


        favoriteText = buttonContainer.findViewById(R.id.tv_favorite);
        downloadText = buttonContainer.findViewById(com.sq.dawdler.wallpaper.R.id.tv_download);
        setWallpaperText = buttonContainer.findViewById(R.id.tv_set_wallpaper);

        binding.resetButton.setOnClickListener(v -> {
            ControlActions.reset();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        favoriteButton.setOnClickListener(v -> {
            ControlActions.favorite();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        downloadButton.setOnClickListener(this::onDownloadClick);
        setWallpaperButton.setOnClickListener(v -> {
            // The argument 2 is passed to ControlActions unchanged.
            ControlActions.setWallpaper(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @SensorsDataInstrumented
    private void onDownloadClick(View view) {
        // With no context there is nothing to check permissions against, so only the click is
        // tracked.
        if (getContext() == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // If storage write permission is already granted, the download starts at once. Otherwise
        // PermissionX asks for it, and the download runs only when the request is fully granted;
        // if not, a warning toast is shown.
        boolean isGranted = PermissionX.isGranted(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
        if (isGranted) {
            ControlActions.download();
        } else {
            // The cast requires this view to sit inside a FragmentActivity. The click is tracked
            // right after the request starts, not after the answer arrives.
            PermissionX.init((FragmentActivity) getContext()).permissions("android.permission.WRITE_EXTERNAL_STORAGE").request((allGranted, grantedList, deniedList) -> {
                if (allGranted) {
                    ControlActions.download();
                } else {
                    ToastUtils.showWarningToast("下载失败！未授予存储权限");
                }
            });
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void onFavoriteStateChanged(boolean selected) {

    }

    private void updateFavoriteWithAnimation(boolean select) {
        // The Lottie animation plays only when selecting; deselecting just flips the state. Each
        // call adds a one-shot end listener that hides the animation view when it finishes and
        // then removes itself.
        if (select) {
            // Looked up on every call; if the layout has no animation view, only the selected
            // state changes.
            LottieAnimationView favoriteAnimation = binding.buttonContainer.findViewById(R.id.lottie_view);
            if (favoriteAnimation != null) {
                favoriteAnimation.setVisibility(VISIBLE);
                favoriteAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        favoriteAnimation.setVisibility(GONE);
                        favoriteAnimation.removeAnimatorListener(this);
                    }
                });
                favoriteAnimation.playAnimation();
            }
        }
        favoriteButton.setSelected(select);
    }

    private void setFavoriteSelected(boolean select) {
        favoriteButton.setSelected(select);
    }

    public void reset() {

    }

    /**
     * Hides the favorite and download buttons with their labels; reset and set-wallpaper stay
     * visible.
     */
    public void hideActions() {
        favoriteButton.setVisibility(GONE);
        favoriteText.setVisibility(GONE);
        downloadButton.setVisibility(GONE);
        downloadText.setVisibility(GONE);
    }

    /**
     * Used after a favorite toggle, so selecting shows the animation.
     */
    public void setFavoriteSelectedAsync(boolean select) {
        ThreadUtils.runOnUiThread(() -> updateFavoriteWithAnimation(select));
    }

    /**
     * Used when a page is bound, to show the stored favorite state without animation.
     */
    public void setFavoriteSelectedLater(boolean select) {
        ThreadUtils.runOnUiThread(() -> setFavoriteSelected(select));
    }
}
