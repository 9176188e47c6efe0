/*
 * Builds the "mine" tab screen: a top ViewPager2 with a two-dot indicator, a TabLayout bound to a
 * non-swipeable ViewPager2 of four inner fragments, a settings button and an ad. onViewCreated
 * loads the ad, sets up the top pager and its indicator, and then calls initTabs.
 * setUserVisibleHint shows the ad at most once per fragment instance, and only if it has already
 * loaded, and it refreshes the top adapter each time the fragment becomes visible. The flags
 * isAdLoaded and isAdShown carry the ad state between the load callback and the visibility hint.
 */
package com.quavafen.wallpaper.module.realpage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quavafen.base.ui.BaseFragment
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.module.mine.real.LazySettingActivity
import com.quavafen.wallpaper.module.realpage.adapter.LazyCommonViewPageFrgAdapter
import com.quavafen.wallpaper.module.realpage.adapter.LazyMineTopVpAdapter
import com.tools.base.utils.AnalyticsTracker
import com.obraren.sceneadsdk.adcore.ad.listener.AdLoadListener
import com.obraren.sceneadsdk.adcore.core.AdLoader2
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest

class LazyMineFrg : BaseFragment() {
    var adLoader: AdLoader2? = null
    /**
     * Set only by onAdLoaded; nothing resets it.
     */
    var isAdLoaded = false
    /**
     * Set after the first show so that later visibility hints do not show the ad again.
     */
    var isAdShown = false
    var topAdapter: LazyMineTopVpAdapter? = null
    /**
     * Indexed by tab position in the mediator and in the tab analytics, so its order must match
     * the four fragments that initTabs adds.
     */
    var tabTitles = arrayOf("收藏", "下载", "设置", "本地制作")

    private fun initAd() {
        adLoader = AdLoader2(requireContext(), SceneAdRequest("3013"))
        adLoader?.load()
        // The listener only records that loading finished; showing waits for setUserVisibleHint.
        adLoader?.setAdListener(object : AdLoadListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                isAdLoaded = true
            }
        })
    }

    private fun initTabs() {
        val size = tabTitles.size

        for (i in 0 until size) {
            val newTab = requireView().findViewById<TabLayout?>(R.id.tabLayout)
                ?.newTab()
            requireView().findViewById<TabLayout?>(R.id.tabLayout)?.addTab(newTab!!)
        }

        val list: MutableList<BaseFragment> = java.util.ArrayList<BaseFragment>()
        // Added in tab order: positions 0–3 hold the arguments 4–7, matching tabTitles positions
        // 0–3.
        list.add(LazyMineInnerFrg().newInstance(4))
        list.add(LazyMineInnerFrg().newInstance(5))
        list.add(LazyMineInnerFrg().newInstance(6))
        list.add(LazyMineInnerFrg().newInstance(7))

        requireView().findViewById<ViewPager2?>(R.id.vp_list)
            ?.setAdapter(LazyCommonViewPageFrgAdapter(this, list))
        // Swiping is disabled, so pages change only through the tabs.
        requireView().findViewById<ViewPager2?>(R.id.vp_list)?.setUserInputEnabled(false)

        TabLayoutMediator(
            requireView().findViewById<TabLayout?>(R.id.tabLayout)!!,
            requireView().findViewById<ViewPager2?>(R.id.vp_list)!!,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    // The title comes from tabTitles by position, so the pager must not hold more
                    // pages than the array has entries.
                    tab.setText(tabTitles[position])
                }
            }).attach()

        requireView().findViewById<TabLayout>(R.id.tabLayout)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        // The selected tab's title plus a suffix becomes the click label.
                        AnalyticsTracker.trackClick("我的tab", tabTitles[tab.getPosition()] + "tab")
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
    }

    /**
     * Position 0 highlights the first dot and any other position highlights the second, so the
     * indicator only distinguishes the first page from the rest.
     */
    fun updateCircleIndicator(position: Int) {
        if (position == 0) {
            view?.findViewById<TextView?>(R.id.tv_first_circle)
                ?.setBackgroundResource(R.drawable.shape_circle_ffffff_sel)
            view?.findViewById<TextView?>(R.id.tv_second_circle)
                ?.setBackgroundResource(R.drawable.shape_circle_ffffff_nor)
        } else {
            view?.findViewById<TextView?>(R.id.tv_second_circle)
                ?.setBackgroundResource(R.drawable.shape_circle_ffffff_sel)
            view?.findViewById<TextView?>(R.id.tv_first_circle)
                ?.setBackgroundResource(R.drawable.shape_circle_ffffff_nor)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.frg_lazy_mine, container, false)
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsTracker.trackPageView("我的tab")

        initAd()

        topAdapter = LazyMineTopVpAdapter(requireContext(), requireActivity())
        requireView().findViewById<ViewPager2>(R.id.vp_lazy_mine_top).setUserInputEnabled(true)
        requireView().findViewById<ViewPager2>(R.id.vp_lazy_mine_top).setAdapter(topAdapter)
        // Keeps up to two pages on each side of the current top page attached.
        requireView().findViewById<ViewPager2>(R.id.vp_lazy_mine_top).setOffscreenPageLimit(2)
        topAdapter?.setOnShowListener(object : LazyMineTopVpAdapter.OnShowListener {
            override fun onShow() {
                // Jumps the top pager to item 1. When the item changes, onPageSelected fires and
                // moves the indicator to the second dot.
                getView()?.findViewById<ViewPager2?>(R.id.vp_lazy_mine_top)?.setCurrentItem(1)
            }
        })

        requireView().findViewById<ViewPager2>(R.id.vp_lazy_mine_top).registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Keeps the two dots in step with the page shown, whether it was reached by
                    // swiping or by onShow.
                    updateCircleIndicator(position)
                }
            })

        requireView().findViewById<ImageView>(R.id.iv_setting).setOnClickListener {
            AnalyticsTracker.trackClick("我的tab", "设置按钮")
            startActivity(Intent(getContext(), LazySettingActivity::class.java))
        }

        initTabs()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            // An ad that finishes loading after the fragment becomes visible is shown only at the
            // next visible hint.
            if (!isAdShown && isAdLoaded) {
                adLoader?.show(activity)
                isAdShown = true
            }

            if (topAdapter != null && topAdapter != null) {
                // Runs every time the fragment becomes visible, not only the first time.
                topAdapter?.refresh()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
