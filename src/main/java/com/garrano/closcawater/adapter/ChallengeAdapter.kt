/*
 * A RecyclerView adapter that shows challenges in `item_challenge` rows, with four skeleton rows
 * while the list is null. Binding turns on one progress line for each goal the challenge sets:
 * refills, hydration refills, fountains created and fountains rated. Those lines get text and the
 * row gets a blue border only when the user is subscribed. The reward text comes from the points,
 * or from the product name for LIMITED_WINNERS challenges, and the image is loaded with Glide. The
 * `allChallengesSelected` flag is applied last, so it overrides the earlier visibility of the
 * refill line and the date. Row taps go to one listener with the challenge and its position.
 */
package com.garrano.closcawater.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.viewholder.ChallengeViewHolder
import com.garrano.closcawater.model.Challenge
import com.garrano.closcawater.util.ChallengeUtil
import com.garrano.closcawater.util.ImageInfoUtil
import com.pixplicity.easyprefs.library.Prefs
import java.text.DecimalFormat
import java.util.ArrayList

class ChallengeAdapter(val items: ArrayList<Challenge>?, val context: Context, val allChallengesSelected: Boolean = true) :
    RecyclerView.Adapter<ChallengeViewHolder>() {

    private var mOnItemClickedListener: OnClickListener? = null
    val df = DecimalFormat("0.00")
    /**
     * The uid is read from Prefs once, when the adapter is built, so a later change to the stored
     * value is not seen by this adapter.
     */
    var userId = Prefs.getString("uid", "")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengeViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_challenge, parent, false)
        return ChallengeViewHolder(view)
    }

    // While items are not loaded yet, four skeleton rows are shown
    override fun getItemCount() = items?.size ?: 4

    override fun onBindViewHolder(holder: ChallengeViewHolder, position: Int) {
        if (items == null) {
            bindSkeleton(holder)
        } else {
            bindItem(items[position], holder, position)
        }
    }

    private fun bindSkeleton(holder: ChallengeViewHolder) {
        holder.skeletonLayout.showSkeleton()
    }

    private fun bindItem(challenge: Challenge, holder: ChallengeViewHolder, position: Int) {
        // Each of the four goal lines is checked on its own. A goal of null or 0 hides its line,
        // and any other value shows it.
        if (challenge.fillsNeeded != null && challenge.fillsNeeded != 0) {
            holder.challengeRemainingRefillsTv.visibility = View.VISIBLE
        } else {
            holder.challengeRemainingRefillsTv.visibility = View.GONE
        }

        if (challenge.hydrationFillsNeeded != null && challenge.hydrationFillsNeeded != 0) {
            holder.challengeRemainingHydrationRefillsTv.visibility = View.VISIBLE
        } else {
            holder.challengeRemainingHydrationRefillsTv.visibility = View.GONE
        }

        if (challenge.fountainsCreatedNeeded != null && challenge.fountainsCreatedNeeded != 0) {
            holder.challengeRemainingFountainsCreatedTv.visibility = View.VISIBLE
        } else {
            holder.challengeRemainingFountainsCreatedTv.visibility = View.GONE
        }

        if (challenge.fountainsRatedNeeded != null && challenge.fountainsRatedNeeded != 0) {
            holder.challengeRemainingFountainsRatedTv.visibility = View.VISIBLE
        } else {
            holder.challengeRemainingFountainsRatedTv.visibility = View.GONE
        }

        // For subscribed users, each line shows the goal minus the matching "remaining" count,
        // with null taken as 0. For example, fillsNeeded 10 and remainingRefills 3 give "7".
        if (challenge.isSuscribed) {
            val totalNeededRefill =
                (challenge.fillsNeeded ?: 0) - (challenge.remainingRefills ?: 0)
            holder.challengeRemainingRefillsTv.text =
                context.getString(R.string.total_refills, totalNeededRefill.toString())

            val totalNeededHydrationRefill =
                (challenge.hydrationFillsNeeded ?: 0) - (challenge.remainingHydrationRefills ?: 0)
            holder.challengeRemainingHydrationRefillsTv.text = context.getString(
                R.string.total_hydration_refills,
                totalNeededHydrationRefill.toString()
            )

            val totalNeededFountainsCreated =
                (challenge.fountainsCreatedNeeded ?: 0) - (challenge.remainingFountainsCreated
                    ?: 0)
            holder.challengeRemainingFountainsCreatedTv.text = context.getString(
                R.string.total_fountains_created,
                totalNeededFountainsCreated.toString()
            )

            val totalNeededFountainsRated =
                (challenge.fountainsRatedNeeded ?: 0) - (challenge.remainingFountainsRated
                    ?: 0)
            holder.challengeRemainingFountainsRatedTv.text = context.getString(
                R.string.total_fountains_rated,
                totalNeededFountainsRated.toString()
            )

            holder.challengeLinearlayout.background =
                ContextCompat.getDrawable(context, R.drawable.blue_border_round_challenges)
        } else {
            holder.challengeRemainingRefillsTv.text = ""
            holder.challengeRemainingHydrationRefillsTv.text = ""
            holder.challengeRemainingFountainsCreatedTv.text = ""
            holder.challengeRemainingFountainsRatedTv.text = ""
            holder.challengeLinearlayout.background = null
        }

        ChallengeUtil.setDate(holder.challengeDateTv, challenge, context)

        holder.challengeNameTv.text = challenge.name

        // The reward text is cleared before the `let`, so a recycled row cannot keep the previous
        // challenge's reward.
        holder.challengeReward.text = ""
        challenge.garranoPoints?.let {
            // Points are truncated toward zero, so 12.7 shows as 12. When garranoPoints is null,
            // the reward text stays empty.
            holder.challengeReward.text = context.getString(R.string.reward_challenge, it.toInt().toString())
        }

        // The type is compared as a string. Any value other than the two listed, null included,
        // shows the location icon.
        when (challenge.type) {
            "HABIT" -> {
                holder.challengeLocationIcon.visibility = View.GONE
            }
            "LIMITED_WINNERS" -> {
                holder.challengeLocationIcon.visibility = View.GONE
                // This replaces the points text set above with the product name. It falls back to
                // an empty name when no product info exists.
                holder.challengeReward.text = context.getString(R.string.reward_product_challenge, challenge.productRewardInfo?.name ?: "")
            }
            else -> {
                holder.challengeLocationIcon.visibility = View.VISIBLE
            }
        }

        // Without an image route, the image is filled with the garranoBlack colour resource.
        if (challenge.imageInfo?.fileRoute != null) {
            context.let { Glide.with(it).load(ImageInfoUtil.getImageRouteS3(challenge.imageInfo?.fileRoute!!)).into(holder.challengeImage) }
        } else context.let { Glide.with(it).load(R.color.garranoBlack).into(holder.challengeImage) }

        // The position is captured at bind time and passed to the listener with the challenge.
        holder.itemView.setOnClickListener {
            if (mOnItemClickedListener != null) {
                mOnItemClickedListener!!.onItemClickListener(challenge, position)
            }
        }
        // This runs after the goal checks. When the flag is false, the refill line and the date
        // are hidden even for a challenge with a refill goal.
        if(!allChallengesSelected) {
            holder.tagRelative.visibility = View.VISIBLE
            holder.challengeRemainingRefillsTv.visibility = View.GONE
            holder.challengeDateTv.visibility = View.GONE
        } else {
            holder.tagRelative.visibility = View.GONE
        }
    }

    interface OnClickListener {
        fun onItemClickListener(challenge: Challenge?, position: Int)
    }

    /**
     * Stores a single listener, and a new call replaces the previous one.
     */
    fun setOnItemClicked(onItemClickedListener: OnClickListener) {
        this.mOnItemClickedListener = onItemClickedListener
    }

}
