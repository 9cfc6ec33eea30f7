/*
 * Getter-style extension functions, plus one setter on DrawerActivity, let Java-style calls reach
 * Kotlin properties. Each one forwards directly to a single property, with no check or conversion.
 */
package com.garrano.closcawater.view.home

import com.garrano.closcawater.model.Challenge
import com.garrano.closcawater.model.Corporate
import com.garrano.closcawater.model.Fountain
import com.garrano.closcawater.model.Image
import com.garrano.closcawater.model.Instance
import com.garrano.closcawater.model.Level
import com.garrano.closcawater.model.Refill
import com.garrano.closcawater.model.RefillData
import com.garrano.closcawater.model.SelectedPlace
import com.garrano.closcawater.model.User

/** The Java-style accessors HomeMapActivity calls on Kotlin properties. */
fun DrawerActivity.setUser(u: User?) { user = u }
/**
 * Return types follow the properties, so a nullable property gives a nullable result.
 */
fun User.getFirstLogin() = firstLogin
fun User.getFriendCode() = friendCode
fun User.getTotalRefills() = totalRefills
fun User.getLevelInfo() = levelInfo
fun User.getSocialAvatar() = socialAvatar
fun User.getAvatarInfo() = avatarInfo
fun User.getEmail() = email
fun Level.getCode() = code
fun Image.getFileRoute() = fileRoute
fun Challenge.getStatus() = status
fun Challenge.getCorporateInfo() = corporateInfo
/**
 * The getCode extensions on Level and Corporate are told apart by receiver type, so the same name
 * reads each class's own code.
 */
fun Corporate.getCode() = code
fun Corporate.get_id() = _id
fun Refill.getSuccess() = success
fun Refill.getData() = data
fun RefillData.getQuantity() = quantity
/**
 * getId reads the id property; fountainId is a separate field read by the next accessor.
 */
fun RefillData.getId() = id
fun RefillData.getFountainId() = fountainId
fun RefillData.getInstance() = instance
fun Instance.getCreatedAt() = createdAt
fun Fountain.getFountainType() = fountainType
fun SelectedPlace.getName() = name
fun SelectedPlace.getLatlng() = latlng
