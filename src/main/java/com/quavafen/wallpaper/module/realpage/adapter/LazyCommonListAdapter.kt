/*
 * RecyclerView adapter that shows wallpaper thumbnails. Each row loads the record's small source
 * URL with Glide and shows an icon overlay according to the record type. The records list is
 * shared mutable state: addRecords appends to it in place, while replaceRecords swaps in another
 * list and redraws everything. A tap first hands the whole current list to PosterCache, then calls
 * the listener registered through setOnItemClickListener. If no listener is registered, a tap only
 * saves the list.
 */
package com.quavafen.wallpaper.module.realpage.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean.RecordsBean
import com.quavafen.wallpaper.utils.PosterCache
import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView

class LazyCommonListAdapter(private val context: Context, mData: ArrayList<RecordsBean>) :
    RecyclerView.Adapter<LazyCommonListAdapter.WallpaperViewHolder>() {

    /**
     * The same drawable is shown while loading and when the load fails.
     */
    private val requestOptions = RequestOptions()
        .error(R.drawable.icon_lazy_home_loading)
        .placeholder(R.drawable.icon_lazy_home_loading)

    /**
     * Starts as the very list passed to the constructor, so appends through addRecords also change
     * the caller's list.
     */
    var records: ArrayList<RecordsBean> = mData
    var mContext: Context = context
    private var itemClickListener: ((record: RecordsBean, position: Int) -> Unit)? = null


    fun addRecords(data: List<RecordsBean>) {
        if (data.isNotEmpty()) {
            // Only the new tail is announced: with 20 records and 10 added, items 20 to 29 are
            // inserted. An empty input changes nothing and sends no notification.
            val startPosition = records.size
            records.addAll(data)
            notifyItemRangeInserted(startPosition, data.size)
        }
    }


    override fun getItemCount(): Int {
        return records.size
    }

    override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int) {
        val record = records[position]
        // Visibility is set in both branches because holders are recycled and would otherwise keep
        // the previous record's icon state.
        if (record.type == 1) {
            holder.icon.visibility = View.VISIBLE
        } else {
            holder.icon.visibility = View.GONE
        }
        Glide.with(context)
            .applyDefaultRequestOptions(requestOptions)
            .load(record.sourceUrlSmall)
            .into(holder.roundImage)

        // The position is the one captured at this bind, and the cache receives the full list
        // before the listener runs.
        holder.itemView.setOnClickListener {
            PosterCache.saveRecords(records)
            itemClickListener?.invoke(record, position)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperViewHolder {
        val viewHolder = WallpaperViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_collection_detail, parent, false)
        )
        return viewHolder
    }


    @SuppressLint("NotifyDataSetChanged")
    fun replaceRecords(data: List<RecordsBean>) {
        // The cast needs data to be an ArrayList at runtime, otherwise it throws
        // ClassCastException. Later addRecords calls mutate this list.
        records = data as ArrayList<RecordsBean>
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (record: RecordsBean, position: Int) -> Unit) {
        itemClickListener = listener
    }


    /**
     * Looks up the thumbnail and overlay views of item_collection_detail once per holder.
     */
    class WallpaperViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val roundImage: RoundImageView = itemView.findViewById(R.id.riv_content)
        val icon: ImageView = itemView.findViewById(R.id.iv_icon)
    }
}
