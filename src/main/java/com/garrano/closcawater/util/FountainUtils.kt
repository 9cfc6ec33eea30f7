/*
 * Stateless helpers in a companion object that turn fountain records into display text, marker
 * images, open/closed decisions and a distance-sorted list. The schedule functions follow one
 * path. If any of the four schedule fields is null, the fountain counts as open. Otherwise its day
 * names become numbers 1–7 with Monday as 1, the current day is mapped the same way, and day and
 * hour are tested against inclusive ranges. Text comes from Android string resources, so those
 * functions need a Context.
 */
package com.garrano.closcawater.util

import android.content.Context
import com.garrano.closcawater.R
import com.garrano.closcawater.model.Fountain
import com.google.android.gms.maps.model.LatLng
import java.util.Calendar
import java.util.Date
import java.util.Locale

class FountainUtils {

    companion object {
        /**
         * Coordinates arrays hold longitude at index 0 and latitude at index 1, and
         * orderFountainsByDistance reads them through these two indices.
         */
        val latitudeIndex = 1
        val longitudeIndex = 0
        /**
         * The JvmName renames are required because the properties above already compile to
         * getLatitudeIndex and getLongitudeIndex getters, and functions with the same signatures
         * would clash on the JVM.
         */
        @JvmName("latitudeIndexOf") fun getLatitudeIndex() = latitudeIndex
        @JvmName("longitudeIndexOf") fun getLongitudeIndex() = longitudeIndex

        fun getRefillTypeById(id: String, activity: Context?): String {
            // A null context yields an empty string, and an unrecognised id falls back to the
            // counter-service text.
            if (activity == null) return ""
            return when (id) {
                "COUNTER_SERVICE" -> activity.getString(R.string.ask_counter)
                "WATER_CONTAINER" -> activity.getString(R.string.refill_water_container)
                "DRINKING_FOUNTAIN" -> activity.getString(R.string.refill_at_fountain)
                else -> activity.getString(R.string.ask_counter)
            }
        }

        fun getWorkingDays(fountain: Fountain, context: Context): String {

            // If any schedule field is missing there are no fixed hours, so the open-schedule text
            // is returned.
            if (fountain.weekDayStart == null || fountain.weekDayEnd == null || fountain.openTime == null || fountain.closeTime == null) return context.getString(R.string.open_schedule)

            val currentDayStart = getDayOfWeekFromString(fountain.weekDayStart!!)
            val currentDayEnd = getDayOfWeekFromString(fountain.weekDayEnd!!)
            val calendar = Calendar.getInstance(Locale.GERMANY)
            calendar.time = Date()

            val dayOfWeek = getDayNumberWhenFirstDayIsMonday(calendar.get(Calendar.DAY_OF_WEEK))
            val hour = calendar.get(Calendar.HOUR_OF_DAY)

            // Fills the closed-with-parameters text with the start day's name and the opening
            // hour, e.g. weekDayStart "TUESDAY" and openTime 9 give the Tuesday text and "9 am".
            return String.format(context.getString(R.string.closed_with_parameters), getDayOfWeekTextFromString(fountain.weekDayStart!!, context), getHourOfDay12Format(fountain.openTime!!))
        }

        fun getWorkingStatus(fountain: Fountain, context: Context): String {

            if (fountain.weekDayStart == null || fountain.weekDayEnd == null || fountain.openTime == null || fountain.closeTime == null) return context.getString(R.string.open_now)

            val currentDayStart = getDayOfWeekFromString(fountain.weekDayStart!!)
            val currentDayEnd = getDayOfWeekFromString(fountain.weekDayEnd!!)
            val calendar = Calendar.getInstance(Locale.GERMANY)
            calendar.time = Date()

            val dayOfWeek = getDayNumberWhenFirstDayIsMonday(calendar.get(Calendar.DAY_OF_WEEK))
            val hour = calendar.get(Calendar.HOUR_OF_DAY)

            // Both ranges are inclusive. For MONDAY–FRIDAY with openTime 9 and closeTime 18,
            // Wednesday at 18:45 gives dayOfWeek 3 and hour 18, so the status is open.
            if ((currentDayStart <= dayOfWeek && dayOfWeek <= currentDayEnd) && (fountain.openTime!! <= hour && hour <= fountain.closeTime!!)) return context.getString(R.string.open_now)
            else return context.getString(R.string.closed)

        }

        /**
         * Unknown names map to 1, so they are treated as Monday.
         */
        private fun getDayOfWeekFromString(day: String): Int {
            return when (day) {
                "MONDAY" -> 1
                "TUESDAY" -> 2
                "WEDNESDAY" -> 3
                "THURSDAY" -> 4
                "FRIDAY" -> 5
                "SATURDAY" -> 6
                "SUNDAY" -> 7
                else -> 1
            }
        }

        /**
         * Unknown names fall back to the Sunday text, whereas getDayOfWeekFromString treats them
         * as Monday.
         */
        private fun getDayOfWeekTextFromString(day: String, context: Context): String {
            return when (day) {
                "MONDAY" -> context.getString(R.string.monday)
                "TUESDAY" -> context.getString(R.string.tuesday)
                "WEDNESDAY" -> context.getString(R.string.wednesday)
                "THURSDAY" -> context.getString(R.string.thursday)
                "FRIDAY" -> context.getString(R.string.friday)
                "SATURDAY" -> context.getString(R.string.saturday)
                "SUNDAY" -> context.getString(R.string.sunday)
                else -> context.getString(R.string.sunday)
            }
        }


        private fun getHourOfDay12Format(hour: Int): String {
            // Hours after noon are reduced modulo 12, so 15 gives "3 pm". Twelve is handled
            // separately so it shows as "12 pm" rather than "0 pm".
            if (hour > 12) return "${hour % 12} pm" else if (hour == 12) return "12 pm" else return "$hour am"
        }

        /**
         * Groups fountains under their straight-line distance from currentLocation, sorts the
         * distinct distances and concatenates the groups, nearest first. The passed list is
         * cleared and refilled, so the caller's list is reordered in place and the same instance
         * is returned.
         */
        fun orderFountainsByDistance(fountains: ArrayList<Fountain>, currentLocation: LatLng): ArrayList<Fountain> {
            val orderedFountains = ArrayList<Fountain>()
            val distanceFountainMap = HashMap<Float, ArrayList<Fountain>>()
            var results = FloatArray(3)
            fountains.forEach { it ->
                val latitudeFountain : Double = it.loc?.coordinates?.get(latitudeIndex) ?: 0.0
                val longitudeFountain : Double = it.loc?.coordinates?.get(longitudeIndex) ?: 0.0
                android.location.Location.distanceBetween(
                    latitudeFountain,
                    longitudeFountain,
                    currentLocation.latitude,
                    currentLocation.longitude, results
                )
                // results[0] is the distance in metres. Fountains at exactly the same distance
                // share one key and are kept together in their original order.
                distanceFountainMap.getOrPut(results[0]) { ArrayList() }.add(it)
            }
            // Example: distances 120.5, 40.0 and 120.5 for A, B and C give sorted keys 40.0 and
            // 120.5, so the result is B, A, C.
            var distances: ArrayList<Float> = ArrayList(distanceFountainMap.keys)
            distances.sort()
            distances.forEach { it ->
                if(distanceFountainMap.containsKey(it)){
                    orderedFountains.addAll(distanceFountainMap[it]!!)
                }
            }
            // orderedFountains must be complete before this clear, because fountains is also the
            // source list.
            fountains.clear()
            fountains.addAll(orderedFountains)
            return fountains
        }

        fun isFountainOpen(fountain: Fountain): Boolean {

            // Applies the same rule as getWorkingStatus but returns a Boolean, and missing
            // schedule data counts as open.
            if (fountain.weekDayStart == null || fountain.weekDayEnd == null || fountain.openTime == null || fountain.closeTime == null) return true

            val currentDayStart = getDayOfWeekFromString(fountain.weekDayStart!!)
            val currentDayEnd = getDayOfWeekFromString(fountain.weekDayEnd!!)
            val calendar = Calendar.getInstance(Locale.GERMANY)
            calendar.time = Date()

            val dayOfWeek = getDayNumberWhenFirstDayIsMonday(calendar.get(Calendar.DAY_OF_WEEK))
            val hour = calendar.get(Calendar.HOUR_OF_DAY)

            if ((currentDayStart <= dayOfWeek && dayOfWeek <= currentDayEnd) && (fountain.openTime!! <= hour && hour <= fountain.closeTime!!)) return true
            else return false
        }

        /**
         * Any type outside the five listed gets the private-fountain marker image.
         */
        fun getMarkerImageOfFountain(fountainType:String):Int
        {
            return when(fountainType)
            {
                "SHOP" -> R.drawable.map_pointer_shop
                "RESTAURANT" -> R.drawable.map_pointer_restaurant
                "HOTEL_HOSTEL" -> R.drawable.map_pointer_hotelhostel
                "CAFE_BAR" -> R.drawable.map_pointer_cafebar
                "OTHERS" -> R.drawable.map_pointer_others
                else -> R.drawable.fountain_map_private_notselected
            }
        }

        /**
         * Any type outside the five listed is labelled as a private fountain, matching the marker
         * fallback above.
         */
        fun getFountainType(type:String, context: Context):String
        {
            return when(type)
            {
                "SHOP" -> context.getString(R.string.shop)
                "RESTAURANT" -> context.getString(R.string.restaurant)
                "HOTEL_HOSTEL" -> context.getString(R.string.hotel_hostel)
                "CAFE_BAR" -> context.getString(R.string.cafe_bar)
                "OTHERS" -> context.getString(R.string.others)
                else -> context.getString(R.string.private_fountain)
            }
        }

        // Maps Calendar.DAY_OF_WEEK (Sunday = 1) to a week starting on Monday (Monday = 1, Sunday = 7)
        private fun getDayNumberWhenFirstDayIsMonday(day: Int): Int {
            // Example: Calendar gives 4 for Wednesday, which maps to 3, and values outside 1–7 map
            // to 1.
            return when (day) {
                1 -> 7
                2 -> 1
                3 -> 2
                4 -> 3
                5 -> 4
                6 -> 5
                7 -> 6
                else -> 1
            }
        }
    }

}
