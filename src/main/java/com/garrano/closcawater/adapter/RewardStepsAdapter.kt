/*
 * Shows reward steps in a RecyclerView, rendering each row as a numbered step with Spanish or
 * English text and an optional link. A null item list puts the adapter in placeholder mode, where
 * every row only shows its skeleton. Because the list reference is a val, an adapter built with
 * null stays in placeholder mode, so real rows appear only when an adapter is created with a
 * non-null list.
 */
package com.garrano.closcawater.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrano.closcawater.R
import com.garrano.closcawater.model.RewardStepper
import com.faltenreich.skeletonlayout.SkeletonLayout
import java.util.Locale

class RewardStepsAdapter(
    val items: ArrayList<RewardStepper>?,
    val context: Context
) : RecyclerView.Adapter<RewardStepsAdapter.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_reward_step,parent,false)
        return ViewHolder(view)
    }

    // While items are not loaded yet, show three skeleton placeholders
    override fun getItemCount(): Int {
        if(items == null){
            return 3
        }
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        if (items == null) {
            bindSkeleton(holder)
        } else{
            bindItem(items.get(position), holder, position)
        }

    }

    private fun bindSkeleton(holder: ViewHolder){
        holder.skeletonLayout.showSkeleton()
    }

    /**
     * The step label is 1-based: position 0 shows the step string followed by " 1". Spanish text
     * is used only when the default locale's language code is "es", and English is used for every
     * other language. If the text object is null, the row gets null text.
     */
    private fun bindItem(item: RewardStepper, holder: ViewHolder, position: Int){
        holder.stepTv.text = "${context.getString(R.string.step)} ${position+1}"

        holder.textTv.text = if (Locale.getDefault().language.equals("es")){
            item.text?.es
        } else {
            item.text?.en
        }

        // Visibility is set in both branches because ViewHolders are recycled, and a row that
        // showed a link before must hide it again when the new item has none.
        if(item.link != null){
            holder.linkTv.visibility = View.VISIBLE
            holder.linkTv.text = if (Locale.getDefault().language.equals("es")){
                item.link?.es
            } else {
                item.link?.en
            }
        } else {
            holder.linkTv.visibility = View.GONE
        }


    }

    /**
     * Views are looked up once when the holder is created, not on every bind.
     */
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val stepTv = itemView.findViewById<TextView>(R.id.step_tv)
        val textTv = itemView.findViewById<TextView>(R.id.text_tv)
        val linkTv = itemView.findViewById<TextView>(R.id.link_tv)
        val skeletonLayout: SkeletonLayout = itemView.findViewById(R.id.skeletonLayout)
    }

}
