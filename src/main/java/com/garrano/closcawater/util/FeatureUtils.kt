/*
 * Maps feature type keys to Feature objects that pair each key with a drawable resource and a
 * label read from the given Context's string resources. getFeatures builds the full catalogue of
 * eighteen entries in a fixed order, while getFeatureByType rebuilds a single entry from its key
 * and falls back to an "Other" entry for any key it does not know. Both methods keep no state and
 * create new objects on every call, so labels follow the resources of whichever Context is passed
 * in. The two methods list the same eighteen keys with the same drawable and string per key, and a
 * key added to only one of them will come back from getFeatureByType as "Other".
 */
package com.garrano.closcawater.util

import android.content.Context
import com.garrano.closcawater.R
import com.garrano.closcawater.model.Feature

/**
 * Holds no instance state; callers use FeatureUtils.getFeatures and FeatureUtils.getFeatureByType
 * through the companion without constructing the class.
 */
class FeatureUtils {

    /**
     * Nothing here is cached, so every call reads its string resources again.
     */
    companion object {

        /**
         * Returns a newly built list of all eighteen features, each label taken from
         * context.getString, so the text follows that Context's locale and configuration at the
         * moment of the call.
         */
        fun getFeatures(context: Context): ArrayList<Feature> {

            // A fresh list per call means a caller may sort, filter or remove items without
            // affecting any other caller's copy.
            var featuresList = arrayListOf<Feature>()
            // Add features to the list

            featuresList.add(
                Feature(
                    "CHARGING_STATION",
                    R.drawable.charging_station_normal,
                    context.getString(R.string.CHARGING_STATION)
                )
            )

            // Position in the list is the only ordering: CHARGING_STATION is index 0, HEALTHY_FOOD
            // index 1, and so on, so reordering these add calls changes the order every caller
            // receives.
            featuresList.add(
                Feature(
                    "HEALTHY_FOOD",
                    R.drawable.healthy_food_normal,
                    context.getString(R.string.HEALTHY_FOOD)
                )
            )

            featuresList.add(
                Feature(
                    "RECYCLING_CULTURE",
                    R.drawable.recycling_culture_normal,
                    context.getString(R.string.RECYCLING_CULTURE)
                )
            )

            featuresList.add(
                Feature(
                    "COMFY_SEATING",
                    R.drawable.comfy_seating_normal,
                    context.getString(R.string.COMFY_SEATING)
                )
            )

            featuresList.add(
                Feature(
                    "FREE_WIFI",
                    R.drawable.free_wifi_normal,
                    context.getString(R.string.FREE_WIFI)
                )
            )

            featuresList.add(
                Feature(
                    "GOOD_FOOD",
                    R.drawable.good_food_normal,
                    context.getString(R.string.GOOD_FOOD)
                )
            )

            featuresList.add(
                Feature(
                    "GOOD_MUSIC",
                    R.drawable.good_music_normal,
                    context.getString(R.string.GOOD_MUSIC)
                )
            )

            featuresList.add(
                Feature(
                    "GOOD_VIBES",
                    R.drawable.good_vibes_normal,
                    context.getString(R.string.GOOD_VIBES)
                )
            )

            featuresList.add(
                Feature(
                    "PET_FRIENDLY",
                    R.drawable.pet_friendly_normal,
                    context.getString(R.string.PET_FRIENDLY)
                )
            )

            featuresList.add(
                Feature(
                    "RETAIL_SPACE",
                    R.drawable.retail_space_normal,
                    context.getString(R.string.RETAIL_SPACE)
                )
            )

            featuresList.add(
                Feature(
                    "READING_ZONE",
                    R.drawable.reading_zone_normal,
                    context.getString(R.string.READING_ZONE)
                )
            )

            featuresList.add(
                Feature(
                    "BOARD_GAMES",
                    R.drawable.board_games_normal,
                    context.getString(R.string.BOARD_GAMES)
                )
            )

            featuresList.add(
                Feature(
                    "AIR_CONDITIONED",
                    R.drawable.air_conditioned_normal,
                    context.getString(R.string.AIR_CONDITIONED)
                )
            )

            featuresList.add(
                Feature(
                    "LIVE_MUSIC",
                    R.drawable.live_music_normal,
                    context.getString(R.string.LIVE_MUSIC)
                )
            )

            // The key FITNESS_SPACE pairs with the drawable named fitness_sapace_normal, which
            // must match the resource name as it stands; getFeatureByType uses the same resource
            // for this key.
            featuresList.add(
                Feature(
                    "FITNESS_SPACE",
                    R.drawable.fitness_sapace_normal,
                    context.getString(R.string.FITNESS_SPACE)
                )
            )

            featuresList.add(
                Feature(
                    "GREAT_PRICES",
                    R.drawable.great_prices_normal,
                    context.getString(R.string.GREAT_PRICES)
                )
            )

            featuresList.add(
                Feature(
                    "SUNNY_PATIO",
                    R.drawable.sunny_patio_normal,
                    context.getString(R.string.SUNNY_PATIO)
                )
            )

            // WORKSPACE is the last entry, index 17, giving the list a size of eighteen.
            featuresList.add(
                Feature(
                    "WORKSPACE",
                    R.drawable.workspace_normal,
                    context.getString(R.string.WORKSPACE)
                )
            )

            return featuresList
        }

        /**
         * Rebuilds a single Feature from its string key; matching is exact and case-sensitive, so
         * "FREE_WIFI" gives the Wi-Fi entry while "free_wifi" gives the Other entry.
         */
        fun getFeatureByType(type: String, context: Context): Feature {

            // The when is used as a statement: each matching branch returns directly, and an
            // unmatched key leaves the when and continues to the fallback below.
            when (type) {
                "FREE_WIFI" -> {
                    // Each branch builds a new Feature with the same key, drawable and string
                    // resource as the matching entry in getFeatures, so both methods give callers
                    // the same icon and label for a key.
                    return Feature(
                        "FREE_WIFI",
                        R.drawable.free_wifi_normal,
                        context.getString(R.string.FREE_WIFI)
                    )
                }

                "PET_FRIENDLY" -> {
                    return Feature(
                        "PET_FRIENDLY",
                        R.drawable.pet_friendly_normal,
                        context.getString(R.string.PET_FRIENDLY)
                    )
                }

                "GREAT_PRICES" -> {
                    return Feature(
                        "GREAT_PRICES",
                        R.drawable.great_prices_normal,
                        context.getString(R.string.GREAT_PRICES)
                    )
                }

                "LIVE_MUSIC" -> {
                    return Feature(
                        "LIVE_MUSIC",
                        R.drawable.live_music_normal,
                        context.getString(R.string.LIVE_MUSIC)
                    )
                }

                "WORKSPACE" -> {
                    return Feature(
                        "WORKSPACE",
                        R.drawable.workspace_normal,
                        context.getString(R.string.WORKSPACE)
                    )
                }

                "HEALTHY_FOOD" -> {
                    return Feature(
                        "HEALTHY_FOOD",
                        R.drawable.healthy_food_normal,
                        context.getString(R.string.HEALTHY_FOOD)
                    )
                }

                "GOOD_FOOD" -> {
                    return Feature(
                        "GOOD_FOOD",
                        R.drawable.good_food_normal,
                        context.getString(R.string.GOOD_FOOD)
                    )
                }

                "COMFY_SEATING" -> {
                    return Feature(
                        "COMFY_SEATING",
                        R.drawable.comfy_seating_normal,
                        context.getString(R.string.COMFY_SEATING)
                    )
                }

                "FITNESS_SPACE" -> {
                    return Feature(
                        "FITNESS_SPACE",
                        R.drawable.fitness_sapace_normal,
                        context.getString(R.string.FITNESS_SPACE)
                    )
                }

                "READING_ZONE" -> {
                    return Feature(
                        "READING_ZONE",
                        R.drawable.reading_zone_normal,
                        context.getString(R.string.READING_ZONE)
                    )
                }

                "SUNNY_PATIO" -> {
                    return Feature(
                        "SUNNY_PATIO",
                        R.drawable.sunny_patio_normal,
                        context.getString(R.string.SUNNY_PATIO)
                    )
                }

                "AIR_CONDITIONED" -> {
                    return Feature(
                        "AIR_CONDITIONED",
                        R.drawable.air_conditioned_normal,
                        context.getString(R.string.AIR_CONDITIONED)
                    )
                }

                "GOOD_MUSIC" -> {
                    return Feature(
                        "GOOD_MUSIC",
                        R.drawable.good_music_normal,
                        context.getString(R.string.GOOD_MUSIC)
                    )
                }

                "GOOD_VIBES" -> {
                    return Feature(
                        "GOOD_VIBES",
                        R.drawable.good_vibes_normal,
                        context.getString(R.string.GOOD_VIBES)
                    )
                }

                "RECYCLING_CULTURE" -> {
                    return Feature(
                        "RECYCLING_CULTURE",
                        R.drawable.recycling_culture_normal,
                        context.getString(R.string.RECYCLING_CULTURE)
                    )
                }

                "RETAIL_SPACE" -> {
                    return Feature(
                        "RETAIL_SPACE",
                        R.drawable.retail_space_normal,
                        context.getString(R.string.RETAIL_SPACE)
                    )
                }

                "BOARD_GAMES" -> {
                    return Feature(
                        "BOARD_GAMES",
                        R.drawable.board_games_normal,
                        context.getString(R.string.BOARD_GAMES)
                    )
                }

                "CHARGING_STATION" -> {
                    // CHARGING_STATION is the last of the eighteen known keys; every key in
                    // getFeatures has a branch here.
                    return Feature(
                        "CHARGING_STATION",
                        R.drawable.charging_station_normal,
                        context.getString(R.string.CHARGING_STATION)
                    )
                }
            }

            // Fallback for any key without a branch: the type becomes the literal "Other" rather
            // than the input, so the original key is not kept, and a later lookup with "Other"
            // also lands here because no branch matches it.
            return Feature(
                "Other",
                R.drawable.logo_black,
                context.getString(R.string.OTHER)
            )
        }
    }
}
