/*
 * Extension functions give the fountain screens get_id and set-style methods. Each one reads or
 * writes the matching Kotlin property directly, with no check or conversion.
 */
package com.garrano.closcawater.view.fountain

import com.garrano.closcawater.model.Brand
import com.garrano.closcawater.model.Fountain
import com.garrano.closcawater.model.FountainReport
import com.garrano.closcawater.model.Image
import com.garrano.closcawater.model.Loc
import com.garrano.closcawater.model.SpinnerItem

/** The Java-style accessors the fountain screens call on Kotlin properties. */
fun Fountain.get_id() = _id
fun Brand.get_id() = _id
fun Image.get_id() = _id
fun SpinnerItem.get_id() = _id
/**
 * Each setter assigns one FountainReport field and passes nulls through unchanged.
 */
fun FountainReport.setReportType(v: String?) { reportType = v }
fun FountainReport.setText(v: String?) { text = v }
fun FountainReport.setUserId(v: String?) { userId = v }
fun FountainReport.setFountainId(v: String?) { fountainId = v }
fun FountainReport.setLoc(v: Loc?) { loc = v }
fun FountainReport.setImageId(v: String?) { imageId = v }
