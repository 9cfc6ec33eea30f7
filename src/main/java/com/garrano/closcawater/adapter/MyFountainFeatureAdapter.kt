/*
 * Shows Feature items as a grid, tinting every icon with the mainsteel colour. For an id that
 * matches a FountainFeatures entry, the row uses a bundled white drawable and a localized string;
 * any other id uses the item's own image and name. onBindViewHolder sets the click handler and the
 * tint before loading the image. Clicks are reported as the holder's current adapter position plus
 * the clicked view, through the listener stored by setOnItemClicked.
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
import com.garrano.closcawater.adapter.viewholder.MyFountainFeatureViewHolder
import com.garrano.closcawater.model.Feature
import com.garrano.closcawater.model.FountainFeatures

import java.util.ArrayList

/**
 * context supplies colours, strings and the Glide request scope; the order of features defines
 * adapter positions.
 */
class MyFountainFeatureAdapter(
val context: Context,
val features: ArrayList<Feature>
): RecyclerView.Adapter<MyFountainFeatureViewHolder>() {
    /**
     * Stays null until setOnItemClicked is called, and clicks before then are ignored.
     */
    private var mOnItemClickedListener: OnItemClickedListener? = null

    interface OnItemClickedListener{
        fun onItemClickedListener(position: Int, itemView: View)
    }
    /**
     * Inflation uses the parent's context, while colours, strings and Glide use the constructor
     * context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyFountainFeatureViewHolder =
        MyFountainFeatureViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_my_fountain_feature_grid, parent, false)
        )

    override fun getItemCount(): Int = features.size

    override fun onBindViewHolder(holder: MyFountainFeatureViewHolder, position: Int) {
        // holder.adapterPosition is read at click time rather than capturing position. This keeps
        // the reported index current if items move without a rebind, but it can be
        // RecyclerView.NO_POSITION (-1) for a holder being removed.
        holder.itemView.setOnClickListener { view ->
            mOnItemClickedListener?.onItemClickedListener(holder.adapterPosition, view)
        }
        features[position].let {
            // SRC_IN paints every non-transparent pixel in mainsteel. Bundled white icons and
            // fallback images therefore both show in that single colour, and the filter stays on
            // the ImageView across later Glide loads.
            holder.image.setColorFilter(
                ContextCompat.getColor(context, R.color.mainsteel),
                PorterDuff.Mode.SRC_IN)
            // it.id is compared with each entry's feature value from top to bottom, and the first
            // equal branch wins. For example, an id equal to AIRCONDITIONED.feature gets
            // air_conditioned_white and the AIR_CONDITIONED string, and the item's own image and
            // name are ignored.
            when (it.id) {
                FountainFeatures.AIRCONDITIONED.feature -> {
                    Glide.with(context)
                        .load(R.drawable.air_conditioned_white)
                        .into(holder.image)
                    holder.name.text = context.getString(R.string.AIR_CONDITIONED)
                }
                FountainFeatures.BOARDGAMES.feature -> {
                    Glide.with(context)
                        .load(R.drawable.board_games_white)
                        .into(holder.image)
                    holder.name.text = context.getString(R.string.BOARD_GAMES)
                }
                FountainFeatures.CHARGINGSTATION.feature -> {
                    Glide.with(context)
                        .load(R.drawable.charging_station_white)
                        .into(holder.image)
                    holder.name.text = context.getString(R.string.CHARGING_STATION)
                }
                FountainFeatures.COMFYSEATING.feature -> {
                    Glide.with(context)
                        .load(R.drawable.comfy_seating_white)
                        .into(holder.image)
                    holder.name.text = context.getString(R.string.COMFY_SEATING)
                }
                FountainFeatures.FITNESSSPACE.feature -> {
                    Glide.with(context)
                        .load(R.drawable.fitness_sapace_white)
                        .into(holder.image)
                    holder.name.text = context.getString(R.string.FITNESS_SPACE)
                }
                FountainFeatures.FOOD.feature -> {
                    Glide.with(context)
                        .load(R.drawable.good_food_white)
                        .into(holder.image)
                    holder.name.text = context.getString(R.string.GOOD_FOOD)
                }
                FountainFeatures.FREEWIFI.feature -> {
                    Glide.with(context)
                        .load(R.drawable.free_wifi_white)
                        .into(holder.image)
                    holder.name.text = context.getString(R.string.FREE_WIFI)
                }
                FountainFeatures.GREATPRICES.feature -> {
                    Glide.with(context)
                        .load(R.drawable.great_prices_white)
                        .into(holder.image)
                    holder.name.text = context.getString(R.string.GREAT_PRICES)
                }
                FountainFeatures.HEALTHYFOOD.feature -> {
                    Glide.with(context)
                        .load(R.drawable.healthy_food_white)
                        .into(holder.image)
                    holder.name.text = context.getString(R.string.HEALTHY_FOOD)
                }
                FountainFeatures.LIVEMUSIC.feature -> {
                    Glide.with(context)
                        .load(R.drawable.live_music_white)
                        .into(holder.image)
                    holder.name.text = context.getString(R.string.LIVE_MUSIC)
                }
                FountainFeatures.MUSIC.feature -> {
                    Glide.with(context)
                        .load(R.drawable.good_music_white)
                        .into(holder.image)
                    holder.name.text = context.getString(R.string.GOOD_MUSIC)
                }
                FountainFeatures.PET.feature -> {
                    Glide.with(context)
                        .load(R.drawable.pet_friendly_white)
                        .into(holder.image)
                    holder.name.text = context.getString(R.string.PET_FRIENDLY)
                }
                FountainFeatures.READINGZONE.feature -> {
                    Glide.with(context)
                        .load(R.drawable.reading_zone_white)
                        .into(holder.image)
                    holder.name.text = context.getString(R.string.READING_ZONE)
                }
                FountainFeatures.RECYCLINGCULTURE.feature -> {
                    Glide.with(context)
                        .load(R.drawable.recycling_culture_white)
                        .into(holder.image)
                    holder.name.text = context.getString(R.string.RECYCLING_CULTURE)
                }
                FountainFeatures.RETAILSPACE.feature -> {
                    Glide.with(context)
                        .load(R.drawable.retail_space_white)
                        .into(holder.image)
                    holder.name.text = context.getString(R.string.RETAIL_SPACE)
                }
                FountainFeatures.SUNNYPATIO.feature -> {
                    Glide.with(context)
                        .load(R.drawable.sunny_patio_white)
                        .into(holder.image)
                    holder.name.text = context.getString(R.string.SUNNY_PATIO)
                }
                FountainFeatures.VIBES.feature -> {
                    Glide.with(context)
                        .load(R.drawable.good_vibes_white)
                        .into(holder.image)
                    holder.name.text = context.getString(R.string.GOOD_VIBES)
                }
                FountainFeatures.WORKSPACE.feature -> {
                    Glide.with(context)
                        .load(R.drawable.workspace_white)
                        .into(holder.image)
                    holder.name.text = context.getString(R.string.WORKSPACE)
                }
                else -> {
                    // Only ids that match no known feature reach this branch. Glide loads whatever
                    // it.image holds, and the label is the item's own name.
                    Glide.with(context)
                        .load(it.image)
                        .into(holder.image)
                    holder.name.text = it.name
                }
            }
        }
    }
    /**
     * Replaces any earlier listener; rows that are already bound read the field when clicked, so
     * they use the new one without rebinding.
     */
    fun setOnItemClicked(onItemClickedListener: OnItemClickedListener){
        this.mOnItemClickedListener = onItemClickedListener
    }
}
