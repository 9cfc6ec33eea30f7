/*
 * Holds the single image view of a fountain feature item, found once for its RecyclerView adapter.
 */
package com.garrano.closcawater.adapter.viewholder

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.R

class FountainFeatureViewHolder (itemView: View) :  RecyclerView.ViewHolder(itemView) {
    val image = itemView.findViewById<ImageView>(R.id.image)
}
