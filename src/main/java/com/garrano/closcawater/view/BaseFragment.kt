/*
 * Base fragment whose back handling disposes its LocationHelper, posts a sticky OnBackEvent and
 * pops itself through ViewUtils, and which can unwind its child back stack to the first entry.
 */
package com.garrano.closcawater.view

import androidx.fragment.app.Fragment

import com.garrano.closcawater.event.OnBackEvent
import com.garrano.closcawater.util.LocationHelper
import com.garrano.closcawater.util.ViewUtils
import com.garrano.closcawater.util.listener.OnBackPressed

import org.greenrobot.eventbus.EventBus

open class BaseFragment : Fragment(), OnBackPressed {

    private val locationHelper = LocationHelper()

    override fun onBackPressed() {
        locationHelper.dispose()
        // Sticky, so a subscriber that registers after this pop still receives the event.
        EventBus.getDefault().postSticky(OnBackEvent())
        ViewUtils.fragmentPop(requireFragmentManager())
    }

    fun goToMainFragment() {
        // The range end is computed once; with 3 entries it queues 2 pops, leaving the first
        // entry.
        for (i in 0 until childFragmentManager.backStackEntryCount - 1)
            childFragmentManager.popBackStack()
    }

}
