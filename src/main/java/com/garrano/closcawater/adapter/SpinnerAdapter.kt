/*
 * Turns a list of SpinnerItem names into spinner rows built from a single layout. Rows are
 * recycled by keeping an ItemRowHolder in each view's tag. getItem and getItemId return constant
 * values, so through this adapter only the position identifies an entry.
 */
package com.garrano.closcawater.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garrano.closcawater.R
import com.garrano.closcawater.model.SpinnerItem

class SpinnerAdapter(val context: Context, private var listItemsTxt: ArrayList<SpinnerItem>) : BaseAdapter() {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val holder: ItemRowHolder
        var row = convertView

        // A new row is inflated and gets its holder stored in the tag. A recycled row gets its
        // holder back from the tag, which skips the view lookup.
        if(row == null){
            row = mInflater.inflate(R.layout.item_spinner_layout, parent, false)
            holder = ItemRowHolder(row)
            row.tag = holder
        } else {
            holder = row.tag as ItemRowHolder
        }

        // The first entry acts as a hint and is shown in a lighter color
        if(position == 0){
            holder.label.setTextColor(ContextCompat.getColor(context, R.color.lightsteel))
        } else {
            holder.label.setTextColor(ContextCompat.getColor(context, R.color.darksteel))
        }

        // Names of two characters or fewer are never ellipsized, and longer names are cut at the
        // end with an ellipsis when they do not fit. The !! throws if an item's name is null.
        if(listItemsTxt[position].name!!.length <= 2){
           holder.label.ellipsize = null
        } else {
            holder.label.ellipsize = TextUtils.TruncateAt.END
        }

        holder.label.text = listItemsTxt[position].name

        return row!!
    }

    override fun getCount(): Int {
        return listItemsTxt.size
    }

    /**
     * The holder resolves the label view once per inflated row.
     */
    private class ItemRowHolder(row: View?) {
        val label: TextView = row?.findViewById<TextView>(com.facebook.R.id.title) as TextView
    }

}
