/*
 * Lets the user name a new bottle and either pick a bottle type fetched from the bottle type
 * service or turn on a switch for having no such bottle. A placeholder adapter fills the list
 * until the fetch succeeds, after which setRecyclerView builds the real adapter. The switch and
 * the list are kept exclusive: turning the switch on clears the selected type and rebuilds the
 * list, and tapping a type turns the switch off. The continue button checks the name and the
 * choice, then opens SelectBottleFeaturesActivity with the name when the switch is on, or
 * NFCBottleActivity with the name and the type id otherwise.
 */
package com.garrano.closcawater.view.bottle

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.BottleTypesListAdapter
import com.garrano.closcawater.adapter.BottlesListAdapter
import com.garrano.closcawater.component.EditTextMontserratMedium
import com.garrano.closcawater.component.TextViewMontserratMedium
import com.garrano.closcawater.model.Bottle
import com.garrano.closcawater.model.BottleType
import com.garrano.closcawater.service.product.BottleService
import com.garrano.closcawater.service.product.BottleTypeService
import com.garrano.closcawater.service.product.IBottleService
import com.garrano.closcawater.service.product.IBottleTypeService
import com.garrano.closcawater.util.Constants
import com.garrano.closcawater.util.DialogUtil
import com.garrano.closcawater.util.FirebaseAnalyticsUtil
import com.garrano.closcawater.view.CustomDialog
import com.garrano.closcawater.view.home.ParentActivity
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.utils.ErrorUtil
import com.torradex.baseandroidlibrary.utils.KProgress
import com.kaopiz.kprogresshud.KProgressHUD
import com.pixplicity.easyprefs.library.Prefs
import okhttp3.Headers

class SelectBottleTypeActivity : ParentActivity() {

    private var bottleTypeService: IBottleTypeService = BottleTypeService.instance
    private var bottleService: IBottleService = BottleService.instance

    private var kProgress: KProgressHUD? = null

    private var bottleTypesAdapter: BottleTypesListAdapter? = null
    /**
     * Null until a type row is tapped; reset to null whenever the switch is turned on.
     */
    private var selectedBottleType: BottleType? = null

    /**
     * Null until the fetch succeeds with a list; setRecyclerView is only called once it is
     * non-null, which its !! depends on.
     */
    private var bottleTypes: ArrayList<BottleType>? = null

    private var dialog: CustomDialog? = null

