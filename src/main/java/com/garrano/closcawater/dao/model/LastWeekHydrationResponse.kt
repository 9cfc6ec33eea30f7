/*
 * Holds last-week hydration data returned by the server as two lists.
 */
package com.garrano.closcawater.dao.model

import java.util.ArrayList

/**
 * Both lists may be null.
 */
data class LastWeekHydrationResponse (
        val weekDays : ArrayList<Int>?,
        val lastWeekUserHydratedRefill : ArrayList<Double>?
)
