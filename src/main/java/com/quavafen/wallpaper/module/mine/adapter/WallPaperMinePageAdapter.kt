/*
 * Provides three WallPaperMineCommonFragment pages with indices 0 to 2, which match the tab
 * indices used by the mine fragment. The list is filled in init so that getItemCount returns 3,
 * and createFragment builds a fresh fragment for each request and stores it in that slot.
 */
package com.quavafen.wallpaper.module.mine.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quavafen.base.ui.BaseFragment
import com.quavafen.wallpaper.module.mine.WallPaperMineCommonFragment

class WallPaperMinePageAdapter(activity: FragmentActivity) :
    FragmentStateAdapter(activity) {
    var fragments = ArrayList<BaseFragment>()

    init {
        fragments.add(WallPaperMineCommonFragment().newInstance(0))
        fragments.add(WallPaperMineCommonFragment().newInstance(1))
        fragments.add(WallPaperMineCommonFragment().newInstance(2))
    }
    override fun createFragment(position: Int): Fragment {
        val fragment = WallPaperMineCommonFragment().newInstance(position)
        // position only runs from 0 to 2 because getItemCount returns the list size, so set always
        // replaces an existing entry.
        fragments[position] = fragment
        return fragment
    }
    override fun getItemCount(): Int {
        return fragments.size
    }
}
