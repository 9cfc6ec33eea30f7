/*
 * Lets the user log a bottle refill and shows how many millilitres they have refilled today.
 * onCreate covers the screen with a skeleton placeholder, builds the bottle-size list, then asks
 * the refill service for today's records of the user stored under "uid" in Prefs. When those
 * records arrive, their quantities are summed and the placeholder is swapped for the total.
 * Tapping a size calls createHydrationRefill, which maps it to millilitres, logs an analytics
 * event and saves the refill; on success it closes this screen and opens HomeRefilledActivity.
 */
package com.garrano.closcawater.view.hydration_refill

import android.animation.AnimatorInflater
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.BottleFeatureListAdapter
import com.garrano.closcawater.component.TextViewMontserratItalic
import com.garrano.closcawater.model.Feature
import com.garrano.closcawater.model.HydrationRefill
import com.garrano.closcawater.service.hydrationRefill.HydrationRefillService
import com.garrano.closcawater.service.hydrationRefill.IHydrationRefillService
import com.garrano.closcawater.util.Constants
import com.garrano.closcawater.util.FirebaseAnalyticsUtil
import com.garrano.closcawater.util.HorizontaLinearLayoutManager
import com.garrano.closcawater.view.WaitingToRefillDialog
import com.garrano.closcawater.view.home.ParentActivity
import com.faltenreich.skeletonlayout.SkeletonLayout
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.utils.ErrorUtil
import com.torradex.baseandroidlibrary.utils.KProgress
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.kaopiz.kprogresshud.KProgressHUD
import com.pixplicity.easyprefs.library.Prefs

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

import okhttp3.Headers

class HydrationRefillActivity : ParentActivity() {

    /**
     * Size last tapped in the list; still null when prepareFeatures hands it to the adapter.
     */
    private var selectedBottleSize: Feature? = null
    private var bottleSizeAdapter: BottleFeatureListAdapter? = null
    private var bottleSizes: ArrayList<Feature>? = null
    /**
     * Progress HUD opened by createHydrationRefill; null before the first save, and also passed to
     * ErrorUtil when loading today's total fails.
     */
    private var kProgress: KProgressHUD? = null
    private var errorDialogRefill: WaitingToRefillDialog? = null
    private var hydrationRefillService : IHydrationRefillService = HydrationRefillService.getInstance()
    private var fromCheckHydration: Boolean = false

    private var isAttached:Boolean = false

    /**
     * Dispatches on the clicked view's id; back_button goes back.
     */
    private val onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.back_button -> {
                onBackPressed()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hydration_refill)
        findViewById<FloatingActionButton>(R.id.back_button).setOnClickListener(onClickListener)
        findViewById<ImageView>(R.id.hydration_refill_img).setOnClickListener(onClickListener)
        findViewById<RelativeLayout>(R.id.hydration_refill_icon_relative).setOnClickListener(onClickListener)
        fromCheckHydration = intent.getBooleanExtra("fromCheckHydration", false)
        setButtonsStateListAnimator()

