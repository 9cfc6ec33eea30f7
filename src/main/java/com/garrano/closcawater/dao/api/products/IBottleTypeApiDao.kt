/*
 * Types the generic async API contract to BottleType, adding nothing else.
 */
package com.garrano.closcawater.dao.api.products

import com.garrano.closcawater.model.BottleType
import com.torradex.baseandroidlibrary.dao.api.IGenericApiDaoAsync

interface IBottleTypeApiDao: IGenericApiDaoAsync<BottleType>
