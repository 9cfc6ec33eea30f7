/*
 * Contract for corporate access: the generic async operations plus a lookup by corporate code
 * answered through a callback.
 */
package com.garrano.closcawater.service.corporate

import com.garrano.closcawater.model.Corporate
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.service.IGenericServiceAsync

interface ICorporateService: IGenericServiceAsync<Corporate>{
    fun getCorporate(corporateCode:String,callback: DefaultCallback<Corporate>)
}
