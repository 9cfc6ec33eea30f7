/*
 * Onboarding service whose operations all come from the generic base, run against the given
 * onboarding DAO.
 */
package com.garrano.closcawater.service.onboarding

import com.garrano.closcawater.dao.api.onboarding.IOnboardingApiDao
import com.garrano.closcawater.dao.api.onboarding.OnboardingApiDao
import com.garrano.closcawater.model.Onboarding
import com.torradex.baseandroidlibrary.service.impl.GenericServiceAsync

class OnboardingService(private val onboardingApiDao: IOnboardingApiDao) : GenericServiceAsync<Onboarding>(onboardingApiDao), IOnboardingService {

  companion object {
    /**
     * Typed as the concrete class rather than the interface, unlike the other services' shared
     * instances.
     */
    val instance = OnboardingService(OnboardingApiDao.instance)
    @JvmName("sharedInstance") fun getInstance() = instance
  }
}
