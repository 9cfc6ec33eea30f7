/*
 * Types the generic asynchronous operations to UserRating and adds no further calls.
 */
package com.garrano.closcawater.service.userRating

import com.garrano.closcawater.model.UserRating
import com.torradex.baseandroidlibrary.service.IGenericServiceAsync

interface IUserRatingService: IGenericServiceAsync<UserRating> {
}
