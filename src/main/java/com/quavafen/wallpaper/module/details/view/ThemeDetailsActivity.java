/*
 * Shows a theme's items as full pages in a vertically snapping RecyclerView. The base activity
 * supplies the layout through getLayoutId. initView must run before initData, because initData
 * hands the view model's list to the adapter that initView creates. The activity also serves as a
 * WallpaperCallback, logging the result and returning itself as the Context.
 */
package com.quavafen.wallpaper.module.details.view;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.details.adapter.ThemeDetailAdapter;
import com.quavafen.wallpaper.module.details.vm.ThemeDetailsViewModel;
import com.tools.base.base.CBaseActivity;
import com.obraren.wallpapersdk.service.WallpaperCallback;

import java.util.List;

import unnamed.ThemeItem;

/**
 * 主题详情
 */
public class ThemeDetailsActivity extends CBaseActivity implements WallpaperCallback {

    private static final int MAX_ITEMS = 1000;

    public static final int REQUEST_SHARE = 100;

    public static final int REQUEST_LOAD_MORE = 1002;

    private final String tag = getClass().getName();

    private RecyclerView recyclerView;

    /**
     * Key handed to the view model in initData to choose which theme's items to fetch.
     */
    private int themeId;

    private ThemeDetailAdapter themeAdapter;

    private LinearLayoutManager layoutManager;

    private PagerSnapHelper snapHelper;

    private ThemeDetailsViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.act_theme_details;
    }

    @Override
    protected void initData() {
        // The list is fetched and passed to the adapter in one step, which replaces the adapter's
        // empty list and redraws the rows.
        viewModel = new ThemeDetailsViewModel(this);
        List<ThemeItem> themeItems = viewModel.getThemeItems(themeId);
        themeAdapter.setItems(themeItems);
    }

    @Override
    public void onResult(boolean success) {
        // The wallpaper result is only logged at error level under the "tester" tag; the screen
        // itself does not change.
        Log.e("tester","success = "+success);
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.activity_video_recyclerview);
        layoutManager = new LinearLayoutManager(this);
        themeAdapter = new ThemeDetailAdapter(this);

        // 实现类似ViewPager上下滑动切换
        snapHelper = new PagerSnapHelper();
        // PagerSnapHelper settles every fling on exactly one item, and LinearLayoutManager's
        // default vertical orientation makes that an up-down page swipe.
        snapHelper.attachToRecyclerView(recyclerView);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(themeAdapter);
    }

    /**
     * Satisfies WallpaperCallback's need for a Context by returning this activity.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
