/*
 * Shows a message passed to newInstance in a transparent, title-less, full-screen dialog whose
 * only button dismisses it. The text travels in the fragment arguments, so it survives recreation.
 * onViewCreated reads it back under the MESSAGE key after onCreateView has inflated the layout.
 */
package com.garrano.closcawater.view

import android.animation.AnimatorInflater
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager.LayoutParams

import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment

import com.garrano.closcawater.R
import com.garrano.closcawater.component.TextViewMontserratBold

/**
 * Shows why a hydration refill was refused (usually the wait before the next one); the button
 * closes it.
 */
class WaitingToRefillDialog : DialogFragment() {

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
        return inflater.inflate(R.layout.wait_time_refill_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<CardView>(R.id.dialog_button).stateListAnimator =
            AnimatorInflater.loadStateListAnimator(
                requireContext(),
                R.animator.button_click_animation_cardview
            )

        // A missing argument leaves the text empty, for example when the dialog is built with the
        // constructor instead of newInstance.
        view.findViewById<TextViewMontserratBold>(R.id.waitingToRefillTv).text =
            arguments?.getString(MESSAGE) ?: ""

        view.findViewById<CardView>(R.id.dialog_button).setOnClickListener {
            // Closes only this dialog; nothing is reported back to the screen that showed it.
            dismiss()
        }

        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    companion object {

        /**
         * The key is private to this class, so only newInstance can store the message and only
         * onViewCreated reads it.
         */
        private const val MESSAGE = "message"

        /**
         * Use this instead of the constructor: the message goes into a Bundle set as the
         * arguments, which the fragment framework restores when the dialog is recreated.
         */
        fun newInstance(message: String): WaitingToRefillDialog {
            val frag = WaitingToRefillDialog()
            val args = Bundle()
            args.putString(MESSAGE, message)
            frag.arguments = args
            return frag
        }
    }
}
