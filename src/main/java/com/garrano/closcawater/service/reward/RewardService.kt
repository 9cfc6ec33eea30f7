/*
 * Implements the reward service as a thin layer in which one DAO backs both the generic base
 * operations and the reward list fetch, with a single shared instance built from
 * RewardApiDao.instance.
 */
package com.garrano.closcawater.service.reward

import com.garrano.closcawater.dao.api.reward.IRewardApiDao
import com.garrano.closcawater.dao.api.reward.RewardApiDao
import com.garrano.closcawater.model.Rewards
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.service.impl.GenericServiceAsync

import java.util.ArrayList

import okhttp3.Headers

class RewardService(private val apiDao: IRewardApiDao) : GenericServiceAsync<Rewards>(apiDao), IRewardService {
    companion object {
        val instance: IRewardService = RewardService(RewardApiDao.instance)
        @JvmName("sharedInstance") fun getInstance() = instance
    }

    override fun getRewards(headers: Headers, callback: DefaultCallback<ArrayList<Rewards>>) {
        // Headers are passed through exactly as given, and nothing is added or checked here.
        apiDao.getRewards(headers, callback)
    }
}
