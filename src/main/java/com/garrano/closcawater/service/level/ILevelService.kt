/*
 * Level service contract: generic async Level operations plus a level list fetch sent with
 * caller-supplied OkHttp headers.
 */
package com.garrano.closcawater.service.level

import com.garrano.closcawater.model.Level
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.service.IGenericServiceAsync

import java.util.ArrayList

import okhttp3.Headers

interface ILevelService : IGenericServiceAsync<Level> {

  fun getLevels(headers: Headers, callback: DefaultCallback<ArrayList<Level>>)
}
