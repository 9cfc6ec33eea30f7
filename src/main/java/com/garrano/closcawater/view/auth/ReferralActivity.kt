/*
 * Runs a one-time onboarding step: the user must tick the terms checkbox, may enter a referral
 * code, and is then marked on the server as past first login before moving on. The submit button
 * calls sendForm, which checks the checkbox and then calls referralCode. referralCode either
 * validates a non-blank code with the server before calling updateUser, or goes straight to
 * updateUser when the field is blank. updateUser clears firstLogin remotely and in Prefs, then
 * picks the next screen from location permission and the stored corporate code.
 */
package com.garrano.closcawater.view.auth

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import com.garrano.closcawater.R
import com.garrano.closcawater.component.ButtonMontserratBold
import com.garrano.closcawater.component.EditTextMontserratRegular
import com.garrano.closcawater.component.TextViewMontserratRegular
import com.garrano.closcawater.dao.api.user.UserApiDao
import com.garrano.closcawater.model.User
import com.garrano.closcawater.util.Constants
import com.garrano.closcawater.util.DialogUtil
import com.garrano.closcawater.util.LocationHelper
import com.garrano.closcawater.util.ViewUtils
import com.garrano.closcawater.view.corporate_wizard.CorporateWizardActivity
import com.garrano.closcawater.view.home.HomeMapActivity
import com.garrano.closcawater.view.permission.GeolocationPermissionActivity
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.utils.KProgress
import com.kaopiz.kprogresshud.KProgressHUD
import com.pixplicity.easyprefs.library.Prefs

class ReferralActivity : AppCompatActivity() {

    private val locationHelper = LocationHelper()
    private val userApiDao: UserApiDao? = UserApiDao.getInstance()
    private var kProgress: KProgressHUD? = null

    /**
     * Dispatches by view id; only the referral button is wired to this listener, in onCreate.
     */
    private val onClickEvent = View.OnClickListener {
        when (it.id) {
            R.id.referral -> {
                sendForm()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_referral)
        findViewById<ButtonMontserratBold>(R.id.referral).setOnClickListener(onClickEvent)
        setSpannableTextViews()
    }

    private fun sendForm() {
        // The checkbox is a hard precondition: unchecked, no network call is made and only an
        // error dialog is shown.
        if (findViewById<AppCompatCheckBox>(R.id.terms_checkbox).isChecked) {
            referralCode()
        } else {
            DialogUtil.showCustomDialog(supportFragmentManager, getString(R.string.error), getString(R.string.error_accept_terms), false, getString(R.string.accept), false, null)
        }
    }

    private fun referralCode() {
        // The HUD stays up across both requests; it is dismissed by the referral failure handler
        // or by either updateUser callback, not on referral success, which hands over to
        // updateUser.
        kProgress = KProgress.showProgressNoLabel(this)
        // si el campo referral code está vacío, no hacer llamada al servidor.
        if (findViewById<EditTextMontserratRegular>(R.id.referral_code).text.isNullOrBlank()) {
            updateUser()
            return
        }

        userApiDao?.referralCode(findViewById<EditTextMontserratRegular>(R.id.referral_code).text.toString(), object : DefaultCallback<User?>() {
            override fun onSuccess(response: User?) {
                updateUser()
            }

            override fun onFailure(error: String, code: Int) {
                runOnUiThread {
                    kProgress?.dismiss()
                    DialogUtil.showCustomDialog(supportFragmentManager, getString(R.string.error), error, false, getString(R.string.accept), false, null)
                }
            }
        })
    }

    private fun updateUser() {
        // The body identifies the user by the uid saved in Prefs and clears firstLogin on the
        // server.
        val body = hashMapOf<String, Any>(
                "_id" to Prefs.getString("uid", ""),
                "firstLogin" to false
        )

        userApiDao?.updateUser(body, object : DefaultCallback<User?>() {
            override fun onSuccess(response: User?) {
                runOnUiThread {
                    kProgress?.dismiss()
                    Prefs.putBoolean("firstLogin", false)

                    // Without location permission the user goes to the permission screen; with it,
                    // a stored corporate code equal to the default leads to the home map, and any
                    // other code leads to the corporate wizard. A missing corporateCode reads as
                    // the default.
                    when {
                        locationHelper.hasLocationPermissions(this@ReferralActivity) -> when {
                            Prefs.getString("corporateCode", Constants.DEFAULT_CORPORATE_CODE) == Constants.DEFAULT_CORPORATE_CODE -> ViewUtils.startNewActivity(this@ReferralActivity, HomeMapActivity::class.java)
                            else -> ViewUtils.startNewActivity(this@ReferralActivity, CorporateWizardActivity::class.java)
                        }
                        else -> ViewUtils.startNewActivity(this@ReferralActivity, GeolocationPermissionActivity::class.java)
                    }

                    // Closes this screen once the next one has been started.
                    finish()
                }
            }

            override fun onFailure(error: String, code: Int) {
                runOnUiThread {
                    kProgress?.dismiss()
                    DialogUtil.showCustomDialog(supportFragmentManager, getString(R.string.error), error, false, getString(R.string.accept), false, null)
                }
            }
        })
    }

    private fun setSpannableTextViews() {
        val str = SpannableStringBuilder(getString(R.string.accept_terms_and_conditions))
        // Positions are searched in the text currently shown in terms_tv, while the spans go on a
        // builder made from accept_terms_and_conditions, so both must hold the same text and
        // contain both phrases for the ranges to line up.
        val indexTermsTv = findViewById<TextViewMontserratRegular>(R.id.terms_tv).text.indexOf(getString(R.string.terms_of_use))
        // This is the exclusive end index, not a length: a phrase found at 10 with 12 characters
        // gives the range 10 to 22.
        val lengthTerms = indexTermsTv + getString(R.string.terms_of_use).length
        val indexPolicyTv = findViewById<TextViewMontserratRegular>(R.id.terms_tv).text.indexOf(getString(R.string.security_policy))
        val lengthPolicy = indexPolicyTv + getString(R.string.security_policy).length

        val privacyPolicy = object : ClickableSpan() {
            override fun onClick(textView: View) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://waterapp.example/pages/privacy-policy")))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // ClickableSpan's default drawing underlines the link; turning that off leaves the
                // color span as the only link cue.
                ds.isUnderlineText = false
            }
        }
        val legalUse = object : ClickableSpan() {
            override fun onClick(textView: View) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://waterapp.example/pages/legal")))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        // The terms phrase opens the legal page and the policy phrase opens the privacy page, each
        // through an ACTION_VIEW intent.
        str.setSpan(legalUse, indexTermsTv, lengthTerms, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        str.setSpan(privacyPolicy, indexPolicyTv, lengthPolicy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        str.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.garranoBlue)), indexTermsTv, lengthTerms, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        str.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.garranoBlue)), indexPolicyTv, lengthPolicy, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        findViewById<TextViewMontserratRegular>(R.id.terms_tv).text = str
        // LinkMovementMethod lets the TextView pass taps to ClickableSpan.onClick; without it the
        // phrases are colored but not clickable.
        findViewById<TextViewMontserratRegular>(R.id.terms_tv).movementMethod = LinkMovementMethod.getInstance()
    }

    // On back pressed do nothing
    override fun onBackPressed() {}
}
