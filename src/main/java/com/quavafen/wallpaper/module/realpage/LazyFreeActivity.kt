/*
 * Shows a screen of wallpaper category tabs, each backed by a ViewPager2 page, in one of two modes
 * picked by an int intent extra. initView reads the mode, sets the title, background and back
 * button. initData relies on that mode and either observes categories from LazyHomeViewModel or
 * builds two fixed local categories. Both paths store the list in `categories`, wrap it in a
 * FragmentStateAdapter and pass it to setupTabs. setupTabs binds TabLayout to the pager, dismisses
 * the loading indicator and switches bold text and the underline as tabs change.
 */
package com.quavafen.wallpaper.module.realpage

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quavafen.base.ui.BaseActivity
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.module.realpage.ViewModel.LazyHomeViewModel
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperCategoryBean
import com.quavafen.wallpaper.utils.LoadingHelper
import com.tools.base.utils.AnalyticsTracker
import com.tools.base.view.CommonTitleBar

/**
 * LazyHomeBannerFragment opens this route for type "0" without an extra, so getIntExtra falls back
 * to FREE_PAGE_TYPE.
 */
@Route(path = "/wallpaper/limitFree")
class LazyFreeActivity : BaseActivity(){

    /**
     * The ViewModel is scoped to this activity's store and is created on the first getViewModel
     * call, not at construction.
     */
    private val viewModelLazy = ViewModelLazy<LazyHomeViewModel>(LazyHomeViewModel::class, storeProducer = { viewModelStore }, factoryProducer = { defaultViewModelProviderFactory })
    private var categories: List<WallPaperCategoryBean> = emptyList()
    private var pageType = FREE_PAGE_TYPE
    /**
     * One title string feeds the page-view event, the title bar, every free-mode list fragment and
     * each tab-click event.
     */
    private var title = "限时免费"

