/*
 * Shows a list of Help entries in a RecyclerView, one item_help_center row per entry with an icon
 * and a title. onBindViewHolder looks up the entry and passes it to bindItem, which loads the icon
 * through Glide, sets the title and attaches a click handler. That handler forwards the Help to
 * the listener stored by setOnItemClicked. The listener is read when the click happens, so it can
 * be set before or after rows are bound.
 */
package com.garrano.closcawater.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.garrano.closcawater.R
import com.garrano.closcawater.model.Help

import java.util.ArrayList

class HelpListAdapter(private val items: ArrayList<Help>?, private val context: Context): RecyclerView.Adapter<HelpListAdapter.ViewHolder>() {

    private var mOnItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClickedListener(help: Help?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_help_center,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        items?.get(position)?.apply {
            bindItem(this, holder, position)
        }
    }

    private fun bindItem(help: Help, holder: ViewHolder, position: Int) {
       help.icon?.let {
           Glide.with(context)
               .load(context.getDrawable(it))
               .into(holder.helpIcon)
       }
       holder.helpTitle.text = help.title
       // The lambda reads mOnItemClickListener at click time, so clicks do nothing while no
       // listener is set.
       holder.itemView.setOnClickListener {
           mOnItemClickListener?.apply {
               onItemClickedListener(help)
           }
       }
    }

    /**
     * A null list counts as zero rows, so onBindViewHolder is never called for it.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val helpIcon: ImageView = view.findViewById(R.id.help_icon)
        val helpTitle: TextView = view.findViewById(R.id.help_tv)
    }

    fun setOnItemClicked(onItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = onItemClickListener
    }
}
