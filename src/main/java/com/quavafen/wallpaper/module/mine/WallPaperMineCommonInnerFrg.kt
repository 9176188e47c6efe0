/*
 * Shows one grid page of wallpaper records for the section type and page position that the parent
 * pager passes in. The view model loads records for that pair. initData observes its LiveData and
 * copies each delivery into the records list that the adapter renders. updateViewState switches
 * between the grid, the empty message and, for the local type without storage permission, a
 * permission prompt. Records load at view creation, and again on resume, on a ListEvent or when
 * the page becomes visible; those last three reloads happen only while visibleToUser is true.
 */
package com.quavafen.wallpaper.module.mine

import android.Manifest
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.permissionx.guolindev.PermissionX
import com.quavafen.base.ui.BaseFragment
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.module.details.view.WallpaperActivity
import com.quavafen.wallpaper.module.main.bean.ListEvent
import com.quavafen.wallpaper.module.mine.adapter.WallPaperMineCommonInnerAdapter
import com.quavafen.wallpaper.module.mine.viewmodel.WallPaperMineCommonInnerViewModel
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean
import com.quavafen.wallpaper.utils.LiveWallPaperHelper
import com.quavafen.wallpaper.utils.PosterCache
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.TaskRunner

class WallPaperMineCommonInnerFrg : BaseFragment() {

