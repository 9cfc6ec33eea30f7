/*
 * Sets a product card's tag and prices by priority. Sold out comes first, when stock is null or
 * zero or the status is OUT_OF_STOCK. Otherwise a sale tag with struck-through and discounted
 * prices appears when there is a discount. Failing both, products created under 20 days ago get a
 * new tag, and all others have the tag hidden.
 */
package com.garrano.closcawater.util

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garrano.closcawater.R
import com.garrano.closcawater.model.Product
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

class ShopProductUtil {
    companion object{
        fun setTagAndPrice(product: Product, tagRelativeLayout: RelativeLayout, tagTv: TextView, productPriceTv: TextView, productFinalPriceTv: TextView, context: Context, decimalFormat: DecimalFormat){
            if (product.stock == null || product.stock == 0 || product.status == "OUT_OF_STOCK") {
                tagRelativeLayout.visibility = View.VISIBLE
                tagRelativeLayout.background = ContextCompat.getDrawable(context, R.drawable.background_lightsteal_round)
                tagTv.text = context.getText(R.string.sold_out)
            } else {
                if (product.discount != null) {
                    tagRelativeLayout.visibility = View.VISIBLE
                    tagRelativeLayout.background = ContextCompat.getDrawable(context, R.drawable.background_pink_round)
                    tagTv.text = context.getText(R.string.sale)
                    productFinalPriceTv.setTextColor(ContextCompat.getColor(context, R.color.coralPink))
                    productPriceTv.visibility = View.VISIBLE
                    productPriceTv.paintFlags = productPriceTv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    // The original price is truncated to whole units, so 49.9 shows as 49.
                    productPriceTv.text = context.getString(R.string.amount_dollar, (product.price ?: 0.0).toInt().toString())
                    // The discount is a percentage of price. The discount must be non-null here, a null
                    // price counts as 0, and toInt truncates the result to whole units.
                    productFinalPriceTv.text = context.getString(R.string.amount_dollar, ((product.price ?: 0.0) - (product.price ?: 0.0) * (product.discount!! / 100)).toInt().toString())
                } else {
                    // createdAt must be set whenever the product is in stock and has no discount,
                    // or this throws.
                    val millis = System.currentTimeMillis() - product.instance?.createdAt!!
                    // Days are truncated, so a product 19.9 days old still counts as new and one
                    // 20 days old does not.
                    if (TimeUnit.MILLISECONDS.toDays(millis) < 20) {
                        tagRelativeLayout.visibility = View.VISIBLE
                        tagRelativeLayout.background = ContextCompat.getDrawable(context, R.drawable.background_waterblue_round)
                        tagTv.text = context.getString(R.string.new_string)
                    } else {
                        tagRelativeLayout.visibility = View.GONE
                    }
                }
            }
        }
    }
}
