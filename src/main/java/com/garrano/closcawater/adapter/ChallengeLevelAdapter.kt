/*
 * Draws one row for each refill level, with a progress bar that shows how far the user's total
 * refills go into that level's range. The row for the current level is highlighted, and every
 * other row has that styling reset. A start circle and an end circle are grey or dark depending on
 * whether the total has passed the range's start or end. A label shows the percentage, or the
 * refills still needed once progress reaches 85%.
 */
package com.garrano.closcawater.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.viewholder.ChallengeLevelViewHolder
import com.garrano.closcawater.model.Level
import java.util.ArrayList

class ChallengeLevelAdapter(private val items: ArrayList<Level>, private val currentLevel: Level, private var totalRefills: Int, private val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Colours are resolved once, when the adapter is built, and reused on every bind.
     */
    private val colorYellow = ContextCompat.getColor(context, R.color.garranoYellow)
    private val colorBrown = ContextCompat.getColor(context, R.color.garranoBrown)
    private val colorWhite = ContextCompat.getColor(context, R.color.white)
    private val colorDarksteel = ContextCompat.getColor(context, R.color.darksteel)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_totalrefills, parent, false)
        return ChallengeLevelViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val element = items[position]
        bindItem(element, holder as ChallengeLevelViewHolder, position)
    }

    private fun bindItem(level: Level, holder: ChallengeLevelViewHolder, position: Int) {
        // The lower bound is moved down by one unless it is 0, so a level of 10–20 runs from 9,
        // and at 9 refills its bar shows 0%.
        val levelMinRefills = if(level.minRefills != 0) level.minRefills-1 else level.minRefills

        if (currentLevel._id == level._id) {
            holder.backgroundCard.setBackgroundColor(colorYellow)
            holder.nameLevel.setTypeface(holder.nameLevel.typeface, Typeface.BOLD)
            holder.levelProgressText.setTextColor(colorBrown)
            holder.progressBar.progressBackgroundTintList = ColorStateList.valueOf(colorBrown)
            holder.startCircleProgress.setImageResource(R.color.garranoLightGrey)
            // For the current level only the end circle depends on the total; its start circle is
            // always grey.
            if (level.maxRefills <= totalRefills)
                holder.endCircleProgress.setImageResource(R.color.garranoBlack)
            else
                holder.endCircleProgress.setImageResource(R.color.garranoBrown)
        } else {
            // A recycled holder may have shown the current level, so its highlight is undone.
            holder.backgroundCard.setBackgroundColor(colorWhite)
            holder.nameLevel.typeface = Typeface.create(holder.nameLevel.typeface, Typeface.NORMAL)
            holder.levelProgressText.setTextColor(colorDarksteel)
            holder.progressBar.progressBackgroundTintList = null
            // The start circle stays grey until the total passes the adjusted lower bound.
            if(levelMinRefills >= totalRefills)
                holder.startCircleProgress.setImageResource(R.color.garranoLightGrey)
            else
                holder.startCircleProgress.setImageResource(R.color.garranoBlack)

            if (level.maxRefills <= totalRefills)
                holder.endCircleProgress.setImageResource(R.color.garranoBlack)
            else
                holder.endCircleProgress.setImageResource(R.color.garranoLightGrey)
        }
        // An open-ended top level, with a maximum above 500, shows "+500" and hides its maximum
        // label.
        if (level.maxRefills > 500) {
            holder.levelMinRefills.text = "+500"
            holder.levelMaxRefills.visibility = View.INVISIBLE
        }
        else {
            // The first row shows minRefills unchanged, and later rows show it less one.
            if (position == 0)
                holder.levelMinRefills.text = level.minRefills.toString()
            else
                holder.levelMinRefills.text = (level.minRefills-1).toString()
            holder.levelMaxRefills.text = level.maxRefills.toString()
            holder.levelMaxRefills.visibility = View.VISIBLE
        }
        // Set Progress
        var progress = ((totalRefills.toFloat() - levelMinRefills.toFloat()) / (level.maxRefills - levelMinRefills.toFloat()) *100).toInt()
        if (progress < 0)
            progress = 0
        else if (progress > 100)
            progress = 100
        holder.progressBar.progress = progress
        // Progress below 100 means the total is below the maximum, so the remaining count in the
        // next branch is at least 1.
        if (progress >= 100)
            holder.levelProgressText.text = String.format(context.getString(R.string.level_progress_percent), 100)
        else if (progress >= 85) {
            // With max 20 and a total of 18, 2 refills remain and the plural string is used; with
            // a total of 19 the singular string is used.
            if (level.maxRefills - totalRefills > 1)
                holder.levelProgressText.text = String.format(context.getString(R.string.level_progress_refills), level.maxRefills - totalRefills)
            else
                holder.levelProgressText.text = String.format(context.getString(R.string.level_progress_refill), level.maxRefills - totalRefills)
        } else
            holder.levelProgressText.text = String.format(context.getString(R.string.level_progress_percent), progress)

        // This comes after the normal binding and overrides it: once the total is above 500, the
        // last row shows a full bar at 100%.
        if (totalRefills > 500 && position == items.size-1) {
            holder.progressBar.progress = 100
            holder.levelProgressText.text =  String.format(context.getString(R.string.level_progress_percent), 100)
            holder.endCircleProgress.setImageResource(R.color.garranoBlack)
        }
    }

    override fun getItemCount(): Int {
        // Both branches return items.size.
        return if(items.isEmpty()) 0 else items.size
    }

}
