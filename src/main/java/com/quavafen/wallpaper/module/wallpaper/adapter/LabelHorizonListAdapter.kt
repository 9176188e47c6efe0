/*
 * Shows a horizontal row of category labels, keeps one of them marked as selected, and reports
 * taps to an OnItemClickListener. The selection is held in two places that must agree. Each bean's
 * isSelect flag decides how its row is drawn, and selectedPosition says which flag to clear on the
 * next tap. selectedPosition starts at 0, so the two match only when the list arrives with its
 * first bean selected.
 */
package com.quavafen.wallpaper.module.wallpaper.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperCategoryBean

class LabelHorizonListAdapter : RecyclerView.Adapter<LabelHorizonListAdapter.LabelHorizonListViewHolder> {

    var context: Context?
    var listener:OnItemClickListener? = null
    var items: List<WallPaperCategoryBean>? = null
    constructor(context: Context, list: List<WallPaperCategoryBean>?):super(){
        this.items = list
        this.context = context
    }


    /**
     * Index of the bean whose isSelect flag is set; only a tap inside onBindViewHolder changes it.
     */
    var selectedPosition: Int = 0
    override fun onBindViewHolder(holder: LabelHorizonListViewHolder, position: Int) {
        holder.titleView?.text = items?.get(position)?.name
        // The !! throws if items or the flag is null. A selected row gets white text on the label
        // background; the others clear the background and use a semi-transparent black text.
        if (items?.get(position)?.isSelect!!){
            holder.titleView?.setTextColor(ContextCompat.getColor(context!!, R.color.white))
            holder.itemLayout?.setBackgroundResource(R.drawable.icon_label_item_bg)
        }else{
            holder.itemLayout?.setBackgroundResource(0)
            holder.titleView?.setTextColor(Color.parseColor("#66000000"))
        }
        // The click listener captures the position it was bound with. For example, tapping row 3
        // while row 0 is selected clears bean 0's flag, sets bean 3's flag and sets
        // selectedPosition to 3. Tapping the row that is already selected still calls the
        // listener. notifyDataSetChanged then rebinds every row, so both the old row and the new
        // row redraw.
        holder.itemLayout?.setOnClickListener {
            if (selectedPosition != position){
                items?.get(selectedPosition)?.isSelect = false
                selectedPosition = position
                items?.get(selectedPosition)?.isSelect = true
            }
            listener?.onItemClick(position, items?.get(position)!!)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items?.run { size } ?: return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelHorizonListViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_label_horizon_item, parent, false)
        return LabelHorizonListViewHolder(view)
    }

    /**
     * Replaces any earlier listener; until one is set, taps only move the selection.
     */
    fun updateListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    class LabelHorizonListViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        var titleView:TextView? = null
        var itemLayout:RelativeLayout? = null
        init {
            titleView = itemView.findViewById(R.id.tv_text)
            itemLayout = itemView.findViewById(R.id.rl_item)
        }
    }

    interface OnItemClickListener{
        fun onItemClick(position: Int, bean: WallPaperCategoryBean)
    }
}
