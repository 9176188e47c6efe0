/*
 * Shows a three-column grid of wallpaper records for one `type`/`dynamicType` pair read from the
 * fragment arguments, and opens the detail screen on a tapped item. On view creation the fragment
 * registers with EventBus, creates the view model, reads the arguments to pick `displayMode` and
 * the empty-state text, builds the grid, then observes `records` and requests a load. Each
 * emission replaces the contents of the shared `list` that backs the adapter and toggles between
 * grid, empty views and a storage-permission prompt. Records are reloaded on resume, when the page
 * becomes visible, and on `ListEvent` while resumed.
 */
package com.quavafen.wallpaper.module.realpage

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.permissionx.guolindev.PermissionX
import com.quavafen.base.ui.BaseFragment
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.module.details.view.real.LazyWallpaperActivity
import com.quavafen.wallpaper.module.main.bean.ListEvent
import com.quavafen.wallpaper.module.realpage.ViewModel.LazyMineSecInnerViewModel
import com.quavafen.wallpaper.module.realpage.adapter.LazyMineSecInnerAdapter
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean
import com.quavafen.wallpaper.utils.LiveWallPaperHelper
import com.quavafen.wallpaper.utils.PosterCache
import com.tools.base.utils.AnalyticsTracker
import kotlinx.android.synthetic.main.fragment_lazy_mine_sec.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.OnItemClickListener
import unnamed.TaskRunner

class LazyMineSecInnerFrg : BaseFragment() {
    /**
     * Read from arguments; selects `displayMode`, the empty text and the second-to-last argument
     * sent to the detail screen.
     */
    var type: Int? = null
    var dynamicType: Int? = null
    var viewModel: LazyMineSecInnerViewModel? = null

    var adapter: LazyMineSecInnerAdapter? = null
    /**
     * The same instance is handed to the adapter, so it is only ever cleared and refilled, never
     * reassigned.
     */
    var list: ArrayList<WallPaperSourceBean.RecordsBean> = arrayListOf()
    var isUserVisible = false

    /**
     * Defaults to 2 and keeps it for any `type` not matched in `initEmptyText`; it is forwarded
     * unchanged to the detail screen.
     */
    var displayMode = 2