    private val onClickListener = View.OnClickListener {
        when (it) {

            findViewById<CardView>(R.id.continue_button) -> {
                val nameBottleTv = findViewById<EditTextMontserratMedium>(R.id.name_bottle_tv)
                val haventClSwitch = findViewById<SwitchCompat>(R.id.havent_garrano_bottle_switch)
                // The name is checked first; isNullOrEmpty lets a name made only of spaces
                // through.
                if (nameBottleTv.text.isNullOrEmpty()) {
                    showErrorMessage(getString(R.string.write_name_bottle_warning))
                } else if (selectedBottleType == null && !haventClSwitch.isChecked) {
                    showErrorMessage(getString(R.string.select_option_bottle_warning))
                } else {
                    // The switch decides the route; when it is on, selectedBottleType is null
                    // because turning it on cleared it.
                    if (haventClSwitch.isChecked) {
                        val nextActivityIntent =
                            Intent(this@SelectBottleTypeActivity,
                                SelectBottleFeaturesActivity::class.java)
                        nextActivityIntent.putExtra("nameBottle", nameBottleTv.text.toString())
                        startActivity(nextActivityIntent)
                    } else {
                        val nextActivityIntent =
                            Intent(this@SelectBottleTypeActivity, NFCBottleActivity::class.java)
                        nextActivityIntent.putExtra("nameBottle", nameBottleTv.text.toString())
                        // Reaching this branch means the switch is off, so the check above
                        // guarantees a selected type and a non-null id.
                        nextActivityIntent.putExtra("bottleTypeId", selectedBottleType?._id)
                        startActivity(nextActivityIntent)
                    }
                }
            }
            findViewById<ImageView>(R.id.toolbar_left_button) -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_bottle_type)

        setToolbar()

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // The placeholder adapter gets null data and stays in place until a fetched list replaces
        // it.
        setSkeletonRecycler()
        getBottleTypes()

        // Only turning the switch on acts: the selection is cleared and, if types are loaded, the
        // adapter is rebuilt with a null selection; turning it off does nothing here.
        findViewById<SwitchCompat>(R.id.havent_garrano_bottle_switch).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                this@SelectBottleTypeActivity.selectedBottleType = null
                if (this@SelectBottleTypeActivity.bottleTypes != null) {
                    setRecyclerView()
                }
            }
        }

        findViewById<CardView>(R.id.continue_button).setOnClickListener(onClickListener)
    }

    override fun onResume() {
        super.onResume()

        FirebaseAnalyticsUtil.setCurrentScreen(this, "new_bottle_1")
    }

    private fun setToolbar() {
        findViewById<ImageView>(R.id.toolbar_left_button).setOnClickListener(onClickListener)

        val corporateText =
            Prefs.getString("corporateCode", Constants.DEFAULT_CORPORATE_CODE)
        if (corporateText != Constants.DEFAULT_CORPORATE_CODE) {
            findViewById<TextViewMontserratMedium>(R.id.title_tv).text =
                getString(R.string.garrano_x_corporate, Prefs.getString("corporateName", ""))
        }
    }

    private fun setSkeletonRecycler() {
        findViewById<RecyclerView>(R.id.bottle_type_list).adapter =
            BottlesListAdapter(null, this@SelectBottleTypeActivity)
    }

    private fun getBottleTypes() {
        // Headers.of() with no arguments sends no extra headers.
        bottleTypeService.get(
            Headers.of(),
            object : DefaultCallback<ArrayList<BottleType>>() {
                override fun onFailure(response: String, code: Int) {
                    ErrorUtil.showError(response, this@SelectBottleTypeActivity, kProgress)
                }

                override fun onSuccess(bottleTypes: ArrayList<BottleType>?) {
                    // Storing the list and replacing the adapter happen on the UI thread, since
                    // the callback is not assumed to run there.
                    runOnUiThread {
                        this@SelectBottleTypeActivity.bottleTypes = bottleTypes

                        // A null result leaves the placeholder adapter showing.
                        if (this@SelectBottleTypeActivity.bottleTypes != null) {
                            setRecyclerView()
                        }
                    }
                }
            }
        )
    }

    private fun setRecyclerView() {
        // A new adapter is built on each call and given the current selection, whether called
        // after loading or after the switch is turned on.
        bottleTypesAdapter = BottleTypesListAdapter(
            selectedBottleType,
            bottleTypes!!,
            this@SelectBottleTypeActivity
        )
        findViewById<RecyclerView>(R.id.bottle_type_list).adapter = bottleTypesAdapter
        bottleTypesAdapter!!.setOnItemClicked(object : BottleTypesListAdapter.OnItemClickListener {
            override fun onItemClickedListener(bottleType: BottleType) {
                // Unchecking triggers the checked-change listener with false, which does nothing,
                // so the selection set on the next line is kept.
                findViewById<SwitchCompat>(R.id.havent_garrano_bottle_switch).isChecked = false
                selectedBottleType = bottleType
                bottleTypesAdapter?.notifyDataSetChanged()
            }
        })
    }

    private fun createGarranoBottle() {
        kProgress = KProgress.showProgressNoLabel(this@SelectBottleTypeActivity)

        val bottleToSave =
            Bottle(
                name = findViewById<EditTextMontserratMedium>(R.id.name_bottle_tv).text.toString(),
                userId = Prefs.getString("uid", ""),
                bottleTypeId = selectedBottleType?._id ?: ""
            )

        bottleService.save(bottleToSave, object : DefaultCallback<Bottle>() {
            override fun onFailure(response: String, code: Int) {
                ErrorUtil.showError(response, this@SelectBottleTypeActivity, kProgress)
            }

            override fun onSuccess(bottle: Bottle?) {
                runOnUiThread {
                    startActivity(Intent(this@SelectBottleTypeActivity, BottleRegisteredActivity::class.java))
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
