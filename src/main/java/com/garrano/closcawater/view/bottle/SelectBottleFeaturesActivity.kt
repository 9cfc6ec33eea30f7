/*
 * Collects a bottle size and a material from two fixed horizontal lists, then saves a new bottle
 * built from those choices, the name passed in the launching intent and the stored uid. onCreate
 * reads the name, sets up the toolbar and builds both lists; each list's tap callback writes the
 * activity's selected field. The register button checks that both fields are set before
 * createGarranoBottle builds the Bottle, shows a progress HUD and calls the bottle service. On
 * success the HUD is dismissed and BottleRegisteredActivity opens; on failure the HUD is handed to
 * ErrorUtil.
 */
package com.garrano.closcawater.view.bottle

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.BottleFeatureListAdapter
import com.garrano.closcawater.component.TextViewMontserratMedium
import com.garrano.closcawater.model.Bottle
import com.garrano.closcawater.model.Feature
import com.garrano.closcawater.service.product.BottleService
import com.garrano.closcawater.service.product.IBottleService
import com.garrano.closcawater.util.Constants
import com.garrano.closcawater.util.DialogUtil
import com.garrano.closcawater.util.FirebaseAnalyticsUtil
import com.garrano.closcawater.util.HorizontaLinearLayoutManager
import com.garrano.closcawater.view.home.ParentActivity
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.utils.ErrorUtil
import com.torradex.baseandroidlibrary.utils.KProgress
import com.kaopiz.kprogresshud.KProgressHUD
import com.pixplicity.easyprefs.library.Prefs

class SelectBottleFeaturesActivity : ParentActivity() {


    /**
     * Null until the user taps a size row; its id becomes Bottle.size when saving.
     */
    private var selectedBottleSize: Feature? = null
    private var bottleSizeAdapter: BottleFeatureListAdapter? = null
    private var bottleSizes: ArrayList<Feature>? = null

    /**
     * Null until the user taps a material row; its id becomes Bottle.material when saving.
     */
    private var selectedBottleMaterial: Feature? = null
    private var bottleMaterialAdapter: BottleFeatureListAdapter? = null
    private var bottleMaterials: ArrayList<Feature>? = null

    /**
     * Read from the "nameBottle" extra; null if the extra is absent, in which case the bottle is
     * saved with an empty name.
     */
    private var nameBottle: String? = null

    private var bottleService: IBottleService = BottleService.instance

    /**
     * Holds the HUD of the pending save so the success path can dismiss it and the failure path
     * can pass it to ErrorUtil.
     */
    private var kProgress: KProgressHUD? = null

    /**
     * One listener serves both the register button and the toolbar back button; the clicked view
     * is matched by comparing it with the view found by id.
     */
    private val onClickListener = View.OnClickListener {
        when (it) {
            findViewById<CardView>(R.id.register_button) -> {
                // This guard is what makes the !! in createGarranoBottle hold: that method only
                // runs once both selections are non-null.
                if (selectedBottleSize == null || selectedBottleMaterial == null) {
                    showErrorMessage(getString(R.string.select_option_bottle))
                } else {
                    createGarranoBottle()
                }
            }
            // Closing drops any selections made on this screen.
            findViewById<ImageView>(R.id.toolbar_left_button) -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_bottle_features)

        nameBottle = intent.getStringExtra("nameBottle")

        setToolbar()

        // Keeps the soft keyboard hidden when the screen opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        prepareFeatures()

        findViewById<CardView>(R.id.register_button).setOnClickListener(onClickListener)


    }

    override fun onResume() {
        super.onResume()

        FirebaseAnalyticsUtil.setCurrentScreen(this, "new_bottle_2.1")
    }

    private fun setToolbar() {
        findViewById<ImageView>(R.id.toolbar_left_button).setOnClickListener(onClickListener)

        // When no corporate code is stored the default comes back, so the title is only replaced
        // for a stored non-default code.
        val corporateText =
            Prefs.getString("corporateCode", Constants.DEFAULT_CORPORATE_CODE)
        if (corporateText != Constants.DEFAULT_CORPORATE_CODE) {
            findViewById<TextViewMontserratMedium>(R.id.title_tv).text =
                getString(R.string.garrano_x_corporate, Prefs.getString("corporateName", ""))
        }
    }

