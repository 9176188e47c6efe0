/*
 * Shows locally made wallpapers in a three-column grid and gates it behind the storage permission.
 * onViewCreated registers on EventBus, reads the "type" argument, builds the grid and calls
 * refreshList. refreshList refills the one shared `list` from LiveWallPaperHelper, with type 1
 * choosing a different source, and checkEmptyView picks between the permission prompt, the empty
 * state and the grid. ListEvent refreshes only while `isVisibleToUser` is true; onResume sets the
 * flag and refreshes, and onPause clears it. Granting the permission starts StorageRefreshTask on
 * TaskRunner; the grid itself reloads on the next refreshList.
 */
package com.quavafen.wallpaper.module.realpage

import android.Manifest
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PermissionUtils
import com.permissionx.guolindev.PermissionX
import com.quavafen.base.ui.BaseFragment
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.module.details.view.real.LazyWallpaperActivity
import com.quavafen.wallpaper.module.main.bean.ListEvent
import com.quavafen.wallpaper.module.realpage.adapter.LazyLocationAdapter
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean
import com.quavafen.wallpaper.utils.LiveWallPaperHelper
import com.quavafen.wallpaper.utils.PosterCache
import com.tools.base.utils.AnalyticsTracker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.TaskRunner

class LazyLocationFrg : BaseFragment() {
    /**
     * Overwritten in onViewCreated from the "type" argument. The value 1 selects getListForTypeOne
     * and any other value selects getListForOtherTypes; it is also passed on to the detail screen.
     */
    var type = 2
    /**
     * Set true in onResume and false in onPause, and read only by onListEvent.
     */
    var isVisibleToUser = false
    var adapter: LazyLocationAdapter? = null
    /**
     * This one instance is given to the adapter and to PosterCache, so refreshList must clear and
     * refill it rather than assign a new list.
     */
    var list = ArrayList<WallPaperSourceBean.RecordsBean>()

