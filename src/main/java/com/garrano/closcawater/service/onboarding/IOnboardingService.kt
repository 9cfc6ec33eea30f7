/*
 * Onboarding service contract, adding nothing to the generic async operations for Onboarding.
 */
package com.garrano.closcawater.service.onboarding

import com.garrano.closcawater.model.Onboarding
import com.torradex.baseandroidlibrary.service.IGenericServiceAsync

interface IOnboardingService : IGenericServiceAsync<Onboarding>
