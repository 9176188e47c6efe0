/*
 * Builds the same rows as the ranking list but without badges. Each record's small image and a
 * shared shadow overlay are loaded with Glide, center-cropped with 40 px rounded corners. A small
 * icon shows for every record whose type is not 2. The caller's list is kept, not copied, and a
 * tap on the image passes the bound position to the listener.
 */
package com.quavafen.wallpaper.module.wallpaper.adapter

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
import com.quavafen.base.utils.LogUtils2
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean

class WallPaperListAdapter:RecyclerView.Adapter<WallPaperListAdapter.WallPaperViewHolder> {

    /**
     * The constructor overwrites this default, so rows follow the caller's own list once the
     * adapter is notified of changes.
     */
    var records: ArrayList<WallPaperSourceBean.RecordsBean> = ArrayList()
    var context: Context
    var listener:OnItemClickListener? = null
    constructor(context: Context, list:ArrayList<WallPaperSourceBean.RecordsBean>){
        this.context = context
        records = list
    }

    /**
     * Replaces any earlier listener; with none set, taps do nothing.
     */
    fun setOnItemClickListener(listener:OnItemClickListener){
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return records.size
    }

    override fun onBindViewHolder(holder: WallPaperViewHolder, position: Int) {

        // A recycled holder may come from a type 2 record, so other types show the icon again.
        if (records[position].type == 2){
            holder.smallIcon?.visibility = View.GONE
        } else {
            holder.smallIcon?.visibility = View.VISIBLE
        }
        holder.imageView?.let {
            // Logs the URL on every bind, so scrolling back to a row logs it again.
            LogUtils2.log("jdoe","load image = ${records[position].sourceUrlSmall}")
            Glide.with(context).load(records[position].sourceUrlSmall)
                .apply(RequestOptions().transform(CenterCrop(),RoundedCorners(40)))
                .into(it)
                // The listener is replaced on every bind, so the reported position comes from the
                // latest bind; for example, a holder rebound from row 2 to row 9 reports 9.
                it.setOnClickListener {
                    listener?.onItemClick(position)
                }
        }
        holder.maskTop?.let {
            Glide.with(context).load(R.drawable.bg_item_shadow).apply(RequestOptions()
                .transform(CenterCrop(),RoundedCorners(40)))
                .into(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallPaperViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_wallpaper_dyn_list_item, parent, false)
        return WallPaperViewHolder(view)
    }

    /**
     * All three views are nullable; if the layout lacks one of the ids, that view stays null and
     * the safe calls in the bind skip it.
     */
    class WallPaperViewHolder(itemView: View) :RecyclerView.ViewHolder(itemView){
        var imageView: ImageView? = null
        var maskTop:ImageView? = null
        var smallIcon:ImageView? = null
        init {
            imageView = itemView.findViewById(R.id.iv_item_img)
            maskTop = itemView.findViewById(R.id.view_mask_top)
            smallIcon = itemView.findViewById(R.id.iv_small_icon)
        }

    }
    /**
     * The callback carries no record, so the receiver must resolve the position against its own
     * list.
     */
    interface OnItemClickListener{
        fun onItemClick(position: Int)
    }
}
