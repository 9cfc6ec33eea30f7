/*
 * Callback for a user update whose success and failure handlers both do nothing, so every result
 * is discarded.
 */
package com.garrano.closcawater.view.home

import com.garrano.closcawater.model.User
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback

class HomeMapUpdateUserCallback() : DefaultCallback<User>(){
    override fun onSuccess(response: User?) {

    }

    override fun onFailure(error: String, code: Int) {

    }
}
