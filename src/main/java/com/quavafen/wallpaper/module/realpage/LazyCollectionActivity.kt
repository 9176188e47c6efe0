/*
 * Shows a vertical list of collections, where each row has a title, a description and up to three
 * thumbnails. `initView` builds the adapter and attaches `DataObserver` to the view model's
 * `collection` LiveData. `initData` shows the loading indicator and asks the view model to load.
 * Results flow from the view model through `DataObserver` into `LazyCollectionAdapter.setData`,
 * and that observer is what dismisses the indicator. Tapping a row opens
 * `LazyCollectionDetailActivity` with the row's fields.
 */
package com.quavafen.wallpaper.module.realpage

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quavafen.base.ui.BaseActivity
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.module.realpage.ViewModel.LazyCollectionViewModel
import com.quavafen.wallpaper.module.realpage.bean.CollectionBean
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean
import com.quavafen.wallpaper.utils.LoadingHelper
import com.tools.base.utils.AnalyticsTracker
import com.tools.base.view.CommonTitleBar
import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView

@Route(path = "/wallpaper/collection")
class LazyCollectionActivity : BaseActivity() {
    /**
     * Built on first access through `getViewModel` and held in this activity's `viewModelStore`,
     * so repeated calls return the same instance.
     */
    private val viewModelLazy = ViewModelLazy(
        LazyCollectionViewModel::class,
        { viewModelStore }, { defaultViewModelProviderFactory }
    )

    override fun getLayoutId() = R.layout.activity_collection

    private fun getViewModel() = viewModelLazy.value

    override fun initView() {
        AnalyticsTracker.trackPageView("精选合辑首页")
        findViewById<CommonTitleBar>(R.id.common_title_bar)
            .setBackClickListener { finish() }

        // The adapter starts empty until the observer delivers data. The click handler passes the
        // fixed type 4, and it passes `bean.title` twice: once as the page title and once as the
        // category name.
        val adapter = LazyCollectionAdapter(this, emptyList())
            .also {
                it.setOnItemClickListener { bean ->
                    AnalyticsTracker.trackClick("精选合辑首页", "合辑入口")
                    LazyCollectionDetailActivity.Launcher.launch(
                        this,
                        bean.title,
                        bean.text,
                        bean.backGround,
                        4,
                        bean.categoryId,
                        bean.title
                    )
                }
            }

        // Whole pixels, so no rounding is needed in the decoration.
        val spacing = resources.getDimensionPixelSize(R.dimen.base_dp_12)
        findViewById<RecyclerView>(R.id.rv_collection).run {
            layoutManager = LinearLayoutManager(this@LazyCollectionActivity)
            this.adapter = adapter

            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Only the bottom edge is offset, so every row, including the last, gets the
                    // spacing below it.
                    outRect.bottom = spacing
                }
            })
        }

        // Bound to this activity's lifecycle, so updates are only delivered while the screen is at
        // least started.
        getViewModel().collection.observe(this, DataObserver(adapter)
        )
    }

    override fun initData() {
        // The indicator is skipped if the activity is already closing, but the load is still
        // requested.
        if (!isFinishing) {
            LoadingHelper.showLoading(this)
        }
        getViewModel().loadCollection()
    }


    /**
     * Holds a list that `setData` replaces wholesale; no per-item diffing is done.
     */
    class LazyCollectionAdapter(
        private val context: Context,
        private var data: List<CollectionBean>
    ) : RecyclerView.Adapter<LazyCollectionAdapter.CollectionViewHolder>() {
        /**
         * Stays null until `setOnItemClickListener` is called, and a tap is ignored while it is
         * null.
         */
        private var listener: ((CollectionBean) -> Unit)? = null

        class CollectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
            val tvDesc: TextView = itemView.findViewById(R.id.tv_desc)
            val ivFirst: RoundImageView = itemView.findViewById(R.id.iv_first)
            val ivSecond: RoundImageView = itemView.findViewById(R.id.iv_second)
            val ivThird: RoundImageView = itemView.findViewById(R.id.iv_third)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionViewHolder {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_collection, parent, false)
            return CollectionViewHolder(view)
        }

        override fun onBindViewHolder(holder: CollectionViewHolder, position: Int) {
            val collectionBean = data[position]

            with(holder) {
                tvTitle.text = collectionBean.title
                tvDesc.text = collectionBean.text
                // Holders are recycled, so any pending load is cancelled and the old images are
                // released first. Without this, a collection with fewer than three wallpapers
                // would keep showing thumbnails from an earlier row.
                listOf(ivFirst, ivSecond, ivThird).forEach { Glide.with(context).clear(it) }

                // Only indexes 0 to 2 get an image, but `categoryName` is written on every item,
                // including those past the third.
                for ((index, item) in collectionBean.wallpaperInfoDtos.withIndex()) {
                    item.categoryName = collectionBean.title
                    when (index) {
                        0 -> loadImage(index, collectionBean, item, ivFirst)
                        1 -> loadImage(index, collectionBean, item, ivSecond)
                        2 -> loadImage(index, collectionBean, item, ivThird)
                    }
                }
                // The listener is read at click time, so one set after binding still takes effect.
                itemView.setOnClickListener {
                    listener?.invoke(collectionBean)
                }
            }
        }

        private fun loadImage(
            position: Int,
            collection: CollectionBean,
            data: WallPaperSourceBean.RecordsBean,
            view: RoundImageView
        ) {
            // Uses the small source URL with the shared placeholder and error image.
            Glide.with(context).applyDefaultRequestOptions(requestOptions)
                .load(data.sourceUrlSmall).into(view)
        }

        /**
         * This is declared after `loadImage`, but it is initialised when the adapter is
         * constructed, before any row is bound.
         */
        private val requestOptions: RequestOptions = RequestOptions()
            .error(R.drawable.icon_lazy_home_loading)
            .placeholder(R.drawable.icon_lazy_home_loading)

        fun setData(mData: List<CollectionBean>) {
            data = mData
            // Redraws every row because the whole list may have changed.
            notifyDataSetChanged()
        }

        fun setOnItemClickListener(listener: (CollectionBean) -> Unit) {
            this.listener = listener
        }

        override fun getItemCount() = data.size
    }
}