    private fun prepareFeatures() {
        // Each RecyclerView gets its own layout manager, since one LayoutManager instance can be
        // attached to only one RecyclerView.
        val bottleSizeListManager =
            HorizontaLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        val bottleTypesListManager =
            HorizontaLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        findViewById<RecyclerView>(R.id.bottle_size_list).layoutManager = bottleSizeListManager
        findViewById<RecyclerView>(R.id.bottle_material_list).layoutManager = bottleTypesListManager

        // Sizes are listed in the fixed order small, medium, large; each Feature's first argument
        // is the id later saved as the size.
        bottleSizes = arrayListOf()
        bottleSizes?.add(
            Feature(
                Constants.SMALL,
                R.drawable.ic_small_bottle,
                getString(R.string.small_size),
                getString(R.string.small_size_oz)
            )
        )
        bottleSizes?.add(
            Feature(
                Constants.MEDIUM,
                R.drawable.ic_medium_bottle,
                getString(R.string.medium_size),
                getString(R.string.medium_size_oz)
            )
        )
        bottleSizes?.add(
            Feature(
                Constants.LARGE,
                R.drawable.ic_large_bottle,
                getString(R.string.large_size),
                getString(R.string.large_size_oz)
            )
        )

        // The adapter is given selectedBottleSize as it is now, which is still null because no row
        // can have been tapped yet.
        bottleSizeAdapter = BottleFeatureListAdapter(
            selectedBottleSize,
            bottleSizes!!,
            this@SelectBottleFeaturesActivity
        )
        findViewById<RecyclerView>(R.id.bottle_size_list).adapter = bottleSizeAdapter
        bottleSizeAdapter!!.setOnItemClicked(object : BottleFeatureListAdapter.OnItemClickListener {
            override fun onItemClickedListener(bottleFeature: Feature) {
                // Records the size used by createGarranoBottle, then redraws every row, since the
                // previously chosen row may change too.
                selectedBottleSize = bottleFeature
                bottleSizeAdapter?.notifyDataSetChanged()
            }
        })

        // Materials use the three-argument Feature form, without the second text used for the
        // sizes.
        bottleMaterials = arrayListOf()
        bottleMaterials?.add(
            Feature(
                Constants.ALUMINUM,
                R.drawable.ic_aluminum_bottle,
                getString(R.string.aluminum_bottle)
            )
        )
        bottleMaterials?.add(
            Feature(
                Constants.PLASTIC,
                R.drawable.ic_plastic_bottle,
                getString(R.string.plastic_bottle)
            )
        )
        bottleMaterials?.add(
            Feature(
                Constants.CRYSTAL,
                R.drawable.ic_cristal_bottle,
                getString(R.string.crystal_bottle)
            )
        )

        bottleMaterialAdapter = BottleFeatureListAdapter(
            selectedBottleMaterial,
            bottleMaterials!!,
            this@SelectBottleFeaturesActivity
        )
        findViewById<RecyclerView>(R.id.bottle_material_list).adapter = bottleMaterialAdapter
        bottleMaterialAdapter!!.setOnItemClicked(object : BottleFeatureListAdapter.OnItemClickListener {
                override fun onItemClickedListener(bottleFeature: Feature) {
                    // Same pattern as the size list: the tapped material feeds
                    // createGarranoBottle, and all rows are redrawn.
                    selectedBottleMaterial = bottleFeature
                    bottleMaterialAdapter?.notifyDataSetChanged()
                }
            })

    }

    private fun createGarranoBottle() {
        // The HUD is shown before the request and stays up until the success path dismisses it or
        // ErrorUtil receives it.
        kProgress =
            KProgress.showProgressNoLabel(this@SelectBottleFeaturesActivity)

        // userId falls back to an empty string when no uid is stored.
        val bottleToSave =
            Bottle(
                name = nameBottle ?: "",
                userId = Prefs.getString("uid", ""),
                material = selectedBottleMaterial!!.id,
                size = selectedBottleSize!!.id
            )

        // The save runs through a callback; the success path switches to the UI thread before it
        // touches the HUD or starts an activity.
        bottleService.save(bottleToSave, object : DefaultCallback<Bottle>() {
            override fun onFailure(response: String, code: Int) {
                ErrorUtil.showError(response, this@SelectBottleFeaturesActivity, kProgress)
            }

            override fun onSuccess(bottle: Bottle?) {
                runOnUiThread {
                    FirebaseAnalyticsUtil.logEvent("BOTTLE_CREATE", null)
                    kProgress?.dismiss()
                    // This activity is not finished after starting the next one, so it stays on
                    // the back stack.
                    startActivity(Intent(this@SelectBottleFeaturesActivity, BottleRegisteredActivity::class.java))
                }
            }
        })
    }

    /**
     * Shows a warning dialog whose title and button text come from string resources.
     */
    private fun showErrorMessage(message: String) {
        DialogUtil.showCustomDialog(
            supportFragmentManager,
            getString(R.string.warning),
            message,
            false,
            getString(R.string.accept),
            false,
            null
        )
    }
}
