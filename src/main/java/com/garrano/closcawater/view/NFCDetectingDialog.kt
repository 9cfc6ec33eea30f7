/*
 * Shows a static layout in a transparent, title-less dialog stretched to fill the screen, and
 * holds no state or listener. onCreateView prepares the window before inflating, and onViewCreated
 * sizes it once the view exists.
 */
package com.garrano.closcawater.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager.LayoutParams

import androidx.fragment.app.DialogFragment

import com.garrano.closcawater.R

/**
 * "Hold the bottle near the phone" dialog, shown while the screen waits for an NFC tag. It has no
 * button; the screen dismisses it.
 */
class NFCDetectingDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (dialog != null) {
            if (dialog!!.window != null) {
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Window.requestFeature has to come before the dialog's content is set, so it is
                // done here rather than in onViewCreated.
                dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
        return inflater.inflate(R.layout.nfc_detecting_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // MATCH_PARENT on both axes, over the transparent background, lets the layout cover the
        // whole screen instead of the dialog's default window size.
        window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    companion object {
        fun newInstance(): NFCDetectingDialog {
            // Takes no arguments, so a recreated instance has nothing to restore.
            return NFCDetectingDialog()
        }
    }
}
