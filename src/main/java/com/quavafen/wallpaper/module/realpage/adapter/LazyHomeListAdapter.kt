/*
 * Feeds a RecyclerView from a list of wallpaper records, and each record's isAdType flag decides
 * whether its row shows an ad slot or a wallpaper thumbnail. Both row kinds inflate the same item
 * layout, so only the holder class made in onCreateViewHolder steers onBindViewHolder into the
 * wallpaper branch or the ad branch. Wallpaper rows load the small source image through Glide with
 * a center crop and 40-pixel rounded corners. They report taps by position to the listener set
 * through registerItemClickListener. Ad rows hide the image views and have an ad loader fill the
 * row's frame container.
 */
package com.quavafen.wallpaper.module.realpage.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.quavafen.base.utils.LogUtils2
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean
import com.obraren.sceneadsdk.adcore.ad.listener.AdLoadListener
import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView
import com.obraren.sceneadsdk.adcore.core.AdLoader2
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest

/**
 * Glide requests are tied to the fragment, and the activity is handed to the ad loader when it
 * shows. The list is read by index on every bind, so changes to it need a notify call to reach the
 * screen.
 */
class LazyHomeListAdapter(
    val fragment: Fragment,
    var activity: Activity,
    var list: ArrayList<WallPaperSourceBean.RecordsBean>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read once when the adapter is built, so the fragment must be attached then, because
     * requireContext throws otherwise.
     */
    var context: Context = fragment.requireContext()
    /**
     * View type codes returned by getItemViewType and compared again in onCreateViewHolder.
     */
    val adViewType = 1
    val wallPaperViewType = 2

    /**
     * Stays null until registerItemClickListener is called, and taps are ignored while it is null.
     */
    var itemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun registerItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * For example, a record with isAdType true yields 1 and gets a LazyPaperViewHolder, and any
     * other record yields 2 and gets a WallPaperViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (list[position].isAdType) {
            adViewType
        } else {
            wallPaperViewType
        }
    }

    /**
     * Both kinds share one layout, so the holder class created here is the only thing that marks a
     * row as an ad or a wallpaper.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.adapter_lazy_home_list_item, parent, false)

        return if (viewType == adViewType) {
            LazyPaperViewHolder(view)
        } else {
            WallPaperViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val shadowRes = R.drawable.bg_item_shadow

        if (holder is WallPaperViewHolder) {
            // The shared layout holds an ad container too, and a wallpaper row must keep it
            // hidden.
            holder.llAdContainer.visibility = View.GONE
            // Items with type 2 hide the small icon, the others show it (holders are recycled).
            holder.smallIcon?.visibility = if (list[position].type == 2) View.GONE else View.VISIBLE

            holder.itemImage?.let {
                val imgUrl = list[position].sourceUrlSmall
                LogUtils2.logD("jdoe", "load image = $imgUrl")
                Glide.with(fragment)
                    .load(imgUrl)
                    .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(40)))
                    .placeholder(R.drawable.icon_lazy_home_loading)
                    .error(R.drawable.icon_lazy_home_loading)
                    .into(it)
                // The listener reports the position this row was bound with.
                it.setOnClickListener {
                    itemClickListener?.onItemClick(position)
                }
            }

            // Draws the shadow drawable over the image with the same crop and corner radius, so
            // its rounding matches the thumbnail under it.
            holder.viewMaskTop?.let {
                Glide.with(fragment).load(shadowRes).apply(
                    RequestOptions().transform(
                        CenterCrop(), RoundedCorners(40)
                    )
                ).into(it)
            }
        } else if (holder is LazyPaperViewHolder) {
            if (list[position].type == 2) {
                holder.smallIcon?.visibility = View.GONE
            }
            holder.smallIcon.visibility = View.GONE
            // Wallpaper views are hidden and the loading image is shown while the ad slot is
            // filled.
            holder.viewMaskTop.visibility = View.GONE
            holder.itemImage.visibility = View.GONE
            holder.loadingImg.visibility = View.VISIBLE

            // 加载一个广告位
            val adWorkerParams = AdWorkerParams()
            // The loader renders into the row's frame container. The container is emptied first so
            // a reused row does not keep views from an earlier ad.
            adWorkerParams.bannerContainer = holder.frameLayout
            // 移除子元素
            holder.frameLayout.removeAllViews()
            val request = SceneAdRequest("3000")
            val adWorker = AdLoader2(context, request, adWorkerParams)
            adWorker.setAdListener(object : AdLoadListener() {
                override fun onAdLoaded() {
                    // Shows the ad only while the container is still empty, so a container that
                    // already holds ad views gets nothing added on top.
                    if (holder.frameLayout.childCount == 0) {
                        holder.llAdContainer.visibility = View.VISIBLE
                        adWorker.show(activity)
                    }
                }
            })
            // Called after the listener is attached, so onAdLoaded has a receiver when loading
            // finishes.
            adWorker.load()
            holder.viewMaskTop?.let {
                Glide.with(fragment).load(shadowRes).apply(
                    RequestOptions().transform(
                        CenterCrop(), RoundedCorners(40)
                    )
                ).into(it)
            }
        }
    }

    /**
     * For wallpaper rows, clears the image and cancels its Glide request so a reused row does not
     * show the old thumbnail. Ad rows are left as they are, and their container is emptied on the
     * next bind.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is WallPaperViewHolder) {
            val view = holder.itemImage
            view?.setImageDrawable(null)
            view?.let { Glide.with(context).clear(it) }
            holder.frameLayout.removeAllViews()
        }
        super.onViewRecycled(holder)
    }

    class WallPaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemImage = itemView.findViewById<ImageView>(R.id.iv_item_img)
        var smallIcon = itemView.findViewById<ImageView>(R.id.iv_small_icon)
        var viewMaskTop = itemView.findViewById<ImageView>(R.id.view_mask_top)
        var loadingImg = itemView.findViewById<RoundImageView>(R.id.loadingImg)
        var frameLayout = itemView.findViewById<FrameLayout>(R.id.fl_ad_container)
        var llAdContainer = itemView.findViewById<RelativeLayout>(R.id.ll_ad_container)
    }

    class LazyPaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemImage = itemView.findViewById<ImageView>(R.id.iv_item_img)
        var smallIcon = itemView.findViewById<ImageView>(R.id.iv_small_icon)
        var viewMaskTop = itemView.findViewById<ImageView>(R.id.view_mask_top)
        var loadingImg = itemView.findViewById<RoundImageView>(R.id.loadingImg)
        var frameLayout = itemView.findViewById<FrameLayout>(R.id.fl_ad_container)
        var llAdContainer = itemView.findViewById<RelativeLayout>(R.id.ll_ad_container)
    }
}
