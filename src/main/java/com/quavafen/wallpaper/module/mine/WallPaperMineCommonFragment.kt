/*
 * Shows a two-page tabbed pager for one section, chosen by the integer "type" argument that
 * newInstance stores and onViewCreated reads. onViewCreated picks a title pair from that type,
 * builds a CommonPagerAdapter on the child fragment manager and links the TabLayout to the
 * NoScrollViewPager. The adapter gives each page a WallPaperMineCommonInnerFrg with the type and
 * its page index as arguments, and the inner pages decide what to load from those two numbers.
 */
package com.quavafen.wallpaper.module.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.quavafen.base.ui.BaseFragment
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.widget.NoScrollViewPager

class WallPaperMineCommonFragment : BaseFragment() {

    /**
     * Set from the "type" argument. 0 and 1 match dynamicType and staticType, and any other value
     * falls into the local branch.
     */
    var currentType = 0
    private var dynamicType = 0
    private val staticType = 1
    private val localType = 2
    private val dynamicTitles = arrayOf("动态", "静态")
    private val localTitles = arrayOf("本地视频", "本地图片")


    private class CommonPagerAdapter(
        fm: FragmentManager,
        type: Int,
        mTitles: Array<String>
    ) : FragmentPagerAdapter(fm) {
        var type = type
        // Each adapter creates exactly two pages, so titles may hold at most two entries or
        // getItem would index past this array. Both title arrays have two.
        var fragments = arrayOf(WallPaperMineCommonInnerFrg(), WallPaperMineCommonInnerFrg())
        var titles = mTitles
        override fun getCount() = titles.size

        // Each call rewrites the page's arguments with the adapter's type and the page index, for
        // example type 2 and position 1, which the inner fragment reads in onViewCreated.
        override fun getItem(position: Int): Fragment {
            val fragment = fragments[position]
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }


        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_wallpaper_mine_common, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires arguments to be set, as newInstance does. A fragment created without them
        // throws here.
        currentType = arguments!!.getInt("type", 0)
        if (currentType == dynamicType) {
            requireView().findViewById<NoScrollViewPager>(R.id.viewpage).adapter =
                CommonPagerAdapter(childFragmentManager, currentType, dynamicTitles)
            requireView().findViewById<TabLayout>(R.id.tabLayout).let {
                it.addTab(it.newTab().setText(dynamicTitles[0]))
                it.addTab(it.newTab().setText(dynamicTitles[1]))
            }
        } else if (currentType == staticType) {
            // Builds the same adapter and tabs as the dynamic branch, with dynamicTitles. Only the
            // type handed to the pages differs.
            requireView().findViewById<NoScrollViewPager>(R.id.viewpage).adapter =
                CommonPagerAdapter(childFragmentManager, currentType, dynamicTitles)
            requireView().findViewById<TabLayout>(R.id.tabLayout).let {
                it.addTab(it.newTab().setText(dynamicTitles[0]))
                it.addTab(it.newTab().setText(dynamicTitles[1]))
            }
        } else {
            requireView().findViewById<NoScrollViewPager>(R.id.viewpage).adapter =
                CommonPagerAdapter(childFragmentManager, currentType, localTitles)
            requireView().findViewById<TabLayout>(R.id.tabLayout).let {
                it.addTab(it.newTab().setText(localTitles[0]))
                it.addTab(it.newTab().setText(localTitles[1]))
            }
        }
        // Runs after every branch. setupWithViewPager rebuilds the tabs from the adapter's
        // getPageTitle values and keeps the selected tab and the current page in step.
        requireView().findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(requireView().findViewById(R.id.viewpage))


    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns a new fragment and leaves this one unchanged. The "type" key must match the key read
     * in onViewCreated.
     */
    fun newInstance(type: Int): WallPaperMineCommonFragment {
        val fragment =
            WallPaperMineCommonFragment()
        val bundle = Bundle().apply {
            putInt("type", type)
        }
        fragment.arguments = bundle
        return fragment
    }
}