        // The placeholder stays until getHydrationRefills succeeds, because only its success path
        // calls showOriginal.
        findViewById<SkeletonLayout>(R.id.skeletonLayout).showSkeleton()
        prepareFeatures()
        getHydrationRefills()
    }

    private fun prepareFeatures() {
        val layoutManager = HorizontaLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.bottle_size_list).layoutManager = layoutManager
        bottleSizes = ArrayList()
        bottleSizes?.add(
            Feature(
                Constants.SMALL, R.drawable.ic_small_bottle,
                getString(R.string.small_size), getString(R.string.small_size_oz)
            )
        )
        bottleSizes?.add(
            Feature(
                Constants.MEDIUM, R.drawable.ic_medium_bottle,
                getString(R.string.medium_size), getString(R.string.medium_size_oz)
            )
        )
        bottleSizes?.add(
            Feature(
                Constants.LARGE, R.drawable.ic_large_bottle,
                getString(R.string.large_size), getString(R.string.large_size_oz)
            )
        )
        // The adapter gets the three sizes added above, in small, medium, large order.
        bottleSizeAdapter = BottleFeatureListAdapter(selectedBottleSize, bottleSizes!!, this)
        findViewById<RecyclerView>(R.id.bottle_size_list).adapter = bottleSizeAdapter
        bottleSizeAdapter?.setOnItemClicked(object : BottleFeatureListAdapter.OnItemClickListener {
            override fun onItemClickedListener(feature: Feature) {
                // Storing the selection and redrawing the rows comes first, then the save starts
                // at once, so a single tap both selects and submits a refill.
                selectedBottleSize = feature
                bottleSizeAdapter?.notifyDataSetChanged()
                createHydrationRefill(feature)
            }
        })
    }

    private fun getHydrationRefills() {
        // Formatting today's date without a time and parsing it back yields local midnight: a call
        // at 15:40 gives the millis of 00:00 that day. If parsing throws, startDate stays 0 and
        // the filter covers every refill since the epoch.
        val sdf = SimpleDateFormat("dd/M/yyyy")
        val currentDate = sdf.format(Date())
        var startDate = 0L
        try {
            val mDate = sdf.parse(currentDate)
            startDate = mDate.getTime()
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // Only the user's refills created since the start of today
        val headers = Headers.Builder()
            .add(
                "filter",
                "{\"userId\":\"" + Prefs.getString("uid", "") + "\",\"instance.createdAt\": {\"\$gte\": " + startDate + "}}"
            )
            .build()

        // The service gets the JSON filter as a header: userId must equal the stored "uid" (an
        // empty string if none is stored) and instance.createdAt must be at least startDate.
        hydrationRefillService.getAll(headers, object : DefaultCallback<ArrayList<HydrationRefill>>() {
            override fun onSuccess(response: ArrayList<HydrationRefill>?) {
                runOnUiThread {
                    // Null quantities count as 0. For example, refills of 300, null and 700 give
                    // 1000.0, which is shown as the int 1000.
                    var totalMl = 0.0
                    if (response != null) {
                        for (refill in response) {
                            totalMl += refill.quantity ?: 0.0
                        }
                    }
                    findViewById<TextViewMontserratItalic>(R.id.text_hydration_refill_tv).text =
                        getString(R.string.hydration_refill_text1, totalMl.toInt())
                    findViewById<SkeletonLayout>(R.id.skeletonLayout).showOriginal()
                }
            }

            override fun onFailure(error: String, code: Int) {
                // On failure the skeleton stays up, and kProgress is null unless a save was
                // started earlier.
                ErrorUtil.showError(error, this@HydrationRefillActivity, kProgress)
            }
        })
    }

    /**
     * Shows a progress HUD, then maps the size id to millilitres: SMALL 300, MEDIUM 500, LARGE
     * 700, and any other id keeps the default 300. A null feature throws at the !! before anything
     * is sent. The analytics event carries the amount as a whole-number string, for example "500".
     * On success the HUD is dismissed, this screen finishes and HomeRefilledActivity starts with a
     * quantity extra of 1.0; on failure the HUD is dismissed and the error dialog opens.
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
        FirebaseAnalyticsUtil.logEvent("HYDRA_REFILL", bundle)
        hydrationRefillService.save(hydrationRefill, object : DefaultCallback<HydrationRefill>() {
            override fun onSuccess(response: HydrationRefill?) {
                runOnUiThread {
                    kProgress?.dismiss()
                    finish()
                    val intent = Intent(this@HydrationRefillActivity, HomeRefilledActivity::class.java)
                    intent.putExtra("quantity",1.0)
                    startActivity(intent)
                }
            }

            override fun onFailure(error: String, code: Int) {
                kProgress?.dismiss()
                showErrorDialog(error)
            }
        })
    }

    /**
     * Shows the error text in a cancelable WaitingToRefillDialog tagged "dialog", and stores false
     * under the "firsTimeFriends" preference each time it is called.
     */
    private fun showErrorDialog(error: String) {
        errorDialogRefill = WaitingToRefillDialog.newInstance(error)
        errorDialogRefill?.isCancelable = true
        errorDialogRefill?.show(supportFragmentManager, "dialog")
        Prefs.putBoolean("firsTimeFriends", false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isAttached = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isAttached = false
    }

    /**
     * Gives the refill icon a translation-z press animation and the back button the cardview press
     * animation.
     */
    private fun setButtonsStateListAnimator() {
        findViewById<RelativeLayout>(R.id.hydration_refill_icon_relative).stateListAnimator =
            AnimatorInflater.loadStateListAnimator(
                this, R.animator.button_click_animation_translation_z
            )
        findViewById<FloatingActionButton>(R.id.back_button).stateListAnimator =
            AnimatorInflater.loadStateListAnimator(
                this, R.animator.button_click_animation_cardview
            )
    }

    /**
     * Reports the screen name hydra_refill to analytics each time the screen returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        FirebaseAnalyticsUtil.setCurrentScreen(this@HydrationRefillActivity, "hydra_refill")
    }
}
