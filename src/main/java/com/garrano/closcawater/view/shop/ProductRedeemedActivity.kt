/*
 * Shows a redeemed reward (product name, image, reward code and redemption steps), with the
 * signed-in user's name and points in the toolbar. Loading is a strict chain: onCreate shows
 * skeleton placeholders and calls loadUser, whose success calls getReward, whose success stores
 * the reward and calls setData to swap the skeletons for real content. user and reward are filled
 * only by these callbacks, so setData must not run before both have returned. Tapping the code
 * copies it to the clipboard and briefly fades in a confirmation label.
 */
package com.garrano.closcawater.view.shop

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.RewardStepsAdapter
import com.garrano.closcawater.component.TextViewMontserratBold
import com.garrano.closcawater.component.TextViewMontserratMedium
import com.garrano.closcawater.model.Rewards
import com.garrano.closcawater.model.User
import com.garrano.closcawater.service.reward.IRewardService
import com.garrano.closcawater.service.reward.RewardService
import com.garrano.closcawater.service.user.UserService
import com.garrano.closcawater.util.ImageInfoUtil
import com.garrano.closcawater.view.home.ParentActivity
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.faltenreich.skeletonlayout.SkeletonLayout
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.utils.ErrorUtil
import com.torradex.baseandroidlibrary.utils.KProgress
import com.kaopiz.kprogresshud.KProgressHUD

import java.text.DecimalFormat

import okhttp3.Headers

class ProductRedeemedActivity : ParentActivity() {

    /**
     * Progress overlay created in loadUser and dismissed when the chain ends; it is null until
     * then, hence the safe calls.
     */
    private var kProgress: KProgressHUD? = null

    val decimalFormat = DecimalFormat("0.00") // Redondear a 2 decimales

    private var user: User? = null
    private val userService = UserService.getInstance()
    /**
     * Read from the "rewardId" intent extra and used as the key for the reward request.
     */
    private var rewardId: String? = null
    private var reward: Rewards? = null
    private val rewardService: IRewardService = RewardService.getInstance()

