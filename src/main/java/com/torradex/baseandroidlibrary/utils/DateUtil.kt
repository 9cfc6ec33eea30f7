package com.torradex.baseandroidlibrary.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {

    /** Formats an epoch time in milliseconds as dd/MM/yyyy in the device's time zone. */
    @JvmStatic
    fun getDateFromMilliseconds(millis: Long): String =
        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date(millis))
}
