/*
 * Shows two child pages in a ViewPager2 that only the two text buttons can switch. onViewCreated
 * reads the "type" argument, derives a title, builds one LazyMineSecInnerFrg per button for that
 * type, and wires each button to highlightTab plus a page change. The argument bundle must be set
 * through newInstance before the view is created.
 */
package com.quavafen.wallpaper.module.realpage

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.quavafen.base.ui.BaseFragment
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.module.realpage.adapter.LazyCommonViewPageFrgAdapter
import com.tools.base.utils.AnalyticsTracker

class LazyMineInnerFrg : BaseFragment() {

    /**
     * These are only selectors for highlightTab; they are unrelated to the contentType codes even
     * though the values 4 and 5 overlap.
     */
    val firstTab = 4
    val secondTab = 5

    /**
     * 4-收藏 5-下载 6-设置 7-本地制作
     */
    var contentType: Int? = null

    /**
     * Cleared at the start of each onViewCreated, so a recreated view does not append duplicate
     * pages.
     */
    var fragments = ArrayList<BaseFragment>()
    var title = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_lazy_mine_inner, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        highlightTab(firstTab)
        // With no arguments contentType stays null and the contentType!! calls below throw; a
        // bundle without "type" gives 0 and an empty title.
        contentType = arguments?.getInt("type", 0)
        title = when (contentType) {
            4 -> "收藏"
            5 -> "下载"
            6 -> "设置"
            7 -> "本地制作"
            else -> ""
        }
        if (contentType == 7) {
            requireView().findViewById<TextView>(R.id.tv_first_btn).text = "本地视频"
            requireView().findViewById<TextView>(R.id.tv_second_btn).text = "本地图片"
        }
        fragments.clear()
        // Page order matters: index 0 holds sub-kind 1 and index 1 sub-kind 2, matching
        // setCurrentItem(0) and setCurrentItem(1) in the button handlers.
        fragments.add(LazyMineSecInnerFrg().newInstance(contentType!!, 1))
        fragments.add(LazyMineSecInnerFrg().newInstance(contentType!!, 2))
        requireView().findViewById<ViewPager2>(R.id.view_pager).adapter =
            LazyCommonViewPageFrgAdapter(this, fragments)
        requireView().findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(0)
        // With swiping off, the pager changes only through the buttons, so the highlight always
        // matches the shown page.
        requireView().findViewById<ViewPager2>(R.id.view_pager).isUserInputEnabled = false
        requireView().findViewById<TextView>(R.id.tv_first_btn)?.setOnClickListener {
            // The event label embeds the title; type 4, for example, gives "收藏动态分类".
            AnalyticsTracker.trackClick("我的tab", "${title}动态分类")
            highlightTab(firstTab)
            requireView().findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(0)
        }
        requireView().findViewById<TextView>(R.id.tv_second_btn)?.setOnClickListener {
            AnalyticsTracker.trackClick("我的tab", "${title}静态分类")
            highlightTab(secondTab)
            requireView().findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(1)
        }
    }

    /**
     * The chosen button gets the accent colour and background and the other gets grey; any other
     * value changes neither.
     */
    private fun highlightTab(type: Int) {
        if (type == firstTab) {
            requireView().findViewById<TextView>(R.id.tv_first_btn)
                ?.setTextColor(Color.parseColor("#9045FF"))
            requireView().findViewById<TextView>(R.id.tv_first_btn)
                ?.setBackgroundResource(R.drawable.shape_f0ebfe_crn14)
            requireView().findViewById<TextView>(R.id.tv_second_btn)
                ?.setTextColor(Color.parseColor("#898D96"))
            requireView().findViewById<TextView>(R.id.tv_second_btn)
                ?.setBackgroundResource(R.drawable.shape_f6f7f8_crn14)
        } else if (type == secondTab) {
            requireView().findViewById<TextView>(R.id.tv_second_btn)
                ?.setTextColor(Color.parseColor("#9045FF"))
            requireView().findViewById<TextView>(R.id.tv_second_btn)
                ?.setBackgroundResource(R.drawable.shape_f0ebfe_crn14)
            requireView().findViewById<TextView>(R.id.tv_first_btn)
                ?.setTextColor(Color.parseColor("#898D96"))
            requireView().findViewById<TextView>(R.id.tv_first_btn)
                ?.setBackgroundResource(R.drawable.shape_f6f7f8_crn14)
        }
    }

    /**
     * Builds and returns a fresh fragment, leaving the receiver untouched, so the receiver only
     * serves to reach this method.
     */
    fun newInstance(type: Int): LazyMineInnerFrg {
        val frg = LazyMineInnerFrg()
        val args = Bundle()
        args.putInt("type", type)
        frg.arguments = args
        return frg
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
