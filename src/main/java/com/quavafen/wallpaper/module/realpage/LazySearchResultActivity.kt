/*
 * Shows search results for a query in two swipeable tabs, each a LazySearchResultListFragment, and
 * keeps a search history in MMVK as one comma-joined string. initData loads the history, builds or
 * reuses the two pages, links the ViewPager2 to the TabLayout and tracks which tab is selected.
 * initView wires the search bar, so a submitted query updates `text` and the history, then reaches
 * the page on the current tab. The shared `tabIndex` picks which fragment gets a search, and
 * switching tabs pushes the current `text` to the page that is now shown.
 */
package com.quavafen.wallpaper.module.realpage

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quavafen.base.ui.BaseActivity
import com.quavafen.base.utils.KeyboardUtils
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.utils.LoadingHelper
import com.quavafen.wallpaper.widget.SearchBar
import com.tools.base.utils.AnalyticsTracker
import com.tools.base.utils.MMVK
import org.apache.commons.lang3.StringUtils

@Route(path = "/wallpaper/searchResult")
class LazySearchResultActivity : BaseActivity() {

    @Autowired
    @JvmField
    var text = ""

    lateinit var fragments: List<LazySearchResultListFragment>
    private var searchHistory = ArrayList<String>()

    private var tabIndex = 0

    lateinit var adapter: FragmentStateAdapter

    /**
     * Terms are joined with commas, so a term that contains a comma comes back as several entries
     * when initData splits it.
     */
    private fun saveSearchHistory() {
        MMVK.putString(
            "SEARCH_HISTORY",
            StringUtils.join(searchHistory.toTypedArray(), ",")
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_result
    }

    override fun initData() {
        MMVK.getString("SEARCH_HISTORY")?.let {
            // Empty pieces are dropped, so an empty stored string gives an empty history rather
            // than one blank entry.
            searchHistory = ArrayList(it.split(",").filter { term -> term.isNotEmpty() })
        } ?: run {
            searchHistory = ArrayList()
        }

        val tabs = listOf("动态壁纸", "静态壁纸")
        for (tab in tabs) {
            val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
            // TabLayoutMediator.attach() below clears the tabs and adds them again from the
            // adapter, one per page.
            tabLayout.addTab(tabLayout.newTab())
        }
        // After a restore the adapter re-attaches its saved fragments under the tags "f0" and
        // "f1"; reuse them so searches reach the visible pages.
        fragments = listOf(
            supportFragmentManager.findFragmentByTag("f0") as? LazySearchResultListFragment
                ?: LazySearchResultListFragment.newInstance(1, text),
            supportFragmentManager.findFragmentByTag("f1") as? LazySearchResultListFragment
                ?: LazySearchResultListFragment.newInstance(2, text)
        )
        // The adapter returns the prebuilt instances, so fragments[i] is always the page at
        // position i: position 0 is type 1 and position 1 is type 2.
        adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int = tabs.size
        }
        findViewById<ViewPager2>(R.id.vp_content).adapter = adapter

        // 将TabLayout与ViewPager2关联
        TabLayoutMediator(
            findViewById<TabLayout>(R.id.tabLayout),
            findViewById(R.id.vp_content),
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.setCustomView(R.layout.custom_tab_layout_style1)
                val textView = tab.customView?.findViewById<TextView>(R.id.tv_tab_title)
                textView?.text = tabs[position]
                // The selection listener is registered only after attach, so it never sees the
                // first tab's initial selection; that tab is made bold here instead.
                if (position == 0) {
                    updateTabStyle(tab, true)
                }
            }
        ).attach()

        LoadingHelper.dismissLoading()
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                AnalyticsTracker.trackClick("搜索结果页", tabs[tab.position])
                tabIndex = tab.position
                updateTabStyle(tab, true)
                // Any exception thrown by the fragment is discarded, so the tab switch and its
                // styling still finish.
                runCatching {
                    fragments[tabIndex].updateSearchText(text)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        findViewById<ViewPager2>(R.id.vp_content).currentItem = 0
    }

    /**
     * A selected tab gets a bold title and a visible indicator; an unselected tab gets normal
     * weight and its indicator is set to GONE.
     */
    fun updateTabStyle(tab: TabLayout.Tab, isSelect: Boolean) {
        val textView = tab.customView?.findViewById<TextView>(R.id.tv_tab_title)
        if (isSelect) {
            textView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            textView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        tab.customView?.findViewById<ImageView>(R.id.iv_tab_indicator)?.visibility =
            if (isSelect) View.VISIBLE else View.GONE
    }

    override fun initView() {
        AnalyticsTracker.trackPageView("搜索结果页")
        findViewById<SearchBar>(R.id.search_bar).setListener(object : SearchBar.OnSearchListener {
            override fun onSearch(text: String, inputType: Int) {
                this@LazySearchResultActivity.text = text
                AnalyticsTracker.trackClick(
                    "搜索结果页",
                    if (inputType == 1) "搜索按钮" else "键盘搜索按钮"
                )
                // Example: the history holds 8 terms and "x" is new, so the last term is dropped
                // and "x" goes first, leaving 8. If the term is already present, removing it first
                // leaves 7, so nothing else is dropped and the term simply moves to the front.
                val index = searchHistory.indexOf(text)
                if (index >= 0) {
                    searchHistory.removeAt(index)
                }
                // 最多保留8条搜索记录，最新的在前
                if (searchHistory.size >= 8) {
                    searchHistory.removeAt(searchHistory.size - 1)
                }
                searchHistory.add(0, text)
                saveSearchHistory()
                KeyboardUtils.hideKeyboard(this@LazySearchResultActivity)
                // Only the current tab's page searches now; the other page gets the updated `text`
                // through updateSearchText when its tab is selected.
                runCatching {
                    fragments[tabIndex].search(text)
                }
            }

            override fun onBack() {
                AnalyticsTracker.trackClick("搜索结果页", "返回")
                finish()
            }

            override fun onClear() {
                AnalyticsTracker.trackClick("搜索结果页", "搜索词清空")
            }
        })
        // Fills the bar with the query held in `text`.
        findViewById<SearchBar>(R.id.search_bar).setSearchText(text)
        KeyboardUtils.hideKeyboard(this@LazySearchResultActivity)
    }
}
