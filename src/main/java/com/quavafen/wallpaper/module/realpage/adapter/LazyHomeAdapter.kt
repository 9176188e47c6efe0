/*
 * Two-page ViewPager2 adapter hosted by a fragment. Each page is a LazyHomeInnerFrg whose type
 * equals its position. The constructor fills both slots so getItemCount returns 2 from the start.
 */
package com.quavafen.wallpaper.module.realpage.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quavafen.base.ui.BaseFragment
import com.quavafen.wallpaper.module.realpage.LazyHomeInnerFrg

class LazyHomeAdapter : FragmentStateAdapter {

    var fragmentList = ArrayList<BaseFragment>()
    constructor(fragment: Fragment) : super(fragment) {
        fragmentList.add(LazyHomeInnerFrg().withType(0))
        fragmentList.add(LazyHomeInnerFrg().withType(1))
    }

    override fun createFragment(position: Int): Fragment {
        // Each request builds a fresh fragment and overwrites the slot, so the list always holds
        // the most recently created page.
        fragmentList[position] = LazyHomeInnerFrg().withType(position)
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }
}
