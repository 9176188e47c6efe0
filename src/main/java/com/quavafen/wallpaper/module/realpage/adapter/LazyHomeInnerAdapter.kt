/*
 * ViewPager2 adapter with one page per category. Each page is a new LazyHomeSecInnerFrg built from
 * the category's id and name, the page position and the type fixed at construction. The page count
 * is the size of the category list.
 */
package com.quavafen.wallpaper.module.realpage.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quavafen.wallpaper.module.realpage.LazyHomeSecInnerFrg
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperCategoryBean

class LazyHomeInnerAdapter : FragmentStateAdapter {


    private val titleList: List<WallPaperCategoryBean>
    val type: Int


    constructor(
        type: Int,
        mTitleList: List<WallPaperCategoryBean>,
        fragment: Fragment
    ) : super(fragment) {
        this.type = type
        this.titleList = mTitleList
    }


    override fun createFragment(position: Int): Fragment {
        // The id and name come from the category at the same index, so the list order decides the
        // page order.
        val id: Int = this.titleList[position].id
        val name: String = this.titleList[position].name
        return LazyHomeSecInnerFrg.FragmentFactory.newInstance(id, type, position, name)
    }


    override fun getItemCount(): Int {
        return titleList.size
    }

}
