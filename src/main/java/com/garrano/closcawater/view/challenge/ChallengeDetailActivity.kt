/*
 * Shows one challenge fetched by the id passed in the launching intent, and lets the user join it,
 * open its reward, ranking or fountains, or share it. Each onResume calls getChallenge, whose
 * success calls getCompletedChallenges, whose result (success or failure) calls setData to fill
 * the screen. Skeleton placeholders stay visible from onCreate until setData first runs. The
 * fields challenge and isChallengeCompleted carry the fetched state between these callbacks and
 * the click handler. Joining reports RESULT_OK and reruns the same fetch chain. Sharing uses
 * mInvitationUrl, which starts as a long link and becomes a short one when Firebase returns it.
 */
package com.garrano.closcawater.view.challenge

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.garrano.closcawater.App
import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.FountainsListAdapter
import com.garrano.closcawater.model.Challenge
import com.garrano.closcawater.model.ChallengeSubscription
import com.garrano.closcawater.model.Fountain
import com.garrano.closcawater.model.Rewards
import com.garrano.closcawater.service.challenge.ChallengeService
import com.garrano.closcawater.service.reward.IRewardService
import com.garrano.closcawater.service.reward.RewardService
import com.garrano.closcawater.util.ChallengeUtil
import com.garrano.closcawater.util.Constants
import com.garrano.closcawater.util.FirebaseAnalyticsUtil
import com.garrano.closcawater.util.listener.RecyclerItemClickListener
import com.garrano.closcawater.view.fountain.FountainDetailActivity
import com.garrano.closcawater.view.home.ParentActivity
import com.garrano.closcawater.view.shop.ProductDetailActivity
import com.garrano.closcawater.view.shop.ProductRedeemedActivity
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.utils.ErrorUtil
import com.torradex.baseandroidlibrary.utils.ImageInfoUtil
import com.torradex.baseandroidlibrary.utils.KProgress
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.kaopiz.kprogresshud.KProgressHUD
import com.pixplicity.easyprefs.library.Prefs
import kotlinx.android.synthetic.main.activity_challenge_detail.*
import okhttp3.Headers
import java.io.Serializable
import java.text.DecimalFormat

class ChallengeDetailActivity : ParentActivity() {

    /**
     * Created in onCreate and reused by shareFacebook for every share.
     */
    private var shareDialog: ShareDialog? = null
    /**
     * Set only by joinChallenge; the fetch callbacks dismiss it only when it is non-null, so they
     * also work when no spinner was shown.
     */
    private var kProgress: KProgressHUD? = null
    /**
     * Replaced on every successful getChallenge; setData and setTag dereference it with !!, so
     * they may run only after it is non-null.
     */
    private var challenge: Challenge? = null
    /**
     * Holds the first reward returned by getReward, which is also what the redeemed screen is
     * opened for.
     */
    private var reward: Rewards? = null
    private var challengeService: ChallengeService= ChallengeService.getInstance()
    private var rewardService: IRewardService = RewardService.getInstance()
    /**
     * Read from the "challengeId" intent extra; getChallenge uses it with !!, so the activity must
     * be started with that extra.
     */
    private var challengeId: String? = null
    /**
     * Set to true when the completed-challenges query returns a match. No shown code sets it back
     * to false, so it stays true for the life of this activity.
     */
    private var isChallengeCompleted: Boolean = false

