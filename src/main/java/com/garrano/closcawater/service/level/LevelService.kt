/*
 * Level service that hands every call to one non-null level API DAO, used by both the generic base
 * and getLevels; the companion keeps one shared instance.
 */
package com.garrano.closcawater.service.level

import com.garrano.closcawater.dao.api.level.ILevelApiDao
import com.garrano.closcawater.dao.api.level.LevelApiDao
import com.garrano.closcawater.model.Level
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.service.impl.GenericServiceAsync

import java.util.ArrayList

import okhttp3.Headers

class LevelService(private val levelApiDao: ILevelApiDao) : GenericServiceAsync<Level>(levelApiDao), ILevelService {

  override fun getLevels(headers: Headers, callback: DefaultCallback<ArrayList<Level>>) {
    levelApiDao.getLevels(headers, callback)
  }

  companion object {
    val instance: ILevelService = LevelService(LevelApiDao.instance)
    /**
     * The JVM name avoids a clash with the instance property's getter.
     */
    @JvmName("sharedInstance") fun getInstance() = instance
  }
}
