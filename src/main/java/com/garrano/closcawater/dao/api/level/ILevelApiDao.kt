/*
 * Contract for fetching all levels as a list, with the request headers chosen entirely by the
 * caller.
 */
package com.garrano.closcawater.dao.api.level

import com.garrano.closcawater.model.Level
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.dao.api.IGenericApiDaoAsync
import okhttp3.Headers

interface ILevelApiDao: IGenericApiDaoAsync<Level> {

    fun getLevels(headers: Headers, callback: DefaultCallback<ArrayList<Level>>)

}
