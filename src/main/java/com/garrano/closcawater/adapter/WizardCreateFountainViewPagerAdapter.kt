/*
 * Supplies the three create-fountain wizard pages to a ViewPager in a fixed order.
 */
package com.garrano.closcawater.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.garrano.closcawater.view.create_fountain.WizardCreateFountainFirstFragment
import com.garrano.closcawater.view.create_fountain.WizardCreateFountainSecondFragment
import com.garrano.closcawater.view.create_fountain.WizardCreateFountainThirdFragment

class WizardCreateFountainViewPagerAdapter(fm: FragmentManager): FragmentPagerAdapter(fm) {

    private val COUNT = 3

    /**
     * A new fragment is built on each call. Any position outside 0..2 leaves the fragment null,
     * and the !! then throws, so COUNT must match the branches.
     */
    override fun getItem(position: Int): Fragment {

        var fragment: Fragment? = null

        when (position){
            0 -> {
                fragment = WizardCreateFountainFirstFragment()
            }
            1 -> {
                fragment = WizardCreateFountainSecondFragment()
            }

            2 -> {
                fragment = WizardCreateFountainThirdFragment()
            }
        }

        return fragment!!
    }

    override fun getCount(): Int {
        return COUNT
    }

    /**
     * Titles are 1-based, so position 0 gives "Tab 1".
     */
    override fun getPageTitle(position: Int): CharSequence {
         return "Tab " + (position + 1)
    }

}
