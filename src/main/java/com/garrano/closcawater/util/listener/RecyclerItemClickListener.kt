/*
 * Callbacks for a fountain list item: a row click, a click on its refill CardView, and a
 * directions request, the first two carrying an isRefill flag.
 */
package com.garrano.closcawater.util.listener

import androidx.cardview.widget.CardView

import com.garrano.closcawater.model.Fountain

interface RecyclerItemClickListener {
    fun onItemClickedListener(fountain: Fountain, isRefill: Boolean)
    fun onButtonClickedListener(refillButton: CardView, fountain: Fountain, isRefill: Boolean)
    fun onDirectionClicked(fountain: Fountain)
}
