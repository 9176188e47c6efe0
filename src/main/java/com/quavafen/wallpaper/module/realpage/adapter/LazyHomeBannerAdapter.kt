/*
 * Binds home banner posters into the banner's image holders. Each image is loaded from backGround
 * with Glide, using one drawable as both placeholder and error image. When a poster has a
 * protocol, a tap records a click event and routes through ARouter to that URI. Without a
 * protocol, the image is left without a click handler.
 */
package com.quavafen.wallpaper.module.realpage.adapter

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.module.realpage.bean.HomePosterBean
import com.tools.base.utils.AnalyticsTracker
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class LazyHomeBannerAdapter(private val context: Context, mData: List<HomePosterBean>) :
    BannerImageAdapter<HomePosterBean>(mData) {

    private val requestOptions = RequestOptions()
        .error(R.drawable.home_banner_loading_placeholder)
        .placeholder(R.drawable.home_banner_loading_placeholder)

    override fun onBindView(
        holder: BannerImageHolder,
        data: HomePosterBean,
        position: Int,
        size: Int
    ) {

        Glide.with(context)
            .applyDefaultRequestOptions(requestOptions)
            .load(data.backGround)
            .into(holder.imageView)
        if (!TextUtils.isEmpty(data.protocol)) {
            holder.imageView?.setOnClickListener {
                // The label uses a one-based slot, so the first slide reports 1.
                AnalyticsTracker.trackClick("首页tab", "轮播banner " + (position + 1))
                ARouter.getInstance().build(Uri.parse(data.protocol)).navigation()
            }
        } else {
            // Holders are reused, so the old listener must be cleared. Otherwise a poster without
            // a protocol would still open the previous poster's route.
            holder.imageView?.setOnClickListener(null)
        }

    }
}
