package com.garrano.closcawater.util

class StringsUtils {

    companion object {
        /**
         * Deletes these lowercase accented letters outright, without substituting plain letters.
         * Uppercase forms are kept.
         */
        fun replaceInvalidChars(text: String): String {
            val regex = "[àéìòùç]".toRegex()
            return text.replace(regex, "")
        }

        /**
         * Search text for a regex filter inside a JSON string literal: regex characters are escaped
         * so they match literally, then quotes and backslashes are escaped for the JSON.
         */
        fun escapeRegexSearch(text: String): String =
            text.replace(Regex("[\\\\^$.|?*+()\\[\\]{}]"), "\\\\$0").replace("\\", "\\\\").replace("\"", "\\\"")
    }
}
