/*
 * Shows the signed-in user's invitation code and lets them share it as text or copy it to the
 * clipboard. onCreate sets up the views and then calls fetchUser, which loads the current user and
 * stores the invitation code in code. Both the share and copy actions do nothing while code is
 * empty, so they only work once that request has succeeded with a code. Copying shows a "copied"
 * label that fades in, stays for a second and fades out, with a Handler timing the hold. Activity
 * results are passed on to the Facebook CallbackManager.
 */
package com.garrano.closcawater.view.invite_friends

import android.animation.AnimatorInflater
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.garrano.closcawater.R
import com.garrano.closcawater.component.TextViewMontserratBold
import com.garrano.closcawater.component.TextViewMontserratMedium
import com.garrano.closcawater.model.User
import com.garrano.closcawater.service.user.IUserService
import com.garrano.closcawater.service.user.UserService
import com.garrano.closcawater.util.Constants
import com.garrano.closcawater.util.FirebaseAnalyticsUtil
import com.garrano.closcawater.view.home.ParentActivity
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.facebook.CallbackManager
import com.facebook.share.widget.ShareDialog
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.utils.KProgress
import com.kaopiz.kprogresshud.KProgressHUD
import com.pixplicity.easyprefs.library.Prefs

class InviteFriendsActivity : ParentActivity() {
    private var userService: IUserService? = null
    private var kProgress: KProgressHUD? = null
    var shareDialog: ShareDialog? = null
    var callbackManager: CallbackManager? = null
    private lateinit var user: User
    /**
     * Stays empty until fetchUser succeeds, and also stays empty when the user has no invitation
     * code; the click handlers check it before doing anything.
     */
    var code: String = ""

    /**
     * Created during construction, so it posts to the main thread; it only holds the delayed
     * fade-out of the copied label.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_invite_friends)
        // The title is replaced only when the stored corporate code is not the default; the stored
        // corporate name fills the string's placeholder, and is empty when none was saved.
        if (Prefs.getString("corporateCode", Constants.DEFAULT_CORPORATE_CODE) != Constants.DEFAULT_CORPORATE_CODE) {
            findViewById<TextViewMontserratMedium>(R.id.title_tv).text = getString(
                R.string.garrano_x_corporate,
                Prefs.getString("corporateName", "")
            )
        }
        userService = UserService.getInstance()
        callbackManager = CallbackManager.Factory.create()
        shareDialog = ShareDialog(this)

        findViewById<CardView>(R.id.share_button).setOnClickListener(onClickListener)
        findViewById<ImageView>(R.id.toolbar_left_button).setOnClickListener(onClickListener)
        findViewById<RelativeLayout>(R.id.copy_code_relative).setOnClickListener(
            onClickListener
        )

        // Gives the share card a pressed-state animation loaded from resources.
        findViewById<CardView>(R.id.share_button).stateListAnimator =
            (AnimatorInflater.loadStateListAnimator(
                this,
                R.animator.button_click_animation_cardview
            ))

        // Called after the listeners are attached; until the response arrives, code is empty and
        // taps on share or copy are ignored.
        fetchUser()

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        findViewById<TextViewMontserratMedium>(R.id.invite_friends_tv).text =
            getString(R.string.invite_friends_text)

        val sb: SpannableStringBuilder
        val shareCodeExplainBold = getString(R.string.share_code_explain_bold)
        // The bold and colour spans both cover the last shareCodeExplainBold.length characters, so
        // share_code_explain must end with the bold phrase; with a 40-character text and an
        // 8-character phrase, both spans cover 32 to 40.
        sb = SpannableStringBuilder(getString(R.string.share_code_explain))
        sb.setSpan(
            StyleSpan(Typeface.BOLD),
            sb.length - shareCodeExplainBold.length,
            sb.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        sb.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.darkblue)),
            sb.length - shareCodeExplainBold.length,
            sb.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        findViewById<TextViewMontserratMedium>(R.id.share_code_text).text = sb
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalyticsUtil.setCurrentScreen(this, "invite")
    }

    private fun fetchUser() {
        // The progress HUD is dismissed in both callbacks, so each request shows it once.
        kProgress = KProgress.showProgressNoLabel(this@InviteFriendsActivity)
        userService?.me(object : DefaultCallback<User>() {
            override fun onSuccess(response: User?) {
                // View updates in the callbacks are moved onto the UI thread.
                runOnUiThread {
                    kProgress?.dismiss()
                    // On a null response the spinner still closes, but user is never assigned and
                    // code stays empty.
                    if (response != null) {
                        user = response
                        // A missing invitation code becomes an empty string, which keeps sharing
                        // and copying off.
                        code = user.invitationCode ?: ""
                        findViewById<TextViewMontserratBold>(R.id.invitation_code).text = code
                    }
                }
            }

            override fun onFailure(error: String, code: Int) {
                runOnUiThread {
                    kProgress?.dismiss()
                    Toast.makeText(this@InviteFriendsActivity, error, Toast.LENGTH_LONG).show()
                }
            }
        })
    }


    private val onClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.toolbar_left_button -> this@InviteFriendsActivity.onBackPressed()
            R.id.share_button -> if (code.isNotEmpty()) {
                FirebaseAnalyticsUtil.logEvent("INVITE", null)
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                val text = getString(R.string.invite_friends_message)
                // Sharing is gated like copying, so a tap before the fetch returns is ignored.
                val format = String.format(text, code)
                // The formatted message with the code inserted, then a space, a newline and the
                // download URL, all sent as one plain-text extra.
                val shareBody =
                    format + " " + "\n" + getString(R.string.invite_friends_download_url)
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                // Wrapping the intent in a chooser makes the app picker appear every time.
                startActivity(Intent.createChooser(sharingIntent, getString(R.string.share)))
            }
            R.id.copy_code_relative -> if (code.isNotEmpty()) {
                copyCodeClicked()
            }
        }
    }

    private fun copyCodeClicked() {
        val clip = ClipData.newPlainText("friendCode", code)
        val clipboard =
            this@InviteFriendsActivity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.setPrimaryClip(clip)
        findViewById<TextViewMontserratMedium>(R.id.copied_to_clipboard_tv).visibility = View.VISIBLE

        playAnimationShareCodeView()
    }

    private fun playAnimationShareCodeView() {
        // Cancels a fade-out still pending from an earlier tap, so repeated taps restart the cycle
        // instead of an old timer hiding the label early.
        handler.removeCallbacksAndMessages(null)
        // The cycle is a 300 ms fade-in, a 1000 ms hold and a 300 ms fade-out, about 1.6 s in
        // total.
        YoYo.with(Techniques.FadeIn)
            .duration(300)
            .onEnd {
                handler.postDelayed(
                    {
                        // Skips the animation if the activity was destroyed during the hold.
                        if (!isDestroyed) {
                            YoYo.with(Techniques.FadeOut)
                                .duration(300)
                                .onEnd {
                                    if (!isDestroyed) {
                                        // Ends with the label hidden but still taking up space, so
                                        // the next copy can make it visible and fade it in again.
                                        findViewById<TextViewMontserratMedium>(R.id.copied_to_clipboard_tv)?.visibility =
                                            View.INVISIBLE
                                    }
                                }
                                .playOn(findViewById<TextViewMontserratMedium>(R.id.copied_to_clipboard_tv))
                        }
                    }, 1000
                )
            }
            .playOn(findViewById<TextViewMontserratMedium>(R.id.copied_to_clipboard_tv))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }
}
