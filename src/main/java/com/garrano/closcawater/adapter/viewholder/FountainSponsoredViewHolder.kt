/*
 * Caches the views of a sponsored fountain item, found once for its RecyclerView adapter.
 */
package com.garrano.closcawater.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torradex.baseandroidlibrary.R

class FountainSponsoredViewHolder(view: View) :  RecyclerView.ViewHolder(view) {
    /**
     * Ids come from three R classes: the imported library R for background, com.facebook.R for
     * image and the app's R for the rest.
     */
    val background: ImageView = view.findViewById(R.id.background)
    val image: ImageView = view.findViewById(com.facebook.R.id.image)
    val name: TextView = view.findViewById(com.garrano.closcawater.R.id.name)
    val address: TextView = view.findViewById(com.garrano.closcawater.R.id.address)
    val button: ImageView = view.findViewById(com.garrano.closcawater.R.id.fountain_button)
    /**
     * The view at refill_button must be a RelativeLayout in this layout.
     */
    val refill: RelativeLayout = view.findViewById(com.garrano.closcawater.R.id.refill_button)
    val remainingTime: TextView = view.findViewById(com.garrano.closcawater.R.id.remaining_time)
}
