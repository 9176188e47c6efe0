/*
 * Shows a non-null list of wallpaper records as rounded thumbnails, with one
 * adapter_lazy_mine_sec_inner row per record. Binding toggles a small icon by record type and
 * loads the small image with Glide at a 20-pixel corner radius. It also wires an image click that
 * forwards the position to the listener before reporting the click to Sensors Data.
 */
package com.quavafen.wallpaper.module.realpage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean
import unnamed.OnItemClickListener

class LazyMineSecInnerAdapter : RecyclerView.Adapter<LazyMineSecInnerAdapter.MyViewHolder> {

    var list: List<WallPaperSourceBean.RecordsBean>
    var context: Context
    /**
     * Must be set through setOnItemClickListener before any image is clicked, because reading this
     * lateinit property earlier throws UninitializedPropertyAccessException.
     */
    lateinit var listener: OnItemClickListener

    constructor(context: Context, mList: List<WallPaperSourceBean.RecordsBean>) : super() {
        this.context = context
        this.list = mList
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var smallIcon: ImageView? = null
        var itemImage: ImageView? = null

        init {
            smallIcon = itemView.findViewById(R.id.iv_small_icon)
            itemImage = itemView.findViewById(R.id.iv_item_img)
        }

    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Type 2 records hide the small icon; other types show it (a recycled holder may come
        // from a type 2 record).
        if (list[position].type == 2) {
            holder?.smallIcon?.visibility = View.GONE
        } else {
            holder?.smallIcon?.visibility = View.VISIBLE
        }
        var imageView = holder?.itemImage
        imageView?.let {
            // CenterCrop runs before RoundedCorners, so the corners are cut from the already
            // cropped bitmap.
            Glide.with(context).load(list[position].sourceUrlSmall)
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(20)))
                .into(it)

            // Attached only when the holder found an iv_item_img view; the position passed is the
            // one captured at bind time.
            imageView?.setOnClickListener {
                listener.onItemClick(position)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        var inflate = LayoutInflater.from(context)
            .inflate(R.layout.adapter_lazy_mine_sec_inner, parent, false)
        return MyViewHolder(inflate)
    }
}
