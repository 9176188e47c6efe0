package com.quavafen.wallpaper.module.wallpaper.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quavafen.wallpaper.module.wallpaper.WallPaperCommonFragment
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperCategoryBean

/**
 * One WallPaperCommonFragment per category of the list it is given (the list is kept, not
 * copied), in list order, so page i shows titles[i] and every page gets the same type. Pages are
 * known by category id, so after the list changes notifyDataSetChanged drops the pages of
 * categories that are gone and makes the new ones.
 */
class DawdlerViewPagerAdapter : FragmentStateAdapter {

    var type: Int
    var titles: List<WallPaperCategoryBean>? = null

    constructor(context: FragmentActivity,type:Int, titleList: List<WallPaperCategoryBean>?):super(context){
        this.titles = titleList
        this.type = type
    }

    override fun getItemCount(): Int {
        // A null category list gives zero pages.
        return titles?.run { size } ?: return 0
    }

    override fun createFragment(position: Int): Fragment {
        return WallPaperCommonFragment.newInstance(titles!![position].id, type)
    }

    override fun getItemId(position: Int): Long {
        return titles!![position].id.toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return titles?.any { it.id.toLong() == itemId } ?: false
    }
}
