/*
 * Shows a confirmation screen after a bottle is registered, with a toolbar title naming the
 * corporate account when a non-default corporate code is stored. The card button, the toolbar
 * button and the system back key all go to onBackPressed, which returns to the home map instead of
 * the previous screen.
 */
package com.garrano.closcawater.view.bottle

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.garrano.closcawater.R
import com.garrano.closcawater.component.TextViewMontserratMedium
import com.garrano.closcawater.util.Constants
import com.garrano.closcawater.util.FirebaseAnalyticsUtil
import com.garrano.closcawater.view.home.HomeMapActivity
import com.garrano.closcawater.view.home.ParentActivity
import com.pixplicity.easyprefs.library.Prefs

class BottleRegisteredActivity : ParentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bottle_registered)
        setToolbar()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        findViewById<CardView>(R.id.back_button).setOnClickListener(onClickListener)
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalyticsUtil.setCurrentScreen(this, "new_bottle_typ")
    }

    private fun setToolbar() {
        if (Prefs.getString("corporateCode", Constants.DEFAULT_CORPORATE_CODE) != Constants.DEFAULT_CORPORATE_CODE) {
            findViewById<TextViewMontserratMedium>(R.id.title_tv).text = this.getString(R.string.garrano_x_corporate, Prefs.getString("corporateName", ""))
        }
        findViewById<ImageView>(R.id.toolbar_left_button).setOnClickListener(onClickListener)
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP closes every activity above an existing HomeMapActivity in the task,
     * this one included; super is not called.
     */
    override fun onBackPressed() {
        val mainIntent = Intent(this, HomeMapActivity::class.java)
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(mainIntent)
    }

    /**
     * Initialized at construction, before onCreate; findViewById runs only at click time, when the
     * layout exists, and matches the clicked view by equality.
     */
    private val onClickListener = View.OnClickListener {
        when (it) {
            findViewById<CardView>(R.id.back_button) -> onBackPressed()
            findViewById<ImageView>(R.id.toolbar_left_button) -> onBackPressed()
        }
    }
}
