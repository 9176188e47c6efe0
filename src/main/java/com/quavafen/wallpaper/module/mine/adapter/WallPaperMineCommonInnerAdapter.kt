/*
 * Binds each record's small-source URL into a thumbnail using Glide, with center-crop, a 20-pixel
 * corner radius and a loading drawable both while loading and on error. A tap on a thumbnail
 * passes its position to the listener. registerListener must be called before the first tap,
 * because listener is lateinit and reading it unset throws UninitializedPropertyAccessException.
 */
package com.quavafen.wallpaper.module.mine.adapter

import android.annotation.SuppressLint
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
import unnamed.OnItemClickListener

class WallPaperMineCommonInnerAdapter(
    var context: Context,
    mList: List<WallPaperSourceBean.RecordsBean>
) : RecyclerView.Adapter<WallPaperMineCommonInnerAdapter.MyViewHolder>() {
    /**
     * Points to the constructor's list itself, and both getItemCount and onBindViewHolder read
     * from it directly.
     */
    var items: List<WallPaperSourceBean.RecordsBean>
    lateinit var listener: OnItemClickListener

    fun registerListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    init {
        items = mList
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView? = null

        init {
            // This is null if the inflated layout has no iv_item_img, and in that case
            // onBindViewHolder leaves the row blank.
            this.imageView = itemView.findViewById<ImageView>(R.id.iv_item_img)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {
        if (holder.imageView != null) {
            Glide.with(context)
                .load(items[position].sourceUrlSmall)
                .placeholder(R.drawable.icon_lazy_home_loading)
                .error(R.drawable.icon_lazy_home_loading)
                .apply(
                    RequestOptions()
                        .transform(
                            CenterCrop(),
                            RoundedCorners(20)
                        )
                )
                .into(holder.imageView!!)
            // The position is captured at bind time, and rebinding the holder replaces the click
            // listener with one for the new position.
            holder.imageView!!.setOnClickListener {
                listener.onItemClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // The view is inflated against the parent for its layout params, with attachToRoot false
        // because RecyclerView attaches the view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_wall_paper_inner_item, parent, false)
        return MyViewHolder(view)
    }
}
