/*
 * A LinearLayout that inflates a text label and a Lottie view into itself and starts a looping
 * ripple animation as soon as it is built. The label's text and color come from the
 * RippleButtonView styleable attributes. playRipple and stopRipple let callers start and cancel
 * the loop later.
 */
package com.quavafen.wallpaper.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.wallpaper.R;

public class RippleButtonView extends LinearLayout {
    private View contentView;
    private float density;
    private int textColor;
    private LottieAnimationView rippleView;
    private TextView textView;
    private String text;

    public RippleButtonView(@NonNull Context context) {
        this(context, null);
    }

    public RippleButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters. The layout is inflated first so that initViews can find its children, and
     * readAttributes runs before initViews so that text and textColor are already set when they
     * are applied.
     */
    public RippleButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_ripple_buttom_view, this);
        density = context.getResources().getDisplayMetrics().density;
        readAttributes(attrs);
        initViews();
    }

    private void readAttributes(AttributeSet attributeSet) {
        // Indices 0 and 1 are positions in the RippleButtonView styleable array. If the color is
        // missing it falls back to white, and if the text is missing it stays null.
        TypedArray taArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.RippleButtonView);
        textColor = taArray.getColor(1, Color.WHITE);
        text = taArray.getString(0);
        taArray.recycle();
    }

    private void initViews() {
        rippleView = contentView.findViewById(R.id.lav_ripple);
        textView = contentView.findViewById(R.id.tv_btn);
        textView.setText(text);
        textView.setTextColor(textColor);
        rippleView.setAnimation("lottie/btn_click_sense.json");
        // A repeat count of -1 loops without end, so the ripple keeps running until stopRipple
        // cancels it.
        rippleView.setRepeatCount(-1);
        rippleView.setRepeatMode(1);
        playRipple();
    }

    public TextView getTextView() {
        return textView;
    }

    public void playRipple() {
        rippleView.playAnimation();
    }

    public void stopRipple() {
        rippleView.cancelAnimation();
    }

}
