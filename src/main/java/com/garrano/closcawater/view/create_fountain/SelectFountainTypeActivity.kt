/*
 * Shows fountain categories as cards and opens the creation flow for the category tapped. One
 * click listener maps each view id to a pair of a fixed type key and its localized label.
 * goToCreateFountain passes that pair as the "type" extra, and the label decides whether the
 * public screen or the private first-step screen opens. onCreate attaches the listener and the
 * same press animation to each registered card. setToolbar changes the title when a non-default
 * corporate code is stored in preferences.
 */
package com.garrano.closcawater.view.create_fountain

import android.animation.AnimatorInflater
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.garrano.closcawater.R
import com.garrano.closcawater.component.TextViewMontserratMedium
import com.garrano.closcawater.util.Constants
import com.garrano.closcawater.util.FirebaseAnalyticsUtil
import com.garrano.closcawater.view.home.ParentActivity
import com.pixplicity.easyprefs.library.Prefs

import java.io.Serializable

class SelectFountainTypeActivity() : ParentActivity() {

    /**
     * The cards and the toolbar back button share this listener, and clicks from ids it does not
     * list do nothing. In each pair the first value is a fixed key and the second comes from
     * string resources, so the label changes with the device language.
     */
    private val onClickListener =
        View.OnClickListener { view ->
            when (view.id) {
                R.id.toolbar_left_button -> onBackPressed()
                R.id.public_fountain_button -> goToCreateFountain(Pair("PUBLIC", getString(R.string.public_word)))
                R.id.restaurant_button -> goToCreateFountain(Pair("RESTAURANT", getString(R.string.restaurant)))
                R.id.cafe_button -> goToCreateFountain(Pair("CAFE_BAR", getString(R.string.cafe_bar)))
                R.id.hotel_button -> goToCreateFountain(Pair("HOTEL_HOSTEL", getString(R.string.hotel_hostel)))
                R.id.shop_button -> goToCreateFountain(Pair("SHOP", getString(R.string.shop)))
                R.id.others_button -> goToCreateFountain(Pair("OTHERS", getString(R.string.others)))
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_fountain_type)

        findViewById<CardView>(R.id.restaurant_button).setOnClickListener(onClickListener)
        findViewById<CardView>(R.id.cafe_button).setOnClickListener(onClickListener)
        findViewById<CardView>(R.id.hotel_button).setOnClickListener(onClickListener)
        findViewById<CardView>(R.id.shop_button).setOnClickListener(onClickListener)
        findViewById<CardView>(R.id.others_button).setOnClickListener(onClickListener)

        setToolbar()

        // Each card loads its own animator from the same resource instead of sharing a single
        // instance.
        findViewById<CardView>(R.id.restaurant_button).stateListAnimator =
            AnimatorInflater.loadStateListAnimator(
                this,
                R.animator.button_click_animation_cardview
            )
        findViewById<CardView>(R.id.cafe_button).stateListAnimator =
            AnimatorInflater.loadStateListAnimator(
                this,
                R.animator.button_click_animation_cardview
            )
        findViewById<CardView>(R.id.hotel_button).stateListAnimator =
            AnimatorInflater.loadStateListAnimator(
                this,
                R.animator.button_click_animation_cardview
            )
        findViewById<CardView>(R.id.shop_button).stateListAnimator =
            AnimatorInflater.loadStateListAnimator(
                this,
                R.animator.button_click_animation_cardview
            )
        findViewById<CardView>(R.id.others_button).stateListAnimator =
            AnimatorInflater.loadStateListAnimator(
                this,
                R.animator.button_click_animation_cardview
            )

    }

    override fun onResume() {
        super.onResume()

        // The screen name is reported again each time the activity returns to the foreground.
        FirebaseAnalyticsUtil.setCurrentScreen(this, "fountain_private_create_1")

    }

    private fun goToCreateFountain(type: Pair<String, String>) {
        val bundle = Bundle()
        bundle.putSerializable("type", type as Serializable)

        // Routing compares the localized label with the literal "Public". A label of "Public"
        // opens CreatePublicFountainActivity, and every other label, such as the restaurant one,
        // opens the private step-one screen.
        var intent = if (type.second == "Public") {
            Intent(this, CreatePublicFountainActivity::class.java)
        } else {
            Intent(this, CreatePrivateFountainStep1Activity()::class.java)
        }

        // The whole pair goes in the "type" extra, and the cast holds because Kotlin's Pair
        // implements Serializable.
        intent.putExtra("type", type as Serializable)
        startActivity(intent)
    }

    private fun setToolbar(){
        findViewById<ImageView>(R.id.toolbar_left_button).setOnClickListener(onClickListener)

        // A missing "corporateCode" reads as the default code, so the layout's own title stays
        // unless a different code has been saved.
        if (Prefs.getString("corporateCode", Constants.DEFAULT_CORPORATE_CODE) != Constants.DEFAULT_CORPORATE_CODE) {
            findViewById<TextViewMontserratMedium>(R.id.title_tv).text = getString(R.string.garrano_x_corporate, Prefs.getString("corporateName", ""))
        }
    }

}
