/*
 * Shows one wallpaper category as a two-column staggered grid, paged from
 * WallPaperCommonViewModel, with pull-to-refresh and load-more from a SmartRefreshLayout.
 * onViewCreated reads the arguments written by newInstance, then builds the grid, starts observing
 * records with a first fetch, and wires the refresh layout. Refresh and load-more set a flag and
 * call fetchCategoryRecords. A single records observer clears the flags, ends the layout's
 * animation, inserts ad placeholders into each page and appends it to wallPaperList, which the
 * adapter reads directly. Scroll state pauses or resumes Glide and feeds tab analytics, and an
 * EmptyBean posted on EventBus jumps the grid to the top.
 */
package com.quavafen.wallpaper.module.realpage

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.quavafen.base.ui.BaseFragment
import com.quavafen.base.utils.LogUtils2
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.module.realpage.adapter.LazyHomeListAdapter
import com.quavafen.wallpaper.module.realpage.bean.EmptyBean
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean
import com.quavafen.wallpaper.module.wallpaper.viewmodel.WallPaperCommonViewModel
import com.quavafen.wallpaper.utils.PosterCache
import com.quavafen.wallpaper.widget.CusLoadMoreLayout
import com.quavafen.wallpaper.widget.CusRefreshLayout
import com.tools.base.utils.AnalyticsTracker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LazyHomeSecInnerFrg : BaseFragment() {

    companion object FragmentFactory {
        /**
         * Stores the four values under id, type, categoryIndex and categoryName, the same keys
         * onViewCreated reads back. An instance made without these arguments fails there with a
         * NullPointerException, so create instances through this method.
         */
        fun newInstance(categoryId: Int, type: Int, categoryIndex: Int, categoryName: String) =
            LazyHomeSecInnerFrg().apply {
                arguments = Bundle().apply {
                    putInt("id", categoryId)
                    putInt("type", type)
                    putInt("categoryIndex", categoryIndex)
                    putString("categoryName", categoryName)
                }
            }
    }

    /**
     * All three are overwritten from the arguments in onViewCreated. wallpaperType and categoryId
     * go into every fetch and into the detail-page route; categoryIndex is only stored.
     */
    var wallpaperType: Int = 0
    var categoryId: Int = 0
    var categoryIndex: Int = 0

    //刷新状态
    var refreshing: Boolean = false

    //加载更多状态
    var loadingMore: Boolean = false

    //是否对用户可见
    var userVisible: Boolean = false

    private var adapter: LazyHomeListAdapter? = null

    //是否需要回到顶部
    var needScrollToTop: Boolean = false
    /**
     * Fixed sort order passed as the last argument to every fetchCategoryRecords call.
     */
    val sortOrder: Int = 1
    var categoryName: String = ""

    //最近一次滑动的dy
    var scrollDy = 0

    /**
     * The adapter is given this same list instance; PosterCache keeps a copy.
     */
    private var wallPaperList = ArrayList<WallPaperSourceBean.RecordsBean>()

    /**
     * viewModels() scopes the ViewModel to the fragment rather than to its view, so currentPage
     * and records outlive a view recreation, as wallPaperList does.
     */
    private val viewModel: WallPaperCommonViewModel by viewModels()

    //最近一次已加入列表的数据
    private var handledRecords: Any? = null

    /**
     * Must run before initData, because the adapter created here is what the records observer
     * notifies. The adapter holds wallPaperList itself, so every change to that list needs a
     * matching notify call.
     */
    private fun initRecyclerView() {
        adapter = LazyHomeListAdapter(
            this,
            requireActivity(),
            wallPaperList
        )
        adapter?.registerItemClickListener(object : LazyHomeListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                //壁纸封面点击事件
                val typeOfClick = wallPaperList[position].type
                val categoryName = wallPaperList[position].categoryName
                val id = wallPaperList[position].id
                val title = wallPaperList[position].title
                AnalyticsTracker.trackClickWithWallpaper("首页tab","壁纸封面",typeOfClick,categoryName,id,title)

                // The detail page gets a copy of this list, ads included, so lastPagePosition
                // indexes the same entries as position here.
                PosterCache.setWallpaperList(wallPaperList)
                // The route carries categoryId as paperId and one less than viewModel.currentPage
                // as pageNumber. pushType is 21 when wallpaperType is 1 and 22 otherwise.
                ARouter.getInstance()
                    .build("/wallpaper/wallpaperDetail")
                    .withString("paperId", categoryId.toString())
                    .withInt("pageNumber", viewModel.currentPage - 1)
                    .withInt("lastPagePosition", position)
                    .withInt("listType", 1)
                    .withInt("wallpaperType", wallpaperType)
                    .withInt("pageType", 1)
                    .withInt("style", 1)
                    .withInt("pushType", if (wallpaperType == 1) 21 else 22)
                    .navigation()
            }
        })
        val layoutManager = StaggeredGridLayoutManager(
            2,
            OrientationHelper.VERTICAL
        )

        val outSpace = resources.getDimensionPixelSize(R.dimen.base_dp_12)
        val top = resources.getDimensionPixelSize(R.dimen.base_dp_12)

        val girdItemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val lm = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                val columnIndex = lm.spanIndex
                // The first two adapter positions take top, the rest outSpace. Both read
                // base_dp_12, so every row ends up with the same top gap.
                if (lm.viewAdapterPosition == 0 || lm.viewAdapterPosition == 1) {
                    outRect.top = top
                } else {
                    outRect.top = outSpace
                }
                // Outer edges get the full space and inner edges half, so the gap between columns
                // equals the side margins. If base_dp_12 is 36 px, column 0 gets left 36 and right
                // 18, column 1 gets left 18 and right 36, leaving 36 px between them.
                if (columnIndex == 0) {
                    outRect.left = outSpace
                    outRect.right = outSpace / 2
                } else {
                    outRect.left = outSpace / 2
                    outRect.right = outSpace
                }
            }
        }
        // view is nullable, so each of these four setup calls is skipped if the fragment has no
        // view.
        view?.findViewById<RecyclerView>(R.id.rv_grid_paper_list)?.addItemDecoration(
            girdItemDecoration
        )
        view?.findViewById<RecyclerView>(R.id.rv_grid_paper_list)?.layoutManager =
            layoutManager
        view?.findViewById<RecyclerView>(R.id.rv_grid_paper_list)?.adapter =
            adapter
        view?.findViewById<RecyclerView>(R.id.rv_grid_paper_list)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    // AbsListView's idle constant has the same value, 0, as
                    // RecyclerView.SCROLL_STATE_IDLE, so this branch runs when scrolling stops.
                    // Dragging and settling fall to the else branch and pause image loading.
                    AbsListView.OnScrollListener.SCROLL_STATE_IDLE -> {
                        //继续加载
                        Glide.with(this@LazyHomeSecInnerFrg).resumeRequests();
                        // canScrollVertically(1) is false at the bottom of the list, where
                        // stopScroll ends any leftover motion. The top case only logs.
                        if (!requireView().findViewById<RecyclerView>(R.id.rv_grid_paper_list).canScrollVertically(1)) {
                            LogUtils2.d(logTag, "到达底部")

                            requireView().findViewById<RecyclerView>(R.id.rv_grid_paper_list).stopScroll()
                        } else if (!requireView().findViewById<RecyclerView>(R.id.rv_grid_paper_list).canScrollVertically(-1)) {
                            LogUtils2.d(logTag, "到达顶部")

                        }
                        // scrollDy is the dy of the last onScrolled call, so the reported
                        // direction is that of the final scroll step. Positive means the content
                        // moved up, negative means it moved down, and 0 reports nothing.
                        if (scrollDy > 0) {
                            LogUtils2.d("wallpaper", "停止往上滑")
                            AnalyticsTracker.trackClickWithTab("首页tab","上滑",wallpaperType)
                        } else if (scrollDy < 0) {
                            LogUtils2.d("wallpaper", "停止往下拉")
                            AnalyticsTracker.trackClickWithTab("首页tab","下滑",wallpaperType)
                        }
                    }

                    else -> {
                        //暂停加载 图片
                        Glide.with(this@LazyHomeSecInnerFrg).pauseRequests();
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollDy = dy
            }
        })
    }

    /**
     * Runs after initData, so the observer already exists before the user can trigger a fetch.
     */
    private fun initRefreshLayout() {
        //设置加载更多
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_fresh).setEnableLoadMore(true)

        //设置可以实现刷新
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_fresh).setEnableRefresh(true)

        //自适应view的高度
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_fresh).setEnableLoadMoreWhenContentNotFull(true)

        requireView().findViewById<SmartRefreshLayout>(R.id.smart_fresh)
            .setRefreshHeader(CusRefreshLayout(context))

        //设置刷新footer
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_fresh)
            .setRefreshFooter(CusLoadMoreLayout(context))

        requireView().findViewById<SmartRefreshLayout>(R.id.smart_fresh).setOnLoadMoreListener(object :
            OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // The flag tells the observer to call finishLoadMore when the next value arrives.
                loadingMore = true
                // Load-more requests viewModel.currentPage (the next page) and refresh page 1, both
                // with a page size of 20; the observer tells them apart by the two flags.
                viewModel.fetchCategoryRecords(
                    categoryId,
                    viewModel.currentPage,
                    20,
                    wallpaperType,
                    categoryName,
                    sortOrder
                )
            }
        })
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_fresh).setOnRefreshListener(object :
            OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // Resetting currentPage to 1 makes this fetch ask for the first page. The
                // refreshing flag then makes the observer clear the list before appending.
                refreshing = true
                viewModel.currentPage = 1
                viewModel.fetchCategoryRecords(
                    categoryId,
                    viewModel.currentPage,
                    20,
                    wallpaperType,
                    categoryName,
                    sortOrder
                )

            }
        })
    }

    private fun initData() {
        // Bound to viewLifecycleOwner, so the observer is dropped with the view and added again by
        // the next onViewCreated.
        viewModel.records.observe(viewLifecycleOwner, Observer {
            // A page already added to the list is not added again when a new view re-observes.
            if (it != null && it === handledRecords) {
                return@Observer
            }
            handledRecords = it
            // A refresh empties the list before the new page is appended, so itemSourceCount
            // becomes 0 and the full notifyDataSetChanged path runs; a failed one (null) keeps
            // the list. Both flags are cleared and the layout is finished even when the value is
            // null.
            if (refreshing) {
                if (it != null) {
                    wallPaperList.clear()
                    adapter?.notifyDataSetChanged()
                }
                refreshing = false
                requireView().findViewById<SmartRefreshLayout>(R.id.smart_fresh).finishRefresh()
            }
            if (loadingMore) {
                loadingMore = false
                requireView().findViewById<SmartRefreshLayout>(R.id.smart_fresh).finishLoadMore()
            }
            // Ads are inserted into this copy of the page, never into the LiveData value itself.
            val items = ArrayList<WallPaperSourceBean.RecordsBean>()
            if (it != null) {
                items.addAll(it)
                // One placeholder object fills every ad slot of the page. adType marks it, and
                // type copies the tab's wallpaper type.
                val adBean = WallPaperSourceBean.RecordsBean()
                adBean.adType = true
                adBean.type = wallpaperType

                //需要处理插入广告的逻辑
                val size = items.size
                // Traced for a 20-record page: index 4 puts an ad at 3, index 8 at 9, index 12 at
                // 15 and index 16 at 21. Index 18 (size - 2) aims at 25, but the list then has 23
                // entries, so it is skipped. The result is 3 records, an ad, then groups of five
                // records each followed by an ad, ending with 2 records.
                var adIndex = -2
                for (index in 0 until size) {
                    if (index % 4 == 0 && index != 0) {
                        if (index == 4) {
                            adIndex++
                        } else {
                            adIndex += 2
                        }
                        // The bound uses the list's growing size and requires the slot to be
                        // before the current last entry, so an inserted ad is never the last item
                        // of the page.
                        if (items.size - 1 > index + adIndex) {
                            items.add(index + adIndex, adBean)
                        }
                    } else if (index == size - 2) {
                        adIndex += 2
                        if (items.size - 1 > index + adIndex) {
                            items.add(index + adIndex, adBean)
                        }
                    }
                }


                //原本的数据数目
                val itemSourceCount = wallPaperList.size

                // addAll returns false for an empty page, and then nothing is notified.
                if (wallPaperList.addAll(items)) {
                    // An empty list, on the first load or after a refresh, takes a full rebind.
                    // Otherwise only the appended range, starting at the old size, is announced.
                    if (itemSourceCount == 0) {
                        adapter?.notifyDataSetChanged()
                    } else {
                        adapter?.notifyItemRangeInserted(
                            itemSourceCount,
                            items.size
                        )
                    }
                }
            }
        })
        // The first load sets neither flag, so its result is only appended. It requests whatever
        // page viewModel.currentPage holds at this point.
        viewModel.fetchCategoryRecords(
            categoryId,
            viewModel.currentPage,
            20,
            wallpaperType,
            categoryName,
            sortOrder
        )
    }

    /**
     * Delivered on the main thread, and only between onStart and onStop while this fragment is
     * registered. The tap is tracked even when needScrollToTop is false, and the jump is immediate
     * rather than smooth.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getScrollEvent(emptyEvent: EmptyBean) {
        AnalyticsTracker.trackClickWithTab("首页tab","回到顶部",wallpaperType)
        if (needScrollToTop) {
            view?.findViewById<RecyclerView>(R.id.rv_grid_paper_list)?.scrollToPosition(0)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home_sec_inner, container, false)
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws if an already registered subscriber registers again, so the check guards
        // against a repeated onStart.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // getInt yields 0 for a missing key, so these !! checks fail only when arguments is null
        // or categoryName is missing.
        wallpaperType = arguments?.getInt("type")!!
        categoryId = arguments?.getInt("id")!!
        categoryIndex = arguments?.getInt("categoryIndex")!!
        categoryName = arguments?.getString("categoryName")!!
        // Set only once the view exists, which is what lets getScrollEvent scroll the grid.
        needScrollToTop = true
        // Order matters: the adapter must exist before the observer, and the observer before
        // refresh or load-more can fire.
        initRecyclerView()
        initData()
        initRefreshLayout()
    }

    /**
     * Only stores the hint in userVisible.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        this.userVisible = isVisibleToUser
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
