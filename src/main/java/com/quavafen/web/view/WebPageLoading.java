/*
 * Fixed-size loading indicator whose child image plays the frame animation set as its background.
 * The size comes from a dimension resource and overrides normal measurement. Changing visibility
 * also starts or stops that animation, so showing or hiding the view controls the animation
 * without extra calls.
 */
package com.quavafen.web.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quavafen.base.R;

public class WebPageLoading extends FrameLayout {

    private ImageView loadingImageView;
    /**
     * Read during field initialisation, right after the super constructor, and used as both width
     * and height.
     */
    private int loadingSize = getResources().getDimensionPixelOffset(R.dimen.progress_loading_bg_width);

    public WebPageLoading(Context context) {
        this(context, null);
    }

    public WebPageLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebPageLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        loadingImageView = findViewById(R.id.loading_iv);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Replaces whatever the parent measured, so layout params never change the size; the view
        // is always a square the size of the dimension in pixels.
        setMeasuredDimension(loadingSize, loadingSize);
    }

    @Override
    public void setVisibility(int visibility) {
        // Before onFinishInflate finds the image, only the frame's own visibility changes and no
        // animation is touched.
        if(loadingImageView != null){
            // The cast requires the image's background to be an AnimationDrawable; any other
            // drawable type throws ClassCastException.
            AnimationDrawable animationDrawable = (AnimationDrawable) loadingImageView.getBackground();
            // GONE and INVISIBLE both hide the image as GONE and stop a running animation; any
            // other value restarts a stopped animation before showing the image.
            if(visibility == GONE || visibility == INVISIBLE) {
                loadingImageView.setVisibility(GONE);
                if(animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
            } else {
                if(animationDrawable != null && !animationDrawable.isRunning()) {
                    animationDrawable.start();
                }

                loadingImageView.setVisibility(VISIBLE);
            }
        }
        super.setVisibility(visibility);
    }
}
