/*
 * Builds a home tab page: an optional banner, a horizontal row of category labels, and a
 * ViewPager2 with one page per category, all fed from one categories list. onViewCreated runs
 * initView, which reads the tab id argument, derives requestType from it, sets up the banner and
 * labels, subscribes to the view model and sets up pull-to-refresh. Every load result, first or
 * refreshed, arrives in onCategoriesLoaded, which refills the list, restores the selected label,
 * stops the refresh animation and creates or notifies the pager. Swiping is turned off, so a label
 * tap through selectLabel is the only path that changes the page.
 */
package com.quavafen.wallpaper.module.wallpaper;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quavafen.base.ui.BaseFragment;
import com.quavafen.base.utils.DensityUtils;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.module.wallpaper.adapter.BannerImgAdapter;
import com.quavafen.wallpaper.module.wallpaper.adapter.DawdlerViewPagerAdapter;
import com.quavafen.wallpaper.module.wallpaper.adapter.LabelHorizonListAdapter;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperCategoryBean;
import com.quavafen.wallpaper.module.wallpaper.viewmodel.DawdlerHomeViewModel;
import com.quavafen.wallpaper.utils.PosterCache;
import com.quavafen.wallpaper.widget.CusLoadMoreLayout;
import com.quavafen.wallpaper.widget.CusRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 首页
 */
public class DawdlerHomeFragment extends BaseFragment {

    private ViewPager2 viewPager;
    private RecyclerView labelRecyclerView;
    private Banner banner;
    private CircleIndicator indicator;
    private List<String> bannerImages;
    private BannerImgAdapter bannerAdapter;
    private DawdlerViewPagerAdapter viewPagerAdapter;
    /**
     * This list is refilled in place and never reassigned, so the object passed to both adapters'
     * constructors is the one that gets updated.
     */
    private List<WallPaperCategoryBean> categories = new ArrayList<>();
    private LabelHorizonListAdapter labelAdapter;
    private SmartRefreshLayout refreshLayout;
    private DawdlerHomeViewModel viewModel;
    /**
     * Index of the tapped label. It is kept across reloads, and onCategoriesLoaded resets it to 0
     * only when it falls outside the new list.
     */
    private int selectedIndex = 0;
    private int tabId;  //tabId
    private AppBarLayout appBarLayout;
    /**
     * 2 for tab 108 and 1 for any other tab; it is passed to every category load.
     */
    private int requestType;

    /**
     * Moves the pager and records the index, so the next reload keeps this label selected.
     */
    private void selectLabel(int position, WallPaperCategoryBean category) {
        viewPager.setCurrentItem(position);
        selectedIndex = position;
    }

    private void initData() {
        // The observer is registered before the load starts. It is tied to the view lifecycle
        // owner, so when the view is recreated, the old view's observer does not stay active.
        if (viewModel.getCategories() == null) return;
        viewModel.getCategories().observe(getViewLifecycleOwner(), this::onCategoriesLoaded);
        viewModel.loadWallPaperCategory(requestType);
    }

    private void setupBanner() {
        if (tabId == 108) {
            banner.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
        } else {
            // initView creates bannerImages fresh just before this call, so each view gets exactly
            // these two entries.
            bannerImages.add("hello");
            bannerImages.add("hello");
            bannerAdapter = new BannerImgAdapter(getContext(), bannerImages);
            // The banner rotates every 10000 ms and is tied to this fragment's lifecycle through
            // the observer.
            banner.addBannerLifecycleObserver(this)
                    .setAdapter(bannerAdapter)
                    .setLoopTime(10000)
                    .setIndicator(indicator,false)
                    .setIndicatorGravity(1)
                    .setIndicatorSelectedColor(ContextCompat.getColor(this.getContext(),R.color.banner_indicator_sel))
                    .setIndicatorNormalColor(ContextCompat.getColor(this.getContext(),R.color.white));
        }

    }

