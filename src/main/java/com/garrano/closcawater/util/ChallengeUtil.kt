/*
 * Fills a TextView with the time label for a challenge, choosing by type and subscription.
 * Unsubscribed HABIT challenges show their duration, and subscribed ones show what remains until
 * the end date. Every other type shows a start-end date range in a locale-dependent order. In the
 * last two cases the text is left untouched when a required date is missing.
 */
package com.garrano.closcawater.util

import android.content.Context
import android.widget.TextView
import com.garrano.closcawater.R
import com.garrano.closcawater.model.Challenge
import java.util.Locale
import java.util.concurrent.TimeUnit

class ChallengeUtil {

    companion object {
        fun setDate(challengeDateTv: TextView, challenge: Challenge, context: Context, fromDetail: Boolean = false){

            val startDay = challenge.startDate?.let {
                DateUtils.getDayOfMonth(
                    it
                )
            }
            val startMonth = challenge.startDate?.let {
                DateUtils.getMonth(
                    it
                )
            }
            val endDay = challenge.endDate?.let {
                DateUtils.getDayOfMonth(
                    it
                )
            }
            val endMonth = challenge.endDate?.let {
                DateUtils.getMonth(
                    it
                )
            }
            if(challenge.type.equals("HABIT") && !challenge.isSuscribed){
                // Only a duration of exactly 1 uses the singular string; a null duration goes to
                // the plural format.
                if(challenge.duration == null || challenge.duration!! != 1) {
                    challengeDateTv.text =
                        context.getString(R.string.duration, challenge.duration)
                } else {
                    challengeDateTv.text =
                        context.getString(R.string.duration_one_day, challenge.duration)
                }

            } else if(challenge.type.equals("HABIT") && challenge.isSuscribed){
                // Computed only when endDate exists; the guard below keeps the non-null assertion
                // on it from failing.
                val duration = challenge.endDate?.let { DateUtils.getTimeDifference(it) }
                if(challenge.endDate!= null){
                    // The detail screen delegates wording to DateUtils.getRemainingTime; lists
                    // show whole days.
                    if(fromDetail)
                        challengeDateTv.text = DateUtils.getRemainingTime(challenge.endDate!!, context)
                    else {
                        // toDays truncates, so 36 hours becomes 1 and picks the singular string,
                        // and anything under 24 hours shows the less-than-one-day text.
                        val remainingDays = TimeUnit.MILLISECONDS.toDays(duration!!).toInt()
                        if(remainingDays < 1){
                            challengeDateTv.text = context.getString(R.string.less_than_1_day)
                        } else if(remainingDays == 1) {
                            challengeDateTv.text = context.getString(R.string.remaining_one_day,remainingDays)
                        }
                        else{
                            challengeDateTv.text = context.getString(R.string.remaining,remainingDays)
                        }
                    }
                }

            } else {
                if(startMonth != null && startDay != null && endMonth != null && endDay != null) {
                    // English puts the month first with an ordinal suffix after the day; other
                    // languages put the day first. Month initials are lowercased then capitalised,
                    // so "JAN" becomes "Jan".
                    if(Locale.getDefault().language == "en" ){
                        challengeDateTv.text = "${DateUtils.getMonthInitials(
                            startMonth,context
                        ).toLowerCase().capitalize()} $startDay${
                            DateUtils.getOrdinalString(
                                startDay
                            )} - ${DateUtils.getMonthInitials(
                            endMonth,context
                        ).toLowerCase().capitalize()} $endDay${
                            DateUtils.getOrdinalString(
                                endDay
                            )}"

                    } else {
                        challengeDateTv.text = "$startDay ${DateUtils.getMonthInitials(startMonth,context).toLowerCase().capitalize()} - $endDay ${DateUtils.getMonthInitials(endMonth,context).toLowerCase().capitalize()}"
                    }

                }
            }
        }


    }
}
