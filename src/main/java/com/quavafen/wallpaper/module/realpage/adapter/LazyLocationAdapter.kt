/*
 * Binds a nullable list of wallpaper records into a RecyclerView, inflating adapter_lazy_location
 * for each row. Each bound row loads the record's small image with Glide, center-cropped with
 * rounded corners. Type 1 records also show a dynamic marker and an HH:mm:ss duration label. Image
 * clicks go to an optional listener and are then reported to the Sensors Data click tracker.
 */
package com.quavafen.wallpaper.module.realpage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class LazyLocationAdapter : RecyclerView.Adapter<LazyLocationAdapter.MyViewHolder> {

    var context: Context
    /**
     * May be null; getItemCount then reports 0, so no rows are bound.
     */
    var records: List<WallPaperSourceBean.RecordsBean>? = null
    /**
     * Stays null until setOnItemClickListener is called; until then image clicks are only tracked,
     * not forwarded.
     */
    var listener: OnItemClickListener? = null

    constructor(context: Context, records: List<WallPaperSourceBean.RecordsBean>?) : super() {
        this.context = context
        this.records = records
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun getItemCount(): Int {
        return records?.size ?: 0
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var itemImage: ImageView? = null
        var dynamicImage: ImageView? = null
        var dateView: TextView? = null

        init {
            dynamicImage = itemView.findViewById(R.id.iv_dynamic)
            itemImage = itemView.findViewById(R.id.iv_item_img)
            dateView = itemView.findViewById(R.id.tv_date)
        }
    }

    /**
     * 格式化时间
     */
    fun formatDuration(time: Long): String? {
        // The value is treated as milliseconds and rendered as hour of day, so 3723000 gives
        // 01:02:03, and anything of 24 hours or more wraps round.
        var format = SimpleDateFormat("HH:mm:ss")
        // Fixing the formatter's zone keeps the label from shifting with the device's local
        // offset.
        var timeZone = TimeZone.getTimeZone("GTM+0")
        format.timeZone = timeZone
        val date = Date(time)
        return format.format(date)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        if (records != null) {
            // Both branches set visibility because a recycled holder may still show the marker
            // from an earlier type 1 record. A type 1 record needs a non-null duration, since the
            // !! throws otherwise.
            if (records?.get(position)?.type == 1) {
                holder?.dynamicImage?.visibility = View.VISIBLE
                holder?.dateView?.visibility = View.VISIBLE
                holder?.dateView?.text = formatDuration(records?.get(position)?.duration!!)
            } else {
                holder?.dynamicImage?.visibility = View.GONE
                holder?.dateView?.visibility = View.GONE
            }
        }
        var imageView = holder?.itemImage
        imageView?.let {
            Glide.with(context).load(records?.get(position)?.sourceUrlSmall)
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(40)))
                .into(it)
        }

        // 将点击事件 添加到item上
        imageView?.setOnClickListener {
            // Passes the position captured when this row was bound.
            listener?.onItemClick(position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        var view =
            LayoutInflater.from(context).inflate(R.layout.adapter_lazy_location, parent, false)
        var myViewHolder: MyViewHolder = MyViewHolder(view)
        return myViewHolder
    }
}
