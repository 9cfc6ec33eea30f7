/*
 * Declares the asynchronous calls of a user account client built on the generic User DAO: sign-in
 * by password or by a third-party token, logout, registration, profile reads and writes, and
 * account actions. Every method returns nothing and hands its result to the DefaultCallback it
 * receives, typed to the model that call yields.
 */
package com.garrano.closcawater.dao.api.user

import com.garrano.closcawater.dao.model.DefaultResponse
import com.garrano.closcawater.model.Formula
import com.garrano.closcawater.model.Token
import com.garrano.closcawater.model.User
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.dao.api.IGenericApiDaoAsync

import java.util.HashMap

interface IUserApiDao: IGenericApiDaoAsync<User> {
    fun login(email : String, password : String, callback: DefaultCallback<Token>)
    fun loginFacebook(token: String, callback: DefaultCallback<Token>)
    fun loginGoogle(token: String, callback: DefaultCallback<Token>)
    fun logout(callback: DefaultCallback<DefaultResponse>)
    /**
     * friendCode and corporateCode are the only nullable parameters, so registration can go ahead
     * without either code.
     */
    fun register(email : String,
                 password : String,
                 userName : String,
                 friendCode : String?,
                 corporateCode : String?,
                 callback: DefaultCallback<User>)
    fun me(callback: DefaultCallback<User>)
    fun referralCode(code: String, callback: DefaultCallback<User>)
    fun recoverPassword(email: String , callback: DefaultCallback<User>)
    /**
     * This overload takes a partial map of properties; the next one takes a whole User.
     */
    fun updateUser(properties: HashMap<String, Any>, callback: DefaultCallback<User>)
    fun updateUser(user: User, callback: DefaultCallback<User>)
    fun patchUser(newUser: User, callback: DefaultCallback<User>)
    fun getFormula(callback: DefaultCallback<Formula>)
    fun changePassword(password: String, repeatPassword: String,newPassword: String, callback: DefaultCallback<DefaultResponse>)
    fun invitateCorporate(email: String, corporateId: String, callback: DefaultCallback<DefaultResponse>)
    fun requestDeleteAccount(callback: DefaultCallback<DefaultResponse>)
}
