/*
 * Adds a RecyclerView helper that runs an action on the holder of each currently attached child
 * view.
 */
package com.quavafen.wallpaper.module.realpage.adapter

import androidx.recyclerview.widget.RecyclerView

private const val DEFAULT_RATIO_X = 0.5F

private const val DEFAULT_RATIO_Y = 0.5F

internal fun RecyclerView.forEachViewHolder(action: (RecyclerView.ViewHolder) -> Unit) = forEachChildViewHolder(action)

/**
 * Covers only laid-out children, not every adapter item; T is RecyclerView.ViewHolder here, so the
 * cast cannot fail.
 */
private inline fun <reified T : RecyclerView.ViewHolder> RecyclerView.forEachChildViewHolder(action: (T) -> Unit) {
    for (i in 0 until childCount) {
        val childViewHolder = getChildViewHolder(getChildAt(i))
        action(childViewHolder as T)
    }
}
