/*
 * Feeds a RecyclerView of drinking fountains. Each Fountain becomes a row with its name, address
 * label, rating, photo, open status and walking distance from App.userLocation. While the list is
 * null, the adapter shows numberItemsSkeleton placeholder rows instead. getItemViewType,
 * onCreateViewHolder and onBindViewHolder must agree on the holder class. With showFirstItem set,
 * row 0 (or every skeleton row) uses FountainFirstPositionViewHolder and the richer
 * bindFirstPosition; otherwise rows use FountainViewHolder and bindItem. Clicks go to the
 * RecyclerItemClickListener given to setOnItemClicked, with a flag telling whether the user is
 * within 20 metres.
 */
package com.garrano.closcawater.adapter

import android.content.Context
import android.location.Location
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrano.closcawater.App
import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.viewholder.FountainFirstPositionViewHolder
import com.garrano.closcawater.adapter.viewholder.FountainViewHolder
import com.garrano.closcawater.model.Fountain
import com.garrano.closcawater.util.FountainUtils
import com.garrano.closcawater.util.ImageInfoUtil
import com.garrano.closcawater.util.MapsUtils
import com.garrano.closcawater.util.listener.RecyclerItemClickListener
import com.google.android.gms.maps.model.LatLng
import com.iarcuschin.simpleratingbar.SimpleRatingBar

/**
 * A null items list means the data is not loaded yet, and getItemCount then reports
 * numberItemsSkeleton rows. When showFirstItem is false, no row uses the first-position layout,
 * not even row 0.
 */
