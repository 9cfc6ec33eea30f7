/*
 * Implements the user rating service purely through the generic base class, fed by the given DAO,
 * with one shared instance built from UserRatingApiDao.instance.
 */
package com.garrano.closcawater.service.userRating

import com.garrano.closcawater.dao.api.userRating.IUserRatingApiDao
import com.garrano.closcawater.dao.api.userRating.UserRatingApiDao
import com.garrano.closcawater.model.UserRating
import com.torradex.baseandroidlibrary.service.impl.GenericServiceAsync

class UserRatingService(private val apiDao : IUserRatingApiDao): GenericServiceAsync<UserRating>(apiDao), IUserRatingService {

    companion object{
        val instance: IUserRatingService = UserRatingService(UserRatingApiDao.instance)
        @JvmName("sharedInstance") fun getInstance() = instance
    }
}
