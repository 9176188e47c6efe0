/*
 * Shows one collection's detail page: a background image, a title and a description above a list
 * fragment. `Launcher.launch` packs six values into Intent extras under fixed keys. `initView`
 * reads them back under the same keys, so the two must stay in step. The type, category id and
 * category name are handed to the `LazyWallPaperListFragment` placed in `fl_content`.
 */
package com.quavafen.wallpaper.module.realpage

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.quavafen.base.ui.BaseActivity
import com.quavafen.wallpaper.R
import com.tools.base.utils.AnalyticsTracker

class LazyCollectionDetailActivity : BaseActivity() {
    /**
     * Every caller should use this builder so that all the extras `initView` requires are present.
     */
    companion object Launcher {
        fun launch(
            context: Context,
            title: String,
            desc: String,
            backgroundUrl: String,
            type: Int,
            categoryId: Int,
            categoryName: String
        ) {
            val intent =
                Intent(context, LazyCollectionDetailActivity::class.java).also {
                    it.putExtra("title", title)
                    it.putExtra("desc", desc)
                    it.putExtra("backgroundUrl", backgroundUrl)
                    it.putExtra("type", type)
                    it.putExtra("categoryId", categoryId)
                    it.putExtra("categoryName", categoryName)
                }
            context.startActivity(intent)
        }
    }

    private var title = ""
    private var desc = ""
    private var backgroundUrl = ""
    private var type = -1
    private var categoryId = -1
    private var categoryName = ""

    override fun getLayoutId() = R.layout.activity_collection_detail

    override fun initData() {
    }

    override fun initView() {
        AnalyticsTracker.trackPageView("精选合辑详情页")
        // `!!` throws if a string extra is missing, which happens when the screen is started
        // without `Launcher`. The int extras fall back to -1 instead.
        title = intent.getStringExtra("title")!!
        desc = intent.getStringExtra("desc")!!
        backgroundUrl = intent.getStringExtra("backgroundUrl")!!
        type = intent.getIntExtra("type", -1)
        categoryId = intent.getIntExtra("categoryId", -1)
        categoryName = intent.getStringExtra("categoryName")!!
        findViewById<ImageView>(R.id.iv_back)
            .setOnClickListener {
                finish()
            }
        // `replace` keeps at most one fragment in the container if this runs again.
        // `commitAllowingStateLoss` lets the commit proceed even after state has been saved, at
        // the cost of not restoring that transaction.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fl_content,
                LazyWallPaperListFragment.FragmentFactory.newInstance(
                    "精选合辑详情页",
                    type,
                    categoryId,
                    categoryName
                )
            )
            .commitAllowingStateLoss()

        // The background loads asynchronously, after the text below is already set.
        Glide.with(this)
            .load(backgroundUrl)
            .into(findViewById<ImageView>(R.id.iv_bg))
        findViewById<TextView>(R.id.tv_title)
            .text = title
        findViewById<TextView>(R.id.tv_desc)
            .text = desc
    }
}
