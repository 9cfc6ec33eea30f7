/*
 * Shows the fountains of one challenge. onCreate reads a serialized Challenge from the launching
 * intent under "challenge", sets the screen title, fills the fountain list from the challenge's
 * fountainsInfo and loads its background image. Without that extra, only the toolbar back button
 * is wired and the list stays without an adapter. Tapping a fountain row opens
 * FountainDetailActivity for that fountain.
 */
package com.garrano.closcawater.view.challenge

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.garrano.closcawater.App
import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.FountainsListAdapter
import com.garrano.closcawater.component.TextViewMontserratMedium
import com.garrano.closcawater.model.Challenge
import com.garrano.closcawater.model.ChallengeSubscription
import com.garrano.closcawater.model.Fountain
import com.garrano.closcawater.service.challenge.ChallengeService
import com.garrano.closcawater.util.ImageInfoUtil
import com.garrano.closcawater.util.listener.RecyclerItemClickListener
import com.garrano.closcawater.view.fountain.FountainDetailActivity
import com.garrano.closcawater.view.home.ParentActivity
import com.kaopiz.kprogresshud.KProgressHUD

class ChallengeFountainsActivity : ParentActivity() {

    private var challenge : Challenge? = null
    private var challengeSubscription : ChallengeSubscription? = null

    private var isChallengeCompleted = false

    private var kProgress : KProgressHUD? = null
    private var challengeService : ChallengeService = ChallengeService.getInstance()

    /**
     * The clicked view is compared with the view looked up by id, so only the toolbar back button
     * leads to back navigation.
     */
    private val onClickListener = View.OnClickListener {
        when(it) {
            findViewById<ImageView>(R.id.toolbar_left_button) -> {
                onBackPressed()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_challenge_fountains)

        findViewById<ImageView>(R.id.toolbar_left_button).setOnClickListener(onClickListener)

        if(intent.hasExtra("challenge")) {
            challenge = intent?.getSerializableExtra("challenge") as Challenge
            // The title is a fixed string resource, not taken from the challenge.
            findViewById<TextViewMontserratMedium>(R.id.title_tv).text = getString(R.string.multirefill_challenge_fountains_detail)
            setFountainList(challenge?.fountainsInfo)

            setImage()
        }
    }

    private fun setImage() {
        // The image is requested only when the challenge has a background file route; otherwise
        // the layout's own image and background stay.
        if (challenge?.backgroundInfo?.fileRoute != null) {
            // The stored route is turned into a loadable address by ImageInfoUtil.getImageRouteS3
            // before Glide fetches it into challenge_image.
            Glide.with(this)
                .load(ImageInfoUtil.getImageRouteS3(challenge?.backgroundInfo?.fileRoute!!))
                .into(findViewById(R.id.challenge_image))
            // The white background is set right after the load request, whether or not the image
            // arrives.
            findViewById<ImageView>(R.id.challenge_image).setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        }
    }

    private fun setFountainList(fountains: ArrayList<Fountain>?) {
        // The adapter gets the shared user location from App, this activity as context and false
        // for its last flag; a null list is passed on as is.
        val fountainsAdapter = FountainsListAdapter(fountains, App.userLocation, this, false)
        findViewById<RecyclerView>(R.id.fountains_list).adapter = fountainsAdapter

        fountainsAdapter.setOnItemClicked(object: RecyclerItemClickListener {
            // Direction and refill-button taps do nothing on this screen; only row taps navigate.
            override fun onDirectionClicked(fountain: Fountain) {}
            override fun onButtonClickedListener(refillButton: CardView, fountain: Fountain, isRefill: Boolean) {}

            override fun onItemClickedListener(fountain: Fountain, isRefill: Boolean) {
                val intent = Intent(this@ChallengeFountainsActivity, FountainDetailActivity::class.java)
                // The detail screen receives only the fountain's _id under "fountain_id" and the
                // row's refill flag under "isRefill".
                intent.putExtra("fountain_id", fountain._id)
                intent.putExtra("isRefill", isRefill)
                startActivity(intent)
            }

        })
    }
}