    private void setupLabelList() {

        // The adapter is created once per fragment instance and reused when the view is recreated,
        // attached to the new RecyclerView below.
        if (labelAdapter == null) {
            labelAdapter = new LabelHorizonListAdapter(getContext(), categories);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);

        // Only the item at adapter position 0 gets a 45 dp left inset; every other item keeps the
        // default offsets.
        int leftOffset = DensityUtils.dp2px(45);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.left = leftOffset;
                }
            }
        };
        labelRecyclerView.setLayoutManager(layoutManager);
        labelRecyclerView.addItemDecoration(itemDecoration);
        labelRecyclerView.setAdapter(labelAdapter);
        labelAdapter.updateListener(this::selectLabel);
        labelAdapter.notifyDataSetChanged();
    }

    private void setupRefresh() {

        refreshLayout = findViewById(com.sq.dawdler.wallpaper.R.id.smart_fresh);
        // Pull-to-refresh only: load-more is off, and a pull reloads the categories with the same
        // requestType.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new CusRefreshLayout(getContext()));
        refreshLayout.setRefreshFooter(new CusLoadMoreLayout(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                viewModel.loadWallPaperCategory(requestType);
            }
        });
    }

    private void setupViewPager() {
        // A recreated view's pager has no adapter, so a new one is built and attached; otherwise
        // the existing adapter is only notified. An offscreen limit of 3 keeps up to three pages
        // on each side of the current one.
        if (viewPagerAdapter == null || viewPager.getAdapter() == null) {
            if (categories != null) {
                viewPagerAdapter = new DawdlerViewPagerAdapter(getActivity(), requestType, categories);
                viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                viewPager.setAdapter(viewPagerAdapter);
                viewPager.setUserInputEnabled(false);
                viewPager.setOffscreenPageLimit(3);
            }
        } else {
            viewPagerAdapter.notifyDataSetChanged();
        }
    }

    private void onCategoriesLoaded(List<WallPaperCategoryBean> data) {
        // A null result returns before any change, so the list, the labels and the refresh state
        // stay as they were.
        if (data == null) return;
        categories.clear();
        categories.addAll(data);
        if (null != categories && categories.size() > 0) {
            // selectedIndex carries over from the last label tap across reloads, unless the
            // reload brought fewer categories: then the first one is selected.
            if (selectedIndex >= categories.size()) {
                selectLabel(0, categories.get(0));
                labelAdapter.setSelectedPosition(0);
            }
            categories.get(selectedIndex).setSelect(true);
            // More than two categories are needed so that two distinct indexes exist. Example with
            // five categories: draws of 3, 3 and 1 give [3, 1], which is sorted to [1, 3]. The
            // first id then comes from categories[1] and the second from categories[3].
            if (tabId == 107 && categories.size()>2){
                // pick two distinct random categories, in ascending order
                Random random = new Random();
                List<Integer> indexes = new ArrayList<>();
                while (indexes.size() < 2) {
                    int index = random.nextInt(categories.size());
                    if (!indexes.contains(index)) {
                        indexes.add(index);
                    }
                }

                Collections.sort(indexes);
                List<WallPaperCategoryBean> categoryBeans = new ArrayList<>();
                for (int index : indexes) {
                    categoryBeans.add(categories.get(index));
                }
                PosterCache.setFirstCategoryId(categoryBeans.get(0).getId());
                PosterCache.setSecondCategoryId(categoryBeans.get(1).getId());
            }
        }
        refreshLayout.finishRefresh();
        labelAdapter.notifyDataSetChanged();

        // The first load on each view creates the pager; later loads only notify it.
        setupViewPager();
    }

    protected void initView() {

        banner = findViewById(R.id.banner);
        indicator = findViewById(R.id.indicator_container);
        labelRecyclerView = findViewById(com.sq.dawdler.wallpaper.R.id.rv_horizontal_list);
        viewPager = findViewById(com.sq.dawdler.wallpaper.R.id.view_pager);

        // Created only once per fragment instance, so it survives view recreation.
        if (viewModel == null) {
            viewModel = new DawdlerHomeViewModel(getContext());
        }

        bannerImages = new ArrayList<>();

        // Fragment arguments must be set. A missing key gives tab id 0, which takes the
        // requestType 1 path.
        tabId = getArguments().getInt("key_tab_id",0);
        if(tabId == 108 ){
            requestType = 2;
        }else {
            requestType = 1;
        }

        // tabId and requestType must be set before the banner, the label list and the first load
        // use them. refreshLayout is assigned only in setupRefresh, after initData, so
        // onCategoriesLoaded relies on results arriving after initView returns.
        setupBanner();

        setupLabelList();

        initData();

        setupRefresh();
        appBarLayout = findViewById(com.sq.dawdler.wallpaper.R.id.app_bar_layout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dawdler_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
