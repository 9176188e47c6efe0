/*
 * Shows a personal page with three text tabs (collect, download, location) over a ViewPager2 that
 * cannot be swiped, plus a settings icon. onViewCreated first clears all three tabs, then
 * highlights the collect tab and loads a round icon, then attaches the page adapter and wires the
 * click listeners. A tab click resets every tab, highlights the one that was clicked, moves the
 * pager to that tab's index and swaps the background image. Every helper calls requireView(), so
 * each one must run only after onCreateView has returned a view.
 */
package com.quavafen.wallpaper.module.mine

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.quavafen.base.ui.BaseFragment
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.module.mine.adapter.WallPaperMinePageAdapter

class WallPaperMineFragment : BaseFragment() {
    /**
     * Stays null until setupViewPager runs, and a new adapter replaces it each time the view is
     * created.
     */
    var pageAdapter: WallPaperMinePageAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_wall_paper_mine, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The reset must run before initView; otherwise the collect tab would not be the one
        // highlighted, and it matches the pager's first page at index 0.
        resetTabStyles()
        initView()
        setupViewPager()
        bindClickListeners()
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Gives the collect tab the selected look for the first page, and loads the icon
     * center-cropped with corners rounded by a 100-pixel radius.
     */
    private fun initView() {
        requireView().findViewById<TextView>(R.id.tv_collect).setTextColor(Color.parseColor("#101010"))
        val typeface = ResourcesCompat.getFont(requireContext(), R.font.din_alternate_bold)
        requireView().findViewById<TextView>(R.id.tv_collect).typeface = typeface
        // activity is null while the fragment is detached; in that case the icon load is skipped
        // and the other styling still applies.
        var context = activity
        if (context != null) {
            Glide.with(context).load(R.drawable.app_second_icon).apply(
                RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(100))
            ).into(requireView().findViewById<ImageView>(R.id.iv_default_icon))
        }
    }

    /**
     * The adapter is built from the host activity, so its pages are tied to the activity and not
     * to this fragment's child manager.
     */
    private fun setupViewPager() {
        pageAdapter = WallPaperMinePageAdapter(requireActivity())
        requireView().findViewById<ViewPager2>(R.id.view_pager).orientation = ViewPager2.ORIENTATION_HORIZONTAL
        requireView().findViewById<ViewPager2>(R.id.view_pager).adapter = pageAdapter
        // With user input off, swiping does nothing, so pages change only through the tab click
        // listeners below.
        requireView().findViewById<ViewPager2>(R.id.view_pager).isUserInputEnabled = false
    }
    /**
     * The indices 0, 1 and 2 passed to setCurrentItem must match the page positions in
     * WallPaperMinePageAdapter. iv_layout_bg changes only on a click, so its first image comes
     * from the layout.
     */
    private fun bindClickListeners() {
        requireView().findViewById<TextView>(R.id.tv_collect).setOnClickListener {
            resetTabStyles()
            requireView().findViewById<TextView>(R.id.tv_collect).setTextColor(Color.parseColor("#101010"))
            val typeface = ResourcesCompat.getFont(requireContext(), R.font.din_alternate_bold)
            requireView().findViewById<TextView>(R.id.tv_collect).typeface = typeface
            requireView().findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(0)
            requireView().findViewById<ImageView>(R.id.iv_layout_bg).setImageResource(R.drawable.icon_wall_paper_mine_collect_bg)
        }
        requireView().findViewById<TextView>(R.id.tv_download).setOnClickListener {
            resetTabStyles()
            requireView().findViewById<TextView>(R.id.tv_download).setTextColor(Color.parseColor("#101010"))
            val typeface = ResourcesCompat.getFont(requireContext(), R.font.din_alternate_bold)
            requireView().findViewById<TextView>(R.id.tv_download).typeface = typeface
            requireView().findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(1)
            requireView().findViewById<ImageView>(R.id.iv_layout_bg).setImageResource(R.drawable.icon_wall_paper_mine_download_bg)
        }
        requireView().findViewById<TextView>(R.id.tv_location).setOnClickListener {
            resetTabStyles()
            requireView().findViewById<TextView>(R.id.tv_location).setTextColor(Color.parseColor("#101010"))
            val typeface = ResourcesCompat.getFont(requireContext(), R.font.din_alternate_bold)
            requireView().findViewById<TextView>(R.id.tv_location).typeface = typeface
            requireView().findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(2)
            requireView().findViewById<ImageView>(R.id.iv_layout_bg).setImageResource(R.drawable.icon_wall_paper_mine_location_bg)
        }
        requireView().findViewById<ImageView>(R.id.iv_setting).setOnClickListener {
            startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    /**
     * Every tab goes back to the color #545257 and the default typeface, so the selected styling
     * applied by a caller is the only highlight left.
     */
    private fun resetTabStyles() {
        val defaultColor = Color.parseColor("#545257")
        requireView().findViewById<TextView>(R.id.tv_collect).setTextColor(defaultColor)
        requireView().findViewById<TextView>(R.id.tv_download).setTextColor(defaultColor)
        requireView().findViewById<TextView>(R.id.tv_location).setTextColor(defaultColor)
        requireView().findViewById<TextView>(R.id.tv_collect).typeface = null // 恢复默认字体
        requireView().findViewById<TextView>(R.id.tv_download).typeface = null // 恢复默认字体
        requireView().findViewById<TextView>(R.id.tv_location).typeface = null // 恢复默认字体
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
