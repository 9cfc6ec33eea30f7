/*
 * Creates and shows the app's dialogs in three ways. Plain AlertDialogs are configured through a
 * builder lambda plus button extension helpers. An option list lets the user pick an image source.
 * DialogFragment subclasses are shown through a given FragmentManager, all under the tag "dialog".
 * For fragment dialogs with a button callback, a null listener is replaced by one that just
 * dismisses the dialog. Most functions return the shown dialog so the caller can close it later.
 */
package com.garrano.closcawater.util

import android.content.Context
import android.content.DialogInterface
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.garrano.closcawater.R
import com.garrano.closcawater.view.ChangeCorporateDialog
import com.garrano.closcawater.view.CustomDialog
import com.garrano.closcawater.view.NFCDetectingDialog
import com.garrano.closcawater.view.NFCNotDetectedDialog

class DialogUtil {

    companion object {

        /**
         * The caller's lambda runs with the builder as receiver before create. The dialog is
         * returned even if showing it failed, because that failure is only logged.
         */
        fun showAlertDialog(context: Context, dialogBuilder: AlertDialog.Builder.() -> Unit): AlertDialog {
            return AlertDialog.Builder(context)
                .apply(dialogBuilder)
                .create()
                .also {
                    try {
                        // If the context's window can no longer host a dialog, show throws. That
                        // exception is caught so the caller does not crash.
                        it.show()
                    } catch (e: Exception) {
                        Log.e("exception", e.message ?: e.toString())
                    }
                }
        }

        // EXTENSION FUNCTIONS

        fun AlertDialog.Builder.positiveButton(
            text: String = context.getString(R.string.accept),
            handleClick: (Int) -> Unit = {}
        ) {
            // The default label is read from the builder's own context. The click handler gets
            // only the button constant, and the DialogInterface is discarded. AlertDialog
            // dismisses itself after a button click.
            this.setPositiveButton(text) { dialog, which ->
                handleClick(which)
            }
        }

        fun AlertDialog.Builder.negativeButton(
            text: String = context.getString(R.string.cancel),
            handleClick: (Int) -> Unit = {}
        ) {
            // Same wrapping as positiveButton: the default label comes from the builder's context,
            // and only the button constant reaches the handler.
            this.setNegativeButton(text) { dialog, which ->
                handleClick(which)
            }
        }

        // METHODS

        // Dialogs without XMLs

        fun showDialogUploadImage(
            context: Context,
            itemClickListener: DialogInterface.OnClickListener,
            negativeButtonListener: DialogInterface.OnClickListener
        ) {

            // Array order sets the index passed to itemClickListener: 0 means gallery, 1 means
            // camera.
            val itemOptions = arrayOf<CharSequence>(
                context.getString(R.string.gallery),
                context.getString(R.string.camera)
            )

            val builder = AlertDialog.Builder(context)
            // Cancelling by back press or an outside tap closes the dialog without calling either
            // listener.
            builder.setCancelable(true)

            builder.setTitle(context.getString(R.string.select_option))
            builder.setItems(itemOptions, itemClickListener)
            builder.setNegativeButton(context.getString(R.string.cancel), negativeButtonListener)
            // No reference is kept or returned, so only the user can close this dialog.
            builder.show()
        }

        fun showChangeCorporateDialog(
            fragmentManager: FragmentManager, title: String, message: String,
            dialogListener: ChangeCorporateDialog.OnDialogListener?
        ): ChangeCorporateDialog {
            // The listener must be attached before show, so it is in place when the user can first
            // tap.
            val dialog = ChangeCorporateDialog.newInstance(title, message)

            // A null listener falls back to one that only dismisses. The button then closes the
            // dialog without any other effect.
            if (dialogListener != null)
                dialog.setOnDialogListener(dialogListener)
            else
                dialog.setOnDialogListener(object : ChangeCorporateDialog.OnDialogListener {
                    override fun onButtonClicked() {
                        dialog.dismiss()
                    }
                })

            // Every dialog here uses the same "dialog" tag. A lookup by tag cannot tell apart two
            // that are open at once.
            dialog.show(fragmentManager, "dialog")

            return dialog
        }

        fun showCustomDialog(
            fragmentManager: FragmentManager, title: String, message: String,
            showImage: Boolean, buttonText: String, isCancelable: Boolean,
            dialogListener: CustomDialog.OnDialogListener?
        ): CustomDialog {
            val dialog = CustomDialog.newInstance(title, message, showImage, buttonText)
            // When this is false, back presses and outside taps no longer dismiss the fragment.
            dialog.isCancelable = isCancelable

            if (dialogListener != null)
                dialog.setOnDialogListener(dialogListener)
            else
                dialog.setOnDialogListener(object : CustomDialog.OnDialogListener {
                    override fun onButtonClicked() {
                        dialog.dismiss()
                    }
                })

            dialog.show(fragmentManager, "dialog")

            return dialog
        }

        fun showNFCDetectingDialog(fragmentManager: FragmentManager, isCancelable: Boolean): NFCDetectingDialog {
            // No listener is attached to this dialog. It is returned so the caller can dismiss it
            // when detection ends.
            val dialog = NFCDetectingDialog.newInstance()
            dialog.isCancelable = isCancelable

            dialog.show(fragmentManager, "dialog")

            return dialog
        }

        fun showNFCNotDetectedDialog(
            fragmentManager: FragmentManager, isCancelable: Boolean,
            dialogListener: NFCNotDetectedDialog.OnDialogListener?
        ): NFCNotDetectedDialog {

            val dialog = NFCNotDetectedDialog.newInstance()

            dialog.isCancelable = isCancelable

            // Same null fallback as the other fragment dialogs: a button click only dismisses.
            if (dialogListener != null)
                dialog.setOnDialogListener(dialogListener)
            else
                dialog.setOnDialogListener(object : NFCNotDetectedDialog.OnDialogListener {
                    override fun onButtonClicked() {
                        dialog.dismiss()
                    }
                })

            dialog.show(fragmentManager, "dialog")

            return dialog
        }

        fun showCustomDialogTwoButtons(
            fragmentManager: FragmentManager, title: String, message: String,
            showImage: Boolean, buttonText: String, isCancelable: Boolean,
            denyButtonText: String?, dialogListener: CustomDialog.OnDialogListener?
        ): CustomDialog {
            // denyButtonText may be null and is passed through unchanged. Both buttons report
            // through the single onButtonClicked callback.
            val dialog =
                CustomDialog.newInstance(title, message, showImage, buttonText, denyButtonText)
            dialog.isCancelable = isCancelable

            // Without a listener, the default only dismisses, so the two buttons cannot be told
            // apart.
            if (dialogListener != null)
                dialog.setOnDialogListener(dialogListener)
            else
                dialog.setOnDialogListener(object : CustomDialog.OnDialogListener {
                    override fun onButtonClicked() {
                        dialog.dismiss()
                    }
                })

            dialog.show(fragmentManager, "dialog")

            return dialog
        }
    }
}
