/*
 * Feeds a ViewPager2 hosted by an activity from a prebuilt list of fragments. The page count is
 * the list size, and each position returns the instance already stored at that index rather than a
 * new one.
 */
package com.quavafen.wallpaper.module.realpage.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quavafen.base.ui.BaseFragment

/**
 *  Activity Pager Adapter
 */
class LazyCommonViewPageActAdapter : FragmentStateAdapter {
    var fragmentList: List<BaseFragment>

    constructor(activity: FragmentActivity, mFragmentList: List<BaseFragment>) : super(activity) {
        this.fragmentList = mFragmentList
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }
}
