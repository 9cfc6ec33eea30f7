/*
 * Runs the login screen with three ways to sign in: email and password, Facebook, and Google. Each
 * way trades its credentials through userService for a Token, stored in Prefs under "token". The
 * same chain then runs: saveUserInfo fetches the profile and caches it, putTokenFCM sends the
 * device's FCM token with the user id to updateUser, and goToNextActivity picks the next screen
 * and finishes this one. The kProgress HUD is shown when a login starts and may be dismissed at
 * several points along this chain. Every failure shows an error dialog and leaves the user on this
 * screen.
 */
package com.garrano.closcawater.view.auth

import android.animation.AnimatorInflater
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.garrano.closcawater.App
import com.garrano.closcawater.R
import com.garrano.closcawater.model.Token
import com.garrano.closcawater.model.User
import com.garrano.closcawater.service.user.IUserService
import com.garrano.closcawater.service.user.UserService
import com.garrano.closcawater.util.Constants
import com.garrano.closcawater.util.DialogUtil
import com.garrano.closcawater.util.FirebaseAnalyticsUtil
import com.garrano.closcawater.util.ImageInfoUtil
import com.garrano.closcawater.util.LocationHelper
import com.garrano.closcawater.util.ViewUtils
import com.garrano.closcawater.view.corporate_wizard.CorporateWizardActivity
import com.garrano.closcawater.view.home.HomeMapActivity
import com.garrano.closcawater.view.permission.GeolocationPermissionActivity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.utils.KProgress
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.kaopiz.kprogresshud.KProgressHUD
import com.pixplicity.easyprefs.library.Prefs
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : AppCompatActivity() {

    // Request code for the Google sign-in intent; onActivityResult compares against it to send
    // only that result to handleSignInResult.
    private val RC_SIGN_IN = 200
    // One progress HUD reference shared by every login path; each new attempt overwrites it, and
    // later callbacks in the chain dismiss whatever it currently points to.
    var kProgress: KProgressHUD? = null
    // Read only in goToNextActivity, to choose between the permission screen and the main screens.
    private var locationHelper = LocationHelper()

    // Assigned in saveUserInfo just before putTokenFCM, which reads its _id with !!, so it must be
    // set before that call.
    private var user: User? = null
    private var userService: IUserService? = UserService.getInstance()
    private var mGoogleSignInClient: GoogleSignInClient? = null

    // Registered with LoginManager in setFacebookLoginManager and fed every activity result in
    // onActivityResult; without that feed the Facebook callback would not fire.
    private var callbackManager: CallbackManager? = CallbackManager.Factory.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // Login managers are configured once here, while the click listeners that use them are
        // attached in onResume.
        setFacebookLoginManager()
        setGoogleLoginManager()
        setSpannableTextViews()

        login.stateListAnimator = AnimatorInflater.loadStateListAnimator(this, R.animator.button_click_animation_cardview)
        register.stateListAnimator = AnimatorInflater.loadStateListAnimator(this, R.animator.button_click_animation_cardview)

        facebook_login.stateListAnimator = AnimatorInflater.loadStateListAnimator(this, R.animator.button_click_animation_cardview)
        google_login.stateListAnimator = AnimatorInflater.loadStateListAnimator(this, R.animator.button_click_animation_cardview)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // With a "corporate" extra the register form opens straight away with that value passed
        // on; this activity is not finished, so it stays underneath in the back stack.
        if (intent.hasExtra("corporate")) {
            val intent = Intent(this, RegisterFormActivity::class.java)
            intent.putExtra("corporate", getIntent().getStringExtra("corporate"))
            startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to Facebook's CallbackManager first; only a result whose code matches
        // RC_SIGN_IN continues into the Google handling below.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    // Listeners are set again on each resume; setOnClickListener replaces the previous listener,
    // so they do not stack up.
    override fun onResume() {
        super.onResume()

        FirebaseAnalyticsUtil.setCurrentScreen(this, "login")

        facebook_login.setOnClickListener {
            val params = Bundle()
            params.putString("LOGIN_METHOD", "FB")
            FirebaseAnalyticsUtil.logEvent("LOGIN", params)

            // The HUD stays up until onCancel or onError fires, or until the backend chain ends.
            kProgress = KProgress.showProgressNoLabel(this)
            // WEB_ONLY makes Facebook login run in a web dialog rather than any other login
            // behavior.
            LoginManager.getInstance().loginBehavior = LoginBehavior.WEB_ONLY
            LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
        }

        google_login.setOnClickListener {
            val params = Bundle()
            params.putString("LOGIN_METHOD", "GOOGLE")
            FirebaseAnalyticsUtil.logEvent("LOGIN", params)

            kProgress = KProgress.showProgressNoLabel(this)
            googleSignIn()
        }

        login.setOnClickListener {
            val params = Bundle()
            params.putString("LOGIN_METHOD", "USER")
            FirebaseAnalyticsUtil.logEvent("LOGIN", params)

            val userEmail = user_email.text.toString()
            val userPass = user_password.text.toString()

            // This check and the next cover both cases: if either field is empty the dialog is
            // shown, and only when both are filled does userLogin run.
            if (userEmail.isEmpty() || userPass.isEmpty()) {
                DialogUtil.showCustomDialog(supportFragmentManager, getString(R.string.error), getString(R.string.error_empty_fields), false, getString(R.string.accept), false, null)
            }

            if (userEmail.isNotEmpty() && userPass.isNotEmpty()) {
                userLogin(userEmail, userPass)
            }
        }

        register.setOnClickListener {
            FirebaseAnalyticsUtil.logEvent("GO_REGISTER", null)
            startActivity(Intent(this, RegisterFormActivity::class.java))
        }

        lost_password.setOnClickListener {
            startActivity(Intent(this, RecoverPasswordActivity::class.java))
        }
    }

    // The ID token is requested because handleSignInResult sends idToken to the backend; without
    // requestIdToken the account's idToken is null.
    private fun setGoogleLoginManager() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.google_oauth_client))
                .requestEmail()
                .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
    }

    // The result returns through onActivityResult under RC_SIGN_IN.
    private fun googleSignIn() {
        val signInIntent = mGoogleSignInClient?.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    private fun setFacebookLoginManager() {
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult?) {
                val accessToken = loginResult?.accessToken

                // Only a present, non-expired access token is sent to the backend; otherwise none
                // of this callback's branches dismiss the HUD.
                if (accessToken != null && !accessToken.isExpired) {
                    userService?.loginFacebook(accessToken.token!!, object : DefaultCallback<Token>() {
                        override fun onFailure(error: String, statusCode: Int) {
                            runOnUiThread {
                                kProgress?.dismiss()
                                DialogUtil.showCustomDialog(supportFragmentManager, getString(R.string.error), error, false, getString(R.string.accept), false, null)
                            }
                        }

                        override fun onSuccess(response: Token?) {
                            kProgress?.dismiss()
                            response?.let {
                                // The stored value includes the scheme, so a token "abc" is saved
                                // as "Bearer abc".
                                Prefs.putString("token", "Bearer ${it.token}")
                                saveUserInfo()
                            }
                        }
                    })
                }
            }

            override fun onCancel() {
                kProgress?.dismiss()
            }

            override fun onError(exception: FacebookException?) {
                kProgress?.dismiss()
            }
        })
    }

    // The task comes from getSignedInAccountFromIntent. The complete listener sends the account's
    // idToken to loginGoogle when the task succeeded and otherwise just dismisses the HUD. The
    // failure listener only logs the message; it does not close the HUD itself.
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        completedTask.addOnCompleteListener {
            if (it.isComplete) {
                if (it.isSuccessful) {
                    val result = it.result
                    userService?.loginGoogle(result?.idToken!!, object : DefaultCallback<Token>() {
                        override fun onFailure(error: String, statusCode: Int) {
                            runOnUiThread {
                                kProgress?.dismiss()
                                DialogUtil.showCustomDialog(supportFragmentManager, getString(R.string.error), error, false, getString(R.string.accept), false, null)
                            }
                        }

                        override fun onSuccess(response: Token?) {
                            kProgress?.dismiss()
                            response?.let {
                                Prefs.putString("token", "Bearer ${it.token}")
                                saveUserInfo()
                            }
                        }
                    })
                } else {
                    kProgress?.dismiss()
                }
            } else {
                kProgress?.dismiss()
            }
        }

        completedTask.addOnFailureListener {
            Log.w("Google Auth", "signInResult:failed code=" + it.message)
        }
    }

    // Shows its own HUD. On success it is not dismissed here but later in saveUserInfo, so the
    // spinner covers the whole chain.
    private fun userLogin(userEmail: String, userPass: String) {
        kProgress = KProgress.showProgressNoLabel(this)

        userService?.login(userEmail, userPass, object : DefaultCallback<Token>() {
            override fun onFailure(error: String, statusCode: Int) {
                runOnUiThread {
                    kProgress?.dismiss()
                    DialogUtil.showCustomDialog(supportFragmentManager, getString(R.string.error), error, false, getString(R.string.accept), false, null)
                }
            }

            override fun onSuccess(response: Token?) {
                response?.let {
                    Prefs.putString("token", "Bearer ${it.token}")
                    saveUserInfo()
                }
            }
        })
    }

    // Fetches the signed-in user and caches profile fields in Prefs. Missing numbers default to 0
    // or 0.0. A missing avatar route becomes "" before it is passed to getImageRouteS3. Corporate
    // fields are written even when corporateInfo is null, with beaconMajor defaulting to 0. It
    // then hands off to putTokenFCM and sets the analytics user properties.
    fun saveUserInfo() {
        userService?.me(object : DefaultCallback<User>() {
            override fun onSuccess(response: User?) {
                kProgress?.dismiss()

                response?.let {
                    Prefs.putString("uid", it._id)
                    Prefs.putInt("totalRefills", it.totalRefills ?: 0)
                    Prefs.putDouble("garranoPoints", it.garranoPoints ?: 0.0)
                    val userAvatar = it.avatarInfo?.fileRoute ?: ""
                    Prefs.putString("avatar", ImageInfoUtil.getImageRouteS3(userAvatar))

                    val corporateInfo = it.corporateInfo
                    Prefs.putString("corporateId", corporateInfo?._id)
                    // goToNextActivity compares this code against Constants.DEFAULT_CORPORATE_CODE
                    // to choose the corporate wizard or the home map.
                    Prefs.putString("corporateCode", corporateInfo?.code)
                    Prefs.putString("corporateColor", corporateInfo?.color)
                    Prefs.putString("corporateName", corporateInfo?.name)
                    Prefs.putInt("corporateMajor", corporateInfo?.beaconMajor ?: 0)
                    Prefs.putString("corporateLogo", corporateInfo?.logotypeInfo?.fileRoute)
                    Prefs.putString("corporateImage", corporateInfo?.imageInfo?.fileRoute)

                    // Set before putTokenFCM because its success listener builds the update from
                    // user._id.
                    user = it
                    putTokenFCM()

                    // Set user properties data for Firebase Analytics
                    App.mFirebaseAnalytics?.setUserProperty("USER_ID", user?._id)
                    // USER_TYPE is decided by corporateId on the user, not by whether
                    // corporateInfo was present.
                    if (user?.corporateId != null) {
                        App.mFirebaseAnalytics?.setUserProperty("USER_TYPE", "CORPORATE")
                    } else {
                        App.mFirebaseAnalytics?.setUserProperty("USER_TYPE", "GARRANO")
                    }
                    user?.levelInfo?.code?.let { code ->
                        App.mFirebaseAnalytics?.setUserProperty("LEVEL_USER", code)
                    }
                }
            }

            override fun onFailure(error: String, statusCode: Int) {
                runOnUiThread {
                    kProgress?.dismiss()
                    DialogUtil.showCustomDialog(supportFragmentManager, getString(R.string.error), error, false, getString(R.string.accept), false, null)
                }
            }
        })
    }

    // Gets the Firebase instance ID and sends its token together with the user id to updateUser.
    // Navigation happens only after that update succeeds, on the UI thread. A failure in either
    // the instance-ID task or the update dismisses the HUD and shows an error dialog instead.
    private fun putTokenFCM() {
        val instanceIdTask: Task<InstanceIdResult> = FirebaseInstanceId.getInstance().instanceId
        // The listeners are not bound to this activity, so they still run if the activity stops
        // before the instance ID arrives.
        instanceIdTask.addOnSuccessListener(OnSuccessListener<InstanceIdResult> { instanceIdResult ->
            val deviceToken = instanceIdResult.token
            // Logs only that a token arrived, not the token itself.
            Log.e("TokenFCM", "FCM token received")

            val newParams: HashMap<String, Any> = hashMapOf(
                    "tokenFcm" to deviceToken,
                    "_id" to user?._id!!
            )

            userService?.updateUser(newParams, object : DefaultCallback<User>() {
                override fun onSuccess(response: User?) {
                    runOnUiThread {
                        kProgress?.dismiss()
                        goToNextActivity()
                    }
                }

                override fun onFailure(error: String, statusCode: Int) {
                    runOnUiThread {
                        kProgress?.dismiss()
                        DialogUtil.showCustomDialog(supportFragmentManager, getString(R.string.error), error, false, getString(R.string.accept), false, null)
                    }
                }
            })
        })
        instanceIdTask.addOnFailureListener {
            kProgress?.dismiss()
            DialogUtil.showCustomDialog(supportFragmentManager, getString(R.string.error), it.message ?: getString(R.string.error), false, getString(R.string.accept), false, null)
        }
    }

    // Routing order: without location permissions the user always goes to
    // GeolocationPermissionActivity, whatever the corporate code. With permissions, the default
    // corporate code leads to HomeMapActivity and any other code leads to CorporateWizardActivity.
    // The final finish removes the login screen from the back stack.
    fun goToNextActivity() {
        FirebaseAnalyticsUtil.logEvent("LOGGED", null)

        if (locationHelper.hasLocationPermissions(this)) {
            if (Prefs.getString("corporateCode", Constants.DEFAULT_CORPORATE_CODE) == Constants.DEFAULT_CORPORATE_CODE) {
                ViewUtils.startNewActivity(this, HomeMapActivity::class.java)
            } else {
                ViewUtils.startNewActivity(this, CorporateWizardActivity::class.java)
            }
        } else {
            ViewUtils.startNewActivity(this, GeolocationPermissionActivity::class.java)
        }
        finish()
    }

    // Makes only the "recover it" part of the lost_password text tappable and colored. The span
    // indices are searched in the view's current layout text but applied to the builder made from
    // R.string.forgot_your_password_recover_it, so both texts must match. For example, with
    // "Forgot your password? Recover it" and "Recover it", the start is 22 and the end is 32. The
    // recover_it string must occur in the layout text, or the start index is -1.
    private fun setSpannableTextViews() {
        val ssBuilder = SpannableStringBuilder(getString(R.string.forgot_your_password_recover_it))

        val recoverClickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                startActivity(Intent(this@LoginActivity, RecoverPasswordActivity::class.java))
            }

            // The clickable span is drawn with its default link style except for the underline,
            // which is turned off here.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        val recoverGreen = ForegroundColorSpan(ContextCompat.getColor(this, R.color.darkblue))
        val recoverStartIndex = lost_password.text.indexOf(getString(R.string.recover_it))
        val recoverEndIndex = recoverStartIndex + getString(R.string.recover_it).length

        // The clickable span is exclusive at both ends and the color span inclusive; both cover
        // the same range.
        ssBuilder.setSpan(recoverClickable, recoverStartIndex, recoverEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssBuilder.setSpan(recoverGreen, recoverStartIndex, recoverEndIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        lost_password.text = ssBuilder
        // LinkMovementMethod is what passes taps on the text to ClickableSpan.onClick; without it
        // the span would not react.
        lost_password.movementMethod = LinkMovementMethod.getInstance()
    }
}
