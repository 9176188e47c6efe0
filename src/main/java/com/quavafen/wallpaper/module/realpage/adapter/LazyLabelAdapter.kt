/*
 * Shows category names as tappable labels and keeps one of them selected. The selection is held
 * both in selectedPosition and in each category's isSelect flag, and binding styles a label from
 * its flag alone. A tap moves the flag from the old index to the new one, tells the listener, and
 * rebinds every row so the styling follows the flags.
 */
package com.quavafen.wallpaper.module.realpage.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperCategoryBean

/**
 * A null category list counts as zero items.
 */
class LazyLabelAdapter(context: Context, var categories: List<WallPaperCategoryBean>?) :
    RecyclerView.Adapter<LazyLabelAdapter.LabelHorizonListViewHolder>() {

    var context: Context? = context

    /**
     * Starts at 0, so the first category is the one whose isSelect flag is cleared when another
     * label is tapped first.
     */
    var selectedPosition = 0

    var onLabelClickListener: OnLabelClickListener? = null

    interface OnLabelClickListener {
        fun onLabelClick(position: Int, item: WallPaperCategoryBean)
    }

    fun registerOnLabelClickListener(listener: OnLabelClickListener) {
        onLabelClickListener = listener
    }

    override fun getItemCount(): Int {
        return categories?.size ?: 0
    }

    // 点出当前index
    fun getSelectedIndex(): Int {
        return selectedPosition
    }

    override fun onBindViewHolder(holder: LabelHorizonListViewHolder, position: Int) {
        holder.textView?.text = categories?.get(position)?.name
        // Selected labels get purple bold text on a tinted background, and others get grey normal
        // text. Both branches set all three properties because holders are reused.
        if (categories?.get(position)!!.isSelect) {
            holder.textView?.setTextColor(Color.parseColor("#9045FF"))
            holder.textView?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            holder.itemLayout?.setBackgroundResource(R.drawable.shape_rect_crn14_fff6f8_f0ebfe)
        } else {
            holder.itemLayout?.setBackgroundResource(R.drawable.shape_rect_crn14_f6f7f8)
            holder.textView?.setTextColor(Color.parseColor("#898D96"))
            holder.textView?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }

        // For example, with selectedPosition 0 a tap on index 3 clears the flag at 0, sets
        // selectedPosition to 3, sets the flag at 3, and passes (3, item) to the listener. Tapping
        // the label that is already selected skips the swap but still calls the listener and
        // rebinds all rows.
        holder.itemLayout?.setOnClickListener {
            if (selectedPosition != position) {
                categories?.get(selectedPosition)?.isSelect = false
                selectedPosition = position
                categories?.get(selectedPosition)?.isSelect = true
            }
            onLabelClickListener?.onLabelClick(position, categories?.get(position)!!)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelHorizonListViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.adapter_lazy_label_item, parent, false)
        return LabelHorizonListViewHolder(view)
    }

    class LabelHorizonListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView? = itemView.findViewById(R.id.tv_text)
        var itemLayout: RelativeLayout? = itemView.findViewById(R.id.rl_item)
    }
}
