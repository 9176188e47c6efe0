package com.quavafen.wallpaper.module.wallpaper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.base.ui.BaseFragment
import com.quavafen.wallpaper.databinding.FragmentWallpaperCommonBinding
import com.quavafen.wallpaper.module.details.view.WallpaperActivity
import com.quavafen.wallpaper.module.wallpaper.adapter.WallPaperListAdapter
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean
import com.quavafen.wallpaper.module.wallpaper.viewmodel.WallPaperCommonViewModel
import com.quavafen.wallpaper.utils.PosterCache

/**
 * One category's page of the older home (tabs 107/108): the category's wallpapers of one type
 * (1 dynamic, 2 static) in a grid, the next page fetched when the grid is scrolled to its end. A
 * tap opens the older detail screen on these wallpapers, which pages on in the same category.
 */
class WallPaperCommonFragment : BaseFragment() {

    private lateinit var binding: FragmentWallpaperCommonBinding
    private lateinit var viewModel: WallPaperCommonViewModel
    private val records = ArrayList<WallPaperSourceBean.RecordsBean>()
    private var categoryId = 0
    private var type = 0
    private var loading = false
    private var handledRecords: Any? = null

    companion object {
        @JvmStatic
        fun newInstance(categoryId: Int, type: Int): BaseFragment {
            val fragment = WallPaperCommonFragment()
            fragment.arguments = Bundle().apply {
                putInt("categoryId", categoryId)
                putInt("type", type)
            }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWallpaperCommonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        categoryId = requireArguments().getInt("categoryId")
        type = requireArguments().getInt("type")
        viewModel = ViewModelProvider(this).get(WallPaperCommonViewModel::class.java)

        val adapter = WallPaperListAdapter(requireContext(), records)
        adapter.setOnItemClickListener(object : WallPaperListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The detail pages through the saved list and goes on from the page the grid reached.
                PosterCache.saveRecords(records)
                WallpaperActivity.launch(activity, position, 2, viewModel.currentPage - 1, categoryId, type, 1)
            }
        })
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!loading && !recyclerView.canScrollVertically(1) && viewModel.currentPage <= viewModel.pages) {
                    loading = true
                    viewModel.fetchPage(categoryId, viewModel.currentPage, type)
                }
            }
        })

        viewModel.records.observe(viewLifecycleOwner) { list ->
            loading = false
            // A failed page (null) adds nothing; the next scroll to the end asks for it again. A
            // page already added is not added again when a new view re-observes.
            if (list == null || list === handledRecords) return@observe
            handledRecords = list
            val start = records.size
            records.addAll(list)
            adapter.notifyItemRangeInserted(start, list.size)
        }
        loading = true
        viewModel.fetchPage(categoryId, viewModel.currentPage, type)
    }

    override fun onBackPressed(): Boolean {
        return false
    }
}
