/*
 * Types the generic async API contract to Bottle, adding no methods.
 */
package com.garrano.closcawater.dao.api.products

import com.garrano.closcawater.model.Bottle
import com.torradex.baseandroidlibrary.dao.api.IGenericApiDaoAsync

interface IBottleApiDao: IGenericApiDaoAsync<Bottle>
