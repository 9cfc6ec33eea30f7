/*
 * Holds the image and name views of a fountain feature item; image resolves through the imported
 * com.facebook.R, name through the app's R.
 */
package com.garrano.closcawater.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.R

class MyFountainFeatureViewHolder (itemView: View) :  RecyclerView.ViewHolder(itemView) {
    val image = itemView.findViewById<ImageView>(R.id.image)
    val name = itemView.findViewById<TextView>(com.garrano.closcawater.R.id.name)
}
