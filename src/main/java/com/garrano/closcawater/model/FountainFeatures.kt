/*
 * Pairs each feature constant with a fixed string held in feature.
 */
package com.garrano.closcawater.model

import androidx.annotation.Keep

@Keep
enum class FountainFeatures(val feature: String) {
    /**
     * Constant names differ from their strings, so a lookup by stored string must compare feature
     * rather than use valueOf; for example, FOOD holds GOOD_FOOD.
     */
    FOOD("GOOD_FOOD"),
    MUSIC("GOOD_MUSIC"),
    VIBES("GOOD_VIBES"),
    PET("PET_FRIENDLY"),
    CHARGINGSTATION("CHARGING_STATION"),
    FITNESSSPACE("FITNESS_SPACE"),
    WORKSPACE("WORKSPACE"),
    SUNNYPATIO("SUNNY_PATIO"),
    FREEWIFI("FREE_WIFI"),
    RECYCLINGCULTURE("RECYCLING_CULTURE"),
    READINGZONE("READING_ZONE"),
    GREATPRICES("GREAT_PRICES"),
    COMFYSEATING("COMFY_SEATING"),
    HEALTHYFOOD("HEALTHY_FOOD"),
    LIVEMUSIC("LIVE_MUSIC"),
    AIRCONDITIONED("AIR_CONDITIONED"),
    BOARDGAMES("BOARD_GAMES"),
    RETAILSPACE("RETAIL_SPACE")
}
