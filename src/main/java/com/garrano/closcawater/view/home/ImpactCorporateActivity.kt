/*
 * Shows the signed-in user's corporate impact screen: background image, avatar and user name.
 * onCreate gets the service singletons, sets up the toolbar, starts the asynchronous user fetch
 * and shows three skeleton placeholders. When the fetch returns a non-null user, setData runs on
 * the UI thread, replaces the skeletons with the real layout and fills it in. A failed fetch shows
 * the error text in a toast instead. Back handling and the toolbar button both end in finish().
 */
package com.garrano.closcawater.view.home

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
import com.garrano.closcawater.model.User
import com.garrano.closcawater.service.fountain.FountainService
import com.garrano.closcawater.service.fountain.IFountainService
import com.garrano.closcawater.service.level.ILevelService
import com.garrano.closcawater.service.level.LevelService
import com.garrano.closcawater.service.user.IUserService
import com.garrano.closcawater.service.user.UserService
import com.garrano.closcawater.util.Constants
import com.garrano.closcawater.util.FirebaseAnalyticsUtil
import com.garrano.closcawater.util.ImageInfoUtil
import com.faltenreich.skeletonlayout.SkeletonLayout
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.kaopiz.kprogresshud.KProgressHUD
import com.pixplicity.easyprefs.library.Prefs

import de.hdodenhof.circleimageview.CircleImageView

/**
 * Relies on ParentActivity's onCreate, onResume and onPause for its broadcast receivers, so each
 * override here calls super first.
 */
class ImpactCorporateActivity : ParentActivity(){

    /**
     * Null until a successful fetch, which is why setData reads it only through safe calls.
     */
    private var user : User? = null
    private var kProgress : KProgressHUD? = null

    private var userService : IUserService? = null
    private var fountainService : IFountainService? = null
    private var levelService : ILevelService? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_impact_corporate)
        userService = UserService.getInstance()
        fountainService = FountainService.instance
        levelService = LevelService.instance

        setToolbar()
        loadUser()

        findViewById<SkeletonLayout>(R.id.skeletonLayout1).showSkeleton()
        findViewById<SkeletonLayout>(R.id.skeletonLayout2).showSkeleton()
        findViewById<SkeletonLayout>(R.id.skeletonLayout3).showSkeleton()


    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalyticsUtil.setCurrentScreen(this,"user_activity")
    }
    private  fun setToolbar() {
        findViewById<ImageView>(R.id.toolbar_left_button).setOnClickListener(onClickListener)
        // The title changes only when a corporate code other than the default is stored. With the
        // default code, the layout's own title stays.
        if (Prefs.getString("corporateCode", Constants.DEFAULT_CORPORATE_CODE) != Constants.DEFAULT_CORPORATE_CODE) {
            findViewById<TextViewMontserratMedium>(R.id.title_tv).text =
                getString(R.string.garrano_x_corporate, Prefs.getString("corporateName", ""))
        }
    }

    private fun loadUser(){
        if(userService != null){
            // If onSuccess gets a null user, nothing happens and the skeletons stay on screen.
            // onFailure is the only path that tells the user anything.
            userService!!.me(object : DefaultCallback<User?>() {
                override fun onSuccess(user: User?) {
                    if(user != null){
                        // The callback may arrive off the main thread, so the field assignment and
                        // every view change are posted to the UI thread.
                        runOnUiThread{
                            this@ImpactCorporateActivity.user = user
                            setData()
                        }
                    }
                }

                override fun onFailure(error: String, code: Int) {
                    runOnUiThread {
                        // Dismisses the progress HUD only if one has been created. The toast shows
                        // the server's error string as it is.
                        if(kProgress != null) kProgress!!.dismiss()
                        Toast.makeText(this@ImpactCorporateActivity,error,Toast.LENGTH_LONG).show()
                    }
                }
            })
        }
    }

    private fun setData() {
        // Each skeleton is swapped back to its real content before any field is filled, so the
        // loaded data is visible.
        findViewById<SkeletonLayout>(R.id.skeletonLayout1).showOriginal()
        findViewById<SkeletonLayout>(R.id.skeletonLayout2).showOriginal()
        findViewById<SkeletonLayout>(R.id.skeletonLayout3).showOriginal()
        findViewById<ImageView>(R.id.background_img).visibility = View.VISIBLE

        // The background image loads only when the corporate info has impact image data. Otherwise
        // background_img is made visible but gets no image from here.
        if(user?.corporateInfo?.impactImageInfo != null) {
            Glide.with(this).load(ImageInfoUtil.getImageRouteS3( user?.corporateInfo?.impactImageInfo?.fileRoute ?: "")).apply(
                RequestOptions()
                    .error(R.drawable.imagefountaincreated_3x)
                    .placeholder(R.drawable.imagefountaincreated_3x)
            ).into(findViewById<ImageView>(R.id.background_img))
        }
        // Clears the container's background so it does not show behind the loaded background
        // image.
        findViewById<RelativeLayout>(R.id.relative_background_image).background = null

        // A social-login avatar URL takes priority over the uploaded avatar file. Both paths use
        // user_profile as the placeholder and as the error image.
        if(user?.socialAvatar != null){
            Glide.with(this).load(user?.socialAvatar ?: "").apply(
                RequestOptions()
                    .error(R.drawable.user_profile)
                    .placeholder(R.drawable.user_profile)
            ).into(findViewById<CircleImageView>(R.id.avatar))
        }else{
            Glide.with(this).load(ImageInfoUtil.getImageRouteS3(user?.avatarInfo?.fileRoute ?: "")).apply(
                RequestOptions()
                    .error(R.drawable.user_profile)
                    .placeholder(R.drawable.user_profile)
            ).into(findViewById<CircleImageView>(R.id.avatar))
        }

        findViewById<TextViewMontserratBold>(R.id.name_user).text = user?.userName ?: ""

    }
    /**
     * Closes the screen directly with finish() instead of the default back handling. The toolbar
     * button ends up here too.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Dispatches on the clicked view's id. Only the toolbar's left button is handled.
     */
    private val onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.toolbar_left_button -> {
                onBackPressed()
            }
        }
    }
}
