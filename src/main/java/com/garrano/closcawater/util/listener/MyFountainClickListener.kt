/*
 * Callbacks for a Fountain item, one for a click on the item and one for its remove action.
 */
package com.garrano.closcawater.util.listener

import com.garrano.closcawater.model.Fountain

interface MyFountainClickListener {
    fun onItemClickedListener(fountain: Fountain)
    fun onRemoveItemClickedListener(fountain: Fountain)
}
