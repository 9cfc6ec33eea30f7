/*
 * Sets up the same transparent, title-less, full-screen window as the detecting dialog, with one
 * card button that forwards its click to a listener set from outside. The listener is the only
 * state. The dialog never dismisses itself in this code, so closing it or retrying is left to
 * whoever handles onButtonClicked.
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

/**
 * "NFC tag not detected" dialog with one button, which calls the listener.
 */
class NFCNotDetectedDialog : DialogFragment() {

    /**
     * Null until setOnDialogListener runs. It may be set before or after the view is created,
     * because the click listener reads it only at tap time.
     */
    private var mOnDialogListener: OnDialogListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (dialog != null) {
            if (dialog!!.window != null) {
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Requested before the content is set, because requestFeature is not accepted
                // afterwards.
                dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
        return inflater.inflate(R.layout.nfc_not_detected_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the card button the shared pressed animation from the cardview click animator.
        view.findViewById<CardView>(R.id.dialog_button).stateListAnimator =
            AnimatorInflater.loadStateListAnimator(
                requireContext(),
                R.animator.button_click_animation_cardview
            )

        // Without a listener, the button does nothing.
        view.findViewById<CardView>(R.id.dialog_button).setOnClickListener {
            mOnDialogListener?.onButtonClicked()
        }

        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Sets the background again and stretches the window to the full screen, as the detecting
        // dialog does.
        window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    // Kept outside the arguments, so a recreated dialog needs it set again.
    fun setOnDialogListener(onDialogListener: OnDialogListener) {
        this.mOnDialogListener = onDialogListener
    }

    companion object {
        fun newInstance(): NFCNotDetectedDialog {
            return NFCNotDetectedDialog()
        }
    }

    /**
     * Implemented by the screen that shows the dialog; onButtonClicked runs on the main thread
     * from the button's click listener.
     */
    interface OnDialogListener {
        fun onButtonClicked()
    }
}
