/*
 * Declares the user-rating API DAO contract as the generic asynchronous DAO typed to UserRating.
 */
package com.garrano.closcawater.dao.api.userRating

import com.garrano.closcawater.model.UserRating
import com.torradex.baseandroidlibrary.dao.api.IGenericApiDaoAsync

interface IUserRatingApiDao : IGenericApiDaoAsync<UserRating>
