/*
 * Declares the challenge operations offered on top of IGenericApiDaoAsync for Challenge. None
 * returns a value; each reports through its DefaultCallback. The four Challenge list calls take
 * caller headers to extend, and three of them also take skip and limit for paging.
 */
package com.garrano.closcawater.dao.api.challenges

import com.garrano.closcawater.model.Challenge
import com.garrano.closcawater.model.ChallengeSubscription
import com.garrano.closcawater.model.UserRank
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.dao.api.IGenericApiDaoAsync

import okhttp3.Headers

interface IChallengeApiDao : IGenericApiDaoAsync<Challenge> {
    fun getRanking(challengeId: String, callback: DefaultCallback<ArrayList<UserRank>>)
    fun subscribeToChallenge(
        challengeId: String,
        callback: DefaultCallback<ChallengeSubscription>
    )

    fun getSuscribedChallenges(headers: Headers, callback: DefaultCallback<ArrayList<Challenge>>)

    fun getUnsuscribedChallenges(
        skip: Int,
        limit: Int,
        headers: Headers,
        callback: DefaultCallback<ArrayList<Challenge>>
    )

    fun getCompletedChallenges(
        skip: Int,
        limit: Int,
        headers: Headers,
        callback: DefaultCallback<ArrayList<Challenge>>
    )

    fun getFinishedChallenges(
        skip: Int,
        limit: Int,
        headers: Headers,
        callback: DefaultCallback<ArrayList<Challenge>>
    )
}
