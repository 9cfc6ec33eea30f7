/*
 * Shows the pager adapter's pages in a ViewPager and keeps a page indicator in step with the
 * selected page. Skip and Next share one click listener. Next advances one page with a smooth
 * scroll until the last page, where it calls leaveWizard, as Skip does. The fromHelper flag is
 * read once from the intent and decides what leaving does.
 */
package com.garrano.closcawater.view.wizard

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.WizardViewPagerAdapter
import com.garrano.closcawater.component.ButtonMontserratMedium
import com.garrano.closcawater.view.auth.LoginActivity
import com.rd.PageIndicatorView

/**
 * First-run onboarding: five static pages. Leaving it goes to login, unless it was opened from the
 * help center, which only closes it.
 */
class WizardActivity : AppCompatActivity() {

    var viewPager: ViewPager? = null
    /**
     * False when the extra is missing, which sends the user to login on leaving.
     */
    var fromHelper: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_wizard)

        fromHelper = intent?.getBooleanExtra("fromHelper", false) ?: false

        val adapter = WizardViewPagerAdapter(supportFragmentManager)
        val pageIndicatorView = findViewById<PageIndicatorView>(R.id.pageIndicatorView)
        // The dot count comes from the adapter, so the indicator follows any change to the number
        // of pages there.
        pageIndicatorView.count = adapter.count
        pageIndicatorView.selection = 0

        viewPager = findViewById(R.id.viewPager)
        viewPager?.adapter = adapter
        // Swipes and Next presses both reach onPageSelected, so the indicator follows either one.
        viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                pageIndicatorView.selection = position
            }
        })

        findViewById<ButtonMontserratMedium>(R.id.skip_button).setOnClickListener(onClickListener)
        findViewById<ButtonMontserratMedium>(R.id.next_button).setOnClickListener(onClickListener)
    }

    private fun leaveWizard() {
        // finish runs in both branches, so the wizard is always closed when it is left.
        if (!fromHelper)
            startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    private val onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.skip_button -> leaveWizard()
            R.id.next_button -> {
                // Next on the last page leaves the wizard like Skip.
                if ((viewPager?.currentItem ?: 0) >= (viewPager?.adapter?.count ?: 1) - 1)
                    leaveWizard()
                else
                    viewPager?.setCurrentItem((viewPager?.currentItem ?: 0) + 1, true)
            }
        }
    }
}
