/*
 * Fills a RecyclerView with the user's fountains, using the item_my_fountain layout and a
 * MyFountainViewHolder for every row. While items is null, the adapter reports numberItemsSkeleton
 * rows and shows a skeleton placeholder in each. Once a list is present, each row is bound from
 * its Fountain: image, name, rating block and one status layout chosen by fountainStatus. ACTIVE
 * rows also fill up to four feature icons, from quickDescription for public fountains and from
 * features otherwise. Row taps and swipe-delete taps go to the MyFountainClickListener set through
 * setOnItemClicked, and removeAllItems puts the list back into skeleton mode.
 */
package com.garrano.closcawater.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.viewholder.MyFountainViewHolder
import com.garrano.closcawater.model.Fountain
import com.garrano.closcawater.util.DateUtils
import com.garrano.closcawater.util.FeatureUtils
import com.garrano.closcawater.util.ImageInfoUtil
import com.garrano.closcawater.util.listener.MyFountainClickListener

class MyFountainsListAdapter(

    private var items: ArrayList<Fountain>?,
    private val context: Context,
    private var numberItemsSkeleton: Int = 1
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Optional: taps made before setOnItemClicked is called reach no one because of the safe calls
     * below.
     */
    private var mOnItemClickedListener: MyFountainClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_my_fountain, parent, false)
        // viewType is ignored, so skeleton and loaded rows share one layout and holder class.
        return MyFountainViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // In skeleton mode, position runs from 0 to numberItemsSkeleton - 1 and no item is read.
        if (items == null) {
            bindSkeleton(holder as MyFountainViewHolder)
        } else {
            // The cast holds because onCreateViewHolder only ever creates MyFountainViewHolder.
            bindItem(items!![position], holder as MyFountainViewHolder)
        }
    }

    private fun bindSkeleton(holder: MyFountainViewHolder) {

        holder.skeletonLayout.showSkeleton()
    }

    private fun bindItem(fountain: Fountain, holder: MyFountainViewHolder) {

        // Both branches set scaleType, because holders are reused and would otherwise keep the
        // previous row's mode. A stored route is loaded remotely through ImageInfoUtil and cropped
        // to fill. Without one, a local drawable is centered inside.
        if (fountain.imageInfo?.fileRoute != null) {
            holder.image.scaleType = ImageView.ScaleType.CENTER_CROP
            Glide.with(context).load(ImageInfoUtil.getImageRouteS3(fountain.imageInfo?.fileRoute!!)).into(holder.image)
        } else {
            holder.image.scaleType = ImageView.ScaleType.CENTER_INSIDE
            holder.image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.public_private_fountain_list))
        }

        setName(holder.name, fountain)

        // With rating 4.5 and totalReviews 12, the row shows "4.5" and "(12 <reviews text>)". A
        // null rating hides that block and shows notRating instead.
        if (fountain.rating != null) {
            holder.ratingLayout.visibility = View.VISIBLE
            holder.notRating.visibility = View.GONE
            holder.rating.text = fountain.rating.toString()
            holder.totalReviews.text = "(" + fountain.totalReviews + " " + context.getString(R.string.reviews) + ")"
        } else {
            holder.ratingLayout.visibility = View.GONE
            holder.notRating.visibility = View.VISIBLE
        }

        // Status picks exactly one of the three layouts. INACTIVE and PENDING leave swipe drag
        // unlocked, while TEMP_CLOSED and ACTIVE lock it. Every non-active state dims the image to
        // half alpha. A missing modifiedAt becomes 0 and is formatted as that millisecond value.
        // For a status matching none of the four strings, these views keep whatever the recycled
        // holder last showed.
        if (fountain.fountainStatus == "INACTIVE") {

            holder.swipeLayout.setLockDrag(false)
            holder.activeLayout.visibility = View.GONE
            holder.pendingLayout.visibility = View.GONE
            holder.inactiveLayout.visibility = View.VISIBLE
            holder.image.alpha = 0.5F
            holder.inactiveLastModify.text = DateUtils.getDateFromMilliseconds(fountain.instance?.modifiedAt ?: 0, "d MMM yyyy")
        } else if (fountain.fountainStatus == "PENDING") {

            holder.swipeLayout.setLockDrag(false)
            holder.activeLayout.visibility = View.GONE
            holder.pendingLayout.visibility = View.VISIBLE
            holder.inactiveLayout.visibility = View.GONE
            holder.image.alpha = 0.5F
            holder.pendingText.text = context.getString(R.string.pending_fountain)
            holder.pendingLastModify.text = DateUtils.getDateFromMilliseconds(fountain.instance?.modifiedAt ?: 0, "d MMM yyyy")
        } else if (fountain.fountainStatus == "TEMP_CLOSED") {

            holder.swipeLayout.setLockDrag(true)
            holder.activeLayout.visibility = View.GONE
            holder.pendingLayout.visibility = View.VISIBLE
            holder.inactiveLayout.visibility = View.GONE
            holder.image.alpha = 0.5F
            holder.pendingText.text = context.getString(R.string.temporarily_closed)
            holder.pendingLastModify.text = DateUtils.getDateFromMilliseconds(fountain.instance?.modifiedAt ?: 0, "d MMM yyyy")
        } else if (fountain.fountainStatus == "ACTIVE") {

            holder.swipeLayout.setLockDrag(true)
            holder.activeLayout.visibility = View.VISIBLE
            holder.pendingLayout.visibility = View.GONE
            holder.inactiveLayout.visibility = View.GONE
            holder.image.alpha = 1F

            // The type is upper-cased, so "public" also matches. A null or any other type goes to
            // setFeatures.
            if (fountain.fountainType?.toUpperCase() == "PUBLIC") {
                setQuickDescription(holder, fountain)
            } else {
                setFeatures(holder, fountain)
            }
        }

        // Listeners are set again on every bind so each captures the fountain at this position.
        holder.itemLayout.setOnClickListener {
            mOnItemClickedListener?.onItemClickedListener(fountain)
        }

        holder.deleteRelative.setOnClickListener {
            // The swipe panel is closed with animation before the removal is reported, so the row
            // is not left open.
            holder.swipeLayout.close(true)
            mOnItemClickedListener?.onRemoveItemClickedListener(fountain)
        }
    }

    /**
     * Maps three fixed tags to slots 1 to 3 and always hides slot 4. Order in the list does not
     * matter: ["PARK","COLD"] shows slot 1 (cold) and slot 3 (park) and hides slot 2. A null or
     * empty list hides the whole quick description layout.
     */
    private fun setQuickDescription(holder: MyFountainViewHolder, fountain: Fountain) {

        if (fountain.quickDescription != null) {

            val array = fountain.quickDescription!!

            if (array.isEmpty()) {
                holder.quickDescriptionLayout.visibility = View.GONE
            } else {

                if (array.contains("COLD")) {
                    holder.feature1Layout.visibility = View.VISIBLE
                    Glide.with(context).load(R.drawable.icon_cold).into(holder.feature1Image)
                } else {
                    holder.feature1Layout.visibility = View.GONE
                }

                if (array.contains("FILTERED")) {
                    holder.feature2Layout.visibility = View.VISIBLE
                    Glide.with(context).load(R.drawable.icon_filtered).into(holder.feature2Image)
                } else {
                    holder.feature2Layout.visibility = View.GONE
                }

                if (array.contains("PARK")) {
                    holder.feature3Layout.visibility = View.VISIBLE
                    Glide.with(context).load(R.drawable.icon_park).into(holder.feature3Image)
                } else {
                    holder.feature3Layout.visibility = View.GONE
                }

                holder.feature4Layout.visibility = View.GONE
            }
        } else {
            holder.quickDescriptionLayout.visibility = View.GONE
        }
    }

    /**
     * List positions 0 to 3 map to slots 1 to 4, and each icon comes from
     * FeatureUtils.getFeatureByType. A null or empty entry, or a missing position, hides its slot.
     * With 6 entries, all four slots plus etcLayout show. With 2 entries, only slots 1 and 2 show.
     * A null list hides the quick description layout.
     */
    private fun setFeatures(holder: MyFountainViewHolder, fountain: Fountain) {

        if (fountain.features != null) {

            val array = fountain.features!!

            if (array.size >= 1) {

                if (array[0] != null && array[0]!!.isNotEmpty()) {
                    holder.feature1Layout.visibility = View.VISIBLE
                    Glide.with(context).load(FeatureUtils.getFeatureByType(array[0], context).image).into(holder.feature1Image)
                } else {
                    holder.feature1Layout.visibility = View.GONE
                }
            } else {
                holder.feature1Layout.visibility = View.GONE
            }

            if (array.size >= 2) {
                if (array[1] != null && array[1]!!.isNotEmpty()) {
                    holder.feature2Layout.visibility = View.VISIBLE
                    Glide.with(context).load(FeatureUtils.getFeatureByType(array[1], context).image).into(holder.feature2Image)
                } else {
                    holder.feature2Layout.visibility = View.GONE
                }
            } else {
                holder.feature2Layout.visibility = View.GONE
            }

            if (array.size >= 3) {
                if (array[2] != null && array[2]!!.isNotEmpty()) {
                    holder.feature3Layout.visibility = View.VISIBLE
                    Glide.with(context).load(FeatureUtils.getFeatureByType(array[2], context).image).into(holder.feature3Image)
                } else {
                    holder.feature3Layout.visibility = View.GONE
                }
            } else {
                holder.feature3Layout.visibility = View.GONE
            }

            if (array.size >= 4) {
                if (array[3] != null && array[3]!!.isNotEmpty()) {
                    holder.feature4Layout.visibility = View.VISIBLE
                    Glide.with(context).load(FeatureUtils.getFeatureByType(array[3], context).image).into(holder.feature4Image)
                } else {
                    holder.feature4Layout.visibility = View.GONE
                }
            } else {
                holder.feature4Layout.visibility = View.GONE
            }

            // etcLayout signals entries beyond the four that have slots.
            if (array.size > 4) {
                holder.etcLayout.visibility = View.VISIBLE
            } else {
                holder.etcLayout.visibility = View.GONE
            }
        } else {
            holder.quickDescriptionLayout.visibility = View.GONE
        }
    }

    /**
     * Fallback order: a non-blank name first, then a non-blank address, then a generic string. The
     * generic string is public_fountain for a PUBLIC type and private_fountain for anything else,
     * including null.
     */
    private fun setName(name: TextView, fountain: Fountain) {

        if (fountain.name != null && fountain.name!!.isNotBlank()) {
            name.text = fountain.name
        } else if (fountain.address?.address != null && fountain.address?.address!!.isNotBlank()) {
            name.text = fountain.address?.address
        } else {
            if (fountain.fountainType?.toUpperCase() == "PUBLIC") {
                name.text = context.getText(R.string.public_fountain)
            } else {
                name.text = context.getText(R.string.private_fountain)
            }
        }
    }

    override fun getItemCount(): Int {
        // Real size when loaded, otherwise the skeleton count.
        return items?.size ?: numberItemsSkeleton
    }

    override fun getItemViewType(position: Int): Int {

        // Returns -1 in skeleton mode, where items is null. Otherwise it returns the position
        // itself, so each loaded row gets its own view type.
        return if (items?.get(position) == null) {
            -1
        } else {
            position
        }
    }

    fun setOnItemClicked(onItemClickedListener: MyFountainClickListener) {

        mOnItemClickedListener = onItemClickedListener
    }

    fun removeAllItems() {

        // Dropping the list, rather than emptying it, is what switches the rows back to skeleton
        // placeholders.
        items = null

        notifyDataSetChanged()
    }
}
