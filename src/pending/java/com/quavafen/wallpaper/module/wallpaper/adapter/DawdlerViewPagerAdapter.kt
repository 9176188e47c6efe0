package com.quavafen.wallpaper.module.wallpaper.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quavafen.base.ui.BaseFragment
import com.quavafen.wallpaper.module.wallpaper.WallPaperCommonFragment
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperCategoryBean

/**
 * Builds one WallPaperCommonFragment per category up front, in list order, so page i shows
 * titles[i] and every page gets the same type.
 */
class DawdlerViewPagerAdapter : FragmentStateAdapter {

    var fragments = ArrayList<BaseFragment>()
    var titles: List<WallPaperCategoryBean>? = null

    constructor(context: FragmentActivity,type:Int, titleList: List<WallPaperCategoryBean>?):super(context){
        this.titles = titleList
        titleList?.run {
            for (i in indices){
                fragments.add(WallPaperCommonFragment.newInstance(titleList[i].id, type))
            }
        }
    }

    override fun getItemCount(): Int {
        // A null category list gives zero pages.
        return titles?.run { size } ?: return 0
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