    /**
     * Section type from the parent: 0 is collectType, 1 is downloadType and 2 is localType.
     */
    var type = 0
    private var collectType = 0
    private val downloadType = 1
    var position = 0
    private val localType = 2
    var adapter: WallPaperMineCommonInnerAdapter? = null
    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place and never
     * replaced.
     */
    var records: ArrayList<WallPaperSourceBean.RecordsBean> = arrayListOf()
    var viewModel: WallPaperMineCommonInnerViewModel? = null
    var wallpaperType: Int = 0
    val source = 2
    /**
     * Changed only by setUserVisibleHint. It starts false, so onResume and onListEvent skip
     * loading until the pager marks this page visible.
     */
    var visibleToUser: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_wallpaper_mine_common_inner, container, false)
        return view
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Delivered on the main thread. The subscription lasts from the register call in onViewCreated
     * to the unregister call in onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onListEvent(bean: ListEvent) {
        if (visibleToUser) {
            viewModel?.loadRecords(type, position)
        }
    }
    override fun onResume() {
        super.onResume()
        if (visibleToUser) {
            viewModel?.loadRecords(type, position)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // Both values come from CommonPagerAdapter.getItem. The arguments must exist or the !!
        // throws.
        type = arguments!!.getInt("type", 0)
        position = arguments!!.getInt("position", 0)
        // Must be created before initRecyclerView and initData, because both use it.
        viewModel = WallPaperMineCommonInnerViewModel(requireContext())
        // Position 0 gives 1 (dynamic), other positions give 2 (static): the wallpaper type
        // passed to WallpaperActivity.launch.
        wallpaperType = if (position == 0) 1 else 2
        when (type) {
            downloadType -> {
                requireView().findViewById<TextView>(R.id.tv_empty)?.text = "目前还没有下载壁纸哦～"
            }
            collectType -> {
                requireView().findViewById<TextView>(R.id.tv_empty)?.text = "目前还没有收藏壁纸哦～"

            }
            localType -> {
                requireView().findViewById<ImageView>(R.id.iv_empty)
                    ?.setImageResource(R.drawable.icon_list_empty_location)
                if (position == 0) {
                    requireView().findViewById<TextView>(R.id.tv_empty)?.text = "数据为空，去手机相册检查一下吧～"
                } else {
                    requireView().findViewById<TextView>(R.id.tv_empty)?.text = "数据为空，去手机相册检查一下吧～"
                }
            }
        }
        // Called with no list, so the page starts in the empty state or the permission prompt
        // until the first records arrive.
        updateViewState()
        initRecyclerView()
        initData()
    }

    private fun initRecyclerView() {
        val gridLayoutManager = GridLayoutManager(context, 3)

        // The !! requires the view model set just above in onViewCreated.
        requireView().findViewById<RecyclerView>(R.id.rv_inner_list)
            ?.addItemDecoration(viewModel?.getItemDecoration()!!)

        requireView().findViewById<RecyclerView>(R.id.rv_inner_list)?.layoutManager =
            gridLayoutManager
        //初始化RecyclerView适配器
        adapter = WallPaperMineCommonInnerAdapter(requireContext(), records)

        requireView().findViewById<RecyclerView>(R.id.rv_inner_list)?.adapter = adapter

        // The last launch argument is 2 for downloaded and local items and 1 for collected ones.
        // All other arguments are the same in both calls.
        adapter!!.registerListener {
            // Saves the full list, not only the tapped item, before the activity opens.
            PosterCache.saveRecords(records)

            if (type == downloadType || type == localType) {
                WallpaperActivity.launch(
                    activity,
                    it,
                    source,
                    -1,
                    -1,
                    wallpaperType,
                    2
                )
            } else {
                WallpaperActivity.launch(
                    activity,
                    it,
                    source,
                    -1,
                    -1,
                    wallpaperType,
                    1
                )
            }
        }
    }

    private fun initData() {
        // A null delivery still updates the view state, which then shows the empty state or the
        // prompt, but it leaves the list and the adapter unchanged.
        viewModel?.records?.observe(this, Observer {
            updateViewState(it)
            it?.let {
                // Refilling the same list keeps the adapter's reference valid.
                // notifyDataSetChanged then redraws every item.
                records.clear()
                records.addAll(it)
                adapter?.notifyDataSetChanged()
            }
        })
        viewModel?.loadRecords(type, position)
    }


    private fun updateViewState(list: List<WallPaperSourceBean.RecordsBean>? = null) {
        // The prompt appears only for the local type. Other types go straight to the list or the
        // empty state, whatever the permission.
        if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)&&type==localType) {
            requireView().findViewById<TextView>(R.id.tv_permission_text)?.visibility=View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_permission_click)?.visibility=View.VISIBLE
            requireView().findViewById<ImageView>(R.id.iv_empty)?.visibility=View.GONE
            requireView().findViewById<TextView>(R.id.tv_empty)?.visibility=View.GONE
            requireView().findViewById<TextView>(R.id.tv_permission_click)?.setOnClickListener {
                PermissionX.init(requireActivity()).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request { granted, grantedList, deniedList ->
                        if (granted) {
                            view?.findViewById<TextView>(R.id.tv_permission_text)?.visibility=View.GONE
                            view?.findViewById<TextView>(R.id.tv_permission_click)?.visibility=View.GONE

                            // Scanning runs on TaskRunner. Page 0 scans videos first and page 1
                            // scans images first, but both scans run in either case.
                            TaskRunner.execute {
                                if (position == 0) {
                                    LiveWallPaperHelper.scanLocalVideos(Utils.getApp())
                                    LiveWallPaperHelper.scanLocalImages(Utils.getApp())
                                } else {
                                    LiveWallPaperHelper.scanLocalImages(Utils.getApp())
                                    LiveWallPaperHelper.scanLocalVideos(Utils.getApp())
                                }
                            }
                        }
                    }
            }
        } else {
            requireView().findViewById<TextView>(R.id.tv_permission_text)?.visibility=View.GONE
            requireView().findViewById<TextView>(R.id.tv_permission_click)?.visibility=View.GONE
            // null and an empty list are treated the same way: the grid is hidden and the empty
            // icon and text are shown.
            if (list == null) {

                requireView().findViewById<RecyclerView>(R.id.rv_inner_list)?.visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.iv_empty)?.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_empty)?.visibility = View.VISIBLE
            } else if (list != null && list.isEmpty()) {
                requireView().findViewById<RecyclerView>(R.id.rv_inner_list)?.visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.iv_empty)?.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_empty)?.visibility = View.VISIBLE
            } else {
                requireView().findViewById<RecyclerView>(R.id.rv_inner_list)?.visibility =
                    View.VISIBLE
                requireView().findViewById<ImageView>(R.id.iv_empty)?.visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_empty)?.visibility = View.GONE
            }
        }
    }

    fun reloadPage(type: Int, position: Int) {

    }
    /**
     * May run before onViewCreated. The safe calls then skip the view updates and the load.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        this.visibleToUser=isVisibleToUser
        if (isVisibleToUser) {
            if( PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                view?.findViewById<TextView>(R.id.tv_permission_text)?.visibility=View.GONE
                view?.findViewById<TextView>(R.id.tv_permission_click)?.visibility=View.GONE
            }
            viewModel?.loadRecords(type, position)
        }
    }

    /**
     * Pairs with the register call in onViewCreated, so events stop once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }


}
