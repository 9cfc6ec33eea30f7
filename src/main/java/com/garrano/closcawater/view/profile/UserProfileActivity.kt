/*
 * Builds the profile screen in two stages: onCreate wires the toolbar and shows three skeleton
 * placeholders, and attaching to the window starts the data chain. That chain runs loadUser, then
 * getFormula, then setFormula and setData on the UI thread. Together these fill the statistics,
 * the avatar, the name and the join date, and they swap the skeletons for the real views. The
 * isAttached flag, set and cleared by the window callbacks, lets a late user response be dropped.
 * Clicks open the fountain creation screen or LevelListActivity, and a stored corporate code
 * changes the title.
 */
package com.garrano.closcawater.view.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.garrano.closcawater.R
import com.garrano.closcawater.component.TextViewMontserratBold
import com.garrano.closcawater.component.TextViewMontserratMedium
import com.garrano.closcawater.component.TextViewMontserratRegular
import com.garrano.closcawater.model.Challenge
import com.garrano.closcawater.model.Formula
import com.garrano.closcawater.model.Fountain
import com.garrano.closcawater.model.Level
import com.garrano.closcawater.model.User
import com.garrano.closcawater.service.challenge.ChallengeService
import com.garrano.closcawater.service.fountain.FountainService
import com.garrano.closcawater.service.fountain.IFountainService
import com.garrano.closcawater.service.level.ILevelService
import com.garrano.closcawater.service.level.LevelService
import com.garrano.closcawater.service.user.IUserService
import com.garrano.closcawater.service.user.UserService
import com.garrano.closcawater.util.Constants
import com.garrano.closcawater.util.FirebaseAnalyticsUtil
import com.garrano.closcawater.util.ImageInfoUtil
import com.garrano.closcawater.view.create_fountain.CreatePublicFountainActivity
import com.garrano.closcawater.view.home.ParentActivity
import com.faltenreich.skeletonlayout.SkeletonLayout
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.utils.DateUtil
import com.torradex.baseandroidlibrary.utils.ErrorUtil
import com.kaopiz.kprogresshud.KProgressHUD
import com.pixplicity.easyprefs.library.Prefs
import de.hdodenhof.circleimageview.CircleImageView
import okhttp3.Headers
import java.text.DecimalFormat

class UserProfileActivity : ParentActivity() {

