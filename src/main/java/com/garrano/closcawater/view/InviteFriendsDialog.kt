/*
 * Shows a first-time dialog that asks the user for a friend code. Continue patches the current
 * user, taken from the stored uid, with the entered code and firstTimeFriends set to false. The
 * local "firsTimeFriends" flag is cleared and the dialog closed only once that patch succeeds, so
 * a failure leaves the dialog open to try again. Skip sends the same patch without a code, then
 * clears the flag and closes at once without waiting for the answer. The message text is styled so
 * that its trailing dollar portion is bold and dark blue.
 */
package com.garrano.closcawater.view

import android.animation.AnimatorInflater
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager.LayoutParams

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.garrano.closcawater.R
import com.garrano.closcawater.component.EditTextMontserratMedium
import com.garrano.closcawater.component.TextViewMontserratRegular
import com.garrano.closcawater.model.User
import com.garrano.closcawater.service.user.UserService
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.utils.ErrorUtil
import com.pixplicity.easyprefs.library.Prefs

class InviteFriendsDialog : DialogFragment() {

    private var userService: UserService = UserService.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (dialog != null) {
            if (dialog!!.window != null) {
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
        return inflater.inflate(R.layout.invite_friends_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both cards get the same pressed-state animation before their click listeners are set
        // below.
        view.findViewById<CardView>(R.id.continue_button).stateListAnimator =
            AnimatorInflater.loadStateListAnimator(
                requireContext(),
                R.animator.button_click_animation_cardview
            )

        view.findViewById<CardView>(R.id.skip_button).stateListAnimator =
            AnimatorInflater.loadStateListAnimator(
                requireContext(),
                R.animator.button_click_animation_cardview
            )

        Prefs.getString("uid", "")

        requireView().findViewById<CardView>(R.id.continue_button).setOnClickListener { view ->
            // TODO escribir friendcode en el usuario que creo el codigo, si existe
            userService.patchUser(
                User(
                    _id = Prefs.getString("uid", ""),
                    friendCode = requireView().findViewById<EditTextMontserratMedium>(R.id.friend_code).text.toString(),
                    firstTimeFriends = false
                ),
                object : DefaultCallback<User>() {
                    // Runs only after the server has accepted the patch. It clears the local flag
                    // first, so the dialog is not offered again even if the dismissal below is
                    // skipped.
                    override fun onSuccess(user: User?) {
                        Prefs.putBoolean("firsTimeFriends", false)
                        // Posts the dismissal to the main thread. It does nothing when the
                        // fragment has no activity, and the isAdded check skips it if the fragment
                        // has already been detached.
                        activity?.runOnUiThread { if (isAdded) dismiss() }
                    }

                    override fun onFailure(error: String, code: Int) {
                        // The dialog stays open with the entered code, so the user can press
                        // Continue again.
                        ErrorUtil.showError(error, activity)
                    }
                })
        }

        requireView().findViewById<CardView>(R.id.skip_button).setOnClickListener { view ->
            userService.patchUser(
                User(_id = Prefs.getString("uid", ""), firstTimeFriends = false),
                object : DefaultCallback<User>() {
                    // The patch result is not used, because the flag and dismissal below do not
                    // depend on it.
                    override fun onSuccess(user: User?) {

                    }

                    override fun onFailure(error: String, code: Int) {

                    }
                })
            // Runs right after the request is sent, so the dialog closes and the flag is cleared
            // even if the patch later fails.
            Prefs.putBoolean("firsTimeFriends", false)
            dismiss()
        }

        // Here the window is handled with safe calls, so each step is skipped if the dialog has no
        // window.
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        val string = getString(R.string.dollar)
        val textBold = getString(R.string.text1_friends_dialog)


        // Styles the last string.length characters of the message. For a 40-character message and
        // a 5-character dollar text, that is the range from 35 to 40. This only lines up with the
        // dollar text when the message ends with it, and it assumes the dollar text is not longer
        // than the message.
        val spannableString = SpannableStringBuilder(textBold)
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            spannableString.length - string.length,
            spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Uses the same range as the bold span, so both styles cover exactly the same trailing
        // characters.
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.darkblue)),
            spannableString.length - string.length, spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        requireView().findViewById<TextViewMontserratRegular>(R.id.message_tv).text =
            spannableString

    }

    companion object {
        /**
         * Takes no arguments, because everything the dialog shows comes from resources and the
         * stored uid.
         */
        fun newInstance(): InviteFriendsDialog {
            return InviteFriendsDialog()
        }
    }
}
