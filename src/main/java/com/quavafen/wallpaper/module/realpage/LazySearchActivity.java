/*
 * Shows a search screen that keeps up to eight recent terms as tappable tags, stored between
 * launches as one comma-joined string under SEARCH_HISTORY in the MMVK cache. onCreate only
 * inflates the layout. Each onResume runs initView, which reloads that string, replaces
 * searchHistory and tagAdapter, and wires the search bar and the delete icon. Searches from the
 * bar and from a tag both end in performSearch, which reorders the list, saves it and opens the
 * result route. Each change to the list is followed by notifyDataChanged and saveHistoryToCache,
 * so the tags and the cache stay in step.
 */
package com.quavafen.wallpaper.module.realpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.base.utils.KeyboardUtils;
import com.quavafen.base.utils.ScreenUtils;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.databinding.ActivitySearchBinding;
import com.quavafen.wallpaper.widget.SearchBar;
import com.tools.base.utils.AnalyticsTracker;
import com.tools.base.utils.MMVK;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 搜索
 */
@Route(path = "/wallpaper/search")
public class LazySearchActivity extends AppCompatActivity {

    private ActivitySearchBinding binding;
    //搜索记录
    private List<String> searchHistory = new ArrayList<>();
    private TagAdapter<String> tagAdapter;

    /**
     * 搜索
     */
    private void performSearch(String text) {
        // A term that is already present is moved rather than added twice: with [a, b, c],
        // searching b gives [b, a, c]. The size is checked only after that removal, so repeating a
        // term in a full list of eight keeps all eight. A new term first drops the last, oldest
        // entry, so the list stays at eight.
        int ix = searchHistory.indexOf(text);
        if (ix >= 0) {
            searchHistory.remove(ix);
        }
        if (searchHistory.size() >= 8) {
            searchHistory.remove(searchHistory.size() - 1);
            
        }
        searchHistory.add(0, text);
        tagAdapter.notifyDataChanged();
        saveHistoryToCache();
        KeyboardUtils.hideKeyboard(this);
        // Index 0 now holds text, so the result route gets exactly the term that was searched.
        ARouter.getInstance().build("/wallpaper/searchResult").withString("text", searchHistory.get(0)).navigation();
    }

    /**
     * 清除历史搜索记录
     */
    @SensorsDataInstrumented
    private void onClearHistoryClick(View view) {
        AnalyticsTracker.trackClick("搜索页", "历史搜索词全删");
        searchHistory.clear();
        tagAdapter.notifyDataChanged();
        saveHistoryToCache();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 打开键盘
     */
    private void showKeyboard() {
        binding.searchBar.requestFocus();
        KeyboardUtils.showKeyboard(this, binding.searchBar);
    }

    /**
     * 保存数据到缓存
     */
    private void saveHistoryToCache() {
        // An empty list is written as an empty string, which initView reads back as no history.
        if (searchHistory.size() == 0) {
            MMVK.cache.putString("SEARCH_HISTORY", "");
        }else {
            // The string is split on commas when it is read back, so a term that itself contains a
            // comma returns as several separate tags after the next resume.
            MMVK.cache.putString("SEARCH_HISTORY", StringUtils.join(searchHistory.toArray(), ","));
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        // This runs on every resume, so the list and the adapter are rebuilt from the last saved
        // string each time the screen comes back.
        String json = MMVK.cache.getString("SEARCH_HISTORY");
        if( json != null && json.length() > 0) {
            // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList that the
            // remove and add calls elsewhere can change.
            List<String> items = Arrays.asList(json.split(","));
            searchHistory = new ArrayList<>(items);
        } else {
            searchHistory = new ArrayList<>();
        }
        tagAdapter = new TagAdapter<String>(searchHistory) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {

                View view = LayoutInflater.from(LazySearchActivity.this)
                        .inflate(R.layout.item_search_tag, binding.historyTagLayout, false);
                TextView tvTag = view.findViewById(R.id.tvTag);
                tvTag.setText(s);
                ImageView ivClose = view.findViewById(R.id.ivClose);
                // position is the index at the time the tag was bound; both handlers use it to
                // index searchHistory.
                ivClose.setOnClickListener(v -> deleteHistoryItem(position, v));
                tvTag.setOnClickListener(v -> onHistoryItemClick(position, v));

                return view;
            }

            /**
             * 删除搜索记录中的一个
             */
            @SensorsDataInstrumented
            private void deleteHistoryItem(int position, View v) {
                AnalyticsTracker.trackClick("搜索页", "历史搜索词单删");
                searchHistory.remove(position);
                tagAdapter.notifyDataChanged();
                saveHistoryToCache();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);;
            }

            /**
             * 搜索记录中的某一个方块被点击
             */
            @SensorsDataInstrumented
            private void onHistoryItemClick(int position, View v) {
                AnalyticsTracker.trackClick("搜索页",  "历史搜索词");
                // Fills the bar with the tapped term; performSearch then moves the term to the
                // front and navigates.
                binding.searchBar.setSearchText(searchHistory.get(position));
                performSearch(searchHistory.get(position));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);;
            }
        };
        binding.historyTagLayout.setAdapter(tagAdapter);

        binding.searchBar.setListener(new SearchBar.OnSearchListener() {
            @Override
            public void onBack() {
                AnalyticsTracker.trackClick("搜索页",  "返回");
                finish();
            }

            @Override
            public void onSearch(String text, int source) {
                // Source 1 is logged as the on-screen button; any other value is logged as the
                // keyboard action.
                AnalyticsTracker.trackClick("搜索页",  source == 1 ? "搜索按钮" : "键盘搜索按钮");
                performSearch(text);
            }

            @Override
            public void onClear() {
                AnalyticsTracker.trackClick("搜索页",  "搜索词清空");
            }
        });

        binding.deleteIcon.setOnClickListener(v -> onClearHistoryClick(v));

        // Focus and the keyboard are requested 500 ms later through the bar's message queue, not
        // right away.
        binding.searchBar.postDelayed(() -> showKeyboard(), 500);
    }

    @Override
    protected void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must exist before onResume calls initView, which reads the search bar and the
        // tag layout from it.
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ScreenUtils.setStatusBarMode(this, false);
        AnalyticsTracker.trackPageView("搜索页");
    }

    @Override
    protected void onDestroy() {
        KeyboardUtils.hideKeyboard(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }

}
