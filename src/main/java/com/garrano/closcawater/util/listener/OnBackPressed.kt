/*
 * Single hook through which a component handles a back press itself.
 */
package com.garrano.closcawater.util.listener

interface OnBackPressed {
    fun onBackPressed()
}
