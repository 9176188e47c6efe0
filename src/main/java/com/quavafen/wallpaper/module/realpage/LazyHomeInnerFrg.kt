/*
 * Shows one home page's category labels in a horizontal list above a ViewPager2 of per-category
 * pages, and keeps the label selection and the current page in step. onViewCreated turns the page
 * index from withType into a wallpaper type, observes the view model's categories and then asks it
 * to load them. Each non-empty list that arrives builds both adapters over that same list. A label
 * tap moves the pager, and each page change moves the isSelect flag and the label adapter's
 * selectedPosition together.
 */
package com.quavafen.wallpaper.module.realpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.quavafen.base.ui.BaseFragment
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.module.realpage.ViewModel.LazyHomeViewModel
import com.quavafen.wallpaper.module.realpage.adapter.LazyHomeInnerAdapter
import com.quavafen.wallpaper.module.realpage.adapter.LazyLabelAdapter
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperCategoryBean

/**
 * One page of the home tab: the category labels of one wallpaper type over a pager with a grid
 * per category (LazyHomeSecInnerFrg). Built with withType(page): page 0 holds the dynamic
 * wallpapers (type 1), page 1 the static ones (type 2).
 */
class LazyHomeInnerFrg : BaseFragment() {

    /** Its own categories: the two pages load different types. */
    private val viewModel: LazyHomeViewModel by viewModels()

    /**
     * onViewCreated reads "type" through requireArguments, which throws if no arguments were ever
     * set.
     */
    fun withType(type: Int): BaseFragment {
        arguments = Bundle().apply { putInt("type", type) }
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_lazy_home_inner, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing "type" key reads as 0 and so loads type 1.
        val wallpaperType = requireArguments().getInt("type") + 1
        val labelList = view.findViewById<RecyclerView>(R.id.rv_label)
        val viewPager = view.findViewById<ViewPager2>(R.id.view_pager)
        labelList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        // With the null-safe call no observer is set when the view model exposes no LiveData, yet
        // the load below still runs.
        viewModel.wallPaperCategories?.observe(viewLifecycleOwner) { categories ->
            if (categories.isNullOrEmpty()) return@observe
            // Marks the first label selected to match the pager, which opens on page 0.
            categories[0].isSelect = true
            val labelAdapter = LazyLabelAdapter(requireContext(), categories)
            labelAdapter.registerOnLabelClickListener(object : LazyLabelAdapter.OnLabelClickListener {
                override fun onLabelClick(position: Int, item: WallPaperCategoryBean) {
                    // Moving the pager fires onPageSelected, which updates the labels, so taps and
                    // swipes share one path.
                    viewPager.currentItem = position
                }
            })
            labelList.adapter = labelAdapter
            viewPager.adapter = LazyHomeInnerAdapter(wallpaperType, categories, this)
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Clears the old selection found through selectedPosition before marking the
                    // new one: going from page 0 to page 2 sets categories[0] false, categories[2]
                    // true and selectedPosition 2.
                    categories[labelAdapter.selectedPosition].isSelect = false
                    categories[position].isSelect = true
                    labelAdapter.selectedPosition = position
                    labelAdapter.notifyDataSetChanged()
                    // Brings the selected label into view in the label row.
                    labelList.smoothScrollToPosition(position)
                }
            })
        }
        // Requests categories for this page's type; the list comes back through the observer
        // above.
        viewModel.loadWallPaperCategories(wallpaperType)
    }

    /**
     * Returns false, so this page leaves the back press to its host.
     */
    override fun onBackPressed(): Boolean {
        return false
    }
}
