/*
 * Binds the generic async DAO to Onboarding with a new OkHttpClient, a default Gson and the app
 * preferences, adds no calls of its own, and exposes one shared instance.
 */
package com.garrano.closcawater.dao.api.onboarding

import com.garrano.closcawater.model.Onboarding
import com.torradex.baseandroidlibrary.dao.api.impl.GenericApiDaoAsync
import com.google.gson.GsonBuilder
import com.pixplicity.easyprefs.library.Prefs
import okhttp3.OkHttpClient

class OnboardingApiDao: GenericApiDaoAsync<Onboarding>(
    Onboarding::class.java, OkHttpClient(), GsonBuilder().create(),
    Prefs.getPreferences()
), IOnboardingApiDao {

    companion object {
        val instance : IOnboardingApiDao = OnboardingApiDao()
    }

}