    /**
     * Wires every click to the one shared listener, shows the loading skeletons and starts
     * building the share link before any data has arrived. Data is first requested in onResume,
     * which runs after this.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_challenge_detail)

        toolbar_left_button.setOnClickListener(onClickListener)
        join_challenge_btn.setOnClickListener(onClickListener)
        product_reward_btn.setOnClickListener(onClickListener)
        ranking_btn.setOnClickListener(onClickListener)
        see_all_tv.setOnClickListener(onClickListener)
        share_img.setOnClickListener(onClickListener)

        twitter_button.setOnClickListener(onClickListener)
        facebook_button.setOnClickListener(onClickListener)
        whatsapp_button.setOnClickListener(onClickListener)

        shareDialog = ShareDialog(this)

        // The safe call means a missing intent leaves challengeId null instead of failing here.
        challengeId = intent?.getStringExtra("challengeId")

        title_tv.text = getString(R.string.challenge_detail)

        fountains_list.isFocusable = false

        // Puts an adapter with no data into the list so the skeleton can be drawn before the real
        // fountains are known.
        setSkeletonRecycler()

        skeletonLayout1.showSkeleton()
        skeletonLayout2.showSkeleton()
        skeletonLayout3.showSkeleton()
        skeletonLayout4.showSkeleton()

        createDynamicLink()
    }

    private fun setSkeletonRecycler() {
        fountains_list.adapter = FountainsListAdapter(null, null, this, showFirstItem = false)
    }


    /**
     * First step of the load chain. On success it stores the challenge, logs an analytics event
     * and moves on to the completed-challenges check. A null response leaves the skeletons
     * showing, because setData is never reached.
     */
    private fun getChallenge() {
        challengeService!!.get(
                challengeId!!,
                Headers.of(),
                object: DefaultCallback<Challenge>() {
                    override fun onFailure(error: String, code: Int) {
                        ErrorUtil.showError(error, this@ChallengeDetailActivity, kProgress)
                    }

                    override fun onSuccess(response: Challenge?) {
                        // Results are applied on the UI thread because the callback may arrive on
                        // another thread and the code below touches views.
                        runOnUiThread {
                            if (kProgress != null)
                                kProgress!!.dismiss()

                            challenge = response

                            if (challenge != null){
                                val bundle = Bundle()
                                bundle.putString("CHALLENGE_ID", challenge?._id)
                                bundle.putString("STATUS", challenge?.status)
                                // Numbers are passed through toString, so a null value is logged
                                // as the text "null".
                                bundle.putString("REWARD", challenge?.garranoPoints.toString())
                                bundle.putString("REQUIRED", challenge?.fillsNeeded.toString())
                                bundle.putString("PARTICIPATING", challenge?.isSuscribed.toString())
                                FirebaseAnalyticsUtil.logEvent("CHALLENGE_DETAIL", bundle)

                                getCompletedChallenges()
                            }
                        }
                    }
                }
        )
    }

    /**
     * Looks up this user's reward for the challenge's product. The filter is sent as a header and
     * matches both the stored "uid" and productReward. Only the first element of a non-empty list
     * is used, and it opens ProductRedeemedActivity. An empty list leaves the screen unchanged.
     */
    private fun getReward() {
        rewardService!!.get(
                Headers.of("filter", "{\$and: [{\"userId\": ObjectId(\"" + escapeFilterValue(Prefs.getString("uid", "")) + "\")}, {\"productId\": ObjectId(\"" + escapeFilterValue(challenge?.productReward) + "\")}]}"),
                object: DefaultCallback<ArrayList<Rewards>>() {
                    override fun onFailure(error: String, code: Int) {
                        ErrorUtil.showError(error, this@ChallengeDetailActivity, kProgress)
                    }

                    override fun onSuccess(response: ArrayList<Rewards>?) {
                        runOnUiThread {
                            if (kProgress != null)
                                kProgress!!.dismiss()

                            if (response != null && !response.isEmpty()){
                                reward = response[0]

                                if (reward != null){

                                    val intent = Intent(this@ChallengeDetailActivity, ProductRedeemedActivity::class.java)
                                    intent.putExtra("rewardId", reward?._id)
                                    startActivity(intent)

                                }
                            }
                        }
                    }
                }
        )
    }

    /**
     * Escapes backslashes first and then double quotes, so the value cannot end the quoted
     * ObjectId string early. For example a"b becomes a\"b. A null value becomes the four
     * characters null, because Kotlin's toString on a null reference returns "null".
     */
    private fun escapeFilterValue(value: String?): String {
        return value.toString().replace("\\", "\\\\").replace("\"", "\\\"")
    }

    /**
     * Queries the completed challenges filtered to this challenge's id and the stored corporate
     * code, falling back to Constants.DEFAULT_CORPORATE_CODE. A non-empty list marks the challenge
     * completed. Either callback ends in setData, so a failed query still renders the screen, just
     * without the completed state.
     */
    private fun getCompletedChallenges() {
        challengeService!!.getCompletedChallenges(
                0,
                1,
                Headers.of("filter", "{\"_id\": ObjectId(\"" + escapeFilterValue(challengeId) + "\")}",
                        "corporateCode", Prefs.getString("corporateCode", Constants.DEFAULT_CORPORATE_CODE)),
                object: DefaultCallback<ArrayList<Challenge>>() {
                    override fun onFailure(error: String, code: Int) {
                        runOnUiThread {
                            setData()
                        }
                    }

                    override fun onSuccess(response: ArrayList<Challenge>?) {
                        runOnUiThread {
                            if (response != null && !response.isEmpty()) {
                                isChallengeCompleted = true
                            }
                            setData()
                        }
                    }
                }
        )
    }

