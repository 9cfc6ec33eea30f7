/*
 * Builds an OkHttp request for each user account call and passes it to the inherited
 * makeCallReceiveObject, together with the caller's callback and the class the reply should be
 * read as. Most methods take the same path: build headers, build a JSON body with JSONObject or
 * Gson, choose a URL, then send. The URL comes either from endpointUrl plus path segments or from
 * a fixed absolute address. The session token and user id are read from Prefs on each call, so
 * every call sees the values stored most recently. One shared instance lives in the companion
 * object.
 */
package com.garrano.closcawater.dao.api.user

import com.garrano.closcawater.dao.model.DefaultResponse
import com.garrano.closcawater.model.Formula
import com.garrano.closcawater.model.Token
import com.garrano.closcawater.model.User
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.dao.api.impl.GenericApiDaoAsync
import com.google.gson.GsonBuilder
import com.pixplicity.easyprefs.library.Prefs

import java.util.HashMap
import java.util.Locale

import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

import org.json.JSONObject

/**
 * The base class receives a new OkHttpClient, a default Gson and the Prefs preferences; the gson
 * and endpointUrl used below come from it.
 */
class UserApiDao :
        GenericApiDaoAsync<User>(User::class.java,
                OkHttpClient(),
                GsonBuilder().create(),
                Prefs.getPreferences()), IUserApiDao {
    companion object {
        /**
         * Created once, when the companion is initialised, and reused by every caller.
         */
        val instance = UserApiDao()
        /**
         * The instance property already compiles to a getInstance getter, so this function gets
         * another JVM name to avoid two methods with one signature; Java callers use
         * sharedInstance().
         */
        @JvmName("sharedInstance") fun getInstance() = instance
    }

    override fun login(email: String, password: String, callback: DefaultCallback<Token>) {
        // Accept-Language is es when the device language is es and en for any other language, so
        // fr yields en; later methods repeat the same rule.
        val headers = Headers.Builder()
                .add("Accept-Language",
                        if (Locale.getDefault().language != "es") "en" else "es")
                .build()
        val json = JSONObject()
                .put("email",email)
                .put("password", password)
        // This call sends no authorization header, and its reply is read as a Token to match the
        // callback.
        makeCallReceiveObject(Request.Builder()
                .headers(headers)
                .post(RequestBody.create(GenericApiDaoAsync.JSON_MEDIATYPE, json.toString()))
                .url(endpointUrl.newBuilder()
                        .addEncodedPathSegment("login")
                        .build())
                .build(), callback, Token::class.java)
    }

    override fun logout(callback: DefaultCallback<DefaultResponse>) {
        // The value stored under the token key in Prefs goes in the authorization header; HTTP
        // header names ignore case, so this lowercase name is equivalent to the Authorization used
        // in other methods.
        val headers = Headers.Builder()
                .add("authorization",Prefs.getString("token",""))
                .build()
        makeCallReceiveObject(Request.Builder()
                .headers(headers)
                .post(RequestBody.create(GenericApiDaoAsync.JSON_MEDIATYPE,JSONObject().toString()))
                .url(endpointUrl.newBuilder()
                        .addEncodedPathSegment("logout")
                        .build())
                .build(), callback, DefaultResponse::class.java)
    }

    override fun loginFacebook(token : String, callback: DefaultCallback<Token>) {
        // The provider token goes in the body under facebookToken and is posted to login/facebook.
        val json = JSONObject()
                .put("facebookToken", token)
        makeCallReceiveObject(Request.Builder()
                .header("Accept-Language",
                        if (Locale.getDefault().language != "es") "en" else "es")
                .post(RequestBody.create(GenericApiDaoAsync.JSON_MEDIATYPE, json.toString()))
                .url(endpointUrl.newBuilder()
                        .addEncodedPathSegment("login")
                        .addEncodedPathSegment("facebook")
                        .build())
                .build(), callback, Token::class.java)
    }

    override fun loginGoogle(token : String, callback: DefaultCallback<Token>) {
        // Same shape as loginFacebook, but with the key googleSigninToken and the path
        // login/google.
        val json = JSONObject()
                .put("googleSigninToken", token)
        makeCallReceiveObject(Request.Builder()
                .header("Accept-Language",
                        if (Locale.getDefault().language != "es") "en" else "es")
                .post(RequestBody.create(GenericApiDaoAsync.JSON_MEDIATYPE, json.toString()))
                .url(endpointUrl.newBuilder()
                        .addEncodedPathSegment("login")
                        .addEncodedPathSegment("google")
                        .build())
                .build(), callback, Token::class.java)
    }

    override fun register(email: String,
                          password : String,
                          userName : String,
                          friendCode : String?,
                          corporateCode : String?,
                          callback: DefaultCallback<User>) {
        // org.json removes a key when put receives null, so a null corporateCode or friendCode
        // leaves that field out of the body instead of sending null.
        val json = JSONObject()
                .put("email", email)
                .put("password", password)
                .put("userName", userName)
                .put("corporateCode", corporateCode)
                .put("friendCode", friendCode)
        makeCallReceiveObject(Request.Builder()
                .header("Accept-Language",
                        if (Locale.getDefault().language != "es") "en" else "es")
                .post(RequestBody.create(GenericApiDaoAsync.JSON_MEDIATYPE, json.toString()))
                .url(endpointUrl.newBuilder()
                        .addEncodedPathSegment("register")
                        .build())
                .build(), callback,User::class.java)
    }

    override fun me(callback: DefaultCallback<User>) {
        // Besides the token, the includes header is set to images, and the reply is read as a
        // User.
        val headers = Headers.Builder()
                .add("authorization", Prefs.getString("token", ""))
                .add("includes","images")
                .add("Accept","application/json")
                .add("Content-Type","application/json")
                .build()
        val request = Request.Builder()
                .headers(headers)
                .get()
        // This address is absolute rather than built from endpointUrl; HttpUrl.parse returns null
        // for a malformed address, and the !! below would then throw a NullPointerException.
        val url = HttpUrl.parse("https://api.refill-app.example/users-me")
        makeCallReceiveObject(request.url(url!!).build(), callback, User::class.java)
    }

    override fun referralCode(code : String, callback: DefaultCallback<User>) {
        val headers = Headers.Builder()
                .add("Accept","application/json")
                .add("Content-Type","application/json")
                .add("Authorization",Prefs.getString("token",""))
                .build()
        val request = Request.Builder()
                .headers(headers)
                .post(RequestBody.create(GenericApiDaoAsync.JSON_MEDIATYPE,JSONObject().toString()))
        // The code is appended to the path without escaping, so a code that contains a slash would
        // add extra path segments.
        val url = HttpUrl.parse("https://api.refill-app.example/users-invitation/"+code)
        makeCallReceiveObject(request.url(url!!).build(), callback, User::class.java)
    }

    override fun recoverPassword(email: String, callback: DefaultCallback<User>) {
        val headers = Headers.Builder()
                .add("Accept","application/json")
                .add("Content-Type","application/json")
                .add("Authorization",Prefs.getString("token",""))
                .build()
        // Only the email goes in the body, and the reply is read as a User.
        val json = JSONObject().put("email",email)
        makeCallReceiveObject(Request.Builder()
                .headers(headers)
                .post(RequestBody.create(GenericApiDaoAsync.JSON_MEDIATYPE,json.toString()))
                .url(endpointUrl.newBuilder()
                        .addEncodedPathSegment("password-recovery")
                        .build())
                .build(),callback,User::class.java)
    }

    override fun updateUser(properties: HashMap<String, Any>, callback: DefaultCallback<User>) {
        val headers = Headers.Builder()
                .add("Accept","application/json")
                .add("Content-Type","application/json")
                .add("Authorization",Prefs.getString("token",""))
                .build()
        // Each map entry becomes a top-level JSON field with the same key, so {userName=x} becomes
        // {"userName":"x"}, and an empty map sends {}.
        val json = JSONObject()
        properties.entries.forEach{ entry ->
            json.put(entry.key,entry.value)
        }
        // Sent as PATCH to endpointUrl with no extra path segment.
        makeCallReceiveObject(Request.Builder()
                .headers(headers)
                .patch(RequestBody.create(GenericApiDaoAsync.JSON_MEDIATYPE,json.toString()))
                .url(endpointUrl.newBuilder().build())
                .build(), callback, User::class.java)
    }

    override fun getFormula(callback: DefaultCallback<Formula>) {
        // Only the token header is sent, and the reply is read as a Formula.
        val headers = Headers.Builder()
                .add("Authorization",Prefs.getString("token",""))
                .build()
        val request = Request.Builder()
                .get()
                .headers(headers)
        val url = HttpUrl.parse("https://api.refill-app.example/refills-formula")
        makeCallReceiveObject(request.url(url!!).build(),callback,Formula::class.java)
    }

    override fun updateUser(user: User, callback: DefaultCallback<User>) {
        val headers = Headers.Builder()
                .add("Accept","application/json")
                .add("Content-Type","application/json")
                .add("Authorization",Prefs.getString("token",""))
                .build()
        // The whole User is serialised with Gson and sent with PUT, while patchUser sends the same
        // serialised form with PATCH.
        makeCallReceiveObject(Request.Builder()
                .headers(headers)
                .put(RequestBody.create(GenericApiDaoAsync.JSON_MEDIATYPE, gson.toJson(user)))
                .url(endpointUrl.newBuilder().build())
                .build(), callback, User::class.java)
    }

    override fun patchUser(newUser: User, callback: DefaultCallback<User>) {
        val headers = Headers.Builder()
                .add("Accept","application/json")
                .add("Content-Type","application/json")
                .add("Authorization",Prefs.getString("token","") )
                .add("Accept-Language",
                        if (Locale.getDefault().language != "es") "en" else "es")
                .build()
        // gson.toJson already returns a String, so the trailing toString leaves it unchanged.
        makeCallReceiveObject(Request.Builder()
                .headers(headers)
                .patch(RequestBody.create(GenericApiDaoAsync.JSON_MEDIATYPE, gson.toJson(newUser).toString()))
                .url(endpointUrl.newBuilder().build())
                .build(), callback, User::class.java)
    }

    override fun changePassword(password: String, repeatPassword: String, newPassword: String, callback: DefaultCallback<DefaultResponse>) {
        val headers = Headers.Builder()
                .add("Accept","application/json")
                .add("Content-Type","application/json")
                .add("Authorization",Prefs.getString("token",""))
                .add("Accept-Language",
                        if (Locale.getDefault().language != "es") "en" else "es")
                .build()
        // The password parameter is sent as oldPassword, while repeatPassword and newPassword keep
        // their own meaning, so callers must pass the arguments in this order.
        val json = JSONObject()
        json.put("oldPassword",password)
        json.put("repeatNewPassword",repeatPassword)
        json.put("newPassword",newPassword)
        val request = Request.Builder()
                .headers(headers)
                .patch(RequestBody.create(GenericApiDaoAsync.JSON_MEDIATYPE,json.toString()))
        val url = HttpUrl.parse("https://api.refill-app.example/users-changepwd")
        // As in me and getFormula, the absolute URL is parsed on every call.
        makeCallReceiveObject(request.url(url!!).build(),callback,DefaultResponse::class.java)
    }

    override fun invitateCorporate(email: String, corporateId: String, callback: DefaultCallback<DefaultResponse>) {
        // The corporate id is sent as a corporateId header, and the invitee's email is sent in the
        // body.
        val headers = Headers.Builder()
                .add("Accept","application/json")
                .add("Content-Type","application/json")
                .add("Authorization",Prefs.getString("token",""))
                .add("Accept-Language",
                        if (Locale.getDefault().language != "es") "en" else "es")
                .add("corporateId",corporateId)
                .build()
        val json = JSONObject()
        json.put("email",email)
        val request = Request.Builder()
                .headers(headers)
                .post(RequestBody.create(GenericApiDaoAsync.JSON_MEDIATYPE,json.toString()))
        val url = HttpUrl.parse("https://api.refill-app.example/users-invitate-corporate-single")
        makeCallReceiveObject(request.url(url!!).build(),callback,DefaultResponse::class.java)
    }

    override fun requestDeleteAccount(callback: DefaultCallback<DefaultResponse>) {
        val headers = Headers.Builder()
                .add("authorization", Prefs.getString("token", ""))
                .add("Accept-Language",
                        if (Locale.getDefault().language != "es") "en" else "es")
                .build()
        // The uid stored in Prefs is appended to the path and the token goes in the header, so
        // both must be stored for the request to name the right account.
        val uid = Prefs.getString("uid","")
        val request = Request.Builder()
                .headers(headers)
                .post(RequestBody.create(GenericApiDaoAsync.JSON_MEDIATYPE,JSONObject().toString()))
        val url = HttpUrl.parse("https://api.refill-app.example/users-send-delete-email/"+uid)
        // The reply is read as a DefaultResponse, as in logout and changePassword.
        makeCallReceiveObject(request.url(url!!).build(),callback,DefaultResponse::class.java)
    }
}
