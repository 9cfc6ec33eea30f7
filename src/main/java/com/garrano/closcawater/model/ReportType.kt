package com.garrano.closcawater.model

/**
 * Kinds of fountain report. The constant name is what the report sends; type is the label shown
 * in the report spinner.
 */
enum class ReportType(val type: String) {
    FOUNTAIN_NOT_EXIST("The fountain does not exist"),
    WATER_NOT_POTABLE("The water is not drinkable"),
    INFORMATION_ERROR("The information is wrong"),
    OTHERS("Other")
}
