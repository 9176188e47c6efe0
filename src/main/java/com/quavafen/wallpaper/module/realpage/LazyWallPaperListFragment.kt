/*
 * Shows a category's wallpaper records in a two-column grid that pages through a view model 20
 * records at a time. Pull-to-refresh resets the page to 1 and replaces the list, and load-more
 * appends. Both listeners set the refreshing flag before calling requestPage, and the single
 * records observer uses that flag to decide how to apply the result. Tapping a cell caches the
 * adapter's current list, logs the click and routes to the detail screen with the category, page
 * and position.
 */
package com.quavafen.wallpaper.module.realpage

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quavafen.base.ui.BaseFragment
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.databinding.FragmentWallpaperListBinding
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean
import com.quavafen.wallpaper.module.wallpaper.viewmodel.WallPaperCommonViewModel
import com.quavafen.wallpaper.utils.PosterCache
import com.quavafen.wallpaper.widget.CusLoadMoreLayout
import com.quavafen.wallpaper.widget.CusRefreshLayout
import com.tools.base.utils.AnalyticsTracker
import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class LazyWallPaperListFragment: BaseFragment() {
    companion object FragmentFactory {
        /**
         * The four Bundle keys written here must match the keys read back in onCreateView.
         */
        fun newInstance(
            from: String,
            type: Int,
            categoryId: Int,
            categoryName: String
        ): LazyWallPaperListFragment {
            return LazyWallPaperListFragment().apply {
                arguments = Bundle().apply {
                    putString("from", from)
                    putInt("type", type)
                    putInt("categoryId", categoryId)
                    putString("categoryName", categoryName)
                }
            }
        }
    }

    private lateinit var binding: FragmentWallpaperListBinding
    private lateinit var adapter: WallpaperAdapter
    private val viewModel by viewModels<WallPaperCommonViewModel>()

    private var from = ""
    private var wallpaperType = -1
    private var categoryId = -1
    // true while the next page is loading; its results are appended instead of replacing the list
    private var refreshing = false
    private var categoryName = ""
    private val pageType = 2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWallpaperListBinding.inflate(inflater)
        from = arguments?.getString("from").orEmpty()
        // The -1 fallback applies only when no arguments Bundle is set; if the Bundle exists but
        // lacks the key, getInt returns its default of 0.
        wallpaperType = arguments?.getInt("type") ?: -1
        categoryId = arguments?.getInt("categoryId") ?: -1
        categoryName = arguments?.getString("categoryName").orEmpty()
        // initRecycler runs here, before onViewCreated, so the lateinit adapter exists when the
        // records observer first delivers data.
        initRecycler()
        setupRefresh()
        return binding.root
    }

    private fun initRecycler() {

        adapter = WallpaperAdapter(
            requireContext(), mutableListOf<WallPaperSourceBean.RecordsBean>()
        )
        val horizontalSpaceComp = requireContext().resources.getDimensionPixelSize(R.dimen.base_dp_12)
        binding.rvContent.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = this@LazyWallPaperListFragment.adapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Even positions get a right inset and odd positions a left inset. For
                    // example, 12 px gives 6 + 6 = 12 px between the columns and a 12 px bottom
                    // gap. NO_POSITION (-1) gives -1 % 2 = -1, so that view gets only the bottom
                    // inset.
                    when (parent.getChildAdapterPosition(view) % 2) {
                        0 -> outRect.right = horizontalSpaceComp / 2
                        1 -> outRect.left = horizontalSpaceComp / 2
                    }
                    outRect.bottom = horizontalSpaceComp
                }
            })
        }
        adapter.setOnItemClickListener { item, index ->
            AnalyticsTracker.trackClickWithWallpaper(
                from,
                "壁纸封面",
                item.type,
                item.categoryName,
                item.id,
                item.title
            )
            // Only two from values map to a push type (25 and 24); every other source sends -1.
            val pushType = when (from) {
                "限时免费" -> 25
                "精选合辑详情页" -> 24
                else -> -1
            }
            // paperId carries the category id, not the tapped item's id. pageNumber is one below
            // the view model's currentPage, and lastPagePosition is the adapter index captured
            // when the cell was bound.
            ARouter.getInstance()
                .build("/wallpaper/wallpaperDetail")
                .withString("paperId", categoryId.toString())
                .withInt("pageNumber", viewModel.currentPage-1)
                .withInt("lastPagePosition",index)
                .withInt("listType", 1)
                .withInt("wallpaperType", wallpaperType)
                .withInt("style", 1)
                .withInt("pageType", pageType)
                .withInt("pushType", pushType)
                .navigation()
        }
    }

    private fun setupRefresh() {
        binding.smartRefresh.apply {
            setEnableLoadMore(true)
            setEnableRefresh(true)
            // Allows load-more even when the first page does not fill the screen.
            setEnableLoadMoreWhenContentNotFull(true)
            setRefreshHeader(CusRefreshLayout(this@LazyWallPaperListFragment.context))
            setRefreshFooter(CusLoadMoreLayout(this@LazyWallPaperListFragment.context))
            setOnLoadMoreListener(OnLoadMoreListener {
                // currentPage is not changed here, so the page that is fetched is whatever value
                // the view model currently holds.
                refreshing = true
                requestPage()
            })
            setOnRefreshListener(OnRefreshListener {
                refreshing = false
                // The page is reset before the request so a refresh always fetches the first page.
                viewModel.currentPage = 1
                requestPage()
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initData() {
        viewModel.records.observe(viewLifecycleOwner){
            // A null result calls both finishLoadMore() and finishRefresh() because either kind of
            // load may be pending. The list is left as it is.
            if (it == null){
                binding.smartRefresh.finishLoadMore()
                binding.smartRefresh.finishRefresh()
                return@observe
            }
            // When refreshing is true, the result is treated as a load-more page. An empty page
            // stops further load-more with the no-more-data footer, and a non-empty page is
            // appended.
            if (refreshing) {
                binding.smartRefresh.finishLoadMore()
                if (it.isNotEmpty()) {
                    adapter.addItems(it)
                }else{
                    if (pageType == 2){
                        binding.smartRefresh.finishLoadMoreWithNoMoreData()
                    }
                }
            } else {
                binding.smartRefresh.finishRefresh()
                // A refresh result replaces the whole list, even when it is empty.
                adapter.replaceItems(it)
            }
        }
        // The first request runs with refreshing still false, so the first page replaces the empty
        // list rather than being appended.
        requestPage()
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    private fun requestPage() {
        // Requests a fixed page size of 20 for this fragment's category, type, name and pageType.
        viewModel.fetchCategoryRecords(categoryId,viewModel.currentPage,20,wallpaperType,categoryName,pageType)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Owns the displayed list. replaceItems swaps it out wholesale, and addItems grows it in
     * place.
     */
    private class WallpaperAdapter(
        private val context: Context,
        private var items: MutableList<WallPaperSourceBean.RecordsBean>
    ) : RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder>() {
        /**
         * The same drawable serves as both the loading placeholder and the error image for every
         * cell.
         */
        private val requestOptions: RequestOptions =
            RequestOptions().error(R.drawable.icon_lazy_home_loading)
                .placeholder(R.drawable.icon_lazy_home_loading)
        private var itemClickListener: ((WallPaperSourceBean.RecordsBean, Int) -> Unit)? = null

        @SuppressLint("NotifyDataSetChanged")
        fun replaceItems(newItems: List<WallPaperSourceBean.RecordsBean>) {
            // toMutableList makes a fresh copy, so later addAll calls never modify the list the
            // observer passed in.
            items = newItems.toMutableList()
            notifyDataSetChanged()
        }

        fun addItems(additionalItems: List<WallPaperSourceBean.RecordsBean>) {
            if (additionalItems.isNotEmpty()) {
                // For example, with 20 items shown, adding 20 more notifies an insertion at
                // position 20 with a count of 20.
                val startPosition = items.size
                items.addAll(additionalItems)
                notifyItemRangeInserted(startPosition, additionalItems.size)
            }
        }

        class WallpaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val contentImage: RoundImageView = itemView.findViewById(R.id.riv_content)
            val iconView: ImageView = itemView.findViewById(R.id.iv_icon)
        }

        fun setOnItemClickListener(listener: (WallPaperSourceBean.RecordsBean, Int) -> Unit) {
            itemClickListener = listener
        }

        override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int) {
            val item = items[position]
            // Visibility is set in both branches because holders are recycled; a holder bound
            // earlier to a type-1 item would otherwise keep showing its icon.
            if (item.type == 1) {
                holder.iconView.isVisible = true
            } else {
                holder.iconView.isVisible = false
            }
            Glide.with(context)
                .applyDefaultRequestOptions(requestOptions)
                .load(item.sourceUrlSmall)
                .into(holder.contentImage)
            // The listener is replaced on each bind, so item and position always match the latest
            // binding. The full current list is cached before the click callback runs.
            holder.itemView.setOnClickListener {
                PosterCache.cacheList(items)
                itemClickListener?.invoke(item, position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperViewHolder {
            // Inflating with the parent and attachToRoot false gives the cell the grid's layout
            // params without adding it to the parent.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_collection_detail, parent, false)
            return WallpaperViewHolder(view)
        }

        override fun getItemCount(): Int {
            return items.size
        }

    }
}
