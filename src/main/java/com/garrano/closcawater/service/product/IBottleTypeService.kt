/*
 * Bottle type service contract with no operations beyond the generic async ones.
 */
package com.garrano.closcawater.service.product

import com.garrano.closcawater.model.BottleType
import com.torradex.baseandroidlibrary.service.IGenericServiceAsync

interface IBottleTypeService : IGenericServiceAsync<BottleType>
