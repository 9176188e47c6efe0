/*
 * A TabLayout that gives each existing tab a custom icon-and-title view built from a list of
 * MainTabBean entries, and restyles the tabs whenever the selection changes. setTabs must run
 * after the tabs exist. It tags each Tab with its bean, inflates one of three layouts, binds the
 * icon, title and colour, and registers a selection listener. On selection every tab is reset to
 * its unselected icon and normal colour, then the chosen tab gets its selected icon, selected
 * colour and the window title. selectedId records that choice, and getSelectedIndex maps it back
 * to a position. A static flag lets callers swallow touches on every instance at once.
 */
package com.quavafen.wallpaper.module.main.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.base.ui.BaseFragment;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.main.adapter.MainSectionsPagerAdapter;
import com.quavafen.wallpaper.module.main.bean.MainTabBean;
import com.tools.base.utils.AnalyticsTracker;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainTabView extends TabLayout {

    /**
     * Static, so setTouchDisabled affects every MainTabView at the same time, not just one
     * instance.
     */
    private static boolean touchDisabled;
    private MainSectionsPagerAdapter pagerAdapter;
    private List<MainTabBean> tabBeans;

    /**
     * Holds the id of the selected bean, not its position; getSelectedIndex looks the position up
     * again in tabBeans.
     */
    private int selectedId;

    /**
     * Colour ints for tab titles; setTabs overwrites selectedColor with the first bean's text
     * colour.
     */
    private int normalColor;
    private int selectedColor;

    /**
     * Set from the first bean's around style. It picks the exceed layout for all tabs and lets
     * adjustClipChildren turn off clipping for every tab.
     */
    private boolean useExceedLayout;

    public MainTabView(Context context) {
        super(context);
        initColors(context);
    }

    /**
     * Reads the two default title colours from resources; every constructor calls it, so views
     * built from XML or from code start with the same colours.
     */
    private void initColors(Context context) {
        normalColor = getResources().getColor(R.color.main_tab_color_normal);
        selectedColor = getResources().getColor(R.color.main_tab_color_selected);
    }

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColors(context);
    }

    public MainTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initColors(context);
    }

    /**
     * Binds one bean to its custom view at setup time. Position 0 is treated as initially
     * selected: it sets the Activity title, records selectedId and gets the selected icon and
     * colour. Every other position gets the unselected icon and the normal colour. Nothing is
     * bound if the bean or either child view is missing.
     */
    private void bindTab(int position, MainTabBean mainTabBean, View view) {
        ImageView iconView = view.findViewById(R.id.tab_icon);
        TextView nameView = view.findViewById(R.id.tab_name);
        if (mainTabBean == null || iconView == null || nameView == null) return;

        Context context = getContext();


        int id = mainTabBean.getId();
        if (position == 0) {
            if (context instanceof Activity) {
                ((Activity) context).setTitle(mainTabBean.getTitle());
            }
            selectedId = mainTabBean.getId();

            loadIcon(context, iconView, mainTabBean.getIconSelected(), id);

            nameView.setTextColor(selectedColor);
        }

        if (position != 0) {
            loadIcon(context, iconView, mainTabBean.getIconUnSelect(), id);
            nameView.setTextColor(normalColor);
        }
        nameView.setText(mainTabBean.getTitle());
    }

    /**
     * Loads an icon URL with Glide, using the GIF decoder when the lower-cased URL ends in .gif,
     * so "A.GIF" animates too. A null or empty URL leaves the current image in place, and any
     * exception thrown while starting the load is caught and ignored.
     */
    private void loadIcon(Context context, ImageView iconView, String url, int id) {
        if (TextUtils.isEmpty(url)) return;
        try {
            if(url.toLowerCase().endsWith(".gif")){
                Glide.with(context).asGif().load(url).into(iconView);
            }else{
                Glide.with(context).load(url).into(iconView);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns every tab to its unselected look before applyTabSelected styles the new one, and
     * makes each icon view visible again. Tabs without a custom view, tag or icon view are
     * skipped.
     */
    private void resetTabIcons() {
        for (int i = 0; i < getTabCount(); i++) {
            TabLayout.Tab tab = getTabAt(i);
            if (tab == null) continue;
            View view = tab.getCustomView();
            if (view == null) continue;
            MainTabBean tabBean = (MainTabBean) tab.getTag();
            ImageView imageView = view.findViewById(R.id.tab_icon);
            if (tabBean == null || imageView == null) continue;
            int id = tabBean.getId();
            imageView.setVisibility(VISIBLE);
            loadIcon(imageView.getContext(), imageView, tabBean.getIconUnSelect(), id);

            TextView textView = view.findViewById(R.id.tab_name);
            textView.setTextColor(normalColor);
        }
    }

    /**
     * Gives the chosen tab its selected state and clears the bean's red-point flag if it is set.
     * selectedId is updated before the view checks, so it changes even when the tab has no custom
     * view.
     */
    private void applyTabSelected(Tab tab) {
        if (tab == null) return;
        MainTabBean tabBean = (MainTabBean) tab.getTag();
        if (tabBean == null) return;
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setTitle(tabBean.getTitle());
        }
        selectedId = tabBean.getId();

        View view = tab.getCustomView();
        if (view == null) return;
        ImageView imageView = view.findViewById(R.id.tab_icon);
        if (imageView == null) return;
        int id = tabBean.getId();
        loadIcon(imageView.getContext(), imageView, tabBean.getIconSelected(), id);

        TextView textView = view.findViewById(R.id.tab_name);
        textView.setTextColor(selectedColor);

        if (tabBean.isShowRedPoint()) {
            tabBean.clearRedPoint();
        }
    }

    /**
     * While touchDisabled is true, touches are intercepted and consumed here, so no tab can be
     * tapped; otherwise TabLayout's own handling runs.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return touchDisabled || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchDisabled || super.onTouchEvent(event);
    }

    public static void setTouchDisabled(boolean disable) {
        touchDisabled = disable;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    /**
     * With useExceedLayout on, every tab uses the selected-exceed layout. Otherwise center beans
     * use the center-exceed layout and the rest use the plain tab layout.
     */
    private void applyCustomView(Tab tab, MainTabBean mainTabBean) {
        tab.setCustomView(useExceedLayout ? R.layout.view_main_tab_selected_exceed :
                (mainTabBean.isCenter() ? R.layout.view_main_tab_center_exceed :
                        R.layout.view_main_tab));
    }

    /**
     * 加载背景
     */
    private void loadBackground(MainTabBean mainTabBean) {
        // Loads the first bean's background image sized to screen width by 57dp and sets it as
        // this view's background once it is ready. An empty URL leaves the background unchanged.
        String url = mainTabBean.getBgImage();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(getContext()).
                load(url)
                .override(getResources().getDisplayMetrics().widthPixels, SizeUtils.dp2px(57))
                .into(new CustomTarget<Drawable>(){
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        setBackground(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }


    /**
     * Linear search for the bean whose id equals selectedId, falling back to 0 when none matches.
     * For ids [7, 9, 12] and selectedId 9 it returns 1.
     */
    public int getSelectedIndex() {
        for (int i = 0; i < tabBeans.size(); i++) {
            MainTabBean mainTabBean = tabBeans.get(i);
            if (mainTabBean.getId() == selectedId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns null for a null list or for an index outside 0..size-1; for example, index 3 on
     * three tabs gives null.
     */
    public MainTabBean getTabBean(int index) {
        return tabBeans != null && index > -1 && index < tabBeans.size() ? tabBeans.get(index) : null;

    }


    /**
     * Warms Glide's disk cache with both icons of each bean through the application context, so
     * later loads in loadIcon can be served from disk. DATA caches the original downloaded bytes.
     * Null beans are skipped.
     */
    public void preloadIcons(List<MainTabBean> mainTabs) {
        if (mainTabs == null || mainTabs.size() == 0) return;
        Context appContext = getContext().getApplicationContext();
        for (MainTabBean mainTabBean : mainTabs) {
            if (mainTabBean == null) continue;
            Glide.with(appContext).downloadOnly()
                    .load(mainTabBean.getIconUnSelect()).
                    diskCacheStrategy(DiskCacheStrategy.DATA).submit();
            Glide.with(appContext).downloadOnly().
                    load(mainTabBean.getIconSelected()).
                    diskCacheStrategy(DiskCacheStrategy.DATA).submit();
        }
    }

    /**
     * Turns off child clipping on the tab view's parent and grandparent, on this layout and on its
     * parent, so an exceed or center icon can draw past the tab bar's bounds. It runs only when
     * the exceed layout is on or the tab is the center one. A missing or non-ViewGroup parent
     * throws, and the exception is printed.
     */
    public void adjustClipChildren(View view, boolean isCenter) {
        if (!useExceedLayout && !isCenter) return;
        try {
            ((ViewGroup) view.getParent()).setClipChildren(false);
            ((ViewGroup) ((ViewGroup) view.getParent()).getParent()).setClipChildren(false);
            setClipChildren(false);
            ((ViewGroup) getParent()).setClipChildren(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPagerAdapter(MainSectionsPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Clears these references so the adapter and bean list are not held after detach; setTabs and
     * setPagerAdapter have to run again before the selection code uses them.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pagerAdapter = null;
        tabBeans = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only decorates tabs that getTabAt already returns, so beans beyond the tab count are stored
     * but get no view. The first bean sets the layout style, background and selected colour before
     * applyCustomView runs for index 0, and that order matters because the layout choice reads
     * useExceedLayout.
     */
    public void setTabs(List<MainTabBean> tabBeans) {
        this.tabBeans = tabBeans;
        for (int i = 0; i < tabBeans.size(); i++) {
            MainTabBean mainTabBean = tabBeans.get(i);
            if (i == 0) {
                useExceedLayout = mainTabBean.getAroundStyle() == 1;
                loadBackground(mainTabBean);
                selectedColor = mainTabBean.getTextColor();
            }
            Tab tab = getTabAt(i);
            if (tab == null) continue;
            tab.setTag(mainTabBean);
            applyCustomView(tab, mainTabBean);
            View view = tab.getCustomView();
            if (view == null) continue;

            adjustClipChildren(view, mainTabBean.isCenter());
            bindTab(i, mainTabBean, view);
        }
        addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            @SensorsDataInstrumented
            public void onTabSelected(Tab tab) {
                // Resetting all tabs first ensures that only one tab shows the selected icon and
                // colour.
                resetTabIcons();
                applyTabSelected(tab);
                MainTabBean tabBean = (MainTabBean) tab.getTag();
                if (tabBean == null) {
                    // Sensors Data tracking runs on both paths; only a tab that has a bean also
                    // reports its title through AnalyticsTracker.
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    return;
                }

                AnalyticsTracker.trackTab(tabBean.getTitle());

                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(Tab tab) {

            }

            // Re-tapping the current tab casts the pager adapter's item at getSelectedIndex to
            // BaseFragment and forwards the reselect to it.
            @Override
            public void onTabReselected(Tab tab) {
                BaseFragment fragment = (BaseFragment) pagerAdapter.getItem(getSelectedIndex());
                if (fragment == null) {
                    return;
                }
                fragment.onReselected();
            }
        });
    }
}
