/*
 * Drives a fixed two-page RecyclerView adapter: position 0 shows a text entry that opens
 * WebActivity, and position 1 hosts a banner ad. Every bind of the ad page tears down the previous
 * AdLoader2 and its views, then builds fresh AdWorkerParams pointing at the holder's container and
 * loads a new ad. Once the ad loads, it is shown in the stored activity and showListener is
 * notified. refresh rebinds both pages and so starts a new ad load.
 */
package com.quavafen.wallpaper.module.realpage.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.base.ui.WebActivity
import com.quavafen.wallpaper.R
import com.tools.base.utils.AnalyticsTracker
import com.obraren.sceneadsdk.adcore.ad.listener.AdLoadListener
import com.obraren.sceneadsdk.adcore.core.AdLoader2
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest

class LazyMineTopVpAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    var context: Context
    var activity: Activity

    private var TYPE_TENCENT = 1

    private var TYPE_AD = 2

    interface OnShowListener {
        fun onShow()
    }

    var showListener: OnShowListener? = null
        set

    /**
     * Holds only the most recent loader; the next ad bind destroys it before replacing it.
     */
    var adWorker: AdLoader2? = null

    var adParams: AdWorkerParams? = null

    /**
     * Only position 0 maps to TYPE_TENCENT; every other position, here just 1, gets TYPE_AD.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return TYPE_TENCENT
        }
        return TYPE_AD
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_TENCENT) {
            var tenCentViewHolder = (holder as TenCentViewHolder?)!!
            var url = "https://jq.qq.com/?_wv=1027&k=QQ_GROUP_KEY"
            tenCentViewHolder.tencentText.setOnClickListener {
                AnalyticsTracker.trackClick("我的tab", "加入QQ群")
                val intent = Intent(context, WebActivity::class.java)
                // The address is passed to WebActivity under the htmlUrl key.
                intent.putExtra("htmlUrl", url)
                context.startActivity(intent)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        } else {
            var adViewHolder: AdViewHolder = (holder as AdViewHolder)
            // Destroying the old loader and emptying the container before building the new one
            // keeps only one loader referenced and removes the previous banner's views.
            adWorker?.destroy()
            adWorker = null
            adParams = null
            adViewHolder.adContainer.removeAllViews()
            adParams = AdWorkerParams()
            adParams?.bannerContainer =  adViewHolder.adContainer
            adWorker = AdLoader2(
                context,
                SceneAdRequest("3014"),
                adParams,
            )
            adWorker?.setAdListener(object : AdLoadListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // Showing uses the Activity rather than the context, and it happens only
                    // inside onAdLoaded. Since no other callback is overridden, showListener hears
                    // nothing when a load fails.
                    adWorker?.show(activity)
                    showListener?.onShow()
                }
            })
            adWorker?.load()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        if (viewType == TYPE_TENCENT) {
            var inflate = LayoutInflater.from(context)
                .inflate(R.layout.adapter_lazy_mine_top_tencent, parent, false)

            holder = TenCentViewHolder(inflate)
        } else {
            var inflate = LayoutInflater.from(context)
                .inflate(R.layout.adapter_lazy_mine_top_ad, parent, false)
            holder = AdViewHolder(inflate)
        }

        return holder
    }


    constructor(context: Context, activity: Activity) : super() {
        this.context = context
        this.activity = activity
    }

    class TenCentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tencentText: TextView

        init {
            tencentText = itemView.findViewById(R.id.tv_tencent)
        }
    }

    class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var adContainer = itemView.findViewById<ViewGroup>(R.id.fl_ad_container)
    }

    fun setOnShowListener(listener: OnShowListener) {
        this.showListener = listener
    }

    /**
     * Rebinds both pages; for position 1 this destroys the current ad and requests a new one.
     */
    fun refresh() {
        notifyDataSetChanged()
    }

    /**
     * Fixed at two regardless of any data, matching the two view types.
     */
    override fun getItemCount(): Int {
        return 2
    }


}
