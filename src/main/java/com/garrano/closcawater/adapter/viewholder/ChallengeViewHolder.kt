/*
 * Caches the views of one challenge item for a RecyclerView adapter, including four
 * remaining-count texts and a skeleton placeholder, all found once when the holder is created.
 */
package com.garrano.closcawater.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garrano.closcawater.R
import com.faltenreich.skeletonlayout.SkeletonLayout

class ChallengeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Properties using the generic findViewById form keep platform types, so no null check runs
     * here and a missing id only fails when that view is first used.
     */
    val challengeImage = itemView.findViewById<ImageView>(R.id.challenge_image)
    val challengeNameTv = itemView.findViewById<TextView>(R.id.challenge_name_tv)
    val challengeDateTv = itemView.findViewById<TextView>(R.id.challenge_date_tv)
    val challengeRemainingRefillsTv =
        itemView.findViewById<TextView>(R.id.challenge_remaining_refills_tv)
    val challengeRemainingHydrationRefillsTv =
        itemView.findViewById<TextView>(R.id.challenge_remaining_hydration_refills_tv)
    val challengeRemainingFountainsCreatedTv =
        itemView.findViewById<TextView>(R.id.challenge_remaining_fountains_created_tv)
    val challengeRemainingFountainsRatedTv =
        itemView.findViewById<TextView>(R.id.challenge_remaining_fountains_rated_tv)
    val challengeReward = itemView.findViewById<TextView>(R.id.challenge_reward_tv)
    val challengeLocationIcon = itemView.findViewById<ImageView>(R.id.location_icon)
    val challengeLinearlayout = itemView.findViewById<LinearLayout>(R.id.linearlayout_challenge)
    /**
     * Unlike its neighbours this property has a declared non-null type, so a layout without
     * skeletonLayout throws at construction.
     */
    val skeletonLayout: SkeletonLayout = itemView.findViewById(R.id.skeletonLayout)
    val tagRelative = itemView.findViewById<RelativeLayout>(R.id.tag_relative)


}