    private var user: User? = null
    private var userService: IUserService? = null
    private var fountainService: IFountainService? = null
    private var kProgress: KProgressHUD? = null
    /**
     * True only between onAttachedToWindow and onDetachedFromWindow; it is read in loadUser's
     * success callback.
     */
    private var isAttached = false
    private var fountains: ArrayList<Fountain> = arrayListOf()
    private var challengesCanes: Challenge? = null
    private var levelService: ILevelService? = null
    /**
     * Written by getUserLevelChallenge with the last level in the list whose range holds the
     * user's refills.
     */
    private var userLevelChallenge: Level? = null
    private var canGetFountains = true
    private var skip = 0
    private var limit = 20
    private var challengeService: ChallengeService = ChallengeService.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.user_profile_activity)

        this.userService = UserService.getInstance()
        this.fountainService = FountainService.getInstance()
        this.levelService = LevelService.getInstance()

        setToolbar()

        // The placeholders stay until setData calls showOriginal, so if the user or formula
        // request fails they remain on screen.
        findViewById<SkeletonLayout>(R.id.skeletonLayout1).showSkeleton()
        findViewById<SkeletonLayout>(R.id.skeletonLayout2).showSkeleton()
        findViewById<SkeletonLayout>(R.id.skeletonLayout3).showSkeleton()

    }

    override fun onResume() {
        super.onResume()
        // The screen is reported to analytics on every resume, not only on first creation.
        FirebaseAnalyticsUtil.setCurrentScreen(this, "user_activity")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isAttached = true
        // The user is loaded here rather than in onCreate, and each attach starts a new request.
        loadUser()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isAttached = false
    }

    /**
     * Initialised at construction, so setToolbar in onCreate can already register it.
     */
    private val onClickListener = View.OnClickListener {
        when(it.id){
            R.id.toolbar_left_button -> onBackPressed()
            R.id.add_fountain_button -> {
                startActivity(Intent(this@UserProfileActivity, CreatePublicFountainActivity::class.java))
            }
            R.id.level_card -> {
                startActivity(Intent(this@UserProfileActivity, LevelListActivity::class.java))
            }
        }
    }

    private fun setToolbar(){
        findViewById<ImageView>(R.id.toolbar_left_button).setOnClickListener(onClickListener)
        findViewById<View>(R.id.add_fountain_button).setOnClickListener(onClickListener)
        findViewById<View>(R.id.level_card).setOnClickListener(onClickListener)
        // When no corporate code is stored, the default is returned, the comparison fails and the
        // layout's title is kept; otherwise the stored corporateName is placed into the
        // garrano_x_corporate string.
        if(Prefs.getString("corporateCode", Constants.DEFAULT_CORPORATE_CODE) != Constants.DEFAULT_CORPORATE_CODE){
            findViewById<TextViewMontserratMedium>(R.id.title_tv).text = this.getString(R.string.garrano_x_corporate, Prefs.getString("corporateName", ""))
        }
    }

    private fun loadUser(){

        // The user is requested once the window is attached. A response that arrives after the
        // window is detached is dropped, so the formula is not requested then.
        userService?.me(object : DefaultCallback<User>(){
            override fun onSuccess(response: User?) {
                runOnUiThread {
                    if(response != null && isAttached){
                        user = response

                        getFormula()
                    }
                }
            }

            override fun onFailure(error: String, code: Int) {
                runOnUiThread {
                    // kProgress is dismissed only if it was set, and the error text from the
                    // callback is shown as it is.
                    kProgress?.dismiss()
                    Toast.makeText(this@UserProfileActivity, error, Toast.LENGTH_LONG).show()
                }
            }
        })
    }



    private fun getChallenges(){

        // The filter travels as a request header that holds a JSON query on instance.status; on
        // success only the last challenge of the list is kept, or null if the response is null.
        challengeService.get(Headers.of("filter", "{\"instance.status\": \"ACTIVE\"}"), object : DefaultCallback<ArrayList<Challenge>>(){
            override fun onSuccess(response: ArrayList<Challenge>?) {
                runOnUiThread {
                    this@UserProfileActivity.challengesCanes = response?.last()
                }
            }

            override fun onFailure(error: String, code: Int) {
                ErrorUtil.showError(error, this@UserProfileActivity, kProgress)
            }
        })

    }


    private fun getUserLevelChallenge(levels: ArrayList<Level>){
        // A missing user counts as 1 refill.
        val userLevel = user?.totalRefills ?: 1
        for(level in levels){
            // A non-zero lower bound is widened by one refill
            val minLevel = if(level.minRefills != 0) level.minRefills -1 else level.minRefills
            val maxLevel = level.maxRefills
            // Every level is checked, and a later match overwrites an earlier one. E.g. with
            // levels 0–10 and 11–20 and 10 refills, the first matches (0 ≤ 10 ≤ 10). The second,
            // widened to 10–20, matches too, so the second is kept.
            if(minLevel <= userLevel && maxLevel >= userLevel){
                userLevelChallenge = level
            }
        }
    }

    private fun getFormula(){

        userService?.getFormula(object : DefaultCallback<Formula>(){

            override fun onSuccess(response: Formula?) {
                runOnUiThread {
                    // A null formula is still accepted: setFormula writes zeros and setData
                    // reveals the profile.
                    setFormula(response)
                    setData()
                    kProgress?.dismiss()
                }
            }

            override fun onFailure(error: String, code: Int) {
                runOnUiThread {
                    kProgress?.dismiss()
                    Toast.makeText(this@UserProfileActivity, error, Toast.LENGTH_LONG).show()
                }
            }
        })


    }

    private fun getRefillChallengeLevels(){
    }


    private fun setFormula(response: Formula?){

        val df = DecimalFormat("0.00")

        findViewById<TextViewMontserratBold>(R.id.total_refills).text = "${response?.refills?: 0} ${getString(R.string.refills)}"
        // Each statistic falls back to 0 when the formula or its field is null. String.format uses
        // the default locale, so the decimal separator follows the device. Grams are rounded to
        // whole units with %.0f, e.g. 12.6 shows as 13.
        findViewById<TextViewMontserratBold>(R.id.grams_plastic).text = "${String.format("%.0f", response?.grams ?: 0.0)} ${getString(R.string.g_of_plastic_recycled)}"
        findViewById<TextViewMontserratBold>(R.id.turtles_saved).text = "${String.format("%.2f", response?.turtle ?: 0.0)} ${getString(R.string.turtles_saved)}"
        findViewById<TextViewMontserratBold>(R.id.co2_emissions).text = "${String.format("%.2f", response?.cO2Grams ?: 0.0)} ${getString(R.string.co2_emissions)}"

        // Watts are truncated rather than rounded: 12.9 shows as 12.
        findViewById<TextViewMontserratBold>(R.id.watts_saved).text = "${(response?.watts ?: 0.0).toInt() } ${getString(R.string.watts_saved)}"

        findViewById<TextViewMontserratBold>(R.id.euros).text = "${String.format("%.2f", response?.euros ?: 0.0)} ${getString(R.string.money_saved)}"

    }

    private fun setData(){

        findViewById<SkeletonLayout>(R.id.skeletonLayout1).showOriginal()
        findViewById<SkeletonLayout>(R.id.skeletonLayout2).showOriginal()
        findViewById<SkeletonLayout>(R.id.skeletonLayout3).showOriginal()

        // The turtle image is shown only now, and the container's own background is cleared, so
        // the image replaces it.
        findViewById<ImageView>(R.id.background_turtle).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.background_turtle).setImageResource(R.drawable.imagefountaincreated_3x)
        findViewById<RelativeLayout>(R.id.relative_background_turtle).background = null

        val socialAvatar = user?.socialAvatar
        // A social avatar URL takes precedence; otherwise the route is built from
        // avatarInfo.fileRoute. Both loads show logo_black while loading and on error.
        if (socialAvatar != null) {
            Glide.with(this)
                .load(socialAvatar)
                .apply(RequestOptions()
                    .error(com.garrano.closcawater.R.drawable.logo_black)
                    .placeholder(com.garrano.closcawater.R.drawable.logo_black))
                .into(findViewById<CircleImageView>(R.id.avatar))
        }else {
            Glide.with(this)
                .load(ImageInfoUtil.getImageRouteS3(user?.avatarInfo?.fileRoute ?: ""))
                .apply(RequestOptions()
                    .error(com.garrano.closcawater.R.drawable.logo_black)
                    .placeholder(com.garrano.closcawater.R.drawable.logo_black))
                .into(findViewById<CircleImageView>(R.id.avatar))
        }

        findViewById<TextViewMontserratBold>(R.id.name_user).text = user?.userName ?: ""
        // createdAt is forced with !!, so the user must carry instance.createdAt or this line
        // throws.
        findViewById<TextViewMontserratRegular>(R.id.register_date_tv).text = "${getString(R.string.saving_turtles_since)} ${DateUtil.getDateFromMilliseconds(user?.instance?.createdAt!!)}"



    }

    /**
     * Back always finishes this activity.
     */
    override fun onBackPressed() {
        this.finish()
    }

}
