/*
 * RecyclerView adapter for home interest poster cards. It also supplies an edge effect factory
 * that stretches the items on overscroll and springs them back. Binding loads the background and
 * an optional mark image and wires routing clicks. Each holder owns a spring on translationX that
 * settles at 0. While the user pulls, the edge effect shifts every visible child by hand. On
 * release or on a fling it starts each child's spring so the child returns to 0. The host must
 * assign edgeEffectFactory to the RecyclerView for any of this to run.
 */
package com.quavafen.wallpaper.module.realpage.adapter

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EdgeEffect
import android.widget.ImageView
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.module.realpage.bean.HomePosterBean
import com.tools.base.utils.AnalyticsTracker

class LazyHomeInterestAdapter(private val context: Context, mData: List<HomePosterBean>) :
    RecyclerView.Adapter<LazyHomeInterestAdapter.InterestViewHolder>() {

    private val requestOptions = RequestOptions()
        .error(R.drawable.icon_lazy_home_loading)
        .placeholder(R.drawable.icon_lazy_home_loading)

    private var posters: List<HomePosterBean> = mData


    /**
     * Each edge direction gets its own EdgeEffect, which captures that direction and the
     * RecyclerView it belongs to.
     */
    val edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
        override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
            return object : EdgeEffect(view.context) {

                override fun onPull(deltaDistance: Float) {
                    super.onPull(deltaDistance)
                    applyPullOffset(deltaDistance)
                }

                /**
                 * Both overloads feed the same offset logic, so the stretch works whichever one
                 * the framework calls.
                 */
                override fun onPull(deltaDistance: Float, displacement: Float) {
                    super.onPull(deltaDistance, displacement)
                    applyPullOffset(deltaDistance)
                }

                private fun applyPullOffset(deltaDistance: Float) {
                    // The right edge moves items left and any other direction moves them right.
                    // With a width of 1000 and a delta of 0.1, that is 50 px per call, or -50 at
                    // the right edge.
                    val multiplier = if (direction == DIRECTION_RIGHT) -1 else 1
                    val translationXDelta = multiplier * view.width * deltaDistance * 0.5f
                    for (i in 0 until view.childCount) {
                        val child = view.getChildAt(i)
                        // The cast assumes every child uses this adapter's holder, and any other
                        // holder type throws.
                        val holder = view.getChildViewHolder(child) as InterestViewHolder
                        // The running spring is cancelled so it does not fight the manual offset
                        // being added.
                        holder.animation.cancel()
                        // Offsets accumulate across successive pull calls until release.
                        holder.itemView.translationX = holder.itemView.translationX + translationXDelta
                    }
                }

                override fun onAbsorb(velocity: Int) {
                    super.onAbsorb(velocity)

                    val multiplier = if (direction == DIRECTION_RIGHT) -1 else 1
                    // Half the fling velocity is used, with the sign flipped at the right edge:
                    // 2000 there becomes -1000.
                    val translationVelocity = velocity * 0.5f * multiplier

                    for (i in 0 until view.childCount) {
                        val child = view.getChildAt(i)
                        val holder = view.getChildViewHolder(child) as InterestViewHolder
                        // The spring starts with that velocity and still settles at its final
                        // position 0.
                        holder.animation.setStartVelocity(translationVelocity).start()
                    }
                }

                override fun onRelease() {
                    super.onRelease()

                    for (i in 0 until view.childCount) {
                        val child = view.getChildAt(i)
                        val holder = view.getChildViewHolder(child) as InterestViewHolder
                        // On release each spring starts from the child's current offset and pulls
                        // it back to 0.
                        holder.animation.start()
                    }
                }
            }
        }
    };


    override fun getItemCount(): Int {
        return posters.size
    }

    override fun onBindViewHolder(holder: InterestViewHolder, position: Int) {
        val poster = posters[position]
        //首页图片
        Glide.with(context).applyDefaultRequestOptions(requestOptions)
            .load(poster.backGround)
            .into(holder.contentImage)
        val markUrl = poster.markUrl
        // The mark is shown only for a non-empty markUrl. Visibility is set both ways because
        // holders are recycled.
        if (!TextUtils.isEmpty(markUrl)) {
            holder.flagImage.visibility = View.VISIBLE
            Glide.with(context).applyDefaultRequestOptions(requestOptions)
                .load(markUrl)
                .into(holder.flagImage)
        } else {
            holder.flagImage.visibility = View.GONE
        }
        val protocol = poster.protocol
        if (!TextUtils.isEmpty(protocol)) {
            holder.itemView.setOnClickListener {
                AnalyticsTracker.trackClick("首页tab", poster.title)
                val uri = Uri.parse(protocol)
                ARouter.getInstance().build(uri).navigation()
            }
        } else {
            // Clears a recycled holder's old listener so posters without a protocol do nothing on
            // tap.
            holder.itemView.setOnClickListener(null)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestViewHolder {
        val viewHolder = InterestViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_interest, parent, false)
        )
        return viewHolder
    }

    /**
     * Swaps the list reference and redraws every item, with no per-item diff.
     */
    fun updateData(mData: List<HomePosterBean>) {
        posters = mData
        notifyDataSetChanged()
    }

    class InterestViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val contentImage: ImageView = itemView.findViewById(R.id.iv_content)
        val flagImage: ImageView = itemView.findViewById(R.id.iv_flag)
        /**
         * The bouncy damping and low stiffness make the return slow and springy. The animation
         * acts on this holder's itemView only.
         */
        val animation = SpringAnimation(itemView, DynamicAnimation.TRANSLATION_X)
            .setSpring(
                SpringForce()
                    .setFinalPosition(0F)
                    .setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY) // 弹性大小
                    .setStiffness(SpringForce.STIFFNESS_LOW) // 刚度
            )
    }
}
