/*
 * Caches the views of the first fountain item in a list, from name and address to refill button,
 * working status, rating bar and skeleton placeholder.
 */
package com.garrano.closcawater.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.garrano.closcawater.R
import com.faltenreich.skeletonlayout.SkeletonLayout
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.makeramen.roundedimageview.RoundedImageView

class FountainFirstPositionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val name: TextView = view.findViewById(R.id.name)
    val address: TextView = view.findViewById(R.id.address)
    /**
     * The image id is resolved through com.facebook.R while every other id here comes from the
     * app's R.
     */
    val image: RoundedImageView = view.findViewById(com.facebook.R.id.image)
    /**
     * Each found view must match its declared type, here a CardView, or the cast fails when the
     * holder is built.
     */
    val refill: CardView = view.findViewById(R.id.refill_button)
    val refillTv: TextView = view.findViewById(R.id.refill_here_tv)
    val remaining_time: TextView = view.findViewById(R.id.remaining_time)
    val distanceLayout: LinearLayout = view.findViewById(R.id.distance_layout)
    val refillImg: ImageView = view.findViewById(R.id.refill_here_img)
    val statusTv: TextView = view.findViewById(R.id.working_status_tv)
    val ratingBar: SimpleRatingBar = view.findViewById(R.id.ratingbar)
    val skeletonLayout: SkeletonLayout = view.findViewById(R.id.skeletonLayout)

}
