/*
 * Shows a ranked list of wallpaper records. Each row loads the record's small image and a shadow
 * overlay with Glide, both center-cropped with 40 px rounded corners. The first three positions
 * also get a rank badge. The caller's list is kept, not copied, so the caller must notify the
 * adapter after changing that list. Taps pass only the position to the listener and not the
 * record.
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
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean
import com.tools.base.ex.gone
import com.tools.base.ex.visible

class RantingListAdapter:RecyclerView.Adapter<RantingListAdapter.WallPaperViewHolder> {

    /**
     * This empty default is always replaced in the constructor by the caller's list.
     */
    var records: ArrayList<WallPaperSourceBean.RecordsBean> = ArrayList()
    var context: Context
    var listener:OnItemClickListener? = null
    constructor(context: Context, list:ArrayList<WallPaperSourceBean.RecordsBean>){
        this.context = context
        records = list
    }

    fun setOnItemClickListener(listener:OnItemClickListener){
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return records.size
    }

    override fun onBindViewHolder(holder: WallPaperViewHolder, position: Int) {

        // The click listener is set again on every bind, so a recycled holder reports the position
        // of its latest bind.
        holder.imageView?.let {
            Glide.with(context).load(records[position].sourceUrlSmall)
                .apply(RequestOptions().transform(CenterCrop(),RoundedCorners(40)))
                .into(it)
                it.setOnClickListener {
                    listener?.onItemClick(position)
                }
        }
        // Every row gets the same drawable, and it is loaded through Glide so it gets the same
        // crop and corners as the image under it.
        holder.maskTop?.let {
            Glide.with(context).load(R.drawable.bg_item_shadow).apply(RequestOptions()
                .transform(CenterCrop(),RoundedCorners(40)))
                .into(it)
        }
        // Positions 0, 1 and 2 show the no1, no2 and no3 badges. Every other row hides the badge
        // with gone, because a recycled holder may still show a badge from a top-three row.
        when(position){
            0-> {
                holder.rankIcon?.setImageResource(R.drawable.icon_no1)
                holder.rankIcon?.visible()
            }
            1-> {
                holder.rankIcon?.setImageResource(R.drawable.icon_no2)
                holder.rankIcon?.visible()
            }
            2-> {
                holder.rankIcon?.setImageResource(R.drawable.icon_no3)
                holder.rankIcon?.visible()
            }
            else->{
                holder.rankIcon?.gone()
            }
        }
    }

    /**
     * Uses the same item layout as WallPaperListAdapter; this adapter also reads the iv_ranting
     * view from it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallPaperViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_wallpaper_dyn_list_item, parent, false)
        return WallPaperViewHolder(view)
    }

    class WallPaperViewHolder(itemView: View) :RecyclerView.ViewHolder(itemView){
        var imageView: ImageView? = null
        var maskTop:ImageView? = null
        var rankIcon:ImageView? = null
        init {
            imageView = itemView.findViewById(R.id.iv_item_img)
            maskTop = itemView.findViewById(R.id.view_mask_top)
            rankIcon = itemView.findViewById(R.id.iv_ranting)
        }
    }
    /**
     * Receives the bound adapter position of the tapped image.
     */
    interface OnItemClickListener{
        fun onItemClick(position: Int)
    }
}
