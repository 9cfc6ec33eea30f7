/*
 * Collects a username, email, password and optional friend code, and registers the account through
 * UserService once the terms checkbox is ticked. When launched with a "corporate" extra, it first
 * fetches that corporation so its name can be shown, and so a 409 from registration can become an
 * offer to invite the existing user to it. The corporateCode field is shared by registration, the
 * 409 message and the back handling. Network results appear in dialogs, and those whose buttons
 * must close themselves are kept in the dialog field. A separate chain runs login, a profile copy
 * into Prefs, the FCM token upload and then routing to the next screen, each step started from the
 * previous step's success.
 */
package com.garrano.closcawater.view.auth

import android.animation.AnimatorInflater
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.garrano.closcawater.R
import com.garrano.closcawater.dao.model.DefaultResponse
import com.garrano.closcawater.model.Corporate
import com.garrano.closcawater.model.Token
import com.garrano.closcawater.model.User
import com.garrano.closcawater.service.corporate.CorporateService
import com.garrano.closcawater.service.user.UserService
import com.garrano.closcawater.util.Constants
import com.garrano.closcawater.util.DialogUtil
import com.garrano.closcawater.util.FirebaseAnalyticsUtil
import com.garrano.closcawater.util.ImageInfoUtil
import com.garrano.closcawater.util.LocationHelper
import com.garrano.closcawater.util.ViewUtils
import com.garrano.closcawater.view.CustomDialog
import com.garrano.closcawater.view.corporate_wizard.CorporateWizardActivity
import com.garrano.closcawater.view.home.HomeMapActivity
import com.garrano.closcawater.view.permission.GeolocationPermissionActivity
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.utils.KProgress
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.kaopiz.kprogresshud.KProgressHUD
import com.pixplicity.easyprefs.library.Prefs
import kotlinx.android.synthetic.main.activity_register_form.*

class RegisterFormActivity : AppCompatActivity() {
    // Holds whichever progress HUD was shown last. Each network method overwrites it when starting
    // and dismisses it in its callbacks, so only one HUD is tracked at a time.
    var kProgress: KProgressHUD? = null
    var userService: UserService? = UserService.instance
    // Set only when getCorporateId succeeds. While it is null, the registration failure handler
    // skips the invitation offer and shows the plain error.
    var corporate: Corporate? = null
    // onBackPressed compares against the default code. Any other value asks for confirmation before
    // leaving.
    private var corporateCode = Constants.DEFAULT_CORPORATE_CODE
    private var corporateService: CorporateService? = CorporateService.instance
    private var locationHelper = LocationHelper()
    // Button listeners dismiss through this field, so it is assigned the dialog returned by the
    // show call that created them.
    var dialog: CustomDialog? = null

