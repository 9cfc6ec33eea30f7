/*
 * Forwards each challenge query to the challenge API DAO unchanged, so paging values, headers and
 * callbacks pass straight through and results arrive only via the callback. The DAO is held
 * through its interface, so another implementation can be injected. The companion supplies one
 * shared instance wired to ChallengeApiDao.instance.
 */
package com.garrano.closcawater.service.challenge

import com.garrano.closcawater.dao.api.challenges.ChallengeApiDao
import com.garrano.closcawater.dao.api.challenges.IChallengeApiDao
import com.garrano.closcawater.model.Challenge
import com.garrano.closcawater.model.ChallengeSubscription
import com.garrano.closcawater.model.UserRank
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.service.impl.GenericServiceAsync

import okhttp3.Headers

class ChallengeService(private val challengeApiDao: IChallengeApiDao):
    IChallengeService, GenericServiceAsync<Challenge>(challengeApiDao) {

    /**
     * skip and limit are handed on as given with no bounds check here, so the DAO decides what
     * zero or negative values mean.
     */
    override fun getCompletedChallenges(skip: Int, limit: Int, headers: Headers, callback: DefaultCallback<java.util.ArrayList<Challenge>>){
        challengeApiDao.getCompletedChallenges(skip,limit,headers,callback)
    }

    override fun getFinishedChallenges(skip: Int, limit: Int, headers: Headers, callback: DefaultCallback<java.util.ArrayList<Challenge>>){
        challengeApiDao.getFinishedChallenges(skip,limit,headers,callback)
    }

    override fun getUnsuscribedChallenges(skip: Int, limit: Int, headers: Headers, callback: DefaultCallback<java.util.ArrayList<Challenge>>){
        challengeApiDao.getUnsuscribedChallenges(skip,limit,headers,callback)
    }

    /**
     * Unlike the three paged lists, the subscribed list takes no skip or limit.
     */
    override fun getSuscribedChallenges(headers: Headers, callback: DefaultCallback<java.util.ArrayList<Challenge>>){
        challengeApiDao.getSuscribedChallenges(headers,callback)
    }

    /**
     * Takes only the challenge id and callback, with no headers, unlike the list calls.
     */
    override fun subscribeToChallenge(challengeId: String, callback: DefaultCallback<ChallengeSubscription>){
        challengeApiDao.subscribeToChallenge(challengeId,callback)
    }

    override fun getRanking(challengeId: String, callback: DefaultCallback<java.util.ArrayList<UserRank>>){
        challengeApiDao.getRanking(challengeId,callback)
    }

    companion object {
        val instance = ChallengeService(ChallengeApiDao.instance)
        @JvmName("sharedInstance") fun getInstance() = instance
    }
}