    /**
     * Built while the activity is constructed, so it posts to the main thread; it holds only the
     * delayed fade-out of the clipboard label.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_product_redeemed)

        rewardId = intent?.getStringExtra("rewardId")

        setToolbar()

        // Starts the load chain; the reward request waits for the user step to finish first.
        loadUser()

        findViewById<RelativeLayout>(R.id.reward_code_relative)
            .setOnClickListener(onClickListener)

        // These placeholders stay visible until setData calls showOriginal on the same five
        // layouts.
        findViewById<SkeletonLayout>(R.id.skeletonLayoutToolbar).showSkeleton()

        findViewById<SkeletonLayout>(R.id.skeletonLayout1).showSkeleton()

        findViewById<SkeletonLayout>(R.id.skeletonLayout2).showSkeleton()

        findViewById<SkeletonLayout>(R.id.skeletonLayout3).showSkeleton()

        findViewById<SkeletonLayout>(R.id.skeletonLayout4).showSkeleton()

        // Gives the steps list an adapter with no data while loading; setRewardSteps later swaps
        // in the real one.
        setSkeletonRecycler()
    }

    /**
     * Wires the back button and turns the toolbar icon and texts white for this screen.
     */
    private fun setToolbar() {

        findViewById<ImageView>(R.id.toolbar_left_button).setOnClickListener(onClickListener)

        findViewById<ImageView>(R.id.toolbar_left_button).setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.arrow_back_white
            )
        )

        findViewById<TextViewMontserratMedium>(R.id.username_tv)
            .setTextColor(ContextCompat.getColor(this, R.color.white))

        findViewById<TextViewMontserratMedium>(R.id.closcapoints_tv)
            .setTextColor(ContextCompat.getColor(this, R.color.white))

        findViewById<TextViewMontserratMedium>(R.id.divider)
            .setTextColor(ContextCompat.getColor(this, R.color.white))
    }

    private fun setSkeletonRecycler() {

        val rewardStepsAdapter = RewardStepsAdapter(null, this@ProductRedeemedActivity)

        findViewById<RecyclerView>(R.id.steps_recycler).adapter = rewardStepsAdapter
    }

    /**
     * Fetches the reward by rewardId and asks, through the "includes" header, for the product to
     * be embedded, which setData reads through productInfo. Success moves to the UI thread because
     * it touches views.
     */
    private fun getReward() {

        rewardService.get(
            rewardId!!,
            Headers.of("includes", "productId"),
            object : DefaultCallback<Rewards>() {

                override fun onSuccess(response: Rewards?) {

                    runOnUiThread {
                        reward = response

                        setData()

                        kProgress?.dismiss()
                    }
                }

                override fun onFailure(error: String, code: Int) {

                    ErrorUtil.showError(error, this@ProductRedeemedActivity, kProgress)
                }
            })
    }

    /**
     * First step of the chain: shows the progress overlay, then fetches the current user. A
     * non-null user is stored and triggers getReward. A null user only dismisses the overlay, so
     * the skeletons remain and no reward is requested.
     */
    private fun loadUser() {

        kProgress = KProgress.showProgressNoLabel(this@ProductRedeemedActivity)

        userService.me(object : DefaultCallback<User>() {

            override fun onSuccess(response: User?) {
                if (response != null) {

                    runOnUiThread {

                        user = response

                        getReward()
                    }

                } else
                    runOnUiThread {
                        kProgress?.dismiss()
                    }
            }

            override fun onFailure(error: String, code: Int) {

                runOnUiThread {
                    Toast.makeText(this@ProductRedeemedActivity, error, Toast.LENGTH_LONG).show()
                }

                kProgress?.dismiss()
            }
        })
    }

    /**
     * Expects user and reward to be set by the callbacks; any field that is still null just leaves
     * its view empty.
     */
    private fun setData() {

        findViewById<SkeletonLayout>(R.id.skeletonLayoutToolbar).showOriginal()

        findViewById<SkeletonLayout>(R.id.skeletonLayout1).showOriginal()

        findViewById<SkeletonLayout>(R.id.skeletonLayout2).showOriginal()

        findViewById<SkeletonLayout>(R.id.skeletonLayout3).showOriginal()

        findViewById<SkeletonLayout>(R.id.skeletonLayout4).showOriginal()

        // set data
        findViewById<TextViewMontserratMedium>(R.id.username_tv).text = user?.userName

        // Points are truncated to an integer before formatting, so 12.7 becomes "12". A missing
        // user or points value shows "0".
        findViewById<TextViewMontserratMedium>(R.id.closcapoints_tv).text =
            getString(R.string.amount_dollar, (user?.garranoPoints ?: 0.0).toInt().toString())

        findViewById<TextViewMontserratBold>(R.id.product_name_tv).text =
            reward?.productInfo?.name

        findViewById<TextViewMontserratMedium>(R.id.reward_code_tv).text =
            reward?.rewardCode

        // The image is loaded only when the product has a file route; otherwise the image view
        // keeps what the layout gives it.
        if (reward?.productInfo?.imageInfo?.fileRoute != null)
            Glide.with(this@ProductRedeemedActivity)
                .load(ImageInfoUtil.getImageRouteS3(reward?.productInfo?.imageInfo?.fileRoute!!))
                .into(findViewById<ImageView>(R.id.product_img))

        setRewardSteps()
    }

    /**
     * Replaces the placeholder adapter with the product's steps, falling back to an empty list
     * when the reward or its product has none.
     */
    private fun setRewardSteps() {

        val rewardStepsAdapter = RewardStepsAdapter(
            reward?.productInfo?.rewardStepper ?: arrayListOf(),
            this@ProductRedeemedActivity
        )

        findViewById<RecyclerView>(R.id.steps_recycler).adapter = rewardStepsAdapter
    }

    /**
     * Copies the shown reward code under the "rewardCode" label, then reveals the confirmation
     * text and animates it.
     */
    private fun rewardCodeClicked() {
        // Copy to clipboard
        val clip: ClipData = ClipData.newPlainText("rewardCode", reward?.rewardCode)
        val clipboard =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        clipboard?.setPrimaryClip(clip)

        // Show text "Copied to clipboard"
        findViewById<TextViewMontserratMedium>(R.id.copied_to_clipboard_tv).visibility = View.VISIBLE

        playAnimationRewardCodeView()
    }

    /**
     * Timeline for each tap: a 300 ms fade-in, a 1000 ms pause, a 300 ms fade-out, then the label
     * is hidden again.
     */
    private fun playAnimationRewardCodeView() {

        // Drops any pending fade-out from an earlier tap, so a repeated tap restarts the pause
        // instead of stacking hides.
        handler.removeCallbacksAndMessages(null)

        YoYo.with(Techniques.FadeIn)
            .duration(300)
            .onEnd {

                handler.postDelayed({
                    // The delayed step and the end callback can fire after the activity is gone,
                    // so both check isDestroyed before touching views.
                    if (!this@ProductRedeemedActivity.isDestroyed)
                        YoYo.with(Techniques.FadeOut)
                            .duration(300)
                            .onEnd {
                                if (!isDestroyed)
                                    findViewById<TextViewMontserratMedium>(R.id.copied_to_clipboard_tv)?.visibility =
                                        View.INVISIBLE
                            }
                            .playOn(findViewById<TextViewMontserratMedium>(R.id.copied_to_clipboard_tv))
                }, 1_000)

            }
            .playOn(findViewById<TextViewMontserratMedium>(R.id.copied_to_clipboard_tv))
    }

    /**
     * One listener serves both clickable views and tells them apart by identity against
     * findViewById results; clicks from other views do nothing.
     */
    private val onClickListener = View.OnClickListener { v: View? ->

        if (v == findViewById<ImageView>(R.id.toolbar_left_button))
            onBackPressed()
        else if (v == findViewById<RelativeLayout>(R.id.reward_code_relative))
            rewardCodeClicked()
    }
}