class FountainsListAdapter(private var items: ArrayList<Fountain>?,
                           private var mCurrentLocation: LatLng?,
                           private val context: Context,
                           private var showFirstItem: Boolean = true,
                           private var numberItemsSkeleton: Int = 1) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Matches row 0, because getItemViewType returns the position itself for loaded rows.
     */
    private val FIRST_VIEW_TYPE = 0
    /**
     * Returned for every row while items is null; being negative, it never equals a position.
     */
    private val SKELETON_FIRST_VIEW_TYPE = -1
    private var mOnItemClickedListener: RecyclerItemClickListener? = null
    /**
     * Distance threshold in metres, compared with the result of Location.distanceBetween; at or
     * below it the user counts as standing at the fountain.
     */
    private var distance = 20

    /**
     * Types 0 and -1 get the first-position layout when showFirstItem is set, and every other type
     * (any loaded row past 0) gets the plain one. The holder class created here is what
     * onBindViewHolder casts to, so both must change together.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        when (viewType) {
            FIRST_VIEW_TYPE -> {
                if (showFirstItem) {
                    val v1 = LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_first_fountain_map, parent, false)
                    holder = FountainFirstPositionViewHolder(v1)
                } else {
                    val v1 = LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_fountain_map, parent, false)
                    holder = FountainViewHolder(v1)
                }
                return holder
            }
            SKELETON_FIRST_VIEW_TYPE -> {
                if (showFirstItem) {
                    val v1 = LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_first_fountain_map, parent, false)
                    holder = FountainFirstPositionViewHolder(v1)
                } else {
                    val v1 = LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_fountain_map, parent, false)
                    holder = FountainViewHolder(v1)
                }
                return holder
            }
            else -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_fountain_map, parent, false)
                return FountainViewHolder(v)
            }
        }
    }

    /**
     * Skeleton rows need no item and only show the skeleton. Loaded rows pick their binder by
     * position and showFirstItem, mirroring onCreateViewHolder so the casts hold.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (items == null) {
            if (showFirstItem) {
                bindSkeleton(holder as FountainFirstPositionViewHolder)
            } else {
                bindSkeleton(holder as FountainViewHolder)
            }
        } else {
            if (position == 0 && showFirstItem) {
                bindFirstPosition(items!![position], holder as FountainFirstPositionViewHolder)
            } else {
                bindItem(items!![position], holder as FountainViewHolder)
            }
        }
    }

    /**
     * Both overloads only show the skeleton and leave the holder's other views as they were.
     */
    private fun bindSkeleton(holder: FountainFirstPositionViewHolder) {
        holder.skeletonLayout.showSkeleton()
    }

    private fun bindSkeleton(holder: FountainViewHolder) {
        holder.skeletonLayout.showSkeleton()
    }

    private fun bindFirstPosition(item: Fountain, holder: FountainFirstPositionViewHolder) {
        setName(holder.name, item)
        setAddress(item, holder.address)
        // fountainType is upper-cased, so "public" and "PUBLIC" match alike; a null type stays
        // null and takes the non-public path.
        val type = if(item.fountainType != null ) { item.fountainType!!.toUpperCase() } else null;
        if (type == "PUBLIC"){
                holder.address.text = context.getText(R.string.public_fountain)
            holder.statusTv.visibility = View.GONE
        } else{
            holder.statusTv.visibility = View.VISIBLE
            // The colour follows the text: a status equal to the closed string is shown in coral,
            // and anything else in green.
            val status = FountainUtils.getWorkingStatus(item, context)
            if(status == context.getString(R.string.closed)){
                holder.statusTv.setTextColor(ContextCompat.getColor(context, R.color.coralPink))
            }else{
                holder.statusTv.setTextColor(ContextCompat.getColor(context, R.color.greenMain))
            }
            holder.statusTv.text = status
        }

        // With a stored file route the photo is cropped to fill the view; without one the bundled
        // fountain drawable is centred inside it.
        if(item.imageInfo?.fileRoute != null){
            holder.image.scaleType = ImageView.ScaleType.CENTER_CROP
            Glide.with(context).load(ImageInfoUtil.getImageRouteS3(item.imageInfo?.fileRoute!!)).into(holder.image)
        } else {
            holder.image.scaleType = ImageView.ScaleType.CENTER_INSIDE
            holder.image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.public_private_fountain_list))
        }

        setRating(holder.ratingBar, item)

        // Once the name is laid out, limit the address to one line if the name wraps
        holder.name.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // Removed on its first call, so it runs once per bind rather than on every later
                // layout pass.
                holder.name.viewTreeObserver.removeOnGlobalLayoutListener(this);
                if(holder.name.lineCount >= 2){
                    holder.address.maxLines = 1
                    holder.address.ellipsize = TextUtils.TruncateAt.END
                } else
                    holder.address.maxLines = 2
            }

        } )


        // distanceBetween writes the distance in metres to results[0]. Missing coordinates fall
        // back to 0.0, so such a fountain is measured from latitude 0, longitude 0. Example: a
        // fountain 15 m away gives results[0] = 15, which is at most 20, so the confirm-refill
        // branch runs.
        val results = FloatArray(3)
        val lat: Double = item.loc?.coordinates?.get(FountainUtils.latitudeIndex) ?: 0.0
        val lng: Double = item.loc?.coordinates?.get(FountainUtils.longitudeIndex) ?: 0.0
        Location.distanceBetween(lat, lng, App.userLocation.latitude, App.userLocation.longitude, results)

        // Within 20 m the button confirms a refill and the walking time is hidden; beyond it the
        // button offers a refill and shows the walking time from MapsUtils.
        if (results[0] <= distance) {

            holder.refillTv.text = context.getString(R.string.confirm_refill)
            holder.distanceLayout.visibility = View.GONE
            holder.refillImg.visibility = View.GONE

            // fountainStatus is compared case-sensitively, unlike fountainType. Each branch sets
            // isEnabled again, which matters because holders are rebound and the refill click
            // handler below disables the button.
            if(item.fountainStatus == "TEMP_CLOSED"){
                holder.refill.isEnabled = false;
                holder.refill.alpha = 0.5f;
            } else{
                holder.refill.isEnabled = true
                holder.refill.alpha = 1f;
            }

        } else {
            holder.refillImg.visibility = View.VISIBLE
            holder.refillTv.text = context.getString(R.string.refill_here)

            holder.distanceLayout.visibility = View.VISIBLE
            holder.refill.isEnabled = true
            holder.refill.alpha = 1f;
            holder.remaining_time.text = MapsUtils.getDurationWalking(results[0])
        }

        // The flag uses the same results, so the listener learns whether the user was within 20 m
        // when the row was bound.
        holder.itemView.setOnClickListener {
            mOnItemClickedListener?.onItemClickedListener(item, results[0] <= distance)
        }

        // The button disables itself before notifying, so further taps are ignored until the row
        // is bound again.
        holder.refill.setOnClickListener {
            holder.refill.isEnabled = false;
            mOnItemClickedListener?.onButtonClickedListener(holder.refill, item, results[0] <= distance)
        }
        // A temporarily closed fountain overrides the status and distance views set above. Any
        // other keeps the per-case settings: the status for non-public fountains and the walking
        // time beyond 20 m.
        if(item.fountainStatus == "TEMP_CLOSED"){
            holder.image.alpha = 0.5f
            holder.statusTv.visibility = View.VISIBLE
            holder.statusTv.text = context.getString(R.string.temporarily_closed)
            holder.statusTv.setTextColor(ContextCompat.getColor(context, R.color.coralPink))
            holder.distanceLayout.visibility = View.GONE
        } else{
            holder.image.alpha = 1f
            holder.statusTv.visibility = if (type == "PUBLIC") View.GONE else View.VISIBLE
            holder.distanceLayout.visibility = if (results[0] <= distance) View.GONE else View.VISIBLE
        }
    }

    private fun setAddress(
        item: Fountain,
        address: TextView
    ) {
        // PUBLIC always shows the public label. SPONSORED shows the street address, or the
        // sponsored label when that is blank. Any other type shows the address, or when blank the
        // label FountainUtils gives for the type.
        val type = if(item.fountainType != null) { item.fountainType!!.toUpperCase() } else null;
        if (type == "PUBLIC") {
            address.text = context.getText(R.string.public_fountain)
        } else if (item.fountainType?.toUpperCase() == "SPONSORED") {
            if (item.address?.address.isNullOrBlank()) {
                address.text = context.getText(R.string.sponsored_fountain)
            } else {
                address.text = item.address?.address
            }
        } else {
            // On this path a blank address with a null fountainType gets the private label.
            if (item.address?.address.isNullOrBlank()) {
                address.text = if (item.fountainType != null)
                    FountainUtils.getFountainType(item.fountainType!!, context)
                else context.getText(R.string.private_fountain)
            } else {
                address.text = item.address?.address
            }
        }
    }

    private fun setRating(ratingBar: SimpleRatingBar, fountain: Fountain) {
        // toInt truncates, so a rating of 3.7 shows 3 stars; a null rating shows zero.
        if (fountain.rating != null) {
            ratingBar.setRating(fountain.rating!!.toInt().toFloat())
        } else {
            ratingBar.setRating(0f)
        }
    }

    private fun bindItem(item: Fountain, holder: FountainViewHolder) {
        setName(holder.name, item)
        // setAddress below assigns the address text on every path, so what lasts from this block
        // is the statusTv visibility.
        val type = if(item.fountainType != null ) { item.fountainType!!.toUpperCase() } else null;
        if (type == "PUBLIC"){
            holder.address.text = context.getText(R.string.public_fountain)
            holder.statusTv.visibility = View.GONE
        } else{
            holder.statusTv.visibility = View.VISIBLE
            holder.address.text = item.address?.address
        }
        setAddress(item, holder.address)

        holder.image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.public_private_fountain_list))

        // Same distance as in bindFirstPosition, but plain rows always show the walking time
        // whatever the range; only the click flag uses the 20 m threshold.
        val results = FloatArray(3)
        val lat: Double = item.loc?.coordinates?.get(FountainUtils.latitudeIndex)  ?: 0.0
        val lng: Double = item.loc?.coordinates?.get(FountainUtils.longitudeIndex) ?: 0.0
        Location.distanceBetween(lat, lng, App.userLocation.latitude, App.userLocation.longitude, results)
        holder.remaining_time.visibility = View.VISIBLE
        holder.remaining_time.text = MapsUtils.getDurationWalking(results[0])
        setRating(holder.ratingBar, item)

        holder.itemView.setOnClickListener {
            mOnItemClickedListener?.onItemClickedListener(item, results[0] <= distance)
        }
        if (item.imageInfo?.fileRoute != null) {
            holder.image.scaleType = ImageView.ScaleType.CENTER_CROP
            Glide.with(context).load(ImageInfoUtil.getImageRouteS3(item.imageInfo?.fileRoute!!)).into(holder.image)
        } else {
            holder.image.scaleType = ImageView.ScaleType.CENTER_INSIDE
            holder.image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.public_private_fountain_list))
        }

        holder.distance_layout.visibility = View.VISIBLE

        holder.working_status_tv.visibility = View.VISIBLE
        // Status colour follows the same closed-string rule as in bindFirstPosition.
        val status = FountainUtils.getWorkingStatus(item, context)
        if(status == context.getString(R.string.closed)){
            holder.statusTv.setTextColor(ContextCompat.getColor(context, R.color.coralPink))
        }else{
            holder.statusTv.setTextColor(ContextCompat.getColor(context, R.color.greenMain))
        }
        holder.statusTv.text = status
        // A temporarily closed fountain replaces the working status text, dims the photo and hides
        // the walking time. Otherwise the photo and time are restored, since a reused holder may
        // have shown a closed fountain.
        if(item.fountainStatus == "TEMP_CLOSED"){
            holder.image.alpha = 0.5f
            holder.statusTv.text = context.getString(R.string.temporarily_closed)
            holder.statusTv.setTextColor(ContextCompat.getColor(context, R.color.coralPink))
            holder.remainingTimeLayout.visibility = View.GONE
        } else{
            holder.image.alpha = 1f
            holder.remainingTimeLayout.visibility = View.VISIBLE
        }
    }

    private fun setName(
        name: TextView,
        item: Fountain
    ) {
        // Fallback order: the name, then the street address, then a type label. Here only
        // SPONSORED gets a type-specific label from FountainUtils; a null or any other non-public
        // type shows the private label.
        if (!item.name.isNullOrBlank()) {
            name.text = item.name
        } else if (!item.address?.address.isNullOrBlank()){
            name.text = item.address?.address
        } else {
            val type = if(item.fountainType != null) { item.fountainType!!.toUpperCase() } else null;
            if (type == "PUBLIC") {
                name.text = context.getText(R.string.public_fountain)
            } else if(item.fountainType?.toUpperCase() == "SPONSORED"){
                name.text = FountainUtils.getFountainType(item.fountainType!!, context)
            } else{
                name.text = context.getText(R.string.private_fountain)
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list shows numberItemsSkeleton placeholders, while an empty list shows no rows at
        // all.
        return if (items == null) numberItemsSkeleton else items!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // With items set, the type is the row's own index. Position 0 thus matches FIRST_VIEW_TYPE
        // and every later row falls to the plain layout, and holders are only reused between rows
        // with the same index.
        return if (items?.get(position) == null) {
            SKELETON_FIRST_VIEW_TYPE
        } else {
            position
        }
    }

    /**
     * Listener throw event when user select some cell item
     */
    fun setOnItemClicked(onItemClickedListener: RecyclerItemClickListener) {
        // Read by bindFirstPosition and bindItem through ?. calls, so clicks made before this is
        // set are dropped.
        mOnItemClickedListener = onItemClickedListener
    }

    /**
     * Updates the current location and redraws the list.
     */
    fun setCurrentLocation(currentLocation: LatLng) {
        mCurrentLocation = currentLocation
        // Rebinds every row, and each bind recomputes its distance and walking time.
        notifyDataSetChanged()
    }

    fun removeAllItems() {
        // Switches every row back to skeleton placeholders, numberItemsSkeleton of them.
        this.items = null
        notifyDataSetChanged()
    }

}