    // Filled by saveUserInfo; putTokenFCM reads its _id when sending the token.
    private var user: User? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_form)

        // Both views share the onClick listener, which switches on the view id.
        submit_register_form.setOnClickListener(onClick)
        back_image.setOnClickListener(onClick)
        submit_register_form.stateListAnimator = AnimatorInflater.loadStateListAnimator(
                this,
                R.animator.button_click_animation_cardview
        )
        // Keeps the keyboard closed when the form opens, instead of raising it for the first
        // field.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // Tapping the label toggles the checkbox, while the two linked phrases inside it react
        // through the spans set in setSpannableTextViews.
        terms_tv.setOnClickListener {
            terms_checkbox.isChecked = !terms_checkbox.isChecked
        }

        setSpannableTextViews()
        // The extra carries a corporate code; a null value falls back to the default code.
        // Whatever code results is both looked up here and later sent with the registration.
        if (intent.hasExtra("corporate")) {
            corporateCode = intent.getStringExtra("corporate") ?: Constants.DEFAULT_CORPORATE_CODE
            getCorporateId(corporateCode)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a link opened in the browser reports the
        // screen again.
        FirebaseAnalyticsUtil.setCurrentScreen(this, "register")
    }

    // Turns the terms and privacy phrases inside the label into colored, tappable links. Offsets
    // are searched in the label's current text but applied to a builder made from
    // accept_terms_and_conditions, so both must hold the same text. If a phrase is absent, indexOf
    // gives -1 and setSpan throws. Example: in "Accept the Terms of use and Privacy policy",
    // "Terms of use" starts at 11 and, being 12 characters long, ends at 23.
    private fun setSpannableTextViews() {
        val text = SpannableStringBuilder(
                getString(R.string.accept_terms_and_conditions)
        )
        val termsIndexStart = terms_tv.text.indexOf(getString(R.string.terms_of_use))
        val termsIndexEnd = termsIndexStart + getString(R.string.terms_of_use).length
        val privacyPolicyIndexStart = terms_tv.text.indexOf(getString(R.string.security_policy))
        val privacyPolicyIndexEnd = privacyPolicyIndexStart + getString(R.string.security_policy).length

        // Span for the privacy phrase; it opens its page with ACTION_VIEW in whichever app handles
        // the link.
        val privacyPolicy: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                startActivity(
                        Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://vendor.example/pages/privacy-policy")
                        )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                // super applies the default link styling, and then the underline is switched back
                // off.
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        // Span for the terms-of-use phrase; it opens the legal page in the same way.
        val legal: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                startActivity(
                        Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://vendor.example/pages/legal")
                        )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from joining the clickable range.
        text.setSpan(
                legal,
                termsIndexStart,
                termsIndexEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text.setSpan(
                privacyPolicy,
                privacyPolicyIndexStart,
                privacyPolicyIndexEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        //Stylize text as link
        text.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.darksteel)),
                termsIndexStart,
                termsIndexEnd,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        text.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.darksteel)),
                privacyPolicyIndexStart,
                privacyPolicyIndexEnd,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        // Without LinkMovementMethod the ClickableSpans would only draw; their onClick would never
        // receive taps.
        terms_tv.text = text
        terms_tv.movementMethod = LinkMovementMethod.getInstance()
    }

    // REGISTER is logged on every submit tap, before the terms check, so it counts rejected
    // attempts too.
    private val onClick = View.OnClickListener { v: View ->
        when (v.id) {
            R.id.submit_register_form -> {
                FirebaseAnalyticsUtil.logEvent("REGISTER", null)
                if (terms_checkbox.isChecked) {
                    onSubmitRegisterForm()
                } else {
                    DialogUtil.showCustomDialog(
                            supportFragmentManager,
                            this@RegisterFormActivity.getString(R.string.warning),
                            getString(R.string.error_accept_terms),
                            false,
                            getString(R.string.accept),
                            false,
                            null
                    )
                }
            }
            // Routed through onBackPressed so the corporate confirmation also applies to the
            // on-screen back arrow.
            R.id.back_image -> {
                onBackPressed()
            }
        }
    }

    // Requires username, email and password to be non-blank. The friend code is sent as typed, so
    // it may be empty. The HUD is shown before the request and dismissed inside the callback.
    private fun onSubmitRegisterForm() {
        if (!username.text.isNullOrBlank() && !email.text.isNullOrBlank() && !password.text.isNullOrBlank()) {
            kProgress = KProgress.showProgressNoLabel(this)
            // Copied into locals at submit time; the nested callbacks, including the later
            // invitation request, reuse this email even if the field changes meanwhile.
            val user = username.text.toString()
            val em = email.text.toString()
            val pass = password.text.toString()
            val friend = friend_code.text.toString()

            userService?.register(
                    em,
                    pass,
                    user,
                    friend,
                    corporateCode,
                    object : DefaultCallback<User>() {
                        override fun onSuccess(response: User?) {
                            // A null body is ignored, leaving the form on screen.
                            if (response != null) {
                                runOnUiThread {
                                    FirebaseAnalyticsUtil.logEvent("REGISTERED", null)
                                    kProgress?.dismiss()
                                    dialog = DialogUtil.showCustomDialog(
                                            supportFragmentManager,
                                            this@RegisterFormActivity.getString(R.string.success),
                                            getString(R.string.success_register),
                                            false,
                                            getString(R.string.accept),
                                            false,
                                            object :
                                                    CustomDialog.OnDialogListener {
                                                override fun onButtonClicked() {
                                                    dialog?.dismiss()
                                                    // regresar a registro anterior
                                                    this@RegisterFormActivity.finish()
                                                }
                                            }
                                    )
                                }
                            }
                        }

                        // Only a 409 with a loaded corporation takes the invitation path. For
                        // example, a 409 without the corporate extra, or any other code with it,
                        // ends in a plain warning that shows the server's error text.
                        override fun onFailure(error: String, code: Int) {
                            runOnUiThread {
                                kProgress?.dismiss()
                                if (corporate != null && code == 409) {
                                    // La persona ya existe, pero se mandaran sus datos si se
                                    // quiere tener por default el codigo de la corporacion
                                    dialog = DialogUtil.showCustomDialogTwoButtons(
                                            supportFragmentManager,
                                            this@RegisterFormActivity.getString(R.string.hello),
                                            getString(
                                                    R.string.send_confirmation_message,
                                                    corporateCode
                                            ),
                                            false,
                                            getString(R.string.send),
                                            true,
                                            getString(R.string.cancel),
                                            object :
                                                    CustomDialog.OnDialogListenerTwoButtons {
                                                override fun onDenyButtonClicked() {
                                                    // Cerrar
                                                    dialog?.dismiss()
                                                }

                                                override fun onButtonClicked() {
                                                    // Enviar datos de nuevo y de paso usuario de
                                                    // corporacion
                                                    userService?.invitateCorporate(
                                                            em,
                                                            corporate?._id ?: "",
                                                            object :
                                                                    DefaultCallback<DefaultResponse>() {
                                                                // The two-button dialog is dismissed first, then the
                                                                // server's error is shown. The screen stays open, so
                                                                // the user can retry or go back.
                                                                override fun onFailure(
                                                                        error: String,
                                                                        code: Int
                                                                ) {
                                                                    runOnUiThread {
                                                                        dialog?.dismiss()
                                                                        DialogUtil.showCustomDialog(
                                                                                supportFragmentManager,
                                                                                this@RegisterFormActivity.getString(
                                                                                        R.string.warning
                                                                                ),
                                                                                error,
                                                                                false,
                                                                                getString(
                                                                                        R.string.accept
                                                                                ),
                                                                                false,
                                                                                null
                                                                        )
                                                                    }
                                                                }

                                                                override fun onSuccess(response: DefaultResponse?) {
                                                                    runOnUiThread {
                                                                        // With a non-null response the success dialog
                                                                        // replaces the two-button one, and its button
                                                                        // finishes this screen. A null response leaves the
                                                                        // two-button dialog open.
                                                                        if (response != null) {
                                                                            dialog?.dismiss()
                                                                            DialogUtil.showCustomDialog(
                                                                                    supportFragmentManager,
                                                                                    this@RegisterFormActivity.getString(
                                                                                            R.string.success_exclamation
                                                                                    ),
                                                                                    getString(
                                                                                            R.string.invitation_sent
                                                                                    ),
                                                                                    false,
                                                                                    getString(
                                                                                            R.string.accept
                                                                                    ),
                                                                                    false,
                                                                                    object :
                                                                                            CustomDialog.OnDialogListener {
                                                                                        override fun onButtonClicked() {
                                                                                            finish()
                                                                                        }
                                                                                    }
                                                                            )
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                    )
                                                }
                                            }
                                    )
                                } else {
                                    DialogUtil.showCustomDialog(
                                            supportFragmentManager,
                                            this@RegisterFormActivity.getString(R.string.warning),
                                            error,
                                            false,
                                            getString(R.string.accept),
                                            false,
                                            null
                                    )
                                }
                            }
                        }
                    }
            )
        } else {
            DialogUtil.showCustomDialog(
                    supportFragmentManager,
                    getString(R.string.error),
                    getString(R.string.error_empty_fields),
                    false,
                    getString(R.string.accept),
                    false,
                    null
            )
        }
    }

    // Looks up the corporation by the code taken from the intent extra. On success the result is
    // stored in corporate and its name is shown through a format string. A null response leaves
    // both the label and corporate unchanged. On failure only an error dialog appears, and
    // corporateCode keeps the extra's value, so registration still sends it.
    private fun getCorporateId(corporateId: String) {
        kProgress = KProgress.showProgressNoLabel(this)
        corporateService?.getCorporate(corporateId, object : DefaultCallback<Corporate>() {
            override fun onSuccess(response: Corporate?) {
                runOnUiThread {
                    kProgress?.dismiss()
                    if (response != null) {
                        corporate = response
                        corporate_name.visibility = View.VISIBLE
                        corporate_name.text =
                                getString(R.string.garrano_x_corporate, corporate?.name)
                    }
                }
            }

            override fun onFailure(error: String, code: Int) {
                runOnUiThread {
                    kProgress?.dismiss()
                    DialogUtil.showCustomDialog(
                            supportFragmentManager,
                            getString(R.string.error),
                            error,
                            false,
                            getString(R.string.accept),
                            false,
                            null
                    )
                }
            }
        })
    }

    // Starts a chain where each call begins from the previous success: login, saveUserInfo,
    // putTokenFCM, goToNextActivity. The single HUD shown here is dismissed by whichever step ends
    // the chain. On login failure the error dialog is shown and onBackPressed runs right after.
    // That either leaves the screen or, with a corporate code, asks first.
    private fun userLogin(email: String, password: String) {
        kProgress = KProgress.showProgressNoLabel(this)
        userService?.login(email, password, object : DefaultCallback<Token>() {
            override fun onSuccess(response: Token?) {
                response?.let {
                    // Saved already prefixed, so a token abc is stored as "Bearer abc".
                    // saveUserInfo runs only after this write.
                    Prefs.putString("token", "Bearer ${it.token}")
                    saveUserInfo()
                }
            }

            override fun onFailure(error: String, code: Int) {
                runOnUiThread {
                    kProgress?.dismiss()
                    DialogUtil.showCustomDialog(
                            supportFragmentManager,
                            getString(R.string.error),
                            error,
                            false,
                            getString(R.string.accept),
                            false,
                            null
                    )
                    onBackPressed()
                }
            }
        })
    }

    // Fetches the current user, copies profile and corporation fields into Prefs, then hands off
    // to putTokenFCM. Missing counters fall back to 0 and 0.0, and a missing avatar route becomes
    // an empty string before getImageRouteS3. Corporation fields are passed as they come,
    // including null when the user has no corporation. A null response stops the chain after the
    // HUD is dismissed.
    private fun saveUserInfo() {
        userService?.me(object : DefaultCallback<User>() {
            override fun onSuccess(response: User?) {
                kProgress?.dismiss()
                response?.let { u ->
                    Prefs.putString("uid", u._id)
                    Prefs.putInt("totalRefills", u.totalRefills ?: 0)
                    Prefs.putDouble("garranoPoints", u.garranoPoints ?: 0.0)

                    val avatarRoute = u.avatarInfo?.fileRoute ?: ""
                    Prefs.putString("avatar", ImageInfoUtil.getImageRouteS3(avatarRoute))

                    // Corporate info
                    Prefs.putString("corporateId", u.corporateInfo?._id)
                    Prefs.putString("corporateCode", u.corporateInfo?.code)
                    Prefs.putString("corporateColor", u.corporateInfo?.color)
                    Prefs.putString("corporateName", u.corporateInfo?.name)
                    Prefs.putInt("corporateMajor", u.corporateInfo?.beaconMajor ?: 0)
                    Prefs.putString("corporateLogo", u.corporateInfo?.logotypeInfo?.fileRoute)
                    Prefs.putString("corporateImage", u.corporateInfo?.imageInfo?.fileRoute)

                    // Saved before putTokenFCM, which reads user?._id for its update map.
                    user = u
                    putTokenFCM()
                }
            }

            override fun onFailure(error: String, code: Int) {
                runOnUiThread {
                    kProgress?.dismiss()
                    DialogUtil.showCustomDialog(
                            supportFragmentManager,
                            getString(R.string.error),
                            error,
                            false,
                            getString(R.string.accept),
                            false,
                            null
                    )
                }
            }
        })
    }

    // Gets the Firebase instance ID token and saves it on the user through updateUser. Only a
    // successful update moves on to goToNextActivity. Either failure dismisses the HUD and shows
    // an error dialog, and the screen stays.
    private fun putTokenFCM() {
        // The listeners are not bound to this activity, so they still run if the activity stops
        // before the instance ID arrives.
        val instanceIdTask = FirebaseInstanceId.getInstance().instanceId
        instanceIdTask.addOnSuccessListener { instanceIdResult: InstanceIdResult ->
            val token = instanceIdResult.token
            Log.e("TokenFCM", "FCM token received")
            // The update carries just the token and the user id, under the keys tokenFcm and _id.
            val map = hashMapOf<String, Any>(
                    "tokenFcm" to token,
                    "_id" to user?._id!!
            )
            userService?.updateUser(map, object : DefaultCallback<User>() {
                override fun onSuccess(response: User?) {
                    runOnUiThread {
                        kProgress?.dismiss()
                        goToNextActivity()
                    }
                }

                override fun onFailure(error: String, code: Int) {
                    runOnUiThread {
                        kProgress?.dismiss()
                        DialogUtil.showCustomDialog(
                                supportFragmentManager,
                                getString(R.string.error),
                                error,
                                false,
                                getString(R.string.accept),
                                false,
                                null
                        )
                    }
                }
            })
        }
        instanceIdTask.addOnFailureListener {
            kProgress?.dismiss()
            // Falls back to the generic error string when the exception has no message.
            DialogUtil.showCustomDialog(supportFragmentManager, getString(R.string.error), it.message ?: getString(R.string.error), false, getString(R.string.accept), false, null)
        }
    }

    // Picks the next screen, checking location permission first and then the corporation. Example:
    // with permission granted and a stored corporateCode equal to the default, HomeMapActivity
    // opens. With permission and any other code, CorporateWizardActivity opens. Without
    // permission, GeolocationPermissionActivity opens whatever the code. This activity finishes in
    // every case.
    fun goToNextActivity() {
        FirebaseAnalyticsUtil.logEvent("LOGGED", null)
        val isLocationPermissionOk = locationHelper.hasLocationPermissions(this)
        if (isLocationPermissionOk) {
            // Reads the code that saveUserInfo stored in Prefs, not the field this local shadows.
            // A missing entry counts as the default.
            val corporateCode = Prefs.getString("corporateCode", Constants.DEFAULT_CORPORATE_CODE)
            if (corporateCode == Constants.DEFAULT_CORPORATE_CODE) {
                ViewUtils.startNewActivity(this, HomeMapActivity::class.java)
            } else {
                ViewUtils.startNewActivity(this, CorporateWizardActivity::class.java)
            }
        } else {
            ViewUtils.startNewActivity(this, GeolocationPermissionActivity::class.java)
        }
        finish()
    }

    // With a non-default code, back asks first: Yes finishes the screen without calling super, and
    // No only closes the dialog. With the default code, the normal back behavior runs.
    override fun onBackPressed() {
        if (corporateCode != Constants.DEFAULT_CORPORATE_CODE) {
            dialog = DialogUtil.showCustomDialogTwoButtons(
                    supportFragmentManager,
                    getString(R.string.warning),
                    getString(R.string.lose_registration_corporation),
                    false,
                    getString(R.string.yes),
                    true,
                    getString(R.string.no),
                    object : CustomDialog.OnDialogListenerTwoButtons {
                        override fun onButtonClicked() {
                            dialog?.dismiss()
                            finish()
                        }

                        override fun onDenyButtonClicked() {
                            dialog?.dismiss()
                        }
                    }
            )
        } else {
            super.onBackPressed()
        }
    }
}
