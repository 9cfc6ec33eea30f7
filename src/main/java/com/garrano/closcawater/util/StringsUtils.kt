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
    }
}
