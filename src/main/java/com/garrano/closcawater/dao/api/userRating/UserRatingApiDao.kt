/*
 * Builds the concrete user-rating DAO by passing the generic base its model class, HTTP client,
 * Gson, and preferences, and exposes one shared instance.
 */
package com.garrano.closcawater.dao.api.userRating

import com.garrano.closcawater.model.UserRating
import com.torradex.baseandroidlibrary.dao.api.impl.GenericApiDaoAsync
import com.google.gson.GsonBuilder
import com.pixplicity.easyprefs.library.Prefs
import okhttp3.OkHttpClient

class UserRatingApiDao : GenericApiDaoAsync<UserRating>(
        UserRating::class.java,
        OkHttpClient(),
        GsonBuilder().create(),
        Prefs.getPreferences()), IUserRatingApiDao {

    companion object {
        /**
         * Created once when the companion loads, so Prefs must be ready before first access.
         */
        val instance: IUserRatingApiDao = UserRatingApiDao()
    }
}
