package com.quavafen.wallpaper.module.launch.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.obraren.sceneadsdk.adcore.ad.listener.b;
import com.obraren.sceneadsdk.adcore.core.o;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.launch.WiFiProgressBar;

import unnamed.AdLoader;

/**
 * The splash: the default picture with a progress bar that fills in SPLASH_MILLIS, or the splash
 * ad when one has loaded by then. It ends (OnFinishListener) when the bar is full, or when a shown
 * ad closes.
 */
public class StartupView extends FrameLayout {

    public interface OnFinishListener {
        void onFinish();
    }

    /** The splash ad's position; the tree names none, so this is the first free one of the 30xx. */
    private static final String SPLASH_POSITION = "3001";
    private static final long SPLASH_MILLIS = 2000;

    private final FrameLayout adContainer;
    private final View defaultPic;
    private final WiFiProgressBar progressBar;

    private OnFinishListener onFinishListener;
    private o adWorker;
    private boolean adLoaded;
    private boolean showing;
    private boolean finished;
    private ValueAnimator progressAnimator;

    public StartupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_main_startup, this, true);
        adContainer = findViewById(R.id.ad_container);
        defaultPic = findViewById(R.id.iv_default_pic);
        progressBar = findViewById(R.id.pb_loading);
    }

    public void setOnFinishListener(OnFinishListener listener) {
        onFinishListener = listener;
    }

    /** Starts loading the splash ad, to be shown by showSplash if it has loaded by then. */
    public void preloadAd() {
        adWorker = AdLoader.create((Activity) getContext(), adContainer, SPLASH_POSITION, new b() {
            @Override
            public void onAdLoaded() {
                adLoaded = true;
                if (showing) {
                    showAd();
                }
            }

            @Override
            public void onAdShowFailed() {
                finish();
            }

            @Override
            public void onAdClosed() {
                finish();
            }
        });
        adWorker.q0();
    }

    /** Cold start: the default splash, replaced by the preloaded ad once it is there. */
    public void showSplash() {
        showing = true;
        if (adLoaded) {
            showAd();
            return;
        }
        progressAnimator = ValueAnimator.ofInt(0, 100);
        progressAnimator.setDuration(SPLASH_MILLIS);
        progressAnimator.addUpdateListener(animation -> progressBar.setProgress((int) animation.getAnimatedValue()));
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!adLoaded) {
                    finish();
                }
            }
        });
        progressAnimator.start();
    }

    /** Hot start: loads the ad now and shows the splash meanwhile. */
    public void showSplashDirectly() {
        preloadAd();
        showSplash();
    }

    private void showAd() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        defaultPic.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        adWorker.G0((Activity) getContext());
    }

    private void finish() {
        if (finished) {
            return;
        }
        finished = true;
        if (adWorker != null) {
            adWorker.D();
        }
        if (onFinishListener != null) {
            onFinishListener.onFinish();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the screen stops the splash without ending it.
        if (progressAnimator != null) {
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
        }
        if (adWorker != null) {
            adWorker.D();
        }
    }
}