    /**
     * Initialized when the activity is constructed, before onCreate registers it. The lambda only
     * reads the views when a click happens, so building it this early works. Each branch compares
     * the clicked view with one button.
     */
    private val onClickListener = View.OnClickListener { view ->
        if (view == toolbar_left_button) {
            onBackPressed()
        } else if (view == join_challenge_btn) {
            val bundle = Bundle()
            bundle.putString("CHALLENGE_ID", challenge?._id)
            bundle.putString("STATUS", challenge?.status)
            bundle.putString("REWARD", challenge?.garranoPoints.toString())
            bundle.putString("REQUIRED", challenge?.fillsNeeded.toString())
            bundle.putString("PARTICIPATING", challenge?.isSuscribed.toString())
            // The join event is logged before the id check, so a click is recorded even when no
            // join request follows.
            FirebaseAnalyticsUtil.logEvent("CHALLENGE_JOIN", bundle)

            // Guards the !! on _id inside joinChallenge.
            if (challenge?._id != null){
                joinChallenge()
            }
        } else if (view == product_reward_btn) {
            if (challenge != null){

                // Before completion the button shows the product page flagged as coming from a
                // challenge. After completion it looks up the user's reward and opens the redeemed
                // screen.
                if(!isChallengeCompleted){
                    val intent = Intent(this@ChallengeDetailActivity, ProductDetailActivity::class.java)
                    intent.putExtra("productId", challenge?.productReward)
                    intent.putExtra("fromChallenge", true)
                    startActivity(intent)
                } else {
                    getReward()
                }
            }
        } else if (view == ranking_btn) {
            if (challenge != null){
                val intent = Intent(this@ChallengeDetailActivity, ChallengeRankingActivity::class.java)
                intent.putExtra("challengeId", challenge?._id)
                startActivity(intent)
            }
        } else if (view == see_all_tv) {
            if (challenge != null){
                val intent = Intent(this@ChallengeDetailActivity, ChallengeFountainsActivity::class.java)
                // The whole challenge object is passed as a Serializable extra rather than only
                // its id.
                intent.putExtra("challenge", challenge as Serializable)
                startActivity(intent)
            }
        } else if (view == share_img) {
            shareChallenge()
        } else if (view == facebook_button) {
            shareFacebook()
        } else if (view == twitter_button) {
            shareTwitter()
        } else if (view == whatsapp_button) {
            shareWhatsapp()
        }
    }

    /**
     * The short link is built asynchronously from challengeId. mInvitationUrl holds the long link
     * until the success listener replaces it with the short one.
     */
    private fun createDynamicLink() {

        // Long form of the share link. Until the short link arrives, or if shortening fails, this
        // is what gets shared, because no failure listener replaces it.
        val shortLinkUrl = "https://water.brand.example/?challenge=" + challengeId
        mInvitationUrl = Uri.parse(shortLinkUrl)

        // The Android and iOS parameters both use the same bundle id; only the success listener
        // has any effect here.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(shortLinkUrl))
                .setDomainUriPrefix("https://water.brand.example")
                .setAndroidParameters(
                        DynamicLink.AndroidParameters.Builder("com.garrano.closcawater").build())
                .setIosParameters(
                        DynamicLink.IosParameters.Builder("com.garrano.closcawater")
                                .setAppStoreId("YOUR_APP_STORE_ID").build())
                .buildShortDynamicLink()
                .addOnSuccessListener {  shortDynamicLink ->
                        mInvitationUrl = shortDynamicLink.shortLink
                }
    }

    private var mInvitationUrl: Uri? = null

