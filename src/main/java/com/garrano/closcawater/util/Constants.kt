/*
 * Groups the app's constant strings: the API and CDN base addresses, the endpoint paths for each
 * API area nested under small interfaces, and default corporate and size or material values. The
 * interfaces serve only as namespaces whose companion objects hold compile-time constants.
 */
package com.garrano.closcawater.util

class Constants {

    interface BASEURL {
        companion object {
            /**
             * Endpoint paths below begin with a slash, so they can be appended directly to this
             * base.
             */
            const val BASE_API = "https://api.water-app.example"
            const val BASE_S3 = "https://cdn.water-app.example"
        }
    }

    interface User {
        companion object {
            /**
             * USER ENDPOINTS
             */
            const val ME = "/users-me"
            const val REFERRAL = "/users-invitation"
        }
    }

    interface Fountain {
        companion object {
            /**
             * FOUNTAINS ENDPOINTS
             */
            const val REPORT = "/reports"
            /**
             * The same path serves lookups by id; callers are expected to add the id themselves.
             */
            const val BY_ID = "/fountains"
            const val BY_LOCATION = "/fountains-location"
            const val REFILL = "/refills"
            const val SHARE = "/refills-share"
        }
    }

    interface Level{
        companion object {
            /**
             * LEVEL ENDPOINTS
             */
            const val LEVEL = "/levels"
        }
    }

    interface Refills {
        companion object {
            /**
             * REFILLS ENDPOINTS
             */
            const val CHALLENGES = "/refills-challenges"
            const val FORMULA = "/refills-formula"
        }
    }

    interface Challenges {
        companion object {
            /**
             * CHALLENGES ENDPOINTS
             */
            const val CHALLENGES_SUBSCRIPTION = "/challenge-subscriptions"
        }
    }


    /**
     * Unlike the values above, these are plain vals rather than const, so they are read through
     * the companion object at run time.
     */
    companion object {
        val DEFAULT_CORPORATE_CODE = "GARRANO"
        val DEFAULT_CORPORATE_COLOR = "#2c457b"

        /**
         * Size and material names are upper-case strings, in the same form as the type values
         * compared in ClusterHelper.
         */
        val SMALL = "SMALL"
        val MEDIUM = "MEDIUM"
        val LARGE = "LARGE"
        val ALUMINUM = "ALUMINUM"
        val PLASTIC = "PLASTIC"
        val CRYSTAL = "CRYSTAL"
    }
}