    private fun initRecyclerView() {
        val layoutManager = GridLayoutManager(context, 3)
        // Needs `viewModel` to exist already, so this must run after it is created in
        // `onViewCreated`.
        rv_inner_list?.addItemDecoration(viewModel?.getItemDecoration()!!)
        rv_inner_list?.layoutManager = layoutManager
        adapter = LazyMineSecInnerAdapter(context!!, list)
        rv_inner_list?.adapter = adapter
        adapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                AnalyticsTracker.trackClickWithWallpaper(
                    "我的tab",
                    "壁纸封面",
                    list[position].type,
                    list[position].categoryName,
                    list[position].id,
                    list[position].title,
                )
                // The whole current list is cached before launching, since the detail screen
                // receives only the position index.
                PosterCache.cacheList(list)
                // Types 5, 6 and 7 pass 2 where every other type passes 1; the remaining arguments
                // are identical. `dynamicType` must have been set from arguments before any click.
                if ((type != null && type == 5) || (type != null && type == 7) || (type != null && type == 6)) {
                    LazyWallpaperActivity.startWallpaperDetail(
                        activity,
                        position, displayMode, -1, -1,
                        dynamicType!!, 2, 1
                    )
                } else {
                    LazyWallpaperActivity.startWallpaperDetail(
                        activity,
                        position, displayMode, -1, -1,
                        dynamicType!!, 1, 1
                    )
                }
            }
        })
    }

    private fun initEmptyText() {
        // When a bundle exists but lacks the key, `getInt` yields 0; only a missing bundle leaves
        // these null.
        type = arguments?.getInt("type")
        dynamicType = arguments?.getInt("dynamicType")
        // For example, type 5 gives `displayMode` 3, and type 7 with `dynamicType` 1 shows the
        // video text, with any other value showing the album text.
        when (type) {
            4 -> {
                displayMode = 0
                tv_empty?.text = "还没有收藏过壁纸"
            }
            5 -> {
                displayMode = 3
                tv_empty?.text = "还没有下载过壁纸"
            }
            6 -> {
                displayMode = 4
                tv_empty?.text = "还没有设置过壁纸"
            }
            7 -> {
                displayMode = 2
                iv_empty?.setImageResource(R.drawable.icon_list_empty_location)
                if (dynamicType == 1) {
                    tv_empty?.text = "本地视频还没有记录哦～"
                } else {
                    tv_empty?.text = "本地相册还没有记录哦～"
                }
            }
        }
    }

    private fun initData() {
        // Runs `updateEmptyState` on every emission, including null; a null emission leaves the
        // previous list contents and adapter untouched.
        viewModel?.records?.observe(this, { list: List<WallPaperSourceBean.RecordsBean>? ->
            updateEmptyState(list)
            list?.let {
                this@LazyMineSecInnerFrg.list.clear()
                this@LazyMineSecInnerFrg.list.addAll(it)
                adapter?.notifyDataSetChanged()
            }
        })
        viewModel?.loadRecords(type, dynamicType)
    }

    private fun updateEmptyState(list: List<WallPaperSourceBean.RecordsBean>?) {
        // 本地相册缺少存储权限时显示授权引导
        if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            && type == 7
        ) {
            tv_permission_text?.visibility = View.VISIBLE
            tv_permission_click?.visibility = View.VISIBLE
            iv_empty?.visibility = View.GONE
            tv_empty?.visibility = View.GONE
            // On grant the prompt is hidden and album and video are reloaded on a background task;
            // no reload of `records` is requested here, so the empty views stay hidden until a
            // later `updateEmptyState` call.
            tv_permission_click?.setOnClickListener {
                AnalyticsTracker.trackClick("我的tab", "存储权限同意按钮")
                PermissionX.init(requireActivity())
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request { allGranted, grantedList, deniedList ->
                        if (allGranted) {
                            tv_permission_text?.visibility = View.GONE
                            tv_permission_click?.visibility = View.GONE
                            TaskRunner.execute {
                                LiveWallPaperHelper.loadLocalAlbum(Utils.getApp())
                                LiveWallPaperHelper.loadLocalVideo(Utils.getApp())
                            }
                        }
                    }
            }
            return
        }
        tv_permission_text?.visibility = View.GONE
        tv_permission_click?.visibility = View.GONE
        // Null and empty lists are handled the same way: the grid is hidden and the empty image
        // and text are shown.
        if (list == null) {
            rv_inner_list?.visibility = View.GONE
            iv_empty?.visibility = View.VISIBLE
            tv_empty?.visibility = View.VISIBLE
        } else {
            if (list.isEmpty()) {
                rv_inner_list?.visibility = View.GONE
                iv_empty?.visibility = View.VISIBLE
                tv_empty?.visibility = View.VISIBLE
            } else {
                rv_inner_list?.visibility = View.VISIBLE
                iv_empty?.visibility = View.GONE
                tv_empty?.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_lazy_mine_sec, container, false)
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in `onViewCreated`, so a recreated view can register again
        // without EventBus rejecting a second registration.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subscription lasts as long as the view.
        EventBus.getDefault().register(this)
        viewModel = LazyMineSecInnerViewModel(context!!)
        // On first creation `type` is still null at this point, so this call always takes the
        // non-permission path and starts with the empty views shown.
        updateEmptyState(null)
        initEmptyText()
        initRecyclerView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, for instance after returning from the detail screen.
        viewModel?.loadRecords(type, dynamicType)
    }

    /**
     * The pager may call this before the view exists; `viewModel` is then null and the load is
     * skipped.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        isUserVisible = isVisibleToUser
        if (isVisibleToUser) {
            // This only hides the permission prompt when storage is granted and never shows it.
            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                tv_permission_text?.visibility = View.GONE
                tv_permission_click?.visibility = View.GONE
            }
            viewModel?.loadRecords(type, dynamicType)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onListEvent(bean: ListEvent) {
        // Events are ignored while the page is hidden (the pager resumes only the shown page); it
        // reloads when it is resumed again.
        if (isResumed) {
            viewModel?.loadRecords(type, dynamicType)
        }
    }

    /**
     * Builds a fresh fragment carrying both values as arguments; the receiver instance is not
     * used.
     */
    fun newInstance(type: Int, dynamicType: Int): LazyMineSecInnerFrg {
        val frg = LazyMineSecInnerFrg()
        val bundle = Bundle()
        bundle.putInt("type", type)
        bundle.putInt("dynamicType", dynamicType)
        frg.arguments = bundle
        return frg
    }
}
