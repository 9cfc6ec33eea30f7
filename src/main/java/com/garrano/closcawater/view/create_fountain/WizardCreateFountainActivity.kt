/*
 * Hosts a three-page swipeable introduction and a card that opens the public fountain creation
 * screen. The pager gets its pages from WizardCreateFountainViewPagerAdapter. Each time a page is
 * selected, the listener fetches that position's fragment, replays its animation and reports a
 * per-page screen name to analytics. The back button and the create card share one click listener,
 * which is set after the pager is configured.
 */
package com.garrano.closcawater.view.create_fountain

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.ViewPager

import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.WizardCreateFountainViewPagerAdapter
import com.garrano.closcawater.util.FirebaseAnalyticsUtil

class WizardCreateFountainActivity : AppCompatActivity() {

    /**
     * This is assigned in onCreate from findViewById. The page listener dereferences it with !!,
     * so it must stay non-null once the listener is registered.
     */
    var viewPager: ViewPager? = null

    private val onClickListener =
        View.OnClickListener { view ->
            when (view.id) {
                R.id.back_button -> onBackPressed()
                R.id.create_fountain_button -> startActivity(
                    Intent(
                        this,
                        CreatePublicFountainActivity::class.java
                    )
                )
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wizard_create_fountain)

        viewPager = findViewById(R.id.viewPager)

        // The adapter and page listener are only attached when the layout contains the pager, but
        // the buttons below are wired either way.
        if (viewPager != null) {
            val adapter = WizardCreateFountainViewPagerAdapter(supportFragmentManager)
            viewPager?.adapter = adapter

            viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                // ViewPager calls this only when the selected page changes, so the page shown at
                // launch gets no animation replay or analytics report from here.
                override fun onPageSelected(position: Int) {

                    when (position) {
                        // Each cast expects the adapter to hold the first, second and third wizard
                        // fragments at positions 0, 1 and 2. Any other order throws
                        // ClassCastException on selection.
                        0 -> {
                            (adapter.instantiateItem(
                                viewPager!!,
                                position
                            ) as WizardCreateFountainFirstFragment).startAnimation()

                            FirebaseAnalyticsUtil.setCurrentScreen(
                                this@WizardCreateFountainActivity,
                                "wizard_1"
                            )
                        }

                        1 -> {
                            (adapter.instantiateItem(
                                viewPager!!,
                                position
                            ) as WizardCreateFountainSecondFragment).startAnimation()

                            FirebaseAnalyticsUtil.setCurrentScreen(
                                this@WizardCreateFountainActivity,
                                "wizard_2"
                            )
                        }
                        2 -> {
                            (adapter.instantiateItem(
                                viewPager!!,
                                position
                            ) as WizardCreateFountainThirdFragment).startAnimation()

                            FirebaseAnalyticsUtil.setCurrentScreen(
                                this@WizardCreateFountainActivity,
                                "wizard_3"
                            )
                        }

                    }
                }

                // Scroll offsets and scroll state are ignored because only completed page
                // selections trigger work.
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }

        // Both views use the same listener, which tells them apart by view id.
        findViewById<CardView>(R.id.create_fountain_button).setOnClickListener(onClickListener)
        findViewById<ImageView>(R.id.back_button).setOnClickListener(onClickListener)

    }

    override fun onResume() {
        super.onResume()

    }
}
