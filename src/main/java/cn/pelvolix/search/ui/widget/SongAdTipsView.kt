/*
 * Inflates song_layout_ad_tips while the view is being built, adds it as the only child, and keeps
 * its tv_content TextView so setContent can replace the shown text.
 */
package cn.pelvolix.search.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import cn.pelvolix.search.R

/**
 * 展示广告标签
 */
class SongAdTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var contentView: TextView? = null


    init {
        initView()
    }

    private fun initView() {
        // With no parent passed, the layout's own root layout params are not applied; addView
        // gives the child FrameLayout's default params instead.
        var view = LayoutInflater.from(context).inflate(R.layout.song_layout_ad_tips, null)
        contentView = view?.findViewById(R.id.tv_content)
        addView(view)
    }

    fun setContent(content: String) {
        contentView?.text = content
    }
}
