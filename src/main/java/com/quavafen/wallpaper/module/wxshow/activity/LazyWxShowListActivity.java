/*
 * Shows a two-column, pull-to-refresh grid of wallpaper records for the first category returned by
 * LazyHomeViewModel. Every load, including refresh and load-more, goes through
 * loadWallPaperCategories(6). The category observer takes the first category and asks
 * WallPaperCommonViewModel for page pageIndex of 20 records. The records observer merges that page
 * into recordList and pushes it to the adapter. pageIndex is the state shared by these steps:
 * refresh sets it to 1 so the list is rebuilt, and load-more raises it before the request so the
 * new page is appended.
 */
package com.quavafen.wallpaper.module.wxshow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.databinding.ActivityWxShowListBinding;
import com.quavafen.wallpaper.module.realpage.ViewModel.LazyHomeViewModel;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperCategoryBean;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.module.wallpaper.viewmodel.WallPaperCommonViewModel;
import com.quavafen.wallpaper.module.wxshow.adapter.ItemDecorationx2;
import com.quavafen.wallpaper.module.wxshow.adapter.LazyWxShowListAdapter;
import com.quavafen.wallpaper.utils.LoadingHelper;
import com.quavafen.wallpaper.widget.CusLoadMoreLayout;
import com.quavafen.wallpaper.widget.CusRefreshLayout;
import com.tools.base.utils.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 微信来电秀-首页
 */
@Route(path = "/wallpaper/wxShowList")
public class LazyWxShowListActivity extends AppCompatActivity implements OnLoadMoreListener, OnRefreshListener {
    private ActivityWxShowListBinding binding;
    private RecyclerView.LayoutManager layoutManager;
    private LazyWxShowListAdapter adapter;
    /**
     * Accumulates every page shown so far; the same list instance is passed to the adapter on each
     * update.
     */
    private List<WallPaperSourceBean.RecordsBean> recordList = new ArrayList<>();
    /**
     * 1-based page number, read by the category observer when categories arrive, not when the load
     * was started.
     */
    private int pageIndex = 1;
    private int loadMode = 2;
    private LazyHomeViewModel homeViewModel;
    /**
     * Null until the first non-empty category list arrives; while null, records are still
     * collected but the adapter is not updated.
     */
    private WallPaperCategoryBean category;
    private WallPaperCommonViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWxShowListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AnalyticsTracker.trackPageView("微信来电秀首页");
        initView();
        initData();
    }

    private void initData() {
        viewModel = new ViewModelProvider(this).get(WallPaperCommonViewModel.class);
        viewModel.getRecords().observe(this, new Observer<List<WallPaperSourceBean.RecordsBean>>() {
            @Override
            public void onChanged(List<WallPaperSourceBean.RecordsBean> recordsBeans) {
                // The loading dialog and both indicators are finished before the null check, so a
                // null result still stops the spinners but leaves the list untouched.
                LoadingHelper.dismissLoading();
                binding.smartRefresh.finishLoadMore();
                binding.smartRefresh.finishRefresh();
                if (recordsBeans == null) {
                    return;
                }
                // Example: a refresh sets pageIndex to 1, so old items are dropped and a first
                // page of up to 20 replaces them; a load-more with pageIndex 3 keeps pages 1 and 2
                // and appends page 3.
                if (pageIndex == 1) {
                    recordList.clear();
                }
                int size = recordsBeans.size();
                if (size > 0) {
                    recordList.addAll(recordsBeans);
                    if (category != null)
                        adapter.updateData(recordList, category.getId(), pageIndex);
                } else {
                    // An empty first page still updates the adapter, so old items vanish; an empty
                    // later page leaves the adapter as it is.
                    if (pageIndex == 1 && category != null)
                        adapter.updateData(recordList, category.getId(), pageIndex);
                    // loadMode stays 2 in this class, so an empty page always reaches
                    // finishLoadMoreWithNoMoreData().
                    if (loadMode == 2)
                        binding.smartRefresh.finishLoadMoreWithNoMoreData();
                }
            }
        });
        homeViewModel = new LazyHomeViewModel(getApplication());
        // The observer is attached only when the LiveData exists; refresh and load-more only call
        // loadWallPaperCategories again, so their records request is issued from this observer.
        if (homeViewModel.getWallPaperCategories() != null) {
            homeViewModel.getWallPaperCategories().observe(this, new Observer<List<WallPaperCategoryBean>>() {
                @Override
                public void onChanged(List<WallPaperCategoryBean> categories) {
                    // Only the first category is used; a null or empty list dismisses loading and
                    // stops both indicators, since no records request follows.
                    if (categories != null && categories.size() > 0) {
                        category = categories.get(0);
                        if (category != null) {
                            viewModel.fetchCategoryRecords(category.getId(), pageIndex, 20, category.getType(), category.getName(), loadMode);
                        }
                    } else {
                        LoadingHelper.dismissLoading();
                        binding.smartRefresh.finishLoadMore();
                        binding.smartRefresh.finishRefresh();
                    }
                }
            });
        }
        // Skipped when finishing. Dismissal happens in the records observer, or when no categories arrive.
        if (!isFinishing()) LoadingHelper.showLoading(this);
        homeViewModel.loadWallPaperCategories(6);
    }

    private void initView() {
        binding.commonTitleBar.setBackClickListener(this::onBackClick);
        binding.commonTitleBar.setRightClickListener(this::onSettingsClick);

        // Two columns, spaced by a decoration built from the 16dp dimension as a pixel offset.
        layoutManager = new GridLayoutManager(this, 2);
        adapter = new LazyWxShowListAdapter(this);
        int spacing = getResources().getDimensionPixelOffset(R.dimen.base_dp_16);
        ItemDecorationx2 decoration = new ItemDecorationx2(spacing);
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setEnableRefresh(true);
        // Lets load-more trigger even when the first page does not fill the screen.
        binding.smartRefresh.setEnableLoadMoreWhenContentNotFull(true);
        binding.smartRefresh.setRefreshHeader(new CusRefreshLayout(this));
        binding.smartRefresh.setRefreshFooter(new CusLoadMoreLayout(this));
        binding.smartRefresh.setOnLoadMoreListener(this);
        binding.smartRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        // Reset before reloading so the records observer clears recordList for the first page.
        pageIndex = 1;
        homeViewModel.loadWallPaperCategories(6);
    }

    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
        // Raised before the request, so the category observer fetches the next page; nothing
        // lowers it again, even when that page comes back empty.
        pageIndex++;
        homeViewModel.loadWallPaperCategories(6);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        AnalyticsTracker.trackClick("微信来电秀首页", "页面返回");
        // The click is tracked before finishing, and the Sensors helper call comes last, after the
        // activity has been asked to finish.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSettingsClick(View view) {
        AnalyticsTracker.trackClick("微信来电秀首页", "设置");
        // Opens the settings screen on top of this one; this activity is not finished and stays in
        // the back stack.
        Intent intent = new Intent(this, LazyWxShowSettingActivity.class);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
