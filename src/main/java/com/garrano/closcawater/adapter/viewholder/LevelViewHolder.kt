/*
 * Caches the views of a level item that shows a single total-refills text rather than separate
 * minimum and maximum bounds, found once for its RecyclerView adapter.
 */
package com.garrano.closcawater.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garrano.closcawater.R

class LevelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Declared non-null types make construction throw if any of these ids is missing from the
     * layout.
     */
    val backgroundCard: LinearLayout = view.findViewById(R.id.background_card)
    val nameLevel: TextView = view.findViewById(R.id.current_level)
    val levelTotalRefills: TextView = view.findViewById(R.id.level_total_refills)
    val progressBar: ProgressBar = view.findViewById(R.id.level_progress)
    val startCircleProgress: ImageView = view.findViewById(R.id.start_circle_progress)
    val endCircleProgress: ImageView = view.findViewById(R.id.end_circle_progress)
    val levelProgressText: TextView = view.findViewById(R.id.level_progress_text)
}
