package unnamed

/**
 * A tap on a list item, by its position (the mine lists' adapters).
 */
fun interface OnItemClickListener {
	fun onItemClick(position: Int)
}
