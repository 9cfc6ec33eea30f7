/*
 * Builds the navigation drawer for the screens that extend this activity and handles the drawer's
 * clicks. A subclass hands over its DrawerLayout and the current user through prepareDrawerLayout.
 * That call attaches the toggle and the click listeners, applies the corporate label, and fills
 * the menu list and the profile header. The "corporateCode" preference, compared with
 * Constants.DEFAULT_CORPORATE_CODE, decides both which menu items appear and how a tapped position
 * maps to a screen, so getMenuItems and onDrawerMenuClicked must stay in step. Logging out asks
 * for confirmation, calls UserService, clears the token and corporate preferences, and restarts at
 * the login screen.
 */
package com.garrano.closcawater.view.home

import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.garrano.closcawater.App
import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.DrawerItemsListAdapter
import com.garrano.closcawater.component.TextViewMontserratBold
import com.garrano.closcawater.component.TextViewMontserratBook
import com.garrano.closcawater.component.TextViewMontserratMedium
import com.garrano.closcawater.dao.model.DefaultResponse
import com.garrano.closcawater.model.User
import com.garrano.closcawater.service.fountain.FountainService
import com.garrano.closcawater.service.fountain.IFountainService
import com.garrano.closcawater.service.user.UserService
import com.garrano.closcawater.util.Constants
import com.garrano.closcawater.util.DialogUtil
import com.garrano.closcawater.util.FirebaseAnalyticsUtil
import com.garrano.closcawater.util.ImageInfoUtil
import com.garrano.closcawater.util.PopUpMenuUtil
import com.garrano.closcawater.view.CustomDialog
import com.garrano.closcawater.view.auth.LoginActivity
import com.garrano.closcawater.view.bottle.MyBottlesActivity
import com.garrano.closcawater.view.challenge.ChallengeListActivity
import com.garrano.closcawater.view.create_fountain.CreatePublicFountainActivity
import com.garrano.closcawater.view.help_center.HelpCenterActivity
import com.garrano.closcawater.view.invite_friends.InviteFriendsActivity
import com.garrano.closcawater.view.my_fountains.MyFountainsActivity
import com.garrano.closcawater.view.profile.EditProfileActivity
import com.garrano.closcawater.view.profile.UserProfileActivity
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.kaopiz.kprogresshud.KProgressHUD
import com.pixplicity.easyprefs.library.Prefs
import de.hdodenhof.circleimageview.CircleImageView
import java.text.DecimalFormat

/**
 * Open base activity that subclasses extend to get the drawer. prepareDrawerLayout must run before
 * anything that reads drawerLayout or drawerToggle without a check.
 */
@SuppressLint("Registered")
open class DrawerActivity : ParentActivity() {

    /**
     * Assigned only in prepareDrawerLayout. openDrawerLayout and closeDrawerLayout check
     * isInitialized first, but changeStatusDrawerLayout does not.
     */
    private lateinit var drawerLayout: DrawerLayout

    /**
     * Keeps the drawer's open/closed state in sync with the action bar. It is also needed for
     * configuration changes, because it is lateinit and set only in prepareDrawerLayout.
     */
    private lateinit var drawerToggle: ActionBarDrawerToggle

    private var kProgress: KProgressHUD? = null
    /**
     * Keeps the logout confirmation dialog so that both of its button callbacks can dismiss it.
     */
    private var dialog: DialogFragment? = null
    var user: User? = null

    private val userService: UserService = UserService.getInstance()
    private val fountainService: IFountainService = FountainService.getInstance()

    /**
     * Keeps the last drawer popup so that tapping the option icon again dismisses it before a new
     * one is shown.
     */
    private var popUpMenu: PopupWindow? = null

    /**
     * Used as both the placeholder and the error image for avatar loads.
     */
    private var logoDefault = R.drawable.logo_black

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Corporate mode is on when the stored code differs from the default. In that mode the label
     * shows the stored corporate name. Otherwise the label is removed from the layout with GONE.
     */
    private fun setCorporateStyle(){
        if (Prefs.getString("corporateCode", Constants.DEFAULT_CORPORATE_CODE) != Constants.DEFAULT_CORPORATE_CODE){
            findViewById<TextViewMontserratMedium>(R.id.corporate_tv).text = getString(R.string.garrano_x_corporate, Prefs.getString("corporateName",""))
        }else{
            findViewById<TextViewMontserratMedium>(R.id.corporate_tv).visibility = View.GONE
        }
    }

