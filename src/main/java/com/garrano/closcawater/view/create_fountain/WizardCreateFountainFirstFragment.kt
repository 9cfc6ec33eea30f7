package com.garrano.closcawater.view.create_fountain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.garrano.closcawater.R

/**
 * Tutorial page with one Lottie animation, layout fragment_wizard_create_fountain_first.
 */
class WizardCreateFountainFirstFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_wizard_create_fountain_first, container, false)
    }

    /**
     * Replays the animation from its start. Does nothing before the view exists.
     */
    fun startAnimation() {
        view?.findViewById<LottieAnimationView>(R.id.wizardAnimation)?.apply {
            cancelAnimation()
            progress = 0f
            playAnimation()
        }
    }
}
