/*
 * Lists rewards a user holds. While items is null, getItemCount reports 4 rows, each showing only
 * its skeleton. With a list, bindItem shows the reward's product name and type, its creation date
 * and the product image, or a grey fill when there is no fileRoute. A click passes the bound
 * Rewards to the single listener registered with setOnItemClicked. items is a private val, so data
 * can replace the skeleton rows only by building a new adapter.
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
import com.garrano.closcawater.model.Rewards
import com.garrano.closcawater.util.ImageInfoUtil
import com.faltenreich.skeletonlayout.SkeletonLayout
import com.torradex.baseandroidlibrary.utils.DateUtil

import java.text.DecimalFormat

class RewardListAdapter (
    private val items: ArrayList<Rewards>?,
    private val context: Context
) :
    RecyclerView.Adapter<RewardListAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClickedListener(rewards: Rewards)
    }

    private var mOnItemClickListener: OnItemClickListener? = null

    val decimalFormat = DecimalFormat("0.00")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.item_reward, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (items == null){
            // In the skeleton state position runs from 0 to 3 and no reward exists for it.
            bindSkeleton(holder = holder)
        }else
            bindItem(items.get(position), holder, position)
    }

    private fun bindSkeleton(holder: ViewHolder) {
        val skeleton = holder.skeletonLayout
        skeleton.showSkeleton()
    }

    private fun bindItem(rewards: Rewards, holder: ViewHolder, position: Int) {
        // productInfo may be null, in which case name and type are set to null and the views show
        // no text.
        holder.productName.text = rewards.productInfo?.name
        holder.productType.text = rewards.productInfo?.typeInfo?.name
        // Requires instance and createdAt to be non-null; a reward missing either throws
        // NullPointerException while its row binds.
        holder.dateTv.text = DateUtil.getDateFromMilliseconds(rewards.instance?.createdAt!!)

        // The grey fill replaces any image left in a recycled row by an earlier reward.
        if (rewards.productInfo?.imageInfo?.fileRoute != null) {
            Glide.with(context).load(
                ImageInfoUtil.getImageRouteS3(
                    rewards.productInfo?.imageInfo?.fileRoute!!
                )
            )
                .into(holder.productImg)
        }else{
            Glide.with(context).load(R.color.grey).into(holder.productImg)
        }

        holder.itemView.setOnClickListener {
            // Hands over the reward bound to this row, not its position.
            mOnItemClickListener?.onItemClickedListener(rewards)
        }
    }

    override fun getItemCount(): Int {
        // Placeholder skeleton rows while the items are not loaded
        if (items == null)
            return 4
        // An empty list gives 0 rows, so neither rewards nor skeletons are shown.
        return items.size
    }

    /**
     * Every id must exist in item_reward, since a missing one yields null for a non-null property
     * and throws.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val productName: TextView = view.findViewById(R.id.product_name_tv)
        val productType: TextView = view.findViewById(R.id.product_type_tv)
        val productImg: ImageView = view.findViewById(R.id.product_img)
        val dateTv: TextView = view.findViewById(R.id.date_tv)
        val skeletonLayout: SkeletonLayout = view.findViewById(R.id.skeletonLayout)
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setOnItemClicked(onItemClickListener: OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }
}
