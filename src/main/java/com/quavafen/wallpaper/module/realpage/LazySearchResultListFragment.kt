/*
 * Shows wallpaper search results for one term in a two-column grid, fetched a page at a time from
 * the view model. onCreateView reads the term and list type from the arguments and builds the grid
 * and refresh layout. onViewCreated attaches the result observer and then asks for page 1.
 * Pull-to-refresh resets the view model's pageNum to 1 and load-more increments it. The observer
 * uses that shared pageNum to decide whether a result replaces the list or is appended to it.
 */
package com.quavafen.wallpaper.module.realpage

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.base.ui.BaseFragment
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.databinding.FragmentWallpaperListBinding
import com.quavafen.wallpaper.module.realpage.ViewModel.LazySearchViewModel
import com.quavafen.wallpaper.module.realpage.adapter.LazyCommonListAdapter
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean
import com.quavafen.wallpaper.utils.LoadingHelper
import com.quavafen.wallpaper.utils.PosterCache
import com.quavafen.wallpaper.widget.CusLoadMoreLayout
import com.quavafen.wallpaper.widget.CusRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tools.base.utils.AnalyticsTracker

class LazySearchResultListFragment : BaseFragment() {
    private val viewModel: LazySearchViewModel by viewModels()
    private lateinit var binding: FragmentWallpaperListBinding
    private var searchText = ""
    private var listType = -1
    private lateinit var mAdapter: LazyCommonListAdapter
    private var isLoadMore = false
    var hasPendingSearch = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentWallpaperListBinding.inflate(inflater)
        // Falls back to an empty term when there are no arguments or no "text" entry.
        searchText = arguments?.getString("text") ?: ""
        // -1 is used only when arguments is null, because a Bundle without "type" returns 0 from
        // getInt.
        listType = arguments?.getInt("type") ?: -1
        // The empty view stays visible until a first page arrives with records.
        binding.llEmpty.visibility = View.VISIBLE
        initRecycler()
        initRefreshLayout()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is attached before the first request, so the page-1 result is handled by
        // initData's replace branch.
        initData()
        search(searchText)
    }

    private fun initRefreshLayout() {
        binding.smartRefresh.setEnableLoadMore(true)
        binding.smartRefresh.setEnableRefresh(true)
        // Lets load-more fire even when the first page is too short to fill the screen.
        binding.smartRefresh.setEnableLoadMoreWhenContentNotFull(true)
        binding.smartRefresh.setRefreshHeader(CusRefreshLayout(context))
        binding.smartRefresh.setRefreshFooter(CusLoadMoreLayout(context))
        // load more: next page
        binding.smartRefresh.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                isLoadMore = true
                // pageNum is raised before the request, so the observer sees a value above 1 and
                // appends. For example, the second load-more asks for page 3.
                viewModel.pageNum++
                viewModel.loadSearchPage(searchText, listType)
            }
        })
        // refresh: back to the first page
        binding.smartRefresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                isLoadMore = false
                // Resetting to 1 makes the observer replace the list instead of appending to it.
                viewModel.pageNum = 1
                viewModel.loadSearchPage(searchText, listType)
            }
        })
    }

    private fun initRecycler() {
        mAdapter = LazyCommonListAdapter(requireContext(), ArrayList())
        val spacing = resources.getDimensionPixelSize(R.dimen.base_dp_12)
        binding.rvContent.run {
            // The two spans match the even/odd column rule in the decoration below.
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = mAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Even adapter positions are the left column and odd ones the right, so each
                    // side gets half of spacing and the gap between columns totals spacing (12px
                    // gives 6 + 6). A detached view returns -1, and -1 % 2 is -1 in Kotlin, so
                    // neither branch matches and only the bottom gap is set.
                    when (parent.getChildAdapterPosition(view) % 2) {
                        0 -> outRect.right = spacing / 2
                        1 -> outRect.left = spacing / 2
                    }
                    // Every item gets the full spacing below it, whichever column it is in.
                    outRect.bottom = spacing
                }
            })
        }

        // A click records analytics, caches the adapter's current records and opens the detail
        // route with the current page number and the clicked position.
        mAdapter.setOnItemClickListener { result, position ->
            AnalyticsTracker.trackClickWithWallpaper(
                "搜索结果页",
                "壁纸封面",
                result.type,
                result.categoryName,
                result.id,
                result.title
            )

            // The records are cached before navigation starts.
            PosterCache.saveRecords(mAdapter.records)
            ARouter.getInstance().build("/wallpaper/wallpaperDetail")
                .withString("paperId", "")
                .withInt("pageNumber", viewModel.pageNum)
                .withInt("lastPagePosition", position)
                .withInt("listType", 1)
                .withInt("wallpaperType", result.type)
                .withInt("style", 1)
                .withInt("pushType", 5)
                .withString("searchText", searchText)
                .withString("scrollId", viewModel.keyword)
                .navigation()
        }

    }

    private fun initData() {
        viewModel.searchResults.observe(viewLifecycleOwner, object : Observer<List<WallPaperSourceBean.RecordsBean>> {
            override fun onChanged(result: List<WallPaperSourceBean.RecordsBean>?) {
                // Dismissed on every emission, including refresh and load-more results where
                // search did not show it.
                LoadingHelper.dismissLoading()
                // The observer does not track which gesture started the request, so it finishes
                // both load-more and refresh on each result.
                if (viewModel.isNoMore()) {
                    binding.smartRefresh.finishLoadMoreWithNoMoreData()
                }
                binding.smartRefresh.finishLoadMore()
                binding.smartRefresh.finishRefresh()
                // On page 1 the list is replaced. An empty or null result clears it and shows the
                // empty view. On later pages a null result changes nothing.
                if (viewModel.pageNum == 1) {
                    if (result.isNullOrEmpty()) {
                        requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
                        mAdapter.replaceRecords(ArrayList())
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
                        mAdapter.replaceRecords(result)
                    }
                } else {
                    result?.let { mAdapter.addRecords(it) }
                }
            }
        })
    }

    /**
     * Starting a search shows the loading indicator, clears the no-more-data state and requests
     * page 1. This way a new term is not blocked by the previous term's last page.
     */
    fun search(searchText: String) {
        LoadingHelper.showLoading(activity)
        this.searchText = searchText
        binding.smartRefresh.setNoMoreData(false)
        viewModel.pageNum = 1
        viewModel.loadSearchPage(searchText, listType)
    }

    fun updateSearchText(searchText: String) {
        // Before its view exists the page keeps the term in its arguments and searches it when
        // created.
        if (!this::binding.isInitialized) {
            // If the fragment has no arguments, the term is not stored and the page will search an
            // empty term.
            arguments?.putString("text", searchText)
            return
        }
        // Once the view exists, the same term does not trigger a new request.
        if (searchText != this.searchText) {
            this.searchText = searchText
            search(searchText)
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Packs the type and text into the arguments that onCreateView reads.
         */
        fun newInstance(type: Int, text: String): LazySearchResultListFragment {
            val fragment = LazySearchResultListFragment()
            val arg = Bundle()
            arg.putInt("type", type)
            arg.putString("text", text)
            fragment.arguments = arg
            return fragment
        }
    }
}
