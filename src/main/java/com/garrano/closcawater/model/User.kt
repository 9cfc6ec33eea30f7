/*
 * Holds one user's profile as a mutable data class. Only _id is required, and every other field
 * defaults to null, so a partly known profile can be built by naming just the known fields.
 */
package com.garrano.closcawater.model

import java.io.Serializable

/**
 * Because the class is Serializable, any non-null nested value such as avatarInfo or config must
 * also be Serializable, or Java serialization throws NotSerializableException.
 */
data class User (
    var _id: String,
    var userName: String? = null,
    var realName: String? = null,
    var phoneNumber: String? = null,
    var email: String? = null,
    var tokenFcm: String? = null,
    var avatarId: String? = null,
    var avatarInfo: Image? = null,
    var socialAvatar: String? = null,
    var aboutMe: String? = null,
    var facebookId: String? = null,
    var googleId: String? = null,
    var deviceId: String? = null,
    var birthDate: Int? = null,
    var invitationCode: String? = null,
    var role: String? = null,
    var contributionId: String? = null,
    var contributionInfo: String? = null,
    var garranoPoints: Double? = null,
    var totalRefills: Int? = null,
    var levelInfo: Level? = null,
    var instance: Instance? = null,
    var friendCode: String? = null,
    var appVersion: String? = null,
    var appPlatform: String? = null,
    var config: Config? = null,
    var corporateId: String? = null,
    var corporateInfo: Corporate? = null,
    var corporateCode: String? = null,
    var firstLogin: Boolean? = null,
    var firstTimeFriends: Boolean? = null
) : Serializable