    /**
     * Sends plain text only to the WhatsApp package. If that app is missing,
     * ActivityNotFoundException is caught and its Play Store page is opened instead.
     */
    private fun shareWhatsapp() {

        val sendIntent = Intent(Intent.ACTION_SEND)

        sendIntent.type = "text/plain"
        sendIntent.setPackage("com.whatsapp")
        // The number passed is fillsNeeded times 12, so 5 becomes 60; a challenge with no refill
        // goal passes 0.
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_challenge, challenge?.name, (challenge?.fillsNeeded ?: 0) * 12) + " " + mInvitationUrl.toString())

        try {
            startActivity(sendIntent)
        } catch (ex: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")))
        }

    }

    /**
     * Opens Twitter's web intent in a viewer. Text and link go through Uri.encode, while the
     * hashtag is added as a fixed literal.
     */
    private fun shareTwitter() {

        // The query is built by concatenating encoded values in the order text, hashtags, url.
        var tweetUrl = "https://twitter.com/intent/tweet?text="
        tweetUrl += Uri.encode(getString(R.string.share_challenge_twitter, challenge?.name, (challenge?.fillsNeeded ?: 0) * 12))
        tweetUrl += "&"
        tweetUrl += "hashtags=mylastplasticbottle"
        tweetUrl += "&"
        tweetUrl += "url="
        tweetUrl += Uri.encode(mInvitationUrl.toString())

        val uri = Uri.parse(tweetUrl)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)

    }

    /**
     * Does nothing when ShareDialog reports that link content cannot be shown. The quote carries
     * the message and invitation link, while the content URL is always a fixed page.
     */
    private fun shareFacebook() {

        if (ShareDialog.canShow(ShareLinkContent::class.java)) {
            val linkContent = ShareLinkContent.Builder()
                    .setQuote(getString(R.string.share_challenge, challenge?.name, (challenge?.fillsNeeded ?: 0) * 12) + " " + mInvitationUrl.toString())
                    .setContentUrl(Uri.parse("https://brand.example/pages/water-app"))
                    .build()

            shareDialog?.show(linkContent)
        }

    }

    /**
     * Shows the system chooser so the user can pick any app that accepts plain text, using request
     * code 1.
     */
    private fun shareChallenge() {

        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_challenge, challenge?.name, (challenge?.fillsNeeded ?: 0) * 12) + " " + mInvitationUrl.toString())
        val shareIntent = Intent.createChooser(sendIntent, getString(R.string.share))
        startActivityForResult(shareIntent, 1 /* request code */)

    }

    /**
     * Shows a spinner and subscribes the user to the current challenge; the click handler
     * guarantees a non-null _id. On success it sets RESULT_OK so the caller can refresh, then
     * reruns getChallenge so the tag, counters and buttons show the new subscription.
     */
    private fun joinChallenge() {
        kProgress = KProgress.showProgressNoLabel(this)

        challengeService!!.subscribeToChallenge(
                challenge!!._id!!,
                object: DefaultCallback<ChallengeSubscription>() {
                    override fun onFailure(error: String, code: Int) {
                        ErrorUtil.showError(error, this@ChallengeDetailActivity, kProgress)
                    }

                    override fun onSuccess(response: ChallengeSubscription?) {
                        runOnUiThread {

                            setResult(Activity.RESULT_OK)

                            getChallenge()

                            if (kProgress != null)
                                kProgress!!.dismiss()
                        }
                    }
                }
        )
    }

    /**
     * Fills every view from challenge and isChallengeCompleted. It is reached only after a
     * non-null challenge was stored. Progress values are needed minus remaining, with null treated
     * as 0. For example, fillsNeeded 10 and remainingRefills 3 show 7.
     */
    private fun setData() {
        webview_skeleton.visibility = View.GONE
        challenge_location_icon.visibility = View.VISIBLE

        skeletonLayout1.showOriginal()
        skeletonLayout2.showOriginal()
        skeletonLayout3.showOriginal()
        skeletonLayout4.showOriginal()

        setImage()

        challenge_name_tv.text = challenge!!.name

        ChallengeUtil.setDate(challenge_date_tv, challenge!!, this, true)

        // Progress text is filled only for subscribers; others get empty text here. The completed
        // or finished branch below may overwrite it.
        if(challenge!!.isSuscribed){
            challenge_remaining_refills_tv.text = getString(R.string.total_refills, ((challenge?.fillsNeeded ?: 0) - (challenge?.remainingRefills ?: 0)).toString())
            challenge_remaining_hydration_refills_tv.text = getString(R.string.total_hydration_refills, ((challenge?.hydrationFillsNeeded ?: 0) - (challenge?.remainingHydrationRefills ?: 0)).toString())
            challenge_remaining_fountains_created_tv.text = getString(R.string.total_fountains_created, ((challenge?.fountainsCreatedNeeded ?: 0) - (challenge?.remainingFountainsCreated ?: 0)).toString())
            challenge_remaining_fountains_rated_tv.text = getString(R.string.total_fountains_rated, ((challenge?.fountainsRatedNeeded ?: 0) - (challenge?.remainingFountainsRated ?: 0)).toString())
        } else {
            challenge_remaining_refills_tv.text = ""
            challenge_remaining_hydration_refills_tv.text = ""
            challenge_remaining_fountains_created_tv.text = ""
            challenge_remaining_fountains_rated_tv.text = ""
        }

        setDescription()

        setTag()

        // Points are cut off, not rounded: 150.9 shows 150 and null shows 0. The LIMITED_WINNERS
        // branch replaces this text with the product name.
        challenge_reward_tv.text = getString(R.string.reward_challenge, (challenge!!.garranoPoints ?: 0.0).toInt().toString())

        // HABIT and LIMITED_WINNERS hide the location section. Every other type, including a null
        // type, shows it together with the fountain preview.
        if (challenge!!.type == "HABIT") {
            limited_winners_type_layout.visibility = View.GONE
            location_type_layout.visibility = View.GONE
            challenge_location_icon.visibility = View.GONE
        } else if (challenge!!.type == "LIMITED_WINNERS") {

            limited_winners_type_layout.visibility = View.VISIBLE
            location_type_layout.visibility = View.GONE
            challenge_location_icon.visibility = View.GONE
            challenge_reward_tv.text = getString(R.string.reward_product_challenge, challenge?.productRewardInfo?.name ?: "")
        } else {

            limited_winners_type_layout.visibility = View.GONE
            location_type_layout.visibility = View.VISIBLE
            setFountainList(challenge!!.fountainsInfo)
            challenge_location_icon.visibility = View.VISIBLE
        }

        // A progress line is shown only when its goal is set and not 0, even if text was filled
        // above.
        if( challenge?.fillsNeeded != null && challenge?.fillsNeeded != 0 )
            challenge_remaining_refills_tv.visibility = View.VISIBLE
        else
            challenge_remaining_refills_tv.visibility = View.GONE

        if( challenge?.hydrationFillsNeeded != null && challenge?.hydrationFillsNeeded != 0 )
            challenge_remaining_hydration_refills_tv.visibility = View.VISIBLE
        else
            challenge_remaining_hydration_refills_tv.visibility = View.GONE

        if( challenge?.fountainsCreatedNeeded != null && challenge?.fountainsCreatedNeeded != 0 )
            challenge_remaining_fountains_created_tv.visibility = View.VISIBLE
        else
            challenge_remaining_fountains_created_tv.visibility = View.GONE

        if( challenge?.fountainsRatedNeeded != null && challenge?.fountainsRatedNeeded != 0)
            challenge_remaining_fountains_rated_tv.visibility = View.VISIBLE
        else
            challenge_remaining_fountains_rated_tv.visibility = View.GONE

        val formatCosts = DecimalFormat("0.00")

        // Completed or finished challenges show the share row and progress for everyone, and hide
        // both the join button and the already-joined label. Otherwise exactly one of those two is
        // visible, depending on the subscription.
        if(isChallengeCompleted || challenge?.status == "FINISHED"){
            share_linear.visibility = View.VISIBLE

            challenge_remaining_refills_tv.text = getString(R.string.total_refills, ((challenge?.fillsNeeded ?: 0) - (challenge?.remainingRefills ?: 0)).toString())
            challenge_remaining_hydration_refills_tv.text = getString(R.string.total_hydration_refills, ((challenge?.hydrationFillsNeeded ?: 0) - (challenge?.remainingHydrationRefills ?: 0)).toString())
            challenge_remaining_fountains_created_tv.text = getString(R.string.total_fountains_created, ((challenge?.fountainsCreatedNeeded ?: 0) - (challenge?.remainingFountainsCreated ?: 0)).toString())
            challenge_remaining_fountains_rated_tv.text = getString(R.string.total_fountains_rated, ((challenge?.fountainsRatedNeeded ?: 0) - (challenge?.remainingFountainsRated ?: 0)).toString())

            join_challenge_btn.visibility = View.GONE
            challenge_already_joined_tv.visibility = View.GONE
        } else {
            share_linear.visibility = View.GONE

            if (!challenge!!.isSuscribed) {
                challenge_already_joined_tv.visibility = View.GONE
                join_challenge_btn.visibility = View.VISIBLE
            } else {
                challenge_already_joined_tv.visibility = View.VISIBLE
                join_challenge_btn.visibility = View.GONE
            }
        }
    }

    /**
     * Chooses one tag in priority order: FINISHED first, then participating, then completed. With
     * none of these the tag is hidden.
     */
    private fun setTag() {

        if (challenge?.status == "FINISHED") {
            tag_relative.visibility = View.VISIBLE
            tag_relative.background = ContextCompat.getDrawable(this, R.drawable.background_green_round)
            tag_tv.text = getString(R.string.finished)

        } else {
            if (challenge!!.isSuscribed) {
                tag_relative.visibility = View.VISIBLE
                tag_relative.background = ContextCompat.getDrawable(this, R.drawable.background_waterblue_round)
                tag_tv.text = getString(R.string.participating)

            } else {
                if (isChallengeCompleted) {
                    tag_relative.visibility = View.VISIBLE
                    tag_relative.background = ContextCompat.getDrawable(this, R.drawable.background_green_round)
                    tag_tv.text = getString(R.string.completed)

                } else {
                    tag_relative.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shows the challenge description in the web view. The styled load below sets the font from
     * the app's assets, size, justification and color; as the later call, it is what stays
     * displayed.
     */
    private fun setDescription() {

        webview.loadData(challenge!!.description ?: "", "text/html", null)

        val htmldata = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/Montserrat-Regular.ttf\")}*{font-family: MyFont !important ;font-size: 14px;text-align: justify !important ;color: #2b3b6e !important;}</style></head><body>" +
                challenge!!.description + "</body></html>"

        webview.loadDataWithBaseURL(null, htmldata, "text/html", "UTF-8", null)

    }

    /**
     * Loads the background image only when a file route exists; otherwise the image view keeps
     * whatever the layout gives it. ImageInfoUtil turns the stored route into the address Glide
     * loads.
     */
    private fun setImage() {
        if (challenge?.backgroundInfo?.fileRoute != null) {
            Glide.with(this)
                    .load(ImageInfoUtil.getImageRouteS3(challenge!!.backgroundInfo!!.fileRoute!!))
                    .into(challenge_image)

            challenge_image.setBackgroundColor(ContextCompat.getColor(this, R.color.white))

        }
    }

    /**
     * An empty or null list only updates the count label to (0). Otherwise the adapter previews
     * the first fountain using the user's location, and the label shows the full count, e.g. (4)
     * for four fountains.
     */
    private fun setFountainList(fountains: ArrayList<Fountain>?) {

        if (fountains == null || fountains.isEmpty()){
            see_all_tv.text = getString(R.string.see_all_fountains) + " (0)"
        } else {

            // Only the first fountain is previewed here
            val fountainsListAdapter = FountainsListAdapter(ArrayList(fountains.subList(0, 1)), App.getUserLocation(), this, false)
            fountains_list.adapter = fountainsListAdapter
            // Nested scrolling is turned off so the list scrolls with the page around it.
            fountains_list.isNestedScrollingEnabled = false
            see_all_tv.text = getString(R.string.see_all_fountains) + " (" + fountains.size + ")"

            fountainsListAdapter.setOnItemClicked(object : RecyclerItemClickListener {
                override fun onItemClickedListener(fountain: Fountain, isRefill: Boolean) {
                    val intent = Intent(this@ChallengeDetailActivity, FountainDetailActivity::class.java)
                    intent.putExtra("fountain_id", fountain._id)
                    intent.putExtra("isRefill", isRefill)
                    intent.putExtra("fromChallenge", true)
                    startActivity(intent)
                    // RESULT_OK is set as well, so the caller is told the user went on from this
                    // challenge to a fountain.
                    setResult(Activity.RESULT_OK)
                }

                override fun onButtonClickedListener(refillButton: CardView, fountain: Fountain, isRefill: Boolean) {

                }

                override fun onDirectionClicked(fountain: Fountain) {

                }
            })

        }
    }


    /**
     * Refetches the challenge each time the screen returns to the foreground, so changes made in
     * screens opened from here show up on return.
     */
    override fun onResume() {
        super.onResume()

        FirebaseAnalyticsUtil.setCurrentScreen(this, "challenge_detail")

        getChallenge()
    }


}