    private fun initList() {
        // The span count of 3 must match the `% 3` in the decoration below, or the column offsets
        // land on the wrong items.
        val layoutManager = GridLayoutManager(context, 3)

        val spacing: Int = requireContext().resources.getDimensionPixelSize(R.dimen.base_dp_3)
        // Spreads the spacing over the three columns and leaves a gap below every item
        val decoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // With spacing s, position 7 gives 7 % 3 = 1, so left = s and right = s. Each
                // column gets 2s of side inset in total (0+2s, s+s, 2s+0), so item widths stay
                // equal and every gap between columns is 3s, the same as the bottom gap.
                // NO_POSITION (-1) gives -1, matches no branch and gets only the bottom gap.
                val columnIndex: Int = parent.getChildAdapterPosition(view) % 3
                when (columnIndex) {
                    0 -> outRect.right = spacing * 2
                    1 -> {
                        outRect.left = spacing
                        outRect.right = spacing
                    }

                    2 -> outRect.left = spacing * 2
                }
                outRect.bottom = spacing * 3
            }
        }
        view?.findViewById<RecyclerView?>(R.id.rv_inner_list)?.addItemDecoration(decoration)

        view?.findViewById<RecyclerView?>(R.id.rv_inner_list)?.setLayoutManager(layoutManager)

        // The adapter keeps the reference to `list`, which is why notifyDataSetChanged is enough
        // after refreshList.
        adapter = LazyLocationAdapter(requireContext(), list)
        view?.findViewById<RecyclerView?>(R.id.rv_inner_list)?.setAdapter(adapter)

        adapter?.setOnItemClickListener(object : LazyLocationAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The adapter position is used directly as an index into `list`, so the two must
                // stay in the same order.
                val beaan = list[position]
                AnalyticsTracker.trackClickWithWallpaper(
                    "本地制作",
                    "壁纸封面",
                    beaan.getType(),
                    beaan.getCategoryName(),
                    beaan.getId(),
                    beaan.getTitle()
                )
                // The whole current list is stored before the detail screen opens, together with
                // the tapped position.
                PosterCache.setWallpaperList(list)
                LazyWallpaperActivity.startWallpaperDetail(
                    activity,
                    position,
                    2,
                    -1,
                    -1,
                    type,
                    2,
                    1
                )
            }
        })
    }

    /**
     * Clears before adding, so a repeated call replaces the contents instead of appending. The
     * views are updated before the adapter is notified.
     */
    private fun refreshList() {
        list.clear()
        if (type == 1) {
            list.addAll(LiveWallPaperHelper.getListForTypeOne())
        } else {
            list.addAll(LiveWallPaperHelper.getListForOtherTypes())
        }

        checkEmptyView(list)

        adapter?.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_wallpaper_mine_common_inner, container, false)
    }

    /**
     * Delivered on the main thread because refreshList changes views and notifies the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onListEvent(bean: ListEvent) {
        // Events that arrive while the tab is hidden are dropped. onResume refreshes when the
        // tab becomes visible.
        if (isVisibleToUser) {
            refreshList()
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Paired with the unregister in onDestroyView, so events are received only while the view
        // exists.
        EventBus.getDefault().register(this@LazyLocationFrg)

        // Must run before initList and refreshList, which both read `type`.
        type = arguments?.getInt("type", 0)!!

        // Runs while `list` is not yet filled, so the permission prompt or the empty state shows
        // until refreshList runs checkEmptyView again.
        checkEmptyView(list)

        initList()

        refreshList()
    }

    /**
     * Without the permission, it shows the prompt, hides the empty views and returns, leaving the
     * grid's visibility as it was. With it, it hides the prompt and shows either the empty views
     * (null or empty list) or the grid.
     */
    private fun checkEmptyView(list: MutableList<WallPaperSourceBean.RecordsBean>?) {

        if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            view?.findViewById<TextView?>(R.id.tv_permission_text)?.visibility = View.VISIBLE
            view?.findViewById<TextView?>(R.id.tv_permission_click)?.visibility =
                View.VISIBLE
            view?.findViewById<ImageView?>(R.id.iv_empty)?.visibility = View.GONE
            view?.findViewById<TextView?>(R.id.tv_empty)?.visibility = View.GONE

            // Set again on each call while the permission is missing; the new listener replaces
            // the previous one.
            view?.findViewById<TextView?>(R.id.tv_permission_click)
                ?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        PermissionX.init(requireActivity())
                            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .request { granted, _, _ ->
                                if (granted) {
                                    view?.findViewById<TextView?>(R.id.tv_permission_text)?.visibility =
                                        View.GONE
                                    view?.findViewById<TextView?>(R.id.tv_permission_click)?.visibility =
                                        View.GONE

                                    TaskRunner.execute(
                                        StorageRefreshTask()
                                    )
                                }
                                // Recorded for both outcomes, with the result chosen by `granted`.
                                AnalyticsTracker.trackPermission(
                                    "存储权限",
                                    if (granted) "授权成功" else "授权失败"
                                )
                            }
                    }
                })

            // Returning here skips the grid and empty-state branch below.
            return
        }


        view?.findViewById<TextView?>(R.id.tv_permission_text)?.visibility = View.GONE
        view?.findViewById<TextView?>(R.id.tv_permission_click)?.visibility = View.GONE

        if (list == null) {
            view?.findViewById<RecyclerView?>(R.id.rv_inner_list)?.visibility = View.GONE
            view?.findViewById<ImageView?>(R.id.iv_empty)?.visibility = View.VISIBLE
            view?.findViewById<TextView?>(R.id.tv_empty)?.visibility = View.VISIBLE
        } else if (list.isEmpty()) {
            view?.findViewById<RecyclerView?>(R.id.rv_inner_list)?.visibility = View.GONE
            view?.findViewById<ImageView?>(R.id.iv_empty)?.visibility = View.VISIBLE
            view?.findViewById<TextView?>(R.id.tv_empty)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<RecyclerView?>(R.id.rv_inner_list)?.visibility = View.VISIBLE
            view?.findViewById<ImageView?>(R.id.iv_empty)?.visibility = View.GONE
            view?.findViewById<TextView?>(R.id.tv_empty)?.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        // Unregistered before super so that no event reaches refreshList once the view is torn
        // down.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        isVisibleToUser = false
    }

    /**
     * The pager resumes only the page shown, so resumed means visible to the user.
     */
    override fun onResume() {
        super.onResume()
        // The flag is stored first so onListEvent follows the new visibility.
        this.isVisibleToUser = true

        // Only hides the prompt; refreshList below runs checkEmptyView, which shows the prompt
        // when the permission is missing.
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            view?.findViewById<TextView?>(R.id.tv_permission_text)?.visibility =
                View.GONE
            view?.findViewById<TextView?>(R.id.tv_permission_click)?.visibility =
                View.GONE
        }
        refreshList()
    }

    /**
     * Builds a separate fragment with `type` in the "type" argument, which onViewCreated of that
     * fragment reads. The receiver's own state is not used.
     */
    fun newInstance(type: Int): BaseFragment {
        val fragment = LazyLocationFrg()
        val args = Bundle()
        args.putInt("type", type)
        fragment.arguments = args
        return fragment
    }
}
