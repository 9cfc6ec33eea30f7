/*
 * Caches the views of a regular fountain item for its RecyclerView adapter, all found once at
 * construction.
 */
package com.garrano.closcawater.adapter.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garrano.closcawater.R
import com.faltenreich.skeletonlayout.SkeletonLayout
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.makeramen.roundedimageview.RoundedImageView

class FountainViewHolder(view: View) :  RecyclerView.ViewHolder(view) {
    val name: TextView = view.findViewById(R.id.name)
    val address:TextView = view.findViewById(R.id.address)
    val image: RoundedImageView = view.findViewById(com.facebook.R.id.image)
    /**
     * Typed RelativeLayout, so the inflated layout's distance_layout must be one or construction
     * throws a cast error.
     */
    val distance_layout :RelativeLayout = view.findViewById(R.id.distance_layout)
    /**
     * This and statusTv both look up R.id.working_status_tv, so they refer to the same TextView.
     */
    val working_status_tv:TextView = view.findViewById(R.id.working_status_tv)
    val remaining_time: TextView= view.findViewById(R.id.remaining_time)
    val statusTv: TextView= view.findViewById(R.id.working_status_tv)
    val ratingBar:SimpleRatingBar = view.findViewById(R.id.ratingbar)
    val skeletonLayout: SkeletonLayout = view.findViewById(R.id.skeletonLayout)
    val remainingTimeLayout: LinearLayout = view.findViewById(R.id.remaining_time_layout)


}
