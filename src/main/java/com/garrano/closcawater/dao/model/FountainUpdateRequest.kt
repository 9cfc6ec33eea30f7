/*
 * Carries the fountain fields sent when updating a fountain; every field is nullable.
 */
package com.garrano.closcawater.dao.model

import com.garrano.closcawater.model.Loc
import java.io.Serializable
import java.util.ArrayList

/**
 * Each property defaults to null, so a request can set only some fields; Serializable lets it be
 * passed whole.
 */
data class FountainUpdateRequest (
        var _id : String? = null,
        var name : String? = null,
        var loc : Loc? =null,
        var imageId : String? = null,
        var quickDescription : ArrayList<String>? = null,
        var refillType : String? = null,
        var openTime : Int? = null,
        var closeTime : Int? = null,
        var weekDayStart : String? = null,
        var weekDayEnd : String? = null
) : Serializable
