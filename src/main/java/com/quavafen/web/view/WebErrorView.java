/*
 * Overlay for a web page that switches between a loading image and a refresh button. The child
 * views are looked up in onFinishInflate, so the view must be inflated with btn_refresh and
 * loading_view children before any other method is called. showLoading hides the button and starts
 * the loading animation; showError shows the overlay and the button and stops the animation;
 * hideLoading stops the animation and hides the whole overlay.
 */
package com.quavafen.web.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavafen.base.R;

public class WebErrorView extends FrameLayout {

    private TextView refreshButton;
    private ImageView loadingView;

    public WebErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WebErrorView(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        refreshButton = findViewById(R.id.btn_refresh);
        loadingView = findViewById(R.id.loading_view);
    }

    /**
     * Stops the animation but leaves the loading image and the overlay visible.
     */
    public void stopLoadingAnimation() {
        loadingView.clearAnimation();
    }

    public void hideLoading() {
        loadingView.clearAnimation();
        setVisibility(INVISIBLE);
    }

    public void setRefreshListener(View.OnClickListener listener) {
        refreshButton.setOnClickListener(listener);
    }

    public void showError() {
        setVisibility(VISIBLE);
        refreshButton.setVisibility(VISIBLE);
        loadingView.setVisibility(INVISIBLE);
        loadingView.clearAnimation();
    }

    /**
     * Does not change the overlay's own visibility, so after hideLoading the caller must make it
     * visible again for the loading image to show.
     */
    public void showLoading() {
        refreshButton.setVisibility(INVISIBLE);
        loadingView.setVisibility(VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.web_loading_dialog_anim);
        loadingView.startAnimation(anim);
    }
}
