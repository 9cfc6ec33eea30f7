/*
 * Binds a list of fountains to map-style rows, each showing a name, an address line, an image and
 * a walking time. Public fountains get a fixed label and a bundled drawable, while other fountains
 * show their own name and a brand image fetched with Glide. The walking time is derived from the
 * straight-line distance between the fountain and the user's stored location. Row taps go to a
 * listener that the caller registers through setOnItemClicked.
 */
package com.garrano.closcawater.adapter

import android.content.Context
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.garrano.closcawater.App
import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.viewholder.FountainViewHolder
import com.garrano.closcawater.model.Fountain
import com.garrano.closcawater.util.FountainUtils
import com.garrano.closcawater.util.ImageInfoUtil
import com.garrano.closcawater.util.MapsUtils
import com.garrano.closcawater.util.listener.RecyclerItemClickListener
import com.google.android.gms.maps.model.LatLng
import java.util.ArrayList

class ChallengeFountainsListAdapter(private val items: ArrayList<Fountain>?,

                                    private var mCurrentLocation: LatLng?,

                                    private val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    private var mOnItemClickedListener: RecyclerItemClickListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_fountain_map, parent, false)
        return FountainViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItemCount returns 0 for a null list, so RecyclerView binds no position and the !! is
        // only reached with a non-null list.
        val element = items!![position]
        bindItem(element, holder as FountainViewHolder)
    }

    private fun bindItem(fountain: Fountain, holder: FountainViewHolder) {
        // Upper-casing makes the type check case-insensitive, and a null type falls through to the
        // branch for non-public fountains.
        if (fountain.fountainType?.toUpperCase() == "PUBLIC") {
            holder.name.text = fountain.address?.address
            holder.address.text = context.getText(R.string.public_fountain)
            holder.image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.public_private_fountain_list))
        } else {
            holder.name.text = fountain.name
            holder.address.text = fountain.address?.address
            // The bundled fountain drawable is shown while the image loads and again if the load
            // fails.
            val request = RequestOptions()
                .error(R.drawable.public_private_fountain_list)
                .placeholder(R.drawable.public_private_fountain_list)
            Glide.with(context)
                .load(ImageInfoUtil.getImageRouteS3(fountain.brandInfo?.brandImageInfo?.fileRoute ?: ""))
                .apply(request)
                .into(holder.image)
        }
        // Walking time from the user's location to the fountain.
        val results = FloatArray(3)
        // distanceBetween writes the distance in metres into results[0], which is then turned into
        // a walking duration; a missing latitude or longitude is replaced by 0.0.
        Location.distanceBetween(fountain.loc?.coordinates?.get(FountainUtils.latitudeIndex) ?: 0.0, fountain.loc?.coordinates?.get(FountainUtils.longitudeIndex) ?: 0.0, App.userLocation.latitude, App.userLocation.longitude, results)
        holder.remaining_time.visibility = View.VISIBLE
        holder.remaining_time.text = MapsUtils.getDurationWalking(results[0])
        // The listener is set again on every bind so a recycled row reports the fountain it
        // currently shows; this adapter always passes false as the second argument.
        holder.itemView.setOnClickListener { mOnItemClickedListener?.onItemClickedListener(fountain, false) }
    }

    override fun getItemCount(): Int {
        return if(items.isNullOrEmpty()) 0 else items.size
    }

    fun setOnItemClicked(onItemClickedListener: RecyclerItemClickListener) {
        mOnItemClickedListener = onItemClickedListener
    }

    fun setCurrentLocation(currentLocation: LatLng) {
        mCurrentLocation = currentLocation
        // Every visible row is bound again after the location changes.
        notifyDataSetChanged()
    }

    fun removeAllItems(){
        // The list is the caller's own instance, so clearing it here also empties it for whoever
        // passed it in.
        items?.clear()
        notifyDataSetChanged()
    }
}
