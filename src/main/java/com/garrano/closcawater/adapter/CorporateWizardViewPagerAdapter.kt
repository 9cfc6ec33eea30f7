/*
 * Pages through the corporate wizard, creating a new CorporateWizardFragment for each position.
 * There are 4 pages unless setCount changes that, and each page is titled "Tab n", counting from
 * 1.
 */
package com.garrano.closcawater.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.garrano.closcawater.view.corporate_wizard.CorporateWizardFragment

class CorporateWizardViewPagerAdapter(fm: FragmentManager): FragmentPagerAdapter(fm) {

    private var count = 4

    override fun getItem(position: Int): Fragment {
        return CorporateWizardFragment()
    }

    override fun getCount(): Int {
        return count
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return "Tab ${position + 1}"
    }

    /**
     * Nothing here tells the pager that the count has changed.
     */
    fun setCount(count: Int) {
        this.count = count
    }

}