    /**
     * Passes the change on to the toggle so that its indicator matches the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        drawerToggle.onConfigurationChanged(newConfig)
    }

    /**
     * Binds the menu from getMenuItems and sends each tapped adapter position to
     * onDrawerMenuClicked. The position is an index into that same list.
     */
    private fun setDrawerAdapter(user: User, badge: Boolean = false) {
        findViewById<RecyclerView>(R.id.drawer_recyclerview).layoutManager =
                LinearLayoutManager(this)
        val adapter = DrawerItemsListAdapter(getMenuItems(), this@DrawerActivity)
        findViewById<RecyclerView>(R.id.drawer_recyclerview).adapter = adapter
        adapter.setOnItemClickListener(object : DrawerItemsListAdapter.OnItemClickedListener {
            override fun onItemClickedListener(position: Int) {
                onDrawerMenuClicked(position)
            }
        })
    }

    /**
     * Returns (icon, label) pairs in display order. The default mode gives 7 items and corporate
     * mode gives 8, because the challenges entry splits into public and corporate ones.
     */
    private fun getMenuItems(): ArrayList<Pair<Int, String>> {

        val items = ArrayList<Pair<Int, String>>()

        items.add(Pair(R.drawable.garrano_logo_black_mini, getString(R.string.my_impact)))
        items.add(Pair(R.drawable.bottle_icon, getString(R.string.my_bottles)))
        items.add(Pair(R.drawable.icon_add_fountain, getString(R.string.fountains_created)))
        items.add(Pair(R.drawable.icon_rewards, getString(R.string.rewards)))
        // This must test the same condition as onDrawerMenuClicked. A mismatch would shift every
        // position from 4 onward.
        if (Prefs.getString("corporateCode", Constants.DEFAULT_CORPORATE_CODE) == Constants.DEFAULT_CORPORATE_CODE) {

            items.add(Pair(R.drawable.icon_settings_challenges, getString(R.string.challenges)))
        }else{
            items.add(Pair(R.drawable.icon_settings_challenges, getString(R.string.publicChallenges)))
            items.add(Pair(R.drawable.icon_settings_challenges, getString(R.string.corporateChallenges)))
        }
        items.add(
            Pair(
                R.drawable.icon_settings_invitefriends, getString(R.string.invite_friends_lowercase)
            )
        )
        items.add(Pair(R.drawable.icon_settings_needhelp, getString(R.string.need_help)))
        return items
    }

    /**
     * Maps a list index to a screen using the same mode test as getMenuItems. For example, in
     * corporate mode position 6 is "invite friends", while in the default mode that position is
     * "need help". An index outside the expected range starts nothing.
     */
    private fun onDrawerMenuClicked(position: Int) {
        // A click comes from inside the open drawer, so toggling here closes it before the next
        // screen starts.
        changeStatusDrawerLayout()
        if (Prefs.getString("corporateCode", Constants.DEFAULT_CORPORATE_CODE) == Constants.DEFAULT_CORPORATE_CODE) {
            when (position) {
                0 -> startActivity(Intent(this, UserProfileActivity::class.java))
                1 -> startActivity(Intent(this, MyBottlesActivity::class.java))
                2 -> startActivity(Intent(this, MyFountainsActivity::class.java))
                3 -> startActivity(Intent(this, HomeShopActivity::class.java))
                4 -> startActivity(Intent(this, ChallengeListActivity::class.java))
                5 -> startActivity(Intent(this, InviteFriendsActivity::class.java))
                6 -> startActivity(Intent(this, HelpCenterActivity::class.java))
            }
        }else {
            when (position) {
                0 -> startActivity(Intent(this, UserProfileActivity::class.java))
                1 -> startActivity(Intent(this, MyBottlesActivity::class.java))
                2 -> startActivity(Intent(this, MyFountainsActivity::class.java))
                3 -> startActivity(Intent(this, HomeShopActivity::class.java))
                4 -> startActivity(Intent(this, ChallengeListActivity::class.java))
                // Opens the same challenge list as position 4, but passes the stored corporate
                // code so that list can tell it apart from the public one.
                5 -> startActivity(Intent(this, ChallengeListActivity::class.java).apply{
                    putExtra("corporateCode",Prefs.getString("corporateCode", Constants.DEFAULT_CORPORATE_CODE))
                })
                6 -> startActivity(Intent(this, InviteFriendsActivity::class.java))
                7 -> startActivity(Intent(this, HelpCenterActivity::class.java))
            }
        }
    }

