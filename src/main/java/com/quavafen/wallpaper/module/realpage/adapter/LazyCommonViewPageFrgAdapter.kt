/*
 * Feeds a ViewPager2 hosted by a fragment from a prebuilt list of fragments. The page count is the
 * list size, and createFragment hands back the stored instance at that position.
 */
package com.quavafen.wallpaper.module.realpage.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quavafen.base.ui.BaseFragment

/**
 * Fragment Pager Adapter
 */
class LazyCommonViewPageFrgAdapter : FragmentStateAdapter {
    var fragmentList: List<BaseFragment>

    constructor(fragment: Fragment, list: List<BaseFragment>) : super(fragment) {
        this.fragmentList = list
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return fragmentList?.size ?: 0
    }
}
