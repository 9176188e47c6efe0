/*
 * A title bar that inflates one of two layouts: the white variant for STYLE_WHITE and the default
 * layout for any other style. Its setters show, hide, relabel or bind clicks on the back button,
 * title, right text and action icon. The fake status bar height is set once during construction
 * and not on later layouts. Both XML constructors leave style at 0, so a bar declared in a layout
 * always gets the white variant; only the code constructor can choose another.
 */
package com.tools.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavafen.base.utils.ScreenUtils;
import com.tools.base.R;

public class TitleBar extends FrameLayout {
    public static final int STYLE_WHITE = 0;
    public static final int STYLE_DEFAULT = 1;

    /**
     * Read only by initViews, so the code constructor assigns it before inflating. No method
     * changes it after construction, and the layout is never re-inflated.
     */
    private int style = 0;
    private LinearLayout rootLayout;
    private TextView titleView;
    private ImageView backButton;
    private ImageView actionButton;
    private TextView rightTextView;
    private View fakeStatusBarView;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public TitleBar(Context context, int style) {
        super(context);
        this.style = style;
        initViews(context);
    }

    private void initViews(Context context) {
        if (style == STYLE_WHITE){
            inflate(context, R.layout.w_title_bar_white, this);
        }else{
            inflate(context, R.layout.w_title_bar, this);
        }
        rootLayout = findViewById(R.id.rootTitleBar);
        titleView = findViewById(R.id.title_center);
        backButton = findViewById(R.id.ivBack);
        actionButton = findViewById(R.id.ivAction);
        rightTextView = findViewById(R.id.tvRightText);
        fakeStatusBarView = findViewById(R.id.fake_status_bar);
        // Adjust status bar height
        ViewGroup.LayoutParams params = fakeStatusBarView.getLayoutParams();
        // Both layouts must contain a fake_status_bar view with layout params, or this line fails.
        // The height is the status bar height read from resources at construction.
        params.height = ScreenUtils.getStatusBarHeight(context.getResources());
        fakeStatusBarView.setLayoutParams(params);

    }

    /**
     * The show and hide methods switch between VISIBLE and GONE, so a hidden item takes no space
     * in the row.
     */
    public void hideBack(){
        backButton.setVisibility(View.GONE);
    }

    public void hideRightText(){
        rightTextView.setVisibility(View.GONE);
    }

    public void hideAction(){
        actionButton.setVisibility(View.GONE);
    }

    public void setBackClickListener(View.OnClickListener onClickListener){
        backButton.setOnClickListener(onClickListener);
    }

    public void setBackIcon(int icon){
        backButton.setImageResource(icon);
    }

    /**
     * Makes the title visible as well as setting its text; there is no matching method to hide it.
     */
    public void setTitleText(String titleStr){
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(titleStr);
    }

    /**
     * Only sets the text. Call showRightText if it was hidden.
     */
    public void setRightText(String text){
        rightTextView.setText(text);
    }

    public void setRightTextClickListener(View.OnClickListener onClickListener){
        rightTextView.setOnClickListener(onClickListener);
    }

    public void setActionClickListener(View.OnClickListener onClickListener){
        actionButton.setOnClickListener(onClickListener);
    }
    public void setActionIcon(int icon){
        actionButton.setImageResource(icon);
    }

    public void showBack(){
        backButton.setVisibility(View.VISIBLE);
    }

    public void showRightText(){
        rightTextView.setVisibility(View.VISIBLE);
    }

    public void showAction(){
        actionButton.setVisibility(View.VISIBLE);
    }
}
