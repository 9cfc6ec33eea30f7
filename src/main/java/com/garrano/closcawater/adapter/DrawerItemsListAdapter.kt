/*
 * Fills the drawer menu from pairs of an icon resource and a label text. The last entry is tinted
 * mainblue and every other entry darksteel, and a tap reports the entry's position to an optional
 * listener.
 */
package com.garrano.closcawater.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrano.closcawater.R
import java.util.ArrayList

class DrawerItemsListAdapter(private val items: ArrayList<Pair<Int, String>>,
                             private val context: Context): RecyclerView.Adapter<DrawerItemsListAdapter.ViewHolder>(){

    private var mOnItemClickedListener: DrawerItemsListAdapter.OnItemClickedListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
            = ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_drawer_menu, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = bindItem(items[position], holder, position)

    private fun bindItem(item: Pair<Int, String>, holder: ViewHolder, position: Int) {
        holder.itemText.text = item.second
        // The first value of the pair is loaded by Glide as a drawable resource id.
        Glide.with(context).load(item.first).into(holder.itemIcon)
        // Both branches set the text and icon colours because a recycled holder may still carry
        // the other row's tint.
        if (position == items.size - 1) {
            holder.itemText.setTextColor(ContextCompat.getColor(context, R.color.mainblue))
            ImageViewCompat.setImageTintList(holder.itemIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.mainblue)))
        } else {
            holder.itemText.setTextColor(ContextCompat.getColor(context, R.color.darksteel))
            ImageViewCompat.setImageTintList(holder.itemIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.darksteel)))
        }
        // The position is captured when the row is bound, and the listener gets that index.
        holder.itemView.setOnClickListener { mOnItemClickedListener?.onItemClickedListener(position) }
    }

    override fun getItemCount(): Int = items.size

    fun setOnItemClickListener(onItemClickedListener: OnItemClickedListener) {
        mOnItemClickedListener = onItemClickedListener
    }

    /**
     * The icon and text views are looked up once per holder rather than on every bind.
     */
    class ViewHolder(view: View): RecyclerView.ViewHolder(view){
        val itemIcon: ImageView = view.findViewById(R.id.icon)
        val itemText: TextView = view.findViewById(R.id.text)
    }

    interface OnItemClickedListener{
        fun onItemClickedListener(position: Int)
    }

}
