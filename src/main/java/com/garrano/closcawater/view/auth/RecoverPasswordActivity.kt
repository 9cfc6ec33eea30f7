/*
 * Runs a password-recovery screen where the user enters an email and asks the server, through
 * UserApiDao, to send a recovery mail. Clicks are routed by view id to either going back or
 * submitting the form. Submitting shows a progress HUD and starts an async request. On success
 * with a user in the response, the recover card is disabled and relabelled; on failure, the
 * server's error text is shown in a dialog.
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
import com.garrano.closcawater.component.TextViewMontserratBold
import com.garrano.closcawater.dao.api.user.UserApiDao
import com.garrano.closcawater.model.User
import com.garrano.closcawater.util.DialogUtil
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.utils.KProgress
import com.kaopiz.kprogresshud.KProgressHUD

class RecoverPasswordActivity : AppCompatActivity() {

    /**
     * Kept as a field so both callbacks can dismiss the HUD started in recoverPasswordForm.
     */
    private var kProgress: KProgressHUD? = null

    private var userApiDao : UserApiDao? = UserApiDao.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recover_password)

        findViewById<ImageView>(R.id.toolbar_left_button).setOnClickListener(onClickEvent)
        findViewById<CardView>(R.id.recover).setOnClickListener(onClickEvent)
        findViewById<CardView>(R.id.recover).stateListAnimator = AnimatorInflater.loadStateListAnimator(this,
            R.animator.button_click_animation_cardview)
    }

    private val onClickEvent = View.OnClickListener {
        // Dispatches on the clicked view's id, so any view wired to this listener with one of
        // these ids is handled the same way.
        when(it.id){
            R.id.recover ->{
                recoverPasswordForm()
            }
            R.id.toolbar_left_button ->{
                onBackPressed()
            }
        }
    }

    private fun recoverPasswordForm()
    {
        val email = findViewById<EditTextMontserratMedium>(R.id.recover_email).text.toString()

        // Only emptiness is checked, so a whitespace-only address is still sent to the server.
        if(email.isNotEmpty())
        {
            kProgress = KProgress.showProgressNoLabel(this@RecoverPasswordActivity)
            userApiDao?.recoverPassword(email, object: DefaultCallback<User>(){
                override fun onSuccess(response: User?) {
                    runOnUiThread {
                        // The HUD is dismissed before the response is checked, so it also closes
                        // when the response is null.
                        kProgress?.dismiss()
                        // With a null response the card stays enabled and its label is unchanged.
                        response?.let {
                            // Disable the button so the recovery mail is not requested twice
                            val cardView = findViewById<CardView>(R.id.recover)
                            cardView.isEnabled = false
                            cardView.alpha = 0.5F

                            findViewById<TextViewMontserratBold>(R.id.recover_button_tv).text =
                                getString(R.string.email_sent)
                        }
                    }
                }

                override fun onFailure(error: String, code: Int) {
                    runOnUiThread {
                        kProgress?.dismiss()
                        // The dialog shows the error string passed to onFailure as-is; the code
                        // argument is not used.
                        DialogUtil.Companion.showCustomDialog(supportFragmentManager, getString(R.string.error),
                            error, false, getString(R.string.accept), false, null)
                    }
                }
            })
        } else {
            // An empty email field never reaches the API and shows the generic empty-field error
            // instead.
            DialogUtil.Companion.showCustomDialog(supportFragmentManager, getString(R.string.error),
                getString(R.string.error_empty_field),
                false, getString(R.string.accept), false, null)
        }
    }
}
