/*
 * A RecyclerView adapter that shows a user's bottles, one `item_bottle` row each, or skeleton
 * placeholder rows while the list is still null. When a row is bound, its subtitle comes either
 * from the bottle's size and material or from its bottle type info, and the type's image is loaded
 * with Glide. The NFC marker appears only when the bottle has a serial number. Taps on a row and
 * on its delete area both pass the bound bottle to the one listener stored through
 * `setOnItemClicked`.
 */
package com.garrano.closcawater.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrano.closcawater.R
import com.garrano.closcawater.model.Bottle
import com.garrano.closcawater.util.Constants
import com.garrano.closcawater.util.ImageInfoUtil
import com.faltenreich.skeletonlayout.SkeletonLayout
import java.util.ArrayList

/**
 * A null `items` means the data is still loading, and every bind then takes the skeleton path.
 * Once a list is given, rows are read from it by position.
 */
class BottlesListAdapter(private val items: ArrayList<Bottle>?, private val context: Context) :
    RecyclerView.Adapter<BottlesListAdapter.ViewHolder>() {

    /**
     * This field is read when a click happens, not when a row is bound, so a listener set after
     * rows are shown still gets their clicks.
     */
    private var mOnItemClickListener: OnItemClickListener? = null

    /**
     * The child views are looked up once per inflated row, and the holder is reused as
     * RecyclerView recycles rows.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val bottleName: TextView = view.findViewById(R.id.bottle_name)
        val bottleColor: TextView = view.findViewById(R.id.bottle_color)
        val bottleImg: ImageView = view.findViewById(R.id.bottle_img)
        val garranoBottleLayout: LinearLayout = view.findViewById(R.id.garrano_bottle_layout)
        val nfcBottleLayout: LinearLayout = view.findViewById(R.id.nfc_bottle_layout)
        val skeletonLayout: SkeletonLayout = view.findViewById(R.id.skeletonLayout)
        val delete_relative: RelativeLayout = view.findViewById(R.id.delete_relative)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_bottle, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (items == null) {
            bindSkeleton(holder)
        } else {
            bindItem(items[position], holder, position)
        }
    }

    private fun bindSkeleton(holder: ViewHolder) {
        holder.skeletonLayout.showSkeleton()
    }

    /**
     * A null or empty `bottleTypeId` marks a bottle described only by size and material. Any other
     * bottle uses its type info for the colour text and the image.
     */
    private fun bindItem(bottle: Bottle, holder: ViewHolder, position: Int) {
        holder.bottleName.text = bottle.name

        if (bottle.bottleTypeId.isNullOrEmpty()) {
            // A size or material that matches no constant becomes an empty string. For example, an
            // unmatched size with `PLASTIC` gives the text " - " followed by the plastic string.
            val size = when (bottle.size) {
                Constants.SMALL -> context.getString(R.string.small_size)
                Constants.MEDIUM -> context.getString(R.string.medium_size)
                Constants.LARGE -> context.getString(R.string.large_size)
                else -> ""
            }
            var material = ""
            when (bottle.material) {
                Constants.CRYSTAL -> material = context.getString(R.string.crystal_bottle)
                Constants.PLASTIC -> material = context.getString(R.string.plastic_bottle)
                Constants.ALUMINUM -> material = context.getString(R.string.aluminum_bottle)
            }
            holder.bottleColor.text = "$size - $material"
            // Each branch sets this layout's visibility, so a recycled row never keeps the state
            // of the bottle it showed before.
            holder.garranoBottleLayout.visibility = View.GONE
        } else {
            holder.bottleColor.text = bottle.bottleTypeInfo?.color
            if (bottle.bottleTypeInfo?.imageInfo?.fileRoute != null) {
                Glide.with(context).load(ImageInfoUtil.getImageRouteS3(bottle.bottleTypeInfo?.imageInfo?.fileRoute ?: ""))
                    .into(holder.bottleImg)
            } else {
                Glide.with(context).load(R.color.grey).into(holder.bottleImg)
            }
            holder.garranoBottleLayout.visibility = View.VISIBLE
        }

        // The NFC layout is shown only for a non-empty serial number. Null and "" both hide it.
        if (bottle.serialNumber.isNullOrEmpty()) {
            holder.nfcBottleLayout.visibility = View.GONE
        } else {
            holder.nfcBottleLayout.visibility = View.VISIBLE
        }

        // These listeners are set again on every bind and capture this bottle, so a recycled row
        // reports the bottle it shows now.
        holder.itemView.setOnClickListener {
            if (mOnItemClickListener != null) {
                mOnItemClickListener?.onItemClickedListener(bottle)
            }
        }
        holder.delete_relative.setOnClickListener {
            if (mOnItemClickListener != null) {
                mOnItemClickListener?.onDeleteClicked(bottle)
            }
        }
    }

    // While items are not loaded yet, four skeleton rows are shown
    override fun getItemCount() = items?.size ?: 4

    /**
     * From this adapter, both callbacks always receive the bound, non-null bottle, even though the
     * parameters are nullable.
     */
    interface OnItemClickListener {
        fun onItemClickedListener(bottle: Bottle?)
        fun onDeleteClicked(bottle: Bottle?)
    }

    fun setOnItemClicked(onItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = onItemClickListener
    }
}
