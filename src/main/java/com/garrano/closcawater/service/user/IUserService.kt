/*
 * Declares the user service contract on top of the generic asynchronous operations for User.
 * Account, sign-in, profile and corporate calls all report through a DefaultCallback typed to
 * User, Token, Formula or DefaultResponse, depending on the call. Callers never get a result
 * directly and must wait for the callback.
 */
package com.garrano.closcawater.service.user

import com.garrano.closcawater.dao.model.DefaultResponse
import com.garrano.closcawater.model.Formula
import com.garrano.closcawater.model.Token
import com.garrano.closcawater.model.User
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.service.IGenericServiceAsync

import java.util.HashMap

interface IUserService : IGenericServiceAsync<User> {
    fun patchUser(newUser: User, callback: DefaultCallback<User>)
    /**
     * Takes a loose property map instead of a whole User, unlike patchUser.
     */
    fun updateUser(properties: HashMap<String, Any>, callback: DefaultCallback<User>)
    fun login(email: String, password: String, callback: DefaultCallback<Token>)
    fun loginFacebook(token: String, callback: DefaultCallback<Token>)
    fun loginGoogle(token: String, callback: DefaultCallback<Token>)
    /**
     * friendCode and corporateCode are the only optional inputs, and every other parameter must be
     * non-null.
     */
    fun register(email: String, password: String, userName: String, friendCode: String?, corporateCode: String?, callback: DefaultCallback<User>)
    fun referralCode(code: String, callback: DefaultCallback<User>)
    fun recoverPassword(email: String, callback: DefaultCallback<User>)
    fun me(callback: DefaultCallback<User>)
    fun getFormula(callback: DefaultCallback<Formula>)
    fun invitateCorporate(email: String, corporateId: String, callback: DefaultCallback<DefaultResponse>)
    fun requestDeleteAccount(callback: DefaultCallback<DefaultResponse>)
    fun logout(callback: DefaultCallback<DefaultResponse>)
}
