/*
 * A title bar view that inflates its layout and reads custom XML attributes for style, colors,
 * icons, title text, title position and sizes, then applies them in the constructor. Style 1
 * defaults to a white bar with a black back icon and a dark title. Any other style defaults to
 * gray with a white icon and a white title, unless the matching attribute is set. Heights of the
 * fake status bar, the bar and the indicator are applied later, through a global layout listener
 * added in onFinishInflate, which the inflater calls. A bar created with new therefore does not
 * get these heights.
 */
package com.tools.base.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.base.utils.ScreenUtils;
import com.tools.base.R;

import org.jetbrains.annotations.NotNull;

/**
 * 通用 Title组件
 */
public class CommonTitleBar extends FrameLayout {
    private ImageView backIcon;
    private ImageView rightIcon;
    private TextView titleView;
    private LinearLayout barBackground;
    private View indicatorView;
    private View fakeStatusBarView;

    /**
     * The value 1 is the light variant, and every other value gets the gray defaults. Only 2 also
     * switches the status bar mode in adjustLayoutHeights.
     */
    private int barStyle;
    private int barBgColor;
    private int backIconRes;
    /**
     * -1 means no icon was given, and the constructor then leaves the right icon's visibility as
     * the layout has it.
     */
    private int rightIconRes;
    private String titleText;
    private int titleColor;
    /**
     * Both heights are pixel values from getDimension. They are cast to int when applied.
     */
    private float titleHeight;
    private int indicatorColor;
    private float indicatorHeight;

    //一些常量
    private final int whiteColor = Color.parseColor("#FFFFFFFF");
    private final int grayColor = Color.parseColor("#FF787878");


    public CommonTitleBar(@NonNull @NotNull Context context) {
        this(context, null);
    }

    public CommonTitleBar(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.common_title_bar, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);

        // 完整的 获取各项自定义属性的值
        // 风格
        barStyle = typedArray.getInt(R.styleable.CommonTitleBar_bar_style, 1);
        // 背景
        int defaultBgColor = typedArray.hasValue(R.styleable.CommonTitleBar_bar_bg_color) ?
                0 : barStyle == 1 ? whiteColor : grayColor;
        // Example: with bar_style 2 and no bar_bg_color, defaultBgColor is grayColor, so the bar
        // and the fake status bar are gray. When the attribute is present, the 0 default is never
        // used.
        barBgColor = typedArray.getColor(R.styleable.CommonTitleBar_bar_bg_color, defaultBgColor);
        // 返回按钮
        int defaultBackIcon = typedArray.hasValue(R.styleable.CommonTitleBar_bar_back_icon) ?
                0 : barStyle == 1 ? R.drawable.icon_common_back_black : R.drawable.icon_common_back_white;
        // Without the attribute, style 1 gets the black back arrow and every other style gets the
        // white one.
        backIconRes = typedArray.getResourceId(R.styleable.CommonTitleBar_bar_back_icon, defaultBackIcon);
        // 右侧按钮图标
        rightIconRes = typedArray.getResourceId(R.styleable.CommonTitleBar_bar_right_icon, -1);
        //标题
        titleText = typedArray.getString(R.styleable.CommonTitleBar_bar_title);
        //标题颜色
        int defaultTitleColor = typedArray.hasValue(R.styleable.CommonTitleBar_bar_title_color) ?
                0 : barStyle == 1 ? Color.parseColor("#FF222222") : Color.parseColor("#FFFFFFFF");
        titleColor = typedArray.getColor(R.styleable.CommonTitleBar_bar_title_color, defaultTitleColor);
        //标题高度
        titleHeight = typedArray.getDimension(R.styleable.CommonTitleBar_bar_title_height,
                getResources().getDimension(R.dimen.base_dp_44));
        //下划线颜色
        indicatorColor = typedArray.getColor(R.styleable.CommonTitleBar_bar_indicator_color, Color.parseColor("#FFE6E6E6"));
        //下划线高度
        indicatorHeight = typedArray.getDimension(R.styleable.CommonTitleBar_bar_indicator_height, 1);
        //标题位置
        int titlePosition = typedArray.getInt(R.styleable.CommonTitleBar_bar_title_position, 1);

        // Every attribute must be read before this call, because the TypedArray may not be used
        // after it is recycled.
        typedArray.recycle();

        //find views
        backIcon = findViewById(R.id.iv_back);
        rightIcon = findViewById(R.id.iv_right);
        titleView = findViewById(R.id.title);
        barBackground = findViewById(R.id.rl_bg);
        indicatorView = findViewById(R.id.indicator);
        fakeStatusBarView = findViewById(R.id.fake_status_bar);


        //设置
        barBackground.setBackgroundColor(barBgColor);
        //设置状态栏
        fakeStatusBarView.setBackgroundColor(barBgColor);

        backIcon.setImageResource(backIconRes);
        titleView.setText(titleText);
        titleView.setTextColor(titleColor);
        // 0, 1 and 2 map to left, center and right, with 1 as the default. Any other value keeps
        // the gravity set in the layout.
        switch (titlePosition) {
            case 0:
                titleView.setGravity(Gravity.LEFT);
                break;
            case 1:
                titleView.setGravity(Gravity.CENTER);
                break;
            case 2:
                titleView.setGravity(Gravity.RIGHT);
                break;
        }
        indicatorView.setBackgroundColor(indicatorColor);

        // The icon is made visible only when an icon resource was given in XML.
        if (rightIconRes != -1) {
            rightIcon.setVisibility(VISIBLE);
            rightIcon.setImageResource(rightIconRes);
        }
    }

    /**
     * Runs on every global layout pass; a height is set (and a new layout asked for) only when it
     * changes.
     */
    private void adjustLayoutHeights() {
        // Adjust the height of fake status bar
        setHeight(fakeStatusBarView, ScreenUtils.getStatusBarHeight(getContext().getResources()));

        // Set status bar mode
        if (getContext() instanceof Activity) {
            ScreenUtils.setStatusBarMode((Activity) getContext(), barStyle == 2);
        }

        // Set title height
        // Without the attribute, titleHeight comes from base_dp_44; the cast drops fractional
        // pixels.
        setHeight(barBackground, (int) titleHeight);

        // Set indicator height
        // Without the attribute, the indicator is 1 pixel high, not 1dp.
        setHeight(indicatorView, (int) indicatorHeight);
    }

    /**
     * Expects the view to already have layout params, which come from the inflated layout. Only
     * the height field changes; width and margins stay as they are.
     */
    private static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params.height != height) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    /**
     * Replaces any earlier back listener.
     */
    public void setBackClickListener(OnClickListener listener) {
        backIcon.setOnClickListener(listener);
    }

    public void setRightClickListener(OnClickListener listener) {
        rightIcon.setOnClickListener(listener);
    }

    /**
     * Shows the icon even if the XML gave none. Calling it again only swaps the image.
     */
    public void setRightIcon(int resId) {
        rightIcon.setVisibility(VISIBLE);
        rightIcon.setImageResource(resId);
    }

    /**
     * Only the text changes; the gravity and color set in the constructor stay.
     */
    public void setTitle(String title) {
        titleText = title;
        titleView.setText(title);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added once per inflation. It then runs adjustLayoutHeights on every later global layout,
        // so the heights are reapplied if the status bar height changes.
        getViewTreeObserver().addOnGlobalLayoutListener(this::adjustLayoutHeights);
    }

}
