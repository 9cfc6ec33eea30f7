/*
 * Declares the reward service contract: the generic asynchronous operations for Rewards, plus a
 * reward list fetch that takes caller-supplied OkHttp headers.
 */
package com.garrano.closcawater.service.reward

import com.garrano.closcawater.model.Rewards
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.service.IGenericServiceAsync

import java.util.ArrayList

import okhttp3.Headers

interface IRewardService : IGenericServiceAsync<Rewards> {
    fun getRewards(headers: Headers, callback: DefaultCallback<ArrayList<Rewards>>)
}
