/*
 * Shows a grid of feature icons, one cell per Feature in the given list. Each bound cell is tinted
 * steel and gets a white drawable, picked by matching the feature id against FountainFeatures
 * entries and loaded through Glide. A click on a cell goes to the single listener stored by
 * setOnItemClicked, along with the bound position and the image view. Until a listener is set,
 * clicks are ignored.
 */
package com.garrano.closcawater.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.viewholder.FountainFeatureViewHolder
import com.garrano.closcawater.model.Feature
import com.garrano.closcawater.model.FountainFeatures

import java.util.ArrayList

/**
 * Count and binding both read the features list directly, so changes to it only appear after the
 * adapter is notified. The context is used for the tint colour lookup and for every Glide request.
 */
class FountainFeatureAdapter(val context : Context, val features : ArrayList<Feature>) : RecyclerView.Adapter<FountainFeatureViewHolder>() {

    /**
     * Stays null until setOnItemClicked is called, and clicks before then do nothing.
     */
    private var mOnItemClickedListener : OnItemClickedListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FountainFeatureViewHolder {
        // Inflating against the parent gives the cell the right layout params, while attachToRoot
        // is false because the RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_feature_grid, parent, false)
        return FountainFeatureViewHolder(view)
    }

    override fun getItemCount(): Int {
        return features.size
    }

    override fun onBindViewHolder(holder: FountainFeatureViewHolder, position: Int) {
        val feature = features[position]
        // The tint is applied before the id match, so every cell gets it, even one whose id
        // matches no case. SRC_IN keeps the drawable's shape and replaces its colour with
        // mainsteel.
        holder.image.setColorFilter(ContextCompat.getColor(context, R.color.mainsteel), PorterDuff.Mode.SRC_IN)
        // There is no else branch. An id that matches no FountainFeatures entry starts no load,
        // and the view keeps whatever drawable it already held.
        when(feature.id){
            FountainFeatures.AIRCONDITIONED.feature ->
            {
                // Glide ties the request to the context's lifecycle. Loading into a view also
                // replaces any earlier request on that same view.
                Glide.with(context)
                    .load(R.drawable.air_conditioned_white)
                    .into(holder.image)
            }
            FountainFeatures.BOARDGAMES.feature ->
            {
                Glide.with(context)
                    .load(R.drawable.board_games_white)
                    .into(holder.image)
            }
            FountainFeatures.CHARGINGSTATION.feature ->
            {
                Glide.with(context)
                .load(R.drawable.charging_station_white)
                .into(holder.image)
            }
            FountainFeatures.COMFYSEATING.feature ->
            {
                Glide.with(context)
                .load(R.drawable.comfy_seating_white)
                .into(holder.image)
            }
            FountainFeatures.FITNESSSPACE.feature ->
            {
                Glide.with(context)
                .load(R.drawable.fitness_sapace_white)
                .into(holder.image)
            }
            FountainFeatures.FOOD.feature ->
            {
                Glide.with(context)
                .load(R.drawable.good_food_white)
                .into(holder.image)
            }
            FountainFeatures.FREEWIFI.feature ->
            {
                Glide.with(context)
                .load(R.drawable.free_wifi_white)
                .into(holder.image)
            }
            FountainFeatures.GREATPRICES.feature ->
            {
                Glide.with(context)
                .load(R.drawable.great_prices_white)
                .into(holder.image)
            }
            FountainFeatures.HEALTHYFOOD.feature ->
            {
                Glide.with(context)
                .load(R.drawable.healthy_food_white)
                .into(holder.image)
            }
            FountainFeatures.LIVEMUSIC.feature ->
            {
                Glide.with(context)
                .load(R.drawable.live_music_white)
                .into(holder.image)
            }
            FountainFeatures.MUSIC.feature ->
            {
                Glide.with(context)
                .load(R.drawable.good_music_white)
                .into(holder.image)
            }
            FountainFeatures.PET.feature ->
            {
                Glide.with(context)
                .load(R.drawable.pet_friendly_white)
                .into(holder.image)
            }
            FountainFeatures.READINGZONE.feature ->
            {
                Glide.with(context)
                .load(R.drawable.reading_zone_white)
                .into(holder.image)
            }
            FountainFeatures.RECYCLINGCULTURE.feature ->
            {
                Glide.with(context)
                .load(R.drawable.recycling_culture_white)
                .into(holder.image)
            }
            FountainFeatures.RETAILSPACE.feature ->
            {
                Glide.with(context)
                .load(R.drawable.retail_space_white)
                .into(holder.image)
            }
            FountainFeatures.SUNNYPATIO.feature ->
            {
                Glide.with(context)
                .load(R.drawable.sunny_patio_white)
                .into(holder.image)
            }
            FountainFeatures.VIBES.feature ->
            {
                Glide.with(context)
                .load(R.drawable.good_vibes_white)
                .into(holder.image)
            }
            FountainFeatures.WORKSPACE.feature ->
            {
                Glide.with(context)
                .load(R.drawable.workspace_white)
                .into(holder.image)
            }

        }

        // The listener is read when the click happens, not when the cell is bound, so one set
        // after binding still receives clicks. The position, however, is fixed at bind time.
        holder.itemView.setOnClickListener {
            if (mOnItemClickedListener != null)
            {
                // The second argument is the image view, not the whole item view, even though the
                // click is set on the item view.
                mOnItemClickedListener!!.onItemClickedListener(position, holder.image)
            }
        }
    }

    /**
     * Callback for cell clicks, with the position as bound and the clicked cell's image.
     */
    interface OnItemClickedListener{
        fun onItemClickedListener(position: Int, itemView : View)
    }

    /**
     * Only one listener is held, and each call replaces the one before.
     */
    fun setOnItemClicked( onItemClickedListener: OnItemClickedListener){
        mOnItemClickedListener = onItemClickedListener
    }
}
