/*
 * Supplies the five onboarding wizard pages to a ViewPager in a fixed order, creating a new
 * fragment for each requested position.
 */
package com.garrano.closcawater.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.garrano.closcawater.view.wizard.WizardFirstFragment
import com.garrano.closcawater.view.wizard.WizardFiveFragment
import com.garrano.closcawater.view.wizard.WizardFourthFragment
import com.garrano.closcawater.view.wizard.WizardSecondFragment
import com.garrano.closcawater.view.wizard.WizardThirdFragment

class WizardViewPagerAdapter(fm: FragmentManager): FragmentPagerAdapter(fm) {

    private val COUNT = 5

    /**
     * Positions 0 to 4 map to the first through fifth fragments. Any other position leaves the
     * fragment null, and the !! then throws a NullPointerException, so COUNT must stay equal to
     * the number of branches.
     */
    override fun getItem(position: Int): Fragment {

        var fragment: Fragment? = null

        when (position){
            0 -> {
                fragment = WizardFirstFragment()
            }
            1 -> {
                fragment = WizardSecondFragment()
            }

            2 -> {
                fragment = WizardThirdFragment()
            }

            3 -> {
                fragment = WizardFourthFragment()
            }
            4 -> {
                fragment = WizardFiveFragment()
            }
        }

        return fragment!!
    }

    override fun getCount(): Int {
        return COUNT
    }

    /**
     * Titles are 1-based, so position 4 gives "Tab 5".
     */
    override fun getPageTitle(position: Int): CharSequence {
         return "Tab " + (position + 1)
    }

}
