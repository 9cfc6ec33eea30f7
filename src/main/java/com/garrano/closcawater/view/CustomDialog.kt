/*
 * Configurable alert dialog with a title, message, confirm label, optional image and optional deny
 * button, all taken from arguments that newInstance writes under the companion's private keys.
 * onViewCreated reads those arguments and attaches click handlers that forward to a listener
 * registered through setOnDialogListener. setData then applies visibility and text. The deny
 * button appears only when a deny label was supplied, and its handler expects a listener that
 * implements OnDialogListenerTwoButtons.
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

import androidx.fragment.app.DialogFragment

import com.garrano.closcawater.R

import kotlinx.android.synthetic.main.custom_dialog_layout.*
import kotlinx.android.synthetic.main.custom_dialog_layout.view.*

class CustomDialog : DialogFragment() {

    // Held only in memory, not in arguments, so it must be registered again after the fragment is
    // recreated.
    private var mOnDialogListener: OnDialogListener? = null
    private var titleString : String = "-"
    private var messageString : String = "-"
    private var buttonString : String = "-"
    // Stays false without arguments; getBoolean also returns false for a missing key.
    private var showImage: Boolean = false
    // Null means there is no deny button, and setData then hides it.
    private var denyButtonString: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Transparent background and the no-title feature are requested before the layout is
        // inflated, as a window feature must be.
        dialog?.apply {
            if (window != null) {
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
        return inflater.inflate(
            R.layout.custom_dialog_layout, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog_button.stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.button_click_animation_cardview)

        // Missing string keys become empty strings, except the deny label, which stays null so
        // that setData hides the deny button.
        arguments?.let { args ->
            titleString = args.getString(DIALOG_TITLE) ?: ""
            messageString = args.getString(DIALOG_MESSAGE) ?: ""
            buttonString = args.getString(BUTTON_STRING) ?: ""
            showImage = args.getBoolean(SHOW_IMAGE)
            denyButtonString = args.getString(DENY_BUTTON_STRING)
        }

        // Calls through only when a listener is registered; the handler does not dismiss the
        // dialog, so that is left to the listener.
        dialog_button.setOnClickListener {
            if (mOnDialogListener != null) {
                mOnDialogListener?.onButtonClicked()
            }
        }

        dialog_deny_button.setOnClickListener {
            (mOnDialogListener as OnDialogListenerTwoButtons).onDenyButtonClicked()
        }

        setData()

    }

    private fun setData(){
        // GONE rather than INVISIBLE, so a hidden image takes no layout space.
        if (showImage) {
            requireView().dialog_img.visibility = View.VISIBLE
        } else {
            requireView().dialog_img.visibility = View.GONE
        }

        // For example, newInstance with denyButtonText left as null hides the button, while
        // passing a label shows the button with that text.
        if (denyButtonString != null) {
            requireView().dialog_deny_button.visibility = View.VISIBLE
            requireView().dialog_deny_button.text = denyButtonString
        }else {
            requireView().dialog_deny_button.visibility = View.GONE
        }

        requireView().title_tv.text = titleString
        requireView().message_tv.text = messageString
        requireView().dialog_button_tv.text = buttonString
    }

    fun setOnDialogListener(onDialogListener: OnDialogListener) {
        this.mOnDialogListener = onDialogListener
    }

    companion object {

        private const val DIALOG_TITLE = "title"
        private const val DIALOG_MESSAGE = "message"
        private const val SHOW_IMAGE = "showImage"
        private const val BUTTON_STRING = "buttonText"
        private const val DENY_BUTTON_STRING = "denyButtonText"
        /**
         * denyButtonText defaults to null, which gives a single-button dialog; a null stored with
         * putString is read back as null by getString.
         */
        fun newInstance(
            title: String,
            message: String,
            showImage: Boolean,
            buttonText: String,
            denyButtonText: String? = null
        ): CustomDialog {
            val frag = CustomDialog()
            val args = Bundle()
            args.putString(DIALOG_TITLE, title)
            args.putString(DIALOG_MESSAGE, message)
            args.putString(BUTTON_STRING, buttonText)
            args.putString(DENY_BUTTON_STRING, denyButtonText)
            args.putBoolean(SHOW_IMAGE, showImage)
            frag.arguments = args
            return frag
        }
    }

    interface OnDialogListener {
        fun onButtonClicked()
    }

    // Extends the single-button listener so one object can handle both buttons; registering one is
    // required before the deny button is clicked.
    interface OnDialogListenerTwoButtons : OnDialogListener {
        fun onDenyButtonClicked()
    }
}
