/*
 * Shows a banner carousel whose first two pages get fixed drawable images, and each page's tap
 * opens RantingActivity with a ranking type chosen by the page's position. The stored context is
 * cast to Activity on tap, so the adapter must be built with an Activity.
 */
package com.quavafen.wallpaper.module.wallpaper.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.module.wallpaper.RantingActivity
import com.youth.banner.adapter.BannerAdapter

class BannerImgAdapter: BannerAdapter<String, BannerImgAdapter.BannerViewHolder> {

    var items: List<String>
    var context : Context
    constructor(context: Context, list:List<String>):super(list){
        this.items = list
        this.context = context
    }

    /**
     * The image is picked by position and not by the data string: position 0 gets the favorite
     * banner, 1 gets the setting banner, and any other position sets no image here.
     */
    override fun onBindView(holder: BannerViewHolder?, data: String?, position: Int, size: Int) {
        if (position == 0){
            holder?.imageView?.setImageResource(R.drawable.banner_favorite)
        }
        if (position == 1){
            holder?.imageView?.setImageResource(R.drawable.banner_setting)
        }
        holder!!.itemView.setOnClickListener {
            // The first banner opens ranking type 1, every other one type 2
            val type = if (position == 0) 1 else 2
            RantingActivity.start(context as Activity, type)
        }
    }

    /**
     * Inflates with the stored context, and attachToRoot is false so RecyclerView attaches the
     * view itself.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_banner_img, parent, false)
        return BannerViewHolder(view)
    }

    /**
     * Looks up the image view once per holder so each bind can reuse it.
     */
    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var imageView: ImageView? = null
        init {
            imageView = itemView.findViewById(R.id.iv_image)
        }
    }
}
