/*
 * Supplies a RecyclerView with one item_challenge row per Challenge in the given list. It also
 * keeps an optional click callback, a number formatter and the user id read from preferences.
 */
package com.garrano.closcawater.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.viewholder.ChallengeViewHolder
import com.garrano.closcawater.model.Challenge
import com.garrano.closcawater.model.ChallengeSubscription
import com.pixplicity.easyprefs.library.Prefs
import java.text.DecimalFormat
import java.util.ArrayList

class ChallengeInProfileAdapter(val items: ArrayList<Challenge>, val context: Context) : RecyclerView.Adapter<ChallengeViewHolder>() {

    private var mOnItemClickedListener: OnClickListener? = null
    /**
     * The "#.##" pattern keeps at most two decimals and drops trailing zeros, e.g. 3.456 becomes
     * "3.46" and 2.0 becomes "2".
     */
    val df: DecimalFormat = DecimalFormat("#.##")
    /**
     * The id is read from the "uid" preference once, when the adapter is built, so a later change
     * in preferences is not picked up by this instance.
     */
    var userId = Prefs.getString("uid", "")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengeViewHolder {
        // Rows are inflated with the adapter's own context rather than the parent's.
        return ChallengeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_challenge, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnItemClicked(onItemClickedListener: OnClickListener) {
        mOnItemClickedListener = onItemClickedListener
    }

    private fun setProgressBar(holder: ChallengeViewHolder, challenge: Challenge, challengeSubscription: ChallengeSubscription?) {
    }

    override fun onBindViewHolder(holder: ChallengeViewHolder, position: Int) {
    }

    /**
     * Gives the caller the tapped challenge together with its position in the list.
     */
    interface OnClickListener {
        fun onItemClickListener(challenge: Challenge, position: Int)
    }

}
