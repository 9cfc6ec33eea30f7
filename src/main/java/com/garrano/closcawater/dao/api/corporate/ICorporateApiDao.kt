/*
 * Contract for fetching one Corporate by its code, with the result delivered through a
 * DefaultCallback instead of being returned.
 */
package com.garrano.closcawater.dao.api.corporate

import com.garrano.closcawater.model.Corporate
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.dao.api.IGenericApiDaoAsync

interface ICorporateApiDao : IGenericApiDaoAsync<Corporate> {
    fun getCorporate(corporateCode: String, callback: DefaultCallback<Corporate>)
}
