/*
 * Shows a full-screen, transparent dialog telling the user they have reached a fountain and lets
 * them record a refill there. The fountain is handed in through newInstance as a Serializable
 * argument and read back in onViewCreated, so the button depends on that argument being present.
 * Pressing the button sends the stored user id and the fountain id to the fountain service. A
 * successful refill opens FountainRefilledActivity with the refill details and closes the dialog.
 * A failed request shows a toast, and an unsuccessful or empty answer shows the generic error.
 */
package com.garrano.closcawater.view

import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager.LayoutParams
import android.widget.Toast
import android.content.Intent

import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment

import com.garrano.closcawater.R
import com.garrano.closcawater.component.TextViewMontserrat
import com.garrano.closcawater.model.Fountain
import com.garrano.closcawater.model.Refill
import com.garrano.closcawater.service.fountain.FountainService
import com.garrano.closcawater.service.fountain.IFountainService
import com.garrano.closcawater.view.fountain.FountainRefilledActivity
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.utils.ErrorUtil
import com.pixplicity.easyprefs.library.Prefs

class FountainRefillDialog : DialogFragment() {

    private var fountainService: IFountainService? = FountainService.getInstance()
    private var fountain: Fountain? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Window.requestFeature has to run before the dialog's content is set, so the title bar is
        // removed here, before the view is returned.
        if (dialog != null) {
            if (dialog!!.window != null) {
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
        return inflater.inflate(R.layout.fountain_refill_dialog_layout, container, false)
    }

    /**
     * Suppresses the lint format check for the arrival string that is formatted at the end of this
     * method.
     */
    @SuppressLint("StringFormatInvalid")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the card its pressed-state animation; the listener below is attached to the same
        // card.
        view.findViewById<CardView>(R.id.dialog_button).stateListAnimator =
            AnimatorInflater.loadStateListAnimator(
                requireContext(),
                R.animator.button_click_animation_cardview
            )

        if (arguments != null) {
            // The safe cast leaves fountain null when the argument is missing or is not a
            // Fountain. The click handler needs a non-null fountain with a non-null _id.
            fountain = arguments!!.getSerializable("fountain") as? Fountain
        }

        view.findViewById<CardView>(R.id.dialog_button).setOnClickListener {
            // If no "uid" has been stored yet, the empty default is sent as the user id.
            fountainService?.refill(Prefs.getString("uid", ""), fountain!!._id!!,
                object : DefaultCallback<Refill>() {
                    override fun onFailure(error: String, code: Int) {
                        Toast.makeText(activity, error, Toast.LENGTH_LONG).show()
                    }

                    override fun onSuccess(refill: Refill?) {
                        // The dialog may have been closed before the answer came.
                        if (!isAdded) return
                        // A non-null refill must carry a non-null success flag. When success is
                        // true, data must also be non-null for the extras below.
                        if (refill != null && refill.success!!) {
                            val intent = Intent(activity, FountainRefilledActivity::class.java)
                                .apply {
                                    putExtra("quantity", refill.data!!.quantity)
                                    putExtra("refill_id", refill.data!!.id)
                                    putExtra("fountain_id", refill.data!!.fountainId)
                                    // fromChallenge is false here because this refill starts from
                                    // a fountain and not from a challenge.
                                    putExtra("fromChallenge", false)
                                }
                            startActivity(intent)
                            // Dismisses only after the next activity has been started, so the
                            // dialog stays on screen while the request is pending.
                            dismiss()
                        } else {
                            ErrorUtil.showError(null, activity)
                        }
                    }
                })
        }

        // By onViewCreated the dialog and its window exist, so the non-null assertion holds for a
        // fragment shown as a dialog.
        val window = dialog?.window!!
        window.getAttributes()
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // MATCH_PARENT on both axes makes the transparent window fill the screen; only the
        // inflated layout draws anything.
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        // Fills two placeholders, the fountain name and then its company name. A null value is
        // printed by String.format as the text "null".
        view.findViewById<TextViewMontserrat>(R.id.arrived_tv).text = String.format(
            resources.getString(R.string.you_have_arrived_to_fountain_company), fountain?.name, fountain?.corporateInfo?.name)
    }

    companion object {

        /**
         * Accepts a null fountain. It is stored under the same "fountain" key that onViewCreated
         * reads.
         */
        fun newInstance(fountain: Fountain?): FountainRefillDialog {
            val args = Bundle()

            args.putSerializable("fountain", fountain)

            val fragment = FountainRefillDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
