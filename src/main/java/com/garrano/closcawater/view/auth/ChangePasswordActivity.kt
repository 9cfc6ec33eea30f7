/*
 * Runs a change-password screen with three password fields (current, new, repeated new) and sends
 * them to the server through the shared UserApiDao. A tap on the reset card checks the fields
 * locally before any request is made. Blank fields or a mismatch between the new and repeated
 * passwords each show an error dialog. Otherwise a progress HUD is shown until the async callback
 * arrives: success closes the activity, and failure shows the server's error text in a dialog.
 */
package com.garrano.closcawater.view.auth

import android.animation.AnimatorInflater
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.garrano.closcawater.R
import com.garrano.closcawater.component.EditTextMontserratMedium
import com.garrano.closcawater.component.TextViewMontserratMedium
import com.garrano.closcawater.dao.api.user.UserApiDao
import com.garrano.closcawater.dao.model.DefaultResponse
import com.garrano.closcawater.util.Constants
import com.garrano.closcawater.util.DialogUtil
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.utils.KProgress
import com.kaopiz.kprogresshud.KProgressHUD
import com.pixplicity.easyprefs.library.Prefs

class ChangePasswordActivity : AppCompatActivity() {

    /**
     * Holds the HUD shown while a request is running, so the callbacks can dismiss it later.
     */
    private var kProgress: KProgressHUD? = null

    /**
     * Obtained once per activity instance; every request below uses a safe call on it.
     */
    private var userApiDao : UserApiDao? = UserApiDao.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)

        findViewById<ImageView>(R.id.toolbar_left_button).setOnClickListener(onClickEvent)
        // The same click listener serves both the back icon and the reset card.
        findViewById<CardView>(R.id.reset_button).setOnClickListener(onClickEvent)
        findViewById<CardView>(R.id.reset_button).stateListAnimator = AnimatorInflater.loadStateListAnimator(this,
            R.animator.button_click_animation_cardview)

        // Prefs returns the default code when no code is stored, so the title only changes for a
        // stored non-default code. For example, with corporateName "Acme" it is filled into the
        // garrano_x_corporate format string; otherwise the layout's title stays.
        if(Prefs.getString("corporateCode", Constants.DEFAULT_CORPORATE_CODE) !=
            Constants.DEFAULT_CORPORATE_CODE)
            findViewById<TextViewMontserratMedium>(R.id.title_tv).text =
                getString(R.string.garrano_x_corporate, Prefs.getString("corporateName",
                    ""))
    }

    private val onClickEvent = View.OnClickListener {
        // Matches the clicked view against the views returned by findViewById, not against ids as
        // in RecoverPasswordActivity.
        when(it){
            findViewById<ImageView>(R.id.toolbar_left_button) -> {
                onBackPressed()
            }
            findViewById<CardView>(R.id.reset_button) -> {
                this.resetPassword()
            }
        }
    }

    private fun resetPassword() {
        // isNullOrBlank treats whitespace-only input as empty, so "   " in any of the three fields
        // triggers the empty-field dialog.
        if(findViewById<EditTextMontserratMedium>(R.id.password_et).text.isNullOrBlank() ||
            findViewById<EditTextMontserratMedium>(R.id.repeat_new_password_et).text.isNullOrBlank() ||
            findViewById<EditTextMontserratMedium>(R.id.new_password_et).text.isNullOrBlank()) {
            DialogUtil.Companion.showCustomDialog(supportFragmentManager, getString(R.string.error),
                getString(R.string.error_empty_field),
                false, getString(R.string.accept), false, null)
        } else {

            // The comparison is exact and untrimmed, so "abc " and "abc" count as different.
            if (findViewById<EditTextMontserratMedium>(R.id.new_password_et).text.toString() !=
                findViewById<EditTextMontserratMedium>(R.id.repeat_new_password_et).text.toString()) {
                DialogUtil.Companion.showCustomDialog(
                    supportFragmentManager, getString(R.string.error),
                    getString(R.string.password_not_match),
                    false, getString(R.string.accept), false, null)

            } else {
                // Shown before the request starts; each callback path below is responsible for
                // dismissing it.
                kProgress = KProgress.showProgressNoLabel(this@ChangePasswordActivity)
                // Arguments go in this order: current password, repeated new password, new
                // password.
                userApiDao?.changePassword(findViewById<EditTextMontserratMedium>(R.id.password_et).text.toString(),
                    findViewById<EditTextMontserratMedium>(R.id.repeat_new_password_et).text.toString(),
                    findViewById<EditTextMontserratMedium>(R.id.new_password_et).text.toString(), object : DefaultCallback<DefaultResponse>() {
                        override fun onFailure(error: String, code: Int) {
                            // UI work is posted with runOnUiThread, so it runs on the main thread
                            // whichever thread delivers the callback.
                            runOnUiThread {
                                kProgress?.dismiss()
                                DialogUtil.Companion.showCustomDialog(supportFragmentManager, getString(R.string.error),
                                    error, false, getString(R.string.accept), false, null)
                            }
                        }

                        override fun onSuccess(response: DefaultResponse?) {
                            // The activity finishes only when the response body is non-null.
                            response?.let {
                                runOnUiThread {
                                    finish()
                                    kProgress?.dismiss()
                                }
                            }
                        }
                    })
            }
        }
    }
}
