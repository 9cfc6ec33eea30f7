/*
 * Shows products in a RecyclerView, in two states fixed when the adapter is built. While items is
 * null, getItemCount reports 4 rows and each row only shows its skeleton. With a list, bindItem
 * fills in the name, type and image, then calls ShopProductUtil.setTagAndPrice and afterwards
 * writes both price texts itself. A click passes the row's product to the one listener registered
 * with setOnItemClicked. Because items is a private val, moving from skeleton rows to real data
 * means building a new adapter.
 */
package com.garrano.closcawater.adapter

import android.content.Context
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
import com.garrano.closcawater.model.Product
import com.garrano.closcawater.util.ImageInfoUtil
import com.garrano.closcawater.util.ShopProductUtil
import com.faltenreich.skeletonlayout.SkeletonLayout

import java.text.DecimalFormat

class ProductsListAdapter (
    private val items: ArrayList<Product>?,
    private val context: Context
) :
    RecyclerView.Adapter<ProductsListAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClickedListener(product: Product?)
    }

    private var mOnItemClickListener: OnItemClickListener? = null

    /**
     * Two-decimal pattern handed to setTagAndPrice, e.g. 5 formats as "5.00"; the price texts
     * written after that call do not use it.
     */
    val decimalFormat = DecimalFormat("0.00")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.item_product, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // In the skeleton state position runs from 0 to 3 and no product exists for it.
        if (items == null){
            bindSkeleton(holder = holder)
        }else
            bindItem(items.get(position), holder, position)
    }

    private fun bindSkeleton(holder: ViewHolder) {
        val skeleton = holder.skeletonLayout
        skeleton.showSkeleton()
    }

    private fun bindItem(product: Product, holder: ViewHolder, position: Int) {
        // Set on every bind because a recycled holder keeps whatever visibility its previous row
        // left.
        holder.productFinalPrice.visibility = View.VISIBLE
        holder.productName.text = product.name
        holder.productType.text = product.typeInfo?.name

        // A product with no fileRoute gets a grey fill, so a recycled row never keeps the last
        // product's picture.
        if (product.imageInfo?.fileRoute != null) {
            Glide.with(context).load(ImageInfoUtil.getImageRouteS3(product.imageInfo?.fileRoute!!))
                .into(holder.productImg)
        }else{
            Glide.with(context).load(R.color.grey).into(holder.productImg)
        }

        // Hands over the product bound to this row, not its position.
        holder.itemView.setOnClickListener {
            mOnItemClickListener?.onItemClickedListener(product)
        }

        holder.productFinalPrice.setTextColor(ContextCompat.getColor(context,
            R.color.mainsteel
        ))
        // Hidden before setTagAndPrice runs, which receives this same view and the tag views.
        holder.productPrice.visibility = View.GONE


        ShopProductUtil.setTagAndPrice(product,
            holder.productTagRelative,
            holder.productTagTv,
            holder.productPrice,
            holder.productFinalPrice,
            context, decimalFormat)

        // These lines run after setTagAndPrice and write both price views again: the final price
        // is the price less its discount, as setTagAndPrice computes it. toInt truncates, e.g. a
        // price of 12.99 shows as "12", and a null price shows "0".
        holder.productPrice.text = (product.price?.toInt() ?: 0).toString()
        // E.g. price 20.0 with discount 15 gives 20 - 20 * 0.15 = 17.0, shown as "17" through
        // amount_dollar; a null discount counts as 0 and shows the full price, and 19.99 with 10
        // gives 17.991, shown as "17".
        holder.productFinalPrice.text = context.getString(
            R.string.amount_dollar,
            ((product.price ?: 0.0) - (product.price ?: 0.0) * ((product.discount ?: 0.0) / 100)).toInt().toString())
    }

    override fun getItemCount(): Int {
        // Placeholder skeleton rows while the items are not loaded
        if (items == null)
            return 4
        return items.size
    }

    /**
     * Looks up each row view once per inflation; every id must exist in item_product, since a
     * missing one yields null for a non-null property and throws.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val productName: TextView = view.findViewById(R.id.product_name_tv)
        val productType: TextView = view.findViewById(R.id.product_type_tv)
        val productTagRelative: RelativeLayout = view.findViewById(R.id.tag_relative)
        val productTagTv: TextView = view.findViewById(R.id.tag_tv)
        val productFinalPrice: TextView = view.findViewById(R.id.final_price_tv)
        val productPrice: TextView = view.findViewById(R.id.price_tv)
        val productImg: ImageView = view.findViewById(R.id.product_img)
        val skeletonLayout: SkeletonLayout = view.findViewById(R.id.skeletonLayout)
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setOnItemClicked(onItemClickListener: OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }
}
