/*
 * Full-screen transparent dialog that loads a challenge by the id passed in its arguments and
 * shows the challenge image once it arrives. newInstance stores the id, and onViewCreated reads it
 * back and starts an asynchronous fetch through ChallengeService. The success callback moves to
 * the UI thread, stores the result and fills the image only if the view still exists. The button
 * opens ChallengeListActivity with the id and, if the challenge has loaded by then, its corporate
 * code, then dismisses the dialog.
 */
package com.garrano.closcawater.view

import android.animation.AnimatorInflater
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.garrano.closcawater.R
import com.garrano.closcawater.model.Challenge
import com.garrano.closcawater.service.challenge.ChallengeService
import com.garrano.closcawater.view.challenge.ChallengeListActivity
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.utils.ErrorUtil
import com.torradex.baseandroidlibrary.utils.ImageInfoUtil

import kotlinx.android.synthetic.main.challenge_completed_dialog_layout.*
import kotlinx.android.synthetic.main.challenge_completed_dialog_layout.view.*

import okhttp3.Headers

class ChallengeCompletedDialog : DialogFragment() {

    /**
     * Null until the fetch succeeds; the button reads the corporate code through safe calls, so a
     * click before then sends a null code.
     */
    private var challenge: Challenge? = null
    private val challengeService: ChallengeService = ChallengeService.instance
    private var challengeId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before inflation so the no-title feature is requested before content is set, and
        // the default window background is replaced by a transparent one.
        dialog?.apply {
            if (window != null) {
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
        return inflater.inflate(
            R.layout.challenge_completed_dialog_layout, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog_button.stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.button_click_animation_cardview)

        // Without arguments no id is set and no fetch starts.
        arguments?.let { args ->
            challengeId = args.getString("challengeId")
            getChallenge()
        }


        dialog_button.setOnClickListener {
            val intent = Intent(context, ChallengeListActivity::class.java)
            intent.putExtra("challengeId", challengeId)
            intent.putExtra("corporateCode", challenge?.corporateInfo?.code)
            startActivity(intent)
            dismiss()
        }



        // Sizes the dialog window to fill its parent in both directions once the view exists.
        val window = dialog?.window
        val lp = window!!.attributes

        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    }

    /**
     * Loads only when a file route exists; the route is turned into a loadable address by
     * ImageInfoUtil, and otherwise the image view is left as inflated.
     */
    private fun setData() {
        if (challenge?.imageInfo?.fileRoute != null) {
            Glide.with(context!!).load(ImageInfoUtil.getImageRouteS3(challenge!!.imageInfo?.fileRoute!!))
                .into(requireView().dialog_img)
        }
    }

    private fun getChallenge() {
        // Sends the request with no extra headers. onFailure shows the error through ErrorUtil
        // with the current activity, while onSuccess posts its work with runOnUiThread before
        // touching any state or views.
        this.challengeService.get(challengeId = challengeId!!, headers = Headers.of(),
            responseCallback = object : DefaultCallback<Challenge>() {
                override fun onFailure(error: String, code: Int) {
                    ErrorUtil.showError(error, activity)
                }

                override fun onSuccess(response: Challenge?) {
                    // If the fragment is detached, activity is null and the result is dropped.
                    activity?.runOnUiThread {
                        challenge = response

                        // The view check matters because the response can arrive after the view is
                        // gone, and setData calls requireView.
                        if (challenge != null && view != null) {
                            setData()
                        }
                    }
                }
            })

    }

    companion object {
        /**
         * Use this instead of the constructor: the id goes into arguments, which are kept when the
         * fragment is recreated.
         */
        fun newInstance(challengeId: String): ChallengeCompletedDialog {
            val frag = ChallengeCompletedDialog()
            val args = Bundle()
            args.putString("challengeId", challengeId)
            frag.arguments = args
            return frag
        }
    }
}
