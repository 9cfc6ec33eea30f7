/*
 * Holds no data, so an instance can only mark that the event happened.
 */
package com.garrano.closcawater.event

class OnBackEvent {

    constructor()

}
