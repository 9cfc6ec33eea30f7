/*
 * Shows one fixed onboarding page: onCreateView inflates fragment_wizard_first with attachToRoot
 * false, so the fragment manager adds the view to container itself; the fragment keeps no state.
 */
package com.garrano.closcawater.view.wizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrano.closcawater.R

/**
 * Static onboarding page, layout fragment_wizard_first.
 */
class WizardFirstFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_wizard_first, container, false)
    }
}
