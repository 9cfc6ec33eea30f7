/*
 * Extends the generic async rewards contract with a reward listing that takes caller headers and
 * answers through a callback.
 */
package com.garrano.closcawater.dao.api.reward

import com.garrano.closcawater.model.Rewards
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.dao.api.IGenericApiDaoAsync
import okhttp3.Headers

interface IRewardApiDao: IGenericApiDaoAsync<Rewards> {

    fun getRewards(headers: Headers, callback: DefaultCallback<ArrayList<Rewards>>)

}
