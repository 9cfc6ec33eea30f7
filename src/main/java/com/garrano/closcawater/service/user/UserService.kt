/*
 * Implements the user service by forwarding every call, with its arguments and callback unchanged,
 * to a single UserApiDao, which also backs the generic base operations. No method here validates,
 * caches or transforms data, so any handling of tokens on login or logout belongs to the DAO.
 * Every method returns Unit, so results reach callers only through the callback.
 */
package com.garrano.closcawater.service.user

import com.garrano.closcawater.dao.api.user.UserApiDao
import com.garrano.closcawater.dao.model.DefaultResponse
import com.garrano.closcawater.model.Formula
import com.garrano.closcawater.model.Token
import com.garrano.closcawater.model.User
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.service.impl.GenericServiceAsync

import java.util.HashMap

class UserService(private val userApiDao: UserApiDao) : GenericServiceAsync<User>(userApiDao), IUserService {
    companion object {
        /**
         * Unlike the other services, the shared instance is typed as the concrete UserService. The
         * constructor also takes the concrete UserApiDao rather than an interface, so swapping in
         * a different DAO requires a UserApiDao subtype.
         */
        val instance: UserService = UserService(UserApiDao.instance)
        @JvmName("sharedInstance") fun getInstance() = instance
    }

    override fun patchUser(newUser: User, callback: DefaultCallback<User>) {
        userApiDao.patchUser(newUser, callback)
    }

    override fun updateUser(properties: HashMap<String, Any>, callback: DefaultCallback<User>) {
        userApiDao.updateUser(properties, callback)
    }

    override fun login(email: String, password: String, callback: DefaultCallback<Token>) {
        userApiDao.login(email, password, callback)
    }

    override fun logout(callback: DefaultCallback<DefaultResponse>) {
        userApiDao.logout(callback)
    }

    override fun loginFacebook(token: String, callback: DefaultCallback<Token>) {
        userApiDao.loginFacebook(token, callback)
    }

    override fun loginGoogle(token: String, callback: DefaultCallback<Token>) {
        userApiDao.loginGoogle(token, callback)
    }

    override fun register(email: String, password: String, userName: String, friendCode: String?, corporateCode: String?, callback: DefaultCallback<User>) {
        // Null friend or corporate codes are forwarded as null, and no default is substituted
        // here.
        userApiDao.register(email, password, userName, friendCode , corporateCode ,callback)
    }

    override fun referralCode(code: String, callback: DefaultCallback<User>) {
        userApiDao.referralCode(code, callback)
    }

    override fun recoverPassword(email: String, callback: DefaultCallback<User>) {
        userApiDao.recoverPassword(email, callback)
    }

    override fun me(callback: DefaultCallback<User>) {
        userApiDao.me(callback)
    }

    override fun getFormula(callback: DefaultCallback<Formula>) {
        userApiDao.getFormula(callback)
    }

    override fun invitateCorporate(email: String, corporateId: String, callback: DefaultCallback<DefaultResponse>) {
        userApiDao.invitateCorporate(email, corporateId, callback)
    }

    /**
     * This only sends the deletion request through the DAO, and the outcome arrives in the
     * callback as a DefaultResponse.
     */
    override fun requestDeleteAccount(callback: DefaultCallback<DefaultResponse>) {
        userApiDao.requestDeleteAccount(callback)
    }
}
