/*
 * Shows a list of Feature items as cards in a RecyclerView and tracks which one is selected. Each
 * bind loads the feature image with Glide, sets a top padding that depends on the feature id,
 * fills the texts and paints the row light blue when its id matches the selected feature,
 * otherwise white. A click stores the feature as the selection inside the adapter and forwards it
 * to the listener given to setOnItemClicked. Rows pick up the new highlight only when they are
 * next bound.
 */
package com.garrano.closcawater.adapter

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrano.closcawater.R
import com.garrano.closcawater.model.Feature
import com.garrano.closcawater.util.Constants
import com.garrano.closcawater.util.SizeParsers

class BottleFeatureListAdapter(selectedItem: Feature?, private val items: ArrayList<Feature>, private val context: Context):
    RecyclerView.Adapter<BottleFeatureListAdapter.ViewHolder>()
{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_bottle_feature, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        bindItem(item, holder, position)
    }

    /**
     * Starts as the feature passed to the constructor and is replaced on each row click; bindItem
     * reads it to choose the highlight colour.
     */
    private var selectedItem: Feature? = selectedItem

    private fun  bindItem(feature: Feature, holder: ViewHolder, position: Int) {
        Glide.with(context).load(feature.image).into(holder.image)

        // Every branch sets the padding, including LARGE and unknown ids, which reset it to zero,
        // because a recycled holder would otherwise keep the padding of the feature it showed
        // before. SMALL gets 20 dp on top and MEDIUM 10 dp, converted to pixels through
        // SizeParsers.dpToPx.
        when (feature.id) {
            Constants.SMALL -> {
                holder.image.setPadding(0, SizeParsers.dpToPx(20,context),0,0)
            }
            Constants.MEDIUM -> {
                holder.image.setPadding(0, SizeParsers.dpToPx(10,context),0,0)
            }
            Constants.LARGE -> {
                holder.image.setPadding(0,0,0,0)
            }
            else -> {
                holder.image.setPadding(0,0,0,0)
            }
        }

        holder.name.text = feature.name
        holder.description.text = feature.description

        // Selection is matched by id, not by instance, and both branches set a colour so a
        // recycled row never keeps an earlier highlight.
        if (selectedItem?.id == feature.id) {
            holder.featureLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.lightblue))
        } else {
            holder.featureLayout.setBackgroundColor(Color.WHITE)
        }

        // The listener is set again on every bind so it captures the feature now shown in this
        // holder, not one from an earlier position.
        holder.itemView.setOnClickListener {
            selectedItem = feature
            mOnItemClickListener?.onItemClickedListener(feature)
        }

        holder.cardView.stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.button_click_animation_cardview)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.feature_img)
        val name: TextView = itemView.findViewById(R.id.feature_name)
        val description: TextView = itemView.findViewById(R.id.feature_description)
        val cardView: CardView = itemView.findViewById(R.id.feature_cardview)
        val featureLayout: RelativeLayout = itemView.findViewById(R.id.feature_layout)
    }

    interface OnItemClickListener {
        fun onItemClickedListener(feature: Feature)
    }

    /**
     * Null until setOnItemClicked is called; clicks before then only change the stored selection.
     */
    private var mOnItemClickListener: OnItemClickListener? = null

    fun setOnItemClicked(onItemClickListener: OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }
}
