/*
 * Shows features as a grid of cards and lets the user toggle each one in or out of a selection
 * list supplied by the caller. The adapter changes that list in place, so the caller sees the
 * current selection through its own reference. Membership is tested with contains and remove, so
 * it depends on how Feature defines equality. Each bind loads the image with Glide and then paints
 * the card highlighted or neutral; a click flips membership and rebinds just that row.
 */
package com.garrano.closcawater.adapter

import android.animation.AnimatorInflater
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrano.closcawater.R
import com.garrano.closcawater.model.Feature

class SelectableFeaturesGridAdapter(
    private val items: ArrayList<Feature>,
    private val itemsSelected: ArrayList<Feature>,
    private val context: Context

) : RecyclerView.Adapter<SelectableFeaturesGridAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_selectable_feature_grid, parent, false)
        return SelectableFeaturesGridAdapter.ViewHolder(view)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(items[position], holder, position)
    }

    /**
     * Every branch sets the image filter, text color and card background, because a recycled
     * holder would otherwise keep the colors of the feature it showed before.
     */
    private fun bindItem(feature: Feature, holder: ViewHolder, position: Int) {

        Glide
            .with(context).load(feature.image)
            .into(holder.image)

        holder.name.text = feature.name

        // Selected features get the water-blue tint on a light-blue card, and unselected ones get
        // the steel tint on a white card.
        if(itemsSelected.contains(items[position])){
            holder.image.setColorFilter(ContextCompat.getColor(context,R.color.waterblue), android.graphics.PorterDuff.Mode.SRC_IN)
            holder.name.setTextColor(ContextCompat.getColor(context,R.color.waterblue))
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context,R.color.lightblue))
        } else {
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context,R.color.white))
            holder.image.setColorFilter(ContextCompat.getColor(context,R.color.mainsteel), android.graphics.PorterDuff.Mode.SRC_IN)
            holder.name.setTextColor(ContextCompat.getColor(context,R.color.mainsteel))
        }

        // Toggle the selection of this feature
        holder.itemView.setOnClickListener{
            if(itemsSelected.contains(items[position])){
                itemsSelected.remove(items[position])
            } else {
                itemsSelected.add(items[position])
            }

            // Rebinding only this position repaints its colors without refreshing the whole grid.
            notifyItemChanged(position)

        }

        // The press animation is loaded and attached on every bind.
        val set = AnimatorInflater.loadStateListAnimator(context, R.animator.button_click_animation_cardview)
        holder.cardView.stateListAnimator = set
    }
    override fun getItemCount(): Int {
        return items.size
    }
    /**
     * The holder caches the image, name and card views so binds do not search the layout again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(com.facebook.R.id.image)
        val name: TextView = view.findViewById(R.id.name)
        val cardView: CardView = view.findViewById(R.id.feature_cardview)
    }
}
