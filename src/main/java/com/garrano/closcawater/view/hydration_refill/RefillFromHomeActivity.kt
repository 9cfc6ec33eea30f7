/*
 * Offers a single button that logs a refill of the large bottle size, 700 ml, for the user stored
 * under "uid" in Prefs. The click listener builds a LARGE Feature and hands it to
 * createHydrationRefill. That method shows a progress HUD, logs an analytics event and saves the
 * refill through the refill service singleton. Success closes this screen and opens
 * HomeRefilledActivity, while failure shows a WaitingToRefillDialog. onCreate also retitles the
 * screen with the stored corporate name when a non-default corporate code is saved.
 */
package com.garrano.closcawater.view.hydration_refill

import android.animation.AnimatorInflater
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.garrano.closcawater.R
import com.garrano.closcawater.component.TextViewMontserratMedium
import com.garrano.closcawater.model.Feature
import com.garrano.closcawater.model.HydrationRefill
import com.garrano.closcawater.service.hydrationRefill.HydrationRefillService
import com.garrano.closcawater.service.hydrationRefill.IHydrationRefillService
import com.garrano.closcawater.util.Constants
import com.garrano.closcawater.util.FirebaseAnalyticsUtil
import com.garrano.closcawater.view.WaitingToRefillDialog
import com.garrano.closcawater.view.home.ParentActivity
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.utils.KProgress
import com.kaopiz.kprogresshud.KProgressHUD
import com.pixplicity.easyprefs.library.Prefs

class RefillFromHomeActivity : ParentActivity() {

    private var kProgress: KProgressHUD? = null
    private var errorDialogRefill: WaitingToRefillDialog? = null
    private var hydrationRefillService : IHydrationRefillService = HydrationRefillService.getInstance()

    private val onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.refill_btn -> {
                // Only the id sets the amount: LARGE maps to 700 ml below, and
                // createHydrationRefill never reads the drawable or the two strings.
                var feature : Feature = Feature(
                    Constants.LARGE, R.drawable.ic_large_bottle,
                    getString(R.string.large_size), getString(R.string.large_size_oz)
                )
                createHydrationRefill(feature)
            }

            R.id.toolbar_left_button -> {
                onBackPressed()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refill_home)
        findViewById<ImageView>(R.id.toolbar_left_button).setOnClickListener(onClickListener)
        findViewById<CardView>(R.id.refill_btn).setOnClickListener(onClickListener)

        // A missing corporateCode reads as the default, so the layout's title stays. Any other
        // code puts corporateName, an empty string if unset, into the garrano_x_corporate text.
        if((Prefs.getString("corporateCode",Constants.DEFAULT_CORPORATE_CODE) != Constants.DEFAULT_CORPORATE_CODE)){
            findViewById<TextViewMontserratMedium>(R.id.title_tv).text = getString(R.string.garrano_x_corporate,Prefs.getString("corporateName",""))
        }

        setButtonsStateListAnimator()
    }

    private fun setButtonsStateListAnimator() {
        findViewById<CardView>(R.id.refill_btn).stateListAnimator =
            AnimatorInflater.loadStateListAnimator(
                this, R.animator.button_click_animation_cardview
            )
    }

    /**
     * Uses the same size mapping as HydrationRefillActivity: SMALL 300, MEDIUM 500, LARGE 700, and
     * any other id 300. A null feature throws at the !!.
     */
    private fun createHydrationRefill(feature: Feature?) {
        kProgress = KProgress.showProgressNoLabel(this)
        var quantity = 300.0
        when (feature!!.id) {
            Constants.SMALL -> {
                quantity = 300.0
            }

            Constants.MEDIUM -> {
                quantity = 500.0
            }
            Constants.LARGE -> {
                quantity = 700.0
            }
        }
        val hydrationRefill = HydrationRefill(
            userId = Prefs.getString("uid", ""),
            quantity = quantity
        )
        val bundle = Bundle()
        bundle.putString("ML", quantity.toInt().toString())
        // The amount is logged as whole millilitres, "700" for the button's LARGE feature.
        FirebaseAnalyticsUtil.logEvent("HYDRA_REFILL", bundle)
        hydrationRefillService.save(hydrationRefill, object : DefaultCallback<HydrationRefill>() {
            // Success dismisses the HUD and finishes this screen before starting
            // HomeRefilledActivity with a quantity extra of 1.0.
            override fun onSuccess(response: HydrationRefill?) {
                runOnUiThread {
                    kProgress?.dismiss()
                    finish()
                    val intent = Intent(this@RefillFromHomeActivity, HomeRefilledActivity::class.java)
                    intent.putExtra("quantity",1.0)
                    startActivity(intent)
                }
            }

            override fun onFailure(error: String, code: Int) {
                // As in onSuccess, dismissing the HUD and showing the dialog run on the UI thread.
                runOnUiThread {
                    kProgress?.dismiss()
                    showErrorDialog(error)
                }
            }
        })
    }

    /**
     * Shows the error text in a cancelable WaitingToRefillDialog tagged "dialog", and stores false
     * under "firsTimeFriends" on every failure.
     */
    private fun showErrorDialog(error: String) {
        errorDialogRefill = WaitingToRefillDialog.newInstance(error)
        errorDialogRefill?.isCancelable = true
        errorDialogRefill?.show(supportFragmentManager, "dialog")
        Prefs.putBoolean("firsTimeFriends", false)
    }
}
