/*
 * Pairs a fountain with a type string; both are set once by the constructor and cannot change.
 */
package com.garrano.closcawater.event

import com.garrano.closcawater.model.Fountain

class OnRouteEvent {

    val fountain: Fountain
    val fountainType: String

    constructor(fountain: Fountain, fountainType: String) {
        this.fountain = fountain
        this.fountainType = fountainType
    }

}
