/*
 * Lists ranking rows, each showing a place number, a user name and a points text. The place comes
 * from the row's position, not from UserRank, so the order of items decides who is shown first. A
 * null list gives no rows at all, with no placeholders.
 */
package com.garrano.closcawater.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garrano.closcawater.R
import com.garrano.closcawater.model.UserRank

class RankingListAdapter (
    private val items: ArrayList<UserRank>?,
    private val context: Context
) :
    RecyclerView.Adapter<RankingListAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.item_ranking_challenge, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if(items != null)
            // Never reached with null items, because getItemCount returns 0 then.
            bindItem(items[position], holder, position)
    }


    private fun bindItem(userRank: UserRank, holder: ViewHolder, position: Int) {
        // Positions start at 0, so the first row shows "1".
        holder.positionTv.text = (position + 1).toString()
        holder.userName.text = userRank.userName
        // points is shown as given, without formatting.
        holder.points.text = userRank.points
    }

    override fun getItemCount(): Int {
        if (items == null)
            return 0
        return items.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val positionTv: TextView = view.findViewById(R.id.position)
        val userName: TextView = view.findViewById(R.id.username)
        val points: TextView = view.findViewById(R.id.points)
    }
}
