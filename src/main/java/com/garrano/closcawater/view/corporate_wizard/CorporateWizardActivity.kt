/*
 * Fetches the onboarding entries for the corporate id kept in preferences and shows them one per
 * page in a ViewPager. A failed request leaves at once. A successful one sizes the adapter to the
 * list and binds each page's fragment to the matching entry. The skip and next buttons share one
 * listener. Leaving starts HomeMapActivity unless the launching intent set fromHelper, and then
 * finishes this activity.
 */
package com.garrano.closcawater.view.corporate_wizard

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.CorporateWizardViewPagerAdapter
import com.garrano.closcawater.component.ButtonMontserratMedium
import com.garrano.closcawater.model.Onboarding
import com.garrano.closcawater.service.onboarding.IOnboardingService
import com.garrano.closcawater.service.onboarding.OnboardingService
import com.garrano.closcawater.view.home.HomeMapActivity
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.pixplicity.easyprefs.library.Prefs
import okhttp3.Headers

class CorporateWizardActivity : AppCompatActivity() {

    /**
     * Nullable, so when no instance is returned the ?. call sends no request and the screen stays
     * as first inflated.
     */
    private var onboardingService: IOnboardingService? = OnboardingService.getInstance()
    /**
     * Assigned only inside onSuccess, so until the request succeeds the next button does nothing.
     */
    var viewPager: ViewPager? = null
    /**
     * When true, every exit path only finishes this activity instead of also opening
     * HomeMapActivity.
     */
    var fromHelper: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_wizard)

        // Read before getOnboarding so the callbacks and the click listener see the final value. A
        // missing extra or a null intent gives false.
        fromHelper = intent?.getBooleanExtra("fromHelper", false) ?: false
        getOnboarding()
    }

    private fun getOnboarding() {
        // The stored id is placed inside the filter header as an ObjectId expression for the
        // request.
        val corporateId = Prefs.getString("corporateId", "")
        onboardingService?.get(
            Headers.of("filter", "{\"corporateId\": ObjectId(\"$corporateId\")}"),
            object : DefaultCallback<ArrayList<Onboarding>>() {
                // Any failure exits exactly as the skip button does, so the user never sees an
                // empty wizard.
                override fun onFailure(error: String, code: Int) {
                    // Both callbacks wrap their work in runOnUiThread so that view lookups and
                    // activity starts run on the main thread.
                    runOnUiThread {
                        if (!fromHelper)
                            startActivity(
                                Intent(
                                    applicationContext,
                                    HomeMapActivity::class.java
                                )
                            )
                        finish()
                    }
                }

                override fun onSuccess(response: ArrayList<Onboarding>?) {
                    runOnUiThread {
                        viewPager = findViewById(R.id.viewPager)
                        if (viewPager != null) {
                            val adapter =
                                CorporateWizardViewPagerAdapter(supportFragmentManager)
                            // One page per entry, and a null response gives zero pages.
                            adapter.count = response?.size ?: 0
                            viewPager?.adapter = adapter

                            viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                                override fun onPageScrollStateChanged(state: Int) {

                                }

                                override fun onPageScrolled(
                                    position: Int,
                                    positionOffset: Float,
                                    positionOffsetPixels: Int
                                ) {

                                }

                                // Binds the entry at the selected index to that page's fragment.
                                // The cast requires the adapter to create CorporateWizardFragment
                                // pages.
                                override fun onPageSelected(position: Int) {
                                    val fragment =
                                        adapter.instantiateItem(viewPager!!, position) as CorporateWizardFragment
                                    fragment.setData(response?.get(position))
                                }
                            })

                            // onPageSelected does not fire for the initial page, so page 0 is
                            // bound by hand, once finishUpdate has committed it and made its view.
                            val fragment =
                                adapter.instantiateItem(viewPager!!, 0) as CorporateWizardFragment
                            adapter.finishUpdate(viewPager!!)
                            // getOrNull keeps an empty list from throwing here. For example, zero
                            // entries pass null, so the fragment shows an empty title and the
                            // fallback description.
                            fragment.setData(response?.getOrNull(0))
                        }

                        // The buttons are wired only after a successful response, so before then
                        // taps do nothing.
                        findViewById<ButtonMontserratMedium>(R.id.skip_button).setOnClickListener(
                            onClickListener
                        )
                        findViewById<ButtonMontserratMedium>(R.id.next_button).setOnClickListener(
                            onClickListener
                        )
                    }
                }
            }
        )
    }

    /**
     * One listener for both buttons, dispatched on the clicked view's id.
     */
    private val onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.skip_button -> {
                if (!fromHelper)
                    startActivity(Intent(this, HomeMapActivity::class.java))
                finish()
            }
            R.id.next_button -> {
                if (viewPager != null) {
                    // Leaves when the current page is the last one. For example, with 3 pages,
                    // currentItem 2 is at least 3-1 and exits, while currentItem 1 advances to 2.
                    // With no adapter the count defaults to 1, so any page exits.
                    if ((viewPager?.currentItem ?: 0) >= (viewPager?.adapter?.count ?: 1) - 1) {
                        if (!fromHelper)
                            startActivity(Intent(this, HomeMapActivity::class.java))
                        finish()
                    } else
                        viewPager?.setCurrentItem((viewPager?.currentItem ?: 0) + 1, true)
                }
            }
        }
    }
}
