/*
 * Two-button confirmation dialog that shows a title and message passed through its arguments.
 * newInstance stores the strings, and onViewCreated reads them, wires both buttons to a listener
 * set with setOnDialogListener, and then writes the text into the layout. The confirm button calls
 * onButtonClicked only when a listener is set. The deny button expects that listener to implement
 * OnDialogListenerTwoButtons.
 */
package com.garrano.closcawater.view

import android.animation.AnimatorInflater
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.garrano.closcawater.R

import kotlinx.android.synthetic.main.alert_corporate_dialog_layout.*
import kotlinx.android.synthetic.main.alert_corporate_dialog_layout.view.*

class ChangeCorporateDialog : DialogFragment() {

    // Held only in memory, not in arguments, so it must be set again with setOnDialogListener
    // after the fragment is recreated.
    private var mOnDialogListener: OnDialogListener? = null
    // The dash shows only when there are no arguments; with arguments present, a missing key gives
    // an empty string instead.
    private var titleString : String = "-"
    private var messageString : String = "-"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the title-less dialog theme applies before the dialog itself is
        // built.
        setStyle(STYLE_NO_TITLE, R.style.Theme_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Makes the window background transparent and stretches the window to fill its parent.
        dialog?.apply {
            if (window != null) {
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog?.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
        return inflater.inflate(
            R.layout.alert_corporate_dialog_layout, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog_button.stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.button_click_animation_cardview)

        arguments?.let { args ->
            titleString = args.getString("title", "")
            messageString = args.getString("message", "")
        }

        dialog_button.setOnClickListener {
            if (mOnDialogListener != null) {
                mOnDialogListener?.onButtonClicked()
            }
        }

        // Expects the listener to implement OnDialogListenerTwoButtons; the cast throws otherwise,
        // including when no listener is set.
        dialog_deny_button.setOnClickListener {
            (mOnDialogListener as OnDialogListenerTwoButtons).onDenyButtonClicked()
        }

        // Runs after the arguments are read, so the text views get the passed strings rather than
        // the dash placeholders.
        setData()
    }

    private fun setData(){
        requireView().title_tv.text = titleString
        requireView().message_tv.text = messageString
    }

    fun setOnDialogListener(onDialogListener: OnDialogListener) {
        this.mOnDialogListener = onDialogListener
    }

    companion object {
        /**
         * Stores title and message under the keys onViewCreated reads; the listener has to be set
         * separately on the returned instance.
         */
        fun newInstance(
            title: String,
            message: String
        ): ChangeCorporateDialog {
            val frag = ChangeCorporateDialog()
            val args = Bundle()
            args.putString("title", title)
            args.putString("message", message)
            frag.arguments = args
            return frag
        }
    }

    interface OnDialogListener {
        fun onButtonClicked()
    }

    // Extends the single-button listener so one object can handle both the confirm and the deny
    // button.
    interface OnDialogListenerTwoButtons : OnDialogListener {
        fun onDenyButtonClicked()
    }
}