    companion object {
        private const val PAGE_TYPE_KEY = "page_type"
        const val FREE_PAGE_TYPE = 1
        const val LOCAL_PAGE_TYPE = 2

        /**
         * Example: start(ctx, LOCAL_PAGE_TYPE) puts 2 under "page_type", and initView then picks
         * the local title and background.
         */
        fun start(context: Context, pageType: Int) {
            val intent = Intent(context, LazyFreeActivity::class.java)
            intent.putExtra(PAGE_TYPE_KEY, pageType)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_free
    }

    override fun initView() {
        // Example: an extra of 3 takes the else branch below and keeps the free title, while
        // initData treats any value other than 1 as local.
        pageType = intent.getIntExtra(PAGE_TYPE_KEY, FREE_PAGE_TYPE)

        // 设置页面标题和样式
        when (pageType) {
            LOCAL_PAGE_TYPE -> {
                title = "本地制作"
                // Only local mode replaces the background image; free mode keeps whatever the
                // layout sets.
                findViewById<ImageView>(R.id.iv_page_bg).setImageResource(R.drawable.bg_location)
            }
            else -> {
                title = "限时免费"
            }
        }

        AnalyticsTracker.trackPageView(title)
        findViewById<CommonTitleBar>(R.id.common_title_bar).setTitle(title)
        findViewById<CommonTitleBar>(R.id.common_title_bar).setBackClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
    }

    override fun initData() {
        // The loading indicator is dismissed when the categories arrive or the tabs are bound.
        if (!isFinishing) {
            // Skips showing the dialog when the activity is already being finished.
            LoadingHelper.showLoading(this)
        }

        // Only FREE_PAGE_TYPE (1) loads from the ViewModel; every other value gets the two local
        // categories.
        if (pageType == FREE_PAGE_TYPE) {
            observeCategories()
        } else {
            loadLocalCategories()
        }
    }

    private fun observeCategories() {
        // 加载限时免费分类数据
        getViewModel().loadWallPaperCategories(5)

        // 添加 ViewModel 数据观察逻辑
        getViewModel().wallPaperCategories?.observe(this, object :
            Observer<List<WallPaperCategoryBean>> {
            // A null or empty list returns early. No tabs are built, and the loading indicator
            // is dismissed.
            override fun onChanged(t: List<WallPaperCategoryBean>?) {
                // Dismissed before the list is checked, so an empty result still clears the
                // indicator.
                LoadingHelper.dismissLoading()
                t?.let {
                    if (it.isNotEmpty()) {
                        // Stored in the field because the adapter and the tab-click listener read
                        // `categories`, not the observed list.
                        categories = it
                    } else {
                        return
                    }

                    // 创建适配器
                    val adapter = object :
                        FragmentStateAdapter(this@LazyFreeActivity) {
                        override fun createFragment(position: Int): Fragment {
                            val category = categories[position]
                            // The same 5 passed to loadWallPaperCategories is forwarded here along
                            // with the page title and the category's id and name.
                            return LazyWallPaperListFragment.FragmentFactory.newInstance(
                                title,
                                5,
                                category.id,
                                category.name
                            )
                        }

                        // Page count follows the field, so positions passed to createFragment run
                        // from 0 to size minus one.
                        override fun getItemCount(): Int = categories.size
                    }

                    // 设置 TabLayout
                    setupTabs(it, adapter)
                }
            }
        })
    }

    private fun loadLocalCategories() {
        // 加载本地制作分类数据
        val localCategories = listOf<WallPaperCategoryBean>(WallPaperCategoryBean().apply {
            name = "本地视频"
            type = 1
        }, WallPaperCategoryBean().apply {
            name = "本地图片"
            type = 2
        })
        categories = localCategories

        // 创建适配器
        val adapter = object :
            FragmentStateAdapter(this@LazyFreeActivity) {
            override fun createFragment(position: Int): Fragment {
                val category = categories[position]
                // Builds a LazyLocationFrg and calls newInstance on that instance with the
                // category type.
                return LazyLocationFrg().newInstance(category.type)
            }

            override fun getItemCount(): Int = categories.size
        }

        // 设置 TabLayout
        setupTabs(localCategories, adapter)
    }

    /**
     * The list passed in must be the one stored in `categories`, because tab titles index this
     * parameter while click tracking indexes the field. Both callers pass the same list.
     */
    private fun setupTabs(
        categories: List<WallPaperCategoryBean>,
        adapter: FragmentStateAdapter
    ) {
        // 添加标签页
        categories.forEach { _ ->
            findViewById<TabLayout>(R.id.tabLayout).addTab(findViewById<TabLayout>(R.id.tabLayout).newTab())
        }

        // 设置适配器
        findViewById<ViewPager2>(R.id.vp_content).adapter = adapter

        // 关联 ViewPager
        TabLayoutMediator(
            findViewById<TabLayout>(R.id.tabLayout), findViewById<ViewPager2>(R.id.vp_content)
        ) { tab, position ->
            // 配置 Tab 样式
            tab.setCustomView(R.layout.custom_tab_layout_style1)

            // 设置标题
            val titleTv = tab.customView?.findViewById<TextView?>(R.id.tv_tab_title)
            // Title text comes from the custom layout; if the view lacks tv_tab_title, the tab
            // stays blank.
            titleTv?.text = categories[position].name

            // 默认选中第一个 Tab 并应用样式
            if (position == 0) {
                // The selection listener is added only after attach, so the first tab is styled
                // here as it is created.
                updateTabStyle(tab, true)
            }
        }.attach()

        // In local mode no observer dismisses the indicator, so this call is what hides it.
        LoadingHelper.dismissLoading()

        // 添加 Tab 选中监听
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tab's position indexes `categories`, so each event carries the page title
                // and the category name.
                AnalyticsTracker.trackClick(title, this@LazyFreeActivity.categories[tab.position].name)
                updateTabStyle(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // Selects the first page, matching the tab styled bold during attach.
        findViewById<ViewPager2>(R.id.vp_content).setCurrentItem(0)
    }

    // 更新 Tab 样式
    fun updateTabStyle(tab: TabLayout.Tab, isSelect: Boolean) {
        // 获取自定义视图
        val titleTv = tab.customView?.findViewById<TextView?>(R.id.tv_tab_title)

        // Lookups go through the tab's custom view, so a tab without one is left unchanged rather
        // than failing.
        if (isSelect) {
            // 选中状态：字体加粗 + 显示下划线
            titleTv?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

            // 显示下划线
            val indicator = tab.customView?.findViewById<ImageView?>(R.id.iv_tab_indicator)
            indicator?.visibility = if (isSelect) View.VISIBLE else View.GONE
        } else {
            // 未选中状态：字体常规 + 隐藏下划线
            titleTv?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

            // 隐藏下划线
            val indicator = tab.customView?.findViewById<ImageView?>(R.id.iv_tab_indicator)
            indicator?.visibility = View.GONE
        }
    }


    /**
     * Triggers ViewModelLazy, which returns the same instance on every call while the activity's
     * store lives.
     */
    private fun getViewModel(): LazyHomeViewModel {
        return viewModelLazy.value
    }
}
