/*
 * Builds the help center screen, showing a fixed list of thirteen Help entries through
 * HelpListAdapter in a RecyclerView and starting another activity when an entry is tapped. Entries
 * 1 to 12 open HelpCenterDetailActivity with the entry id passed as the "helpCenterType" extra.
 * Entry 13 starts WizardActivity or CorporateWizardActivity with "fromHelper" set to true. Both
 * the screen title and the choice of wizard depend on whether the "corporateCode" preference
 * differs from Constants.DEFAULT_CORPORATE_CODE. One click listener serves both the back arrow and
 * the contact card, and tells them apart by comparing the clicked view with each looked-up view.
 */
package com.garrano.closcawater.view.help_center

import android.animation.AnimatorInflater
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.HelpListAdapter
import com.garrano.closcawater.component.TextViewMontserratMedium
import com.garrano.closcawater.model.Help
import com.garrano.closcawater.util.Constants
import com.garrano.closcawater.util.EmailUtil
import com.garrano.closcawater.util.FirebaseAnalyticsUtil
import com.garrano.closcawater.view.corporate_wizard.CorporateWizardActivity
import com.garrano.closcawater.view.home.ParentActivity
import com.garrano.closcawater.view.wizard.WizardActivity
import com.pixplicity.easyprefs.library.Prefs
import java.io.Serializable
import java.util.ArrayList

class HelpCenterActivity: ParentActivity() {

    private var helps : ArrayList<Help>? = null
    private var helpAdapter : HelpListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_center)

        findViewById<ImageView>(R.id.toolbar_left_button).setOnClickListener(onClickListener)
        findViewById<CardView>(R.id.contact_us_btn).setOnClickListener(onClickListener)

        // When no corporate code is stored, getString returns the default, the comparison fails
        // and the layout's own title stays.
        if(Prefs.getString("corporateCode", Constants.DEFAULT_CORPORATE_CODE) != Constants.DEFAULT_CORPORATE_CODE)
            findViewById<TextViewMontserratMedium>(R.id.title_tv).text = getString(R.string.garrano_x_corporate, Prefs.getString(
                "corporateName", ""))

        // Both helpers look views up by id, so they must run after setContentView.
        setButtonAnimation()
        setHelps()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen is reported as "help" again when the user comes back
        // from a detail page or the wizard.
        FirebaseAnalyticsUtil.setCurrentScreen(this, "help")
    }

    private fun setHelps(){
        helps = ArrayList()
        // The ids double as the "helpCenterType" values that HelpCenterDetailActivity.setData
        // switches on, so ids 1 to 12 must match its branches.
        helps?.add(Help(1, R.drawable.bottle_refill_help, getString(R.string.help_center_1_title)))
        helps?.add(Help(2, R.drawable.how_refill_help, getString(R.string.help_center_2_title)))
        helps?.add(Help(3, R.drawable.bottle_question_help, getString(R.string.help_center_3_title)))
        helps?.add(Help(4, R.drawable.how_add_fountain_help, getString(R.string.help_center_4_title)))
        helps?.add(Help(5, R.drawable.clock_icon_help, getString(R.string.help_center_5_title)))
        helps?.add(Help(6, R.drawable.reject_fountain_help, getString(R.string.help_center_6_title)))
        helps?.add(Help(7, R.drawable.how_add_private_fountain_help, getString(R.string.help_center_7_title)))
        helps?.add(Help(8, R.drawable.heart_help, getString(R.string.help_center_8_title)))
        helps?.add(Help(9, R.drawable.icon_settings_challenges, getString(R.string.help_center_9_title)))
        helps?.add(Help(10, R.drawable.garrano_coin, getString(R.string.help_center_10_title)))
        helps?.add(Help(11, R.drawable.medal_icon, getString(R.string.help_center_11_title)))
        helps?.add(Help(12, R.drawable.join_challenge_help, getString(R.string.help_center_12_title)))
        helps?.add(Help(13, R.drawable.icon_onboarding, getString(R.string.help_center_13_title)))

        // The adapter gets the list that was just filled, and taps come back through the listener
        // set below.
        helpAdapter = HelpListAdapter(helps!!, this)
        findViewById<RecyclerView>(R.id.help_list).adapter = helpAdapter

        helpAdapter?.setOnItemClicked(object : HelpListAdapter.OnItemClickListener{
            override fun onItemClickedListener(help: Help?) {
                // Item 13 replays the onboarding wizard instead of opening a detail page
                if(help?._id != null && help._id == 13) {
                    // Uses the same corporate-code test as the title in onCreate, so a corporate
                    // user replays CorporateWizardActivity and everyone else replays
                    // WizardActivity.
                    val intent = if(Prefs.getString("corporateCode", Constants.DEFAULT_CORPORATE_CODE) == Constants.DEFAULT_CORPORATE_CODE)
                        Intent(this@HelpCenterActivity, WizardActivity::class.java)
                    else
                        Intent(this@HelpCenterActivity, CorporateWizardActivity::class.java)

                    intent.putExtra("fromHelper", true)
                    startActivity(intent)
                }
                else {
                    val intent = Intent(this@HelpCenterActivity, HelpCenterDetailActivity::class.java)
                    // The Int id is boxed as a Serializable extra. The detail screen reads it with
                    // getIntExtra and a default of 0, so a null id arrives as 0 and matches no
                    // topic.
                    intent.putExtra("helpCenterType", help?._id as Serializable?)
                    startActivity(intent)
                }
            }
        })
    }

    private fun setButtonAnimation() {
        // A state list animator plays the inflated animation as the card's view state changes, for
        // example when it is pressed.
        findViewById<CardView>(R.id.contact_us_btn).stateListAnimator =
            AnimatorInflater.loadStateListAnimator(this, R.animator.button_click_animation_cardview)
    }

    private fun handleClick(view : View) {
        // Compares view references, which works because every id belongs to a single view in this
        // layout.
        if(view == findViewById<ImageView>(R.id.toolbar_left_button)) {
            onBackPressed()
        } else if(view == findViewById<CardView>(R.id.contact_us_btn)) {
            // The event is logged with no parameters before the email is started.
            FirebaseAnalyticsUtil.logEvent("CONTACT_US", null)
            EmailUtil.sendContactEmail(this)
        }
    }

    /**
     * Property initializers run while the activity is constructed, before onCreate, so this
     * listener already exists when onCreate attaches it.
     */
    private val onClickListener = View.OnClickListener {
        handleClick(it)
    }
}
