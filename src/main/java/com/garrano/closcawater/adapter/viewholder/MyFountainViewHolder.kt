/*
 * Holds the views of one fountain list row so that a RecyclerView adapter can fill them in without
 * searching the view tree each time the row is reused. Every lookup runs once, when the holder is
 * created. The row has a skeleton container, a swipe layout, rating text, four numbered feature
 * slots, three status sections and a delete area.
 */
package com.garrano.closcawater.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.garrano.closcawater.R
import com.faltenreich.skeletonlayout.SkeletonLayout
import com.makeramen.roundedimageview.RoundedImageView

/**
 * Each property is non-null, so inflating a layout that lacks any of these ids throws while the
 * holder is being built.
 */
class MyFountainViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val skeletonLayout: SkeletonLayout = view.findViewById(R.id.skeletonLayout)
    val itemLayout: LinearLayout = view.findViewById(R.id.item_layout)
    val swipeLayout: SwipeRevealLayout = view.findViewById(R.id.swipe_layout)
    val name: TextView = view.findViewById(R.id.name)
    val rating: TextView = view.findViewById(R.id.rating)
    val ratingLayout: LinearLayout = view.findViewById(R.id.rating_layout)
    val totalReviews: TextView = view.findViewById(R.id.total_reviews)
    val notRating: TextView = view.findViewById(R.id.not_rating)
    val image: RoundedImageView = view.findViewById(R.id.image)
    /**
     * The four feature cards pair with the four feature images that follow by number, so slot 2 is
     * feature2Layout with feature2Image.
     */
    val feature1Layout: CardView = view.findViewById(R.id.feature1_layout)
    val feature2Layout: CardView = view.findViewById(R.id.feature2_layout)
    val feature3Layout: CardView = view.findViewById(R.id.feature3_layout)
    val feature4Layout: CardView = view.findViewById(R.id.feature4_layout)
    val feature1Image: ImageView = view.findViewById(R.id.feature1_image)
    val feature2Image: ImageView = view.findViewById(R.id.feature2_image)
    val feature3Image: ImageView = view.findViewById(R.id.feature3_image)
    val feature4Image: ImageView = view.findViewById(R.id.feature4_image)
    /**
     * The name says layout, but the view is a TextView.
     */
    val etcLayout: TextView = view.findViewById(R.id.etc_layout)
    val activeLayout: LinearLayout = view.findViewById(R.id.active_layout)
    val quickDescriptionLayout: LinearLayout = view.findViewById(R.id.active_layout)
    /**
     * The pending and inactive sections each have their own status text and last-modified text.
     */
    val pendingLayout: LinearLayout = view.findViewById(R.id.pending_layout)
    val pendingText: TextView = view.findViewById(R.id.pending_status)
    val pendingLastModify: TextView = view.findViewById(R.id.pending_last_modify)
    val inactiveLayout: LinearLayout = view.findViewById(R.id.inactive_layout)
    val inactiveReason: TextView = view.findViewById(R.id.inactive_reason)
    val inactiveLastModify: TextView = view.findViewById(R.id.inactive_last_modify)
    val deleteRelative: RelativeLayout = view.findViewById(R.id.delete_relative)
}
