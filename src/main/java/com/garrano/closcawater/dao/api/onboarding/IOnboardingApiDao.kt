/*
 * Marker contract for onboarding data, adding nothing beyond the generic async DAO operations.
 */
package com.garrano.closcawater.dao.api.onboarding

import com.garrano.closcawater.model.Onboarding
import com.torradex.baseandroidlibrary.dao.api.IGenericApiDaoAsync

interface IOnboardingApiDao: IGenericApiDaoAsync<Onboarding> {



}
