/*
 * Loads the main screen's tab list through MainTabRepository into tabsLiveData, and turns such a
 * list into tab fragments. createFragments sorts the entries by index and picks a fragment class
 * from each entry's type and id. It stores id, url and title in each fragment's arguments. Entries
 * that match no case are dropped, so the result can be shorter than the input.
 */
package com.quavafen.wallpaper.module.main

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quavafen.base.ui.BaseFragment
import com.quavafen.wallpaper.module.fuli.FuLiFragment
import com.quavafen.wallpaper.module.fuli.SceneSdkWebFragment
import com.quavafen.wallpaper.module.main.bean.MainTabBean
import com.quavafen.wallpaper.module.mine.WallPaperMineFragment
import com.quavafen.wallpaper.module.realpage.KsVideoFragment
import com.quavafen.wallpaper.module.realpage.LazyHomeFragment
import com.quavafen.wallpaper.module.realpage.LazyMineFrg
import com.quavafen.wallpaper.module.wallpaper.DawdlerHomeFragment
import java.util.ArrayList
import unnamed.MainTabRepository

class MainViewModel(mContext: Context) : ViewModel() {
    fun getContext(): Context {
        return mContext
    }

    private val mContext: Context

    /**
     * Given the application context rather than mContext itself.
     */
    private val repository: MainTabRepository
    val tabsLiveData: MutableLiveData<List<MainTabBean>> = MutableLiveData()
    fun createFragments(mainTabBeans: List<MainTabBean>): MutableList<BaseFragment> {
        val fragments: MutableList<BaseFragment> = ArrayList()
        // Tabs are ordered by their index
        val sortedBeans = mainTabBeans.sortedWith(IndexComparator())
        val size = sortedBeans.size
        for (i in 0 until size) {
            var fragment: BaseFragment? = null
            val args = Bundle()
            val mainTabBean = sortedBeans[i]
            // Type 1 selects by id. Types 2 and 4 both give SceneSdkWebFragment. Any other type,
            // or a type-1 id not listed, leaves fragment null.
            if (mainTabBean.type == 1) {
                // Native tabs are chosen by their id
                when (mainTabBean.id) {
                    0 -> fragment = LazyHomeFragment()
                    107, 108 -> fragment = DawdlerHomeFragment()
                    109 -> fragment = WallPaperMineFragment()
                    3 -> fragment = LazyMineFrg()
                    31 -> fragment = FuLiFragment()
                    11 -> fragment = KsVideoFragment()
                }
            } else if (mainTabBean.type == 2) {
                fragment = SceneSdkWebFragment()
            } else if (mainTabBean.type == 4) {
                fragment = SceneSdkWebFragment()
            }
            // Skipping nulls means input types 1, 3, 2 give two fragments, and later tabs shift
            // down one position.
            if (fragment != null) {
                args.putInt("key_tab_id", mainTabBean.id)
                args.putString("key_tab_url", mainTabBean.url)
                args.putString("key_tab_name", mainTabBean.title)
                fragment.arguments = args
                fragments.add(fragment)
            }
        }
        return fragments
    }

    fun loadTabs() {
        repository.loadMainTabs({
            // A null result posts nothing, so observers keep the previous list. A failure posts an
            // empty list, for which createFragments returns no fragments.
            if (it != null) {
                tabsLiveData.postValue(it)
            }
        },  { errorMsg -> tabsLiveData.postValue(ArrayList<MainTabBean>()) })
    }

    /**
     * Orders ascending by getIndex(). sortedWith is stable, so indexes 2, 0, 1 come out as 0, 1,
     * 2, and equal indexes keep their input order.
     */
    private class IndexComparator : Comparator<MainTabBean> {
        override fun compare(o1: MainTabBean, o2: MainTabBean): Int {
            return o1.getIndex().compareTo(o2.getIndex())
        }
    }

    init {
        this.mContext = mContext
        repository = MainTabRepository(mContext.applicationContext)
    }
}
