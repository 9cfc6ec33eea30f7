/*
 * Lists bottle types in a RecyclerView, with a placeholder mode while no list is given. When items
 * is null the adapter reports four rows and each bound row only shows its skeleton; otherwise
 * every row shows one BottleType, light blue if its _id matches the selected type and white if
 * not. A click records the type as the selection and forwards it to the listener set through
 * setOnItemClicked.
 */
package com.garrano.closcawater.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrano.closcawater.R
import com.garrano.closcawater.model.BottleType
import com.garrano.closcawater.util.ImageInfoUtil
import com.faltenreich.skeletonlayout.SkeletonLayout

class BottleTypesListAdapter(selectedItem: BottleType?, private val items: ArrayList<BottleType>?, private val context: Context):
    RecyclerView.Adapter<BottleTypesListAdapter.ViewHolder>()
{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_bottle_type, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // items is a val, so an adapter built with null stays in skeleton mode for its whole life
        // and a list must be passed to a new adapter to show real rows.
        if (items == null) {
            bindSkeleton(holder)
        }
        else {
            val item = items[position]
            bindItem(item, holder, position)
        }
    }

    private var selectedItem: BottleType? = selectedItem

    private fun  bindSkeleton(holder: ViewHolder) {
        holder.skeletonLayout.showSkeleton()
    }

    private fun  bindItem(bottleType: BottleType, holder: ViewHolder, position: Int) {
        // With no selection the id falls back to an empty string, so the comparison below works
        // with a plain non-null value.
        val id = selectedItem?._id ?: ""

        // Both branches set a colour, so a recycled row drops the highlight of the type it showed
        // before.
        if (id == bottleType._id) {
            holder.bottleLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.lightblue))
        } else {
            holder.bottleLayout.setBackgroundColor(Color.WHITE)
        }

        // The image is loaded only when both imageInfo and fileRoute are non-null; otherwise the
        // layout's bottle icon is put back, as a recycled holder may show another type's image.
        val fileRoute = bottleType.imageInfo?.fileRoute
        if (fileRoute != null) {
            Glide.with(context).load(ImageInfoUtil.getImageRouteS3(fileRoute)).into(holder.bottleImg)
        } else {
            Glide.with(context).load(R.drawable.bottle_icon).into(holder.bottleImg)
        }

        holder.bottleName.text = bottleType.name
        holder.bottleColor.text = bottleType.color

        // Rebound on each bind, so the click reports the type now in this holder.
        holder.itemView.setOnClickListener {
            selectedItem = bottleType
            mOnItemClickListener?.onItemClickedListener(bottleType)
        }
    }

    override fun getItemCount(): Int {
        // A null list yields four skeleton rows; a list of seven types gives seven rows, and an
        // empty list gives none.
        return items?.size ?: 4
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val bottleLayout: RelativeLayout = itemView.findViewById(R.id.bottle_layout)
        val bottleName: TextView = itemView.findViewById(R.id.bottle_name)
        val bottleColor: TextView = itemView.findViewById(R.id.bottle_color)
        val bottleImg: ImageView = itemView.findViewById(R.id.bottle_img)
        val skeletonLayout: SkeletonLayout = itemView.findViewById(R.id.skeletonLayout)
    }

    interface OnItemClickListener {
        fun onItemClickedListener(bottleType: BottleType)
    }

    private var mOnItemClickListener: OnItemClickListener? = null

    fun setOnItemClicked(onItemClickListener: OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }
}
