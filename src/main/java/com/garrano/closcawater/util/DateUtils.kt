/*
 * Turns epoch-millisecond timestamps into calendar fields and display strings, read in the
 * device's default time zone and locale. All functions sit in the companion object and keep no
 * state between calls. getRemainingTime builds on getTimeDifference, then checks minutes, then
 * hours, then days, and picks a string resource at the first range that fits.
 */
package com.garrano.closcawater.util

import android.content.Context
import com.garrano.closcawater.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class DateUtils {
    companion object {
        /**
         * A new formatter is built on every call, using the default locale and time zone. A
         * malformed pattern makes the SimpleDateFormat constructor throw IllegalArgumentException
         * back to the caller.
         */
        fun getDateFromMilliseconds(timeInMilliSeconds: Long, format: String): String {
            val formatter = SimpleDateFormat(format)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timeInMilliSeconds

            return formatter.format(calendar.time)
        }

        /**
         * Returns a value from 1 to 31 for the date in the device's current time zone.
         */
        fun getDayOfMonth(dateInMills: Long): Int {
            val calendar: Calendar = Calendar.getInstance()
            calendar.setTimeInMillis(dateInMills)
            return calendar.get(Calendar.DAY_OF_MONTH)
        }

        /**
         * Calendar.MONTH is zero-based, so January is 0 and December is 11. These are the same
         * keys that getMonthInitials expects.
         */
        fun getMonth(dateInMills: Long): Int {
            val calendar: Calendar = Calendar.getInstance()
            calendar.setTimeInMillis(dateInMills)
            return calendar.get(Calendar.MONTH)
        }

        /**
         * Any value outside 0 to 10 gets December's initials. That includes 11, and also negative
         * or out-of-range input.
         */
        fun getMonthInitials(month: Int, context: Context): String {
            return when (month) {
                0  -> context.getString(R.string.january_initials)
                1  -> context.getString(R.string.february_initials)
                2  -> context.getString(R.string.march_initials)
                3  -> context.getString(R.string.april_initials)
                4  -> context.getString(R.string.may_initials)
                5  -> context.getString(R.string.june_initials)
                6  -> context.getString(R.string.july_initials)
                7  -> context.getString(R.string.august_initials)
                8  -> context.getString(R.string.september_initials)
                9  -> context.getString(R.string.october_initials)
                10  -> context.getString(R.string.november_initials)
                else -> context.getString(R.string.december_initials)
            }
        }

        /**
         * Positive while the expiration is still ahead and negative once it has passed, both
         * measured in epoch milliseconds.
         */
        fun getTimeDifference(expiration: Long): Long {
            return expiration - Date().time
        }

        fun getRemainingTime(expiration: Long, context: Context): String {
            // Returned only if something inside the try block throws. Every normal path returns
            // earlier.
            val remainingTime = ""
            try {

                val millisLeft = getTimeDifference(expiration)
                // toMinutes truncates, so 59 seconds left gives 0. A past expiration gives a
                // negative count, and both cases land on the less-than-a-minute string.
                val minutesLeft = TimeUnit.MILLISECONDS.toMinutes(millisLeft).toInt()

                if (minutesLeft < 1)
                    return context.getString(R.string.less_minute_remaining)
                else if (minutesLeft == 1)
                    return context.getString(R.string.minute_remaining, minutesLeft)
                else if (minutesLeft <= 59)
                    return context.getString(R.string.minutes_remaining, minutesLeft)

                // Only reached with at least 60 minutes left, so hoursLeft is at least 1. For
                // example, 90 minutes gives 1 and the singular hour string.
                val hoursLeft = TimeUnit.MILLISECONDS.toHours(millisLeft).toInt()

                if (hoursLeft < 23) {
                    return if (hoursLeft == 1)
                        context.getString(R.string.hour_remaining, 1)
                     else
                         context.getString(R.string.hours_remaining, hoursLeft)
                }

                // Anything from 23 hours up to just under 24 gives daysLeft 0 and so hits
                // less_than_1_day. For example, 36 hours gives 1 and the one-day string.
                val daysLeft = TimeUnit.MILLISECONDS.toDays(millisLeft).toInt()

                return if (daysLeft == 1)
                    context.getString(R.string.remaining_one_day, 1)
                 else if (daysLeft < 1)
                    context.getString(R.string.less_than_1_day)
                else
                    context.getString(R.string.remaining, daysLeft)

            } catch (e: Exception) {
                e.printStackTrace()
            }

            return remainingTime
        }

        /**
         * Returns only the suffix, never the number. Special cases cover days 1 to 31, so 11, 12
         * and 13 get "th", while 21 gets "st" and 22 gets "nd".
         */
        fun getOrdinalString(n: Int): String {
            val suffix: String = when (n) {
                1, 21, 31 -> "st"
                2, 22 -> "nd"
                3, 23 -> "rd"
                else -> "th"
            }
            return suffix
        }
    }
}