    /**
     * Logs the MAP_MENU analytics event on every open, including opens triggered through
     * changeStatusDrawerLayout. It does nothing before prepareDrawerLayout has run.
     */
    fun openDrawerLayout() {
        if (::drawerLayout.isInitialized) {
            FirebaseAnalyticsUtil.logEvent("MAP_MENU", null)
            drawerLayout.openDrawer(Gravity.LEFT)
        }
    }

    fun closeDrawerLayout() {
        if (::drawerLayout.isInitialized) {
            drawerLayout.closeDrawer(Gravity.LEFT)
        }
    }

    /**
     * Reads drawerLayout directly, so calling this before prepareDrawerLayout throws the lateinit
     * access exception.
     */
    fun changeStatusDrawerLayout() {

        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) closeDrawerLayout()
        else openDrawerLayout()
    }

    /**
     * Sets up the toggle, the scrim, the click listeners and the corporate label every time. The
     * menu and header are filled only when a user is given, so a null user leaves the list empty.
     */
    fun prepareDrawerLayout(drawerLayout: DrawerLayout, user: User?) {
        this.drawerLayout = drawerLayout
        drawerToggle = object :
            ActionBarDrawerToggle(this, drawerLayout, R.string.openDrawer, R.string.closeDrawer) {}
        drawerLayout.setDrawerListener(drawerToggle)
        // Aligns the toggle's indicator with the drawer's current state right after it is
        // attached.
        drawerToggle.syncState()
        drawerLayout.setScrimColor(ContextCompat.getColor(this, R.color.darkblueTransparent))
        setOnClickListeners()
        setCorporateStyle()
        if (user != null) {
            setDrawerAdapter(user)
            setUserData(user)
        }
    }

    /**
     * All three views share one listener, which tells the views apart by comparing the clicked
     * view with each findViewById result.
     */
    private fun setOnClickListeners() {
        findViewById<CardView>(R.id.add_fountain_drawer_btn).stateListAnimator =
            AnimatorInflater.loadStateListAnimator(
                this, R.animator.button_click_animation_cardview
            )
        findViewById<CardView>(R.id.add_fountain_drawer_btn).setOnClickListener(onClickListener)
        findViewById<LinearLayout>(R.id.profile_linear).setOnClickListener(onClickListener)
        findViewById<ImageView>(R.id.option_menu).setOnClickListener(onClickListener)
    }

    /**
     * Fills the header with the user's name, points and avatar.
     */
    private fun setUserData(user: User) {
        findViewById<TextViewMontserratBold>(R.id.username_tv).text = user.userName
        val decimalFormat = DecimalFormat("0.00")

        // A missing points value is shown as 0.
        val closcapoints: Double = user.garranoPoints ?: 0.0

        // toInt drops the fraction instead of rounding it, so 12.75 points is shown as "12".
        findViewById<TextViewMontserratBook>(R.id.closcapoints_tv).text =
            getString(R.string.amount_dollar, closcapoints.toInt().toString())

        // A social avatar takes priority over the stored avatar route. When neither exists, no
        // load is made and the image view keeps its layout image.
        if (user.socialAvatar != null) {
            Glide.with(this).load(user.socialAvatar ?: "")
                .apply(RequestOptions().error(logoDefault).placeholder(logoDefault))
                .into(findViewById<CircleImageView>(R.id.avatar_img_drawer))
        } else if (user.avatarInfo != null) {
            Glide.with(this).load(ImageInfoUtil.getImageRouteS3(user.avatarInfo?.fileRoute ?: ""))
                .apply(RequestOptions().error(logoDefault).placeholder(logoDefault))
                .into(findViewById<CircleImageView>(R.id.avatar_img_drawer))
        }
    }

    /**
     * Dismisses any earlier popup before showing a new one anchored to the option icon. The edit
     * item opens profile editing, and every other item leads to the logout confirmation.
     */
    private fun optionMenuClicked() {
        val popup = popUpMenu
        popup?.dismiss()
        val view = findViewById<ImageView>(R.id.option_menu)
        popUpMenu = PopUpMenuUtil.showDrawerPopUp(
            view, this, null, object : PopUpMenuUtil.Companion.OnMenuItemClickedListener {
                override fun onMenuItemClickedListener(menuItem: Int) {
                    if (menuItem == R.id.edit) {
                        startActivity(Intent(this@DrawerActivity, EditProfileActivity::class.java))
                    } else {
                        showDialogLogout()
                    }
                }
            })
    }

    /**
     * Shows a two-button confirmation. Only the confirming button logs out, and both buttons
     * dismiss the stored dialog.
     */
    private fun showDialogLogout() {
        dialog = DialogUtil.showCustomDialogTwoButtons(supportFragmentManager,
            getString(R.string.warning),
            getString(R.string.sign_out_dialog_message),
            false,
            getString(R.string.yes),
            true,
            getString(R.string.no),
            object : CustomDialog.OnDialogListenerTwoButtons {
                override fun onButtonClicked() {
                    FirebaseAnalyticsUtil.logEvent("CLOSE_SESION", null)
                    dialog?.dismiss()
                    logout()
                }

                override fun onDenyButtonClicked() {
                    dialog?.dismiss()
                }
            })
    }

    /**
     * Opens profile editing and then closes the drawer.
     */
    private fun goToProfile() {
        startActivity(Intent(this, EditProfileActivity::class.java))
        closeDrawerLayout()
    }

    /**
     * The success and failure callbacks both clear the token and the corporate preferences and
     * then go to login, so the user is signed out locally even if the server call fails. Only the
     * success path also resets the analytics user properties to an anonymous user.
     */
    private fun logout() {
        userService.logout(object : DefaultCallback<DefaultResponse>() {

            override fun onSuccess(response: DefaultResponse?) {
                // The callback can arrive off the main thread, so the preference changes and the
                // navigation are moved onto the UI thread.
                runOnUiThread {
                    kProgress?.dismiss()
                    Prefs.remove("token")
                    removeCorporatePrefs()
                    App.mFirebaseAnalytics?.setUserProperty("USER_ID", " ")
                    App.mFirebaseAnalytics?.setUserProperty("USER_TYPE", "ANONYMOUS")
                    goToLogin()
                }

            }

            override fun onFailure(error: String, code: Int) {

                runOnUiThread {
                    kProgress?.dismiss()
                    Prefs.remove("token")
                    removeCorporatePrefs()
                    goToLogin()
                }
            }
        })
    }

    /**
     * Removes every corporate key, so the next read of "corporateCode" falls back to the default
     * and the drawer returns to the non-corporate menu.
     */
    private fun removeCorporatePrefs() {
        Prefs.remove("corporateId")
        Prefs.remove("corporateCode")
        Prefs.remove("corporateColor")
        Prefs.remove("corporateName")
        Prefs.remove("corporateMajor")
        Prefs.remove("corporateLogo")
        Prefs.remove("corporateImage")
    }

    private fun goToLogin() {
        val intent = Intent(this@DrawerActivity, LoginActivity::class.java)
        // CLEAR_TASK together with NEW_TASK discards the whole back stack, so login becomes the
        // only screen and Back cannot return to a signed-in screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Matches the clicked view by identity against fresh lookups of the three registered views.
     * Any other view falls through and does nothing.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view) {
            findViewById<LinearLayout>(R.id.profile_linear) -> {
                startActivity(Intent(this, UserProfileActivity::class.java))
                closeDrawerLayout()
            }
            // The drawer is closed before the fountain creation screen starts, after the
            // CREATE_FOUNTAIN event is logged.
            findViewById<CardView>(R.id.add_fountain_drawer_btn) -> {
                FirebaseAnalyticsUtil.logEvent("CREATE_FOUNTAIN", null)
                closeDrawerLayout()
                startActivity(Intent(this, CreatePublicFountainActivity::class.java))
            }
            findViewById<ImageView>(R.id.option_menu) -> {
                optionMenuClicked()
            }
        }
    }

}
