/*
 * Contract for challenge access on top of the generic async service. It covers three paged lists,
 * the subscribed list, subscribing to one challenge and that challenge's ranking, each answered
 * through a DefaultCallback.
 */
package com.garrano.closcawater.service.challenge

import com.garrano.closcawater.model.Challenge
import com.garrano.closcawater.model.ChallengeSubscription
import com.garrano.closcawater.model.UserRank
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.service.IGenericServiceAsync

import java.util.ArrayList

import okhttp3.Headers

interface IChallengeService: IGenericServiceAsync<Challenge>{
    /**
     * Each paged list takes skip, limit and request headers, while subscribing and ranking take
     * only a challenge id.
     */
    fun getCompletedChallenges(skip: Int, limit: Int, headers: Headers, callback: DefaultCallback<ArrayList<Challenge>>)
    fun getFinishedChallenges(skip: Int, limit: Int, headers: Headers, callback: DefaultCallback<ArrayList<Challenge>>)
    fun getUnsuscribedChallenges(skip: Int, limit: Int, headers: Headers, callback: DefaultCallback<ArrayList<Challenge>>)
    fun getSuscribedChallenges(headers: Headers, callback: DefaultCallback<ArrayList<Challenge>>)
    fun subscribeToChallenge(challengeId: String, callback: DefaultCallback<ChallengeSubscription>)
    fun getRanking(challengeId: String, callback: DefaultCallback<ArrayList<UserRank>>)
}
