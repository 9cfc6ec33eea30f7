/*
 * Caches the views of a level item for a RecyclerView adapter, looking each up once at
 * construction so binding can set name, minimum and maximum refills, progress bar and text without
 * searching the tree again.
 */
package com.garrano.closcawater.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garrano.closcawater.R

class ChallengeLevelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Declared non-null types mean a missing id in the inflated layout throws as soon as the
     * holder is constructed.
     */
    val backgroundCard: LinearLayout = view.findViewById(R.id.background_card)
    val nameLevel: TextView = view.findViewById(R.id.current_level)
    val levelMinRefills: TextView = view.findViewById(R.id.level_min_refills)
    val levelMaxRefills: TextView = view.findViewById(R.id.level_max_refills)
    val progressBar: ProgressBar = view.findViewById(R.id.level_progress)
    val startCircleProgress: ImageView = view.findViewById(R.id.start_circle_progress)
    val endCircleProgress: ImageView = view.findViewById(R.id.end_circle_progress)
    val levelProgressText: TextView = view.findViewById(R.id.level_progress_text)
}
