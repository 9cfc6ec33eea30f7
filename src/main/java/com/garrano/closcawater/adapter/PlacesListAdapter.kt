/*
 * Lists SelectedPlace rows and lets the user toggle a single selection by tapping.
 * selectedPosition holds the tapped index, or -1 for none. Tapping another row selects it and
 * reports its place to OnAddressClickListener. Tapping the selected row clears the selection and
 * reports null.
 */
package com.garrano.closcawater.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garrano.closcawater.R
import com.garrano.closcawater.model.SelectedPlace

class PlacesListAdapter(
    private val items: List<SelectedPlace?>?,
    private val context: Context
) : RecyclerView.Adapter<PlacesListAdapter.ViewHolder>() {

    private var mOnAddressClickListener: OnAddressClickListener? = null

    /**
     * -1 means nothing is selected. Callers can read or reset the value directly.
     */
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view: View = LayoutInflater.from(context).inflate(R.layout.item_place, parent, false)
        
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // A null entry keeps its slot, since INVISIBLE still takes space. items is only indexed
        // when getItemCount is above 0, which requires it to be non-null.
        if (items!![position] == null) {
            holder.placeName.visibility = View.INVISIBLE
            holder.placeAddress.visibility = View.INVISIBLE
        } else {
            holder.placeName.visibility = View.VISIBLE
            holder.placeAddress.visibility = View.VISIBLE

            bindItem(items[position]!!, holder, position)
        }
    }

    private fun bindItem(place: SelectedPlace, holder: ViewHolder, position: Int) {

        holder.placeName.text = place.name
        holder.placeAddress.text = place.address

        // Example: with selectedPosition 2, tapping row 2 sets -1 and reports null, while tapping
        // row 5 sets 5 and reports that place. position is the one captured at bind time.
        holder.itemView.setOnClickListener{

            if (selectedPosition != position) {
                selectedPosition = position
                mOnAddressClickListener?.onAddressClickListener(place)
            } else {
                selectedPosition = -1
                mOnAddressClickListener?.onAddressClickListener(null)
            }

            // Rebinds every row after the selection changes.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {

        return items?.size ?: 0
    }

    fun setOnAddressClickListener(onAddressClickListener: OnAddressClickListener) {

        mOnAddressClickListener = onAddressClickListener
    }

    /**
     * Requests a full rebind, then clears the selection without notifying the listener.
     */
    fun notifyDataSetChangedOnAdapter() {

        notifyDataSetChanged()

        selectedPosition = -1
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val placeName : TextView = view.findViewById(R.id.name)

        val placeAddress : TextView = view.findViewById(R.id.address)
    }

    interface OnAddressClickListener {

        fun onAddressClickListener(place: SelectedPlace?)
    }
}
