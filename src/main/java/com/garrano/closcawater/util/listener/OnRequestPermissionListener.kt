/*
 * Callback pair that forwards a permission request's code, permissions and results, or an
 * exception on failure.
 */
package com.garrano.closcawater.util.listener

interface OnRequestPermissionListener {
    fun onSuccessRequestPermission(requestCode : Int, permissions: Array<String>, grantResults: IntArray)
    fun onFailtRequestPermission(ex: Exception)
}
