/*
 * Runs the home map screen: a map of fountain clusters, a sliding list of nearby fountains, a
 * place-search bottom sheet and a dispatcher for incoming dynamic links. Connection, drag-reload,
 * resume and back events all lead to updateFountains, which after 300 ms either queries at given
 * coordinates or asks LocationHelper for the last location; getFountains then sorts the results by
 * distance and rebuilds the list adapter and the clusters together. loadUser runs on every resume
 * and refreshes avatar, drawer and analytics properties; only on the first successful load does it
 * also handle a pending dynamic link. Search input is debounced through one handler and a
 * generation counter, so replies for older text are dropped. The firstTime flag decides whether
 * the progress HUD shows and whether the first load comes from onConnected or from onResume.
 */
package com.garrano.closcawater.view.home

import android.animation.AnimatorInflater
import android.app.Activity
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.garrano.closcawater.App
import com.garrano.closcawater.BuildConfig
import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.FountainsListAdapter
import com.garrano.closcawater.adapter.PlacesListAdapter
import com.garrano.closcawater.component.EditTextMontserratMedium
import com.garrano.closcawater.component.LockableBottomSheetBehavior
import com.garrano.closcawater.event.OnBackEvent
import com.garrano.closcawater.event.OnRouteEvent
import com.garrano.closcawater.model.Challenge
import com.garrano.closcawater.model.Corporate
import com.garrano.closcawater.model.Fountain
import com.garrano.closcawater.model.MyClusterItem
import com.garrano.closcawater.model.Refill
import com.garrano.closcawater.model.RefillData
import com.garrano.closcawater.model.SelectedPlace
import com.garrano.closcawater.model.User
import com.garrano.closcawater.service.challenge.ChallengeService
import com.garrano.closcawater.service.challenge.IChallengeService
import com.garrano.closcawater.service.corporate.CorporateService
import com.garrano.closcawater.service.fountain.FountainService
import com.garrano.closcawater.service.fountain.IFountainService
import com.garrano.closcawater.service.refills.IRefillService
import com.garrano.closcawater.service.refills.RefillService
import com.garrano.closcawater.service.user.UserService
import com.garrano.closcawater.util.AppRater
import com.garrano.closcawater.util.ClusterHelper
import com.garrano.closcawater.util.Constants
import com.garrano.closcawater.util.DialogUtil
import com.garrano.closcawater.util.FirebaseAnalyticsUtil
import com.garrano.closcawater.util.FountainUtils
import com.garrano.closcawater.util.ImageInfoUtil
import com.garrano.closcawater.util.LocationHelper
import com.garrano.closcawater.util.ViewUtils
import com.garrano.closcawater.util.listener.FusedLocationListener
import com.garrano.closcawater.util.listener.MarkerItemClickListener
import com.garrano.closcawater.util.listener.OnDragMapListener
import com.garrano.closcawater.util.listener.OnRequestPermissionListener
import com.garrano.closcawater.util.listener.RecyclerItemClickListener
import com.garrano.closcawater.view.CustomDialog
import com.garrano.closcawater.view.InviteFriendsDialog
import com.garrano.closcawater.view.auth.LoginActivity
import com.garrano.closcawater.view.bottle.MyBottlesActivity
import com.garrano.closcawater.view.challenge.ChallengeDetailActivity
import com.garrano.closcawater.view.challenge.ChallengeListActivity
import com.garrano.closcawater.view.create_fountain.CreatePublicFountainActivity
import com.garrano.closcawater.view.fountain.FountainDetailActivity
import com.garrano.closcawater.view.fountain.FountainRefilledActivity
import com.garrano.closcawater.view.fountain.FountainRouteActivity
import com.garrano.closcawater.view.hydration_refill.RefillFromHomeActivity
import com.garrano.closcawater.view.my_fountains.MyFountainsActivity
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.faltenreich.skeletonlayout.Skeleton
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.utils.ErrorUtil
import com.torradex.baseandroidlibrary.utils.KProgress
import com.torradex.baseandroidlibrary.utils.RequestPermissions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.kaopiz.kprogresshud.KProgressHUD
import com.pixplicity.easyprefs.library.Prefs
import com.sothree.slidinguppanel.SlidingUpPanelLayout

import java.util.ArrayList
import java.util.Date
import java.util.Locale

import kotlinx.android.synthetic.main.activity_home_map.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * The activity passes itself to LocationHelper and ClusterHelper as each of these listener roles.
 * Location arrives through both the Play Services and the platform LocationListener interfaces,
 * and both lead to onLocationChanged.
 */
class HomeMapActivity : DrawerActivity(),
    GoogleMap.OnCameraMoveStartedListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
    LocationListener, android.location.LocationListener, OnRequestPermissionListener, OnMapReadyCallback, OnDragMapListener  {

    /**
     * Created at construction, so it is bound to the main looper and inputFinishChecker runs on
     * the UI thread. The same instance must be used to post and to remove the checker, or pending
     * searches could not be cancelled.
     */
    private val handler: Handler = Handler()
    /**
     * Holds the latest nearby results, sorted by distance from App.getUserLocation(). getFountains
     * replaces it only on a non-empty response, so an empty reply keeps the previous list, and
     * onLocationChanged sorts it again.
     */
    private var fountains: ArrayList<Fountain> = arrayListOf()
    private var sheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    private var skeleton: Skeleton? = null
    private var accelerometer: Sensor? = null
    private var magnetometer: Sensor? = null
    private var sensorEventListener: SensorEventListener? = null
    private var mSensorManager: SensorManager? = null
    private var map: GoogleMap? = null
    private var placesClient: PlacesClient? = null
    private var searchAdapter: PlacesListAdapter? = null
    private val userService = UserService.getInstance()
    private val corporateService = CorporateService.getInstance()
    /**
     * True between onAttachedToWindow and onDetachedFromWindow. loadUser skips every UI update
     * when the user response arrives while the window is detached.
     */
    private var isAttached: Boolean = false
    /**
     * Set while the panel is at or above the 0.6 offset and cleared when the fade-out starts.
     * Slide callbacks arrive continuously, so this flag limits the fade-out to one run per
     * descent.
     */
    private var canDoFadeAnimation: Boolean = false
    /**
     * Stays null until the first non-empty fountain response, so the ?. calls in reload, the back
     * event and location updates do nothing before then.
     */
    var fountainAdapter: FountainsListAdapter? = null
    var locationHelper = LocationHelper()
    /**
     * True until the first fountain request finishes, whether it succeeds or fails. While it is
     * true, loadUser shows the HUD, onConnected starts the first load and onResume skips its
     * reload.
     */
    var firstTime = true
    /**
     * Last map point reported by onDrag with closest set; the reload button searches here. It
     * starts at 0,0 and onDrag never stores 0,0, so before any drag a reload searches the origin.
     */
    private var dragLocation: LatLng = LatLng(0.0, 0.0)
    private var errorDialogRefill: CustomDialog? = null
    private val refillService: IRefillService = RefillService.getInstance()
    private val fountainService: IFountainService = FountainService.getInstance()
    private val challengeService: IChallengeService = ChallengeService.getInstance()
    /**
     * Shared by the corporate prompt from the intent extra and the one from the dynamic link. The
     * listener dismisses through this reference, so a later prompt takes over the field.
     */
    var dialog: CustomDialog? = null
    /**
     * Written by both loadUser and invitateCorporate, so a second call replaces the handle to a
     * HUD that is still showing.
     */
    var kprogress: KProgressHUD? = null
    private var addressText: String? = null
    /**
     * loadUser runs on every onResume, but the launching intent's dynamic link is processed only
     * on the first successful user load of this activity instance.
     */
    private var dynamicLinkChecked = false
    /**
     * Incremented on every text change. Each Places request captures the value when it starts and
     * drops its result if the value has changed. Example: the checker captures 1 for "ca"; typing
     * "r" moves it to 2, so late replies for "ca" never reach placesList.
     */
    private var searchGeneration = 0

    /**
     * Debounced search step, posted 500 ms after the last edit. It reads the field again instead
     * of a captured string and clears earlier results before the new query. It does nothing for
     * empty text or before setListPlaces has created the adapter.
     */
    private val inputFinishChecker = Runnable {
        if (searchAdapter != null) {
            val inputString = findViewById<EditTextMontserratMedium>(R.id.search_edittext).text.toString()
            if (inputString.isNotEmpty()) {
                placesList.clear()
                findPlacesByText(inputString)
                // Notifies right away so the cleared list shows; the place lookups then refill it
                // asynchronously, one entry per reply.
                searchAdapter?.notifyDataSetChangedOnAdapter()
            }
        }
    }

    /**
     * Passed to PlacesListAdapter at construction. This class only mutates it in place, through
     * clear and add, each time followed by notifyDataSetChangedOnAdapter.
     */
    private val placesList = ArrayList<SelectedPlace>()


    /**
     * Places.initialize must run before createClient. The click listener property is already set
     * by construction, so it can be attached here. If the intent carries a corporate extra, the
     * user is asked to confirm before invitateCorporate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_map)
        Prefs.putBoolean("isLoggedIn", true)

        // Map-dependent setup (clusters, drag listener, location client, long press) waits for
        // onMapReady, since this activity is the OnMapReadyCallback.
        locationHelper.setUpMapIfNeeded(supportFragmentManager, this)

        setBottomSheet()
        Places.initialize(this, getString(R.string.my_google_api_key))
        placesClient = Places.createClient(this)

        setListPlaces()
        setOnSearchServicesTextChangedListener()

        search_button.setOnClickListener(onClickListener)
        hydration_button.setOnClickListener(onClickListener)
        not_found_add_button.setOnClickListener(onClickListener)
        location_button.setOnClickListener(onClickListener)
        reload_button.setOnClickListener(onClickListener)
        avatar_img.setOnClickListener(onClickListener)
        add_fountain_btn.setOnClickListener(onClickListener)
        view_closer_fountains_btn.setOnClickListener(onClickListener)
        back_arrow_icon.setOnClickListener(onClickListener)
        add_fountain_2_btn.setOnClickListener(onClickListener)

        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Any corporate code other than the default counts as a corporate account. Its logo loads
        // from the stored route, with the black logo shown while loading and on error. Without
        // such a code, the logos row is removed from the layout.
        if (Prefs.getString("corporateCode", Constants.DEFAULT_CORPORATE_CODE) !=
            Constants.DEFAULT_CORPORATE_CODE) {
            Glide.with(this).load(ImageInfoUtil.getImageRouteS3(Prefs.getString("corporateLogo", "")))
                .apply(
                    RequestOptions()
                    .error(R.drawable.logo_black)
                    .placeholder(R.drawable.logo_black))
                .into(corporate_icon)
        } else {
            logos_layout.visibility = View.GONE
        }
        fountains_list.isNestedScrollingEnabled = false

        add_fountain_2_btn.stateListAnimator = AnimatorInflater.loadStateListAnimator(this,
            R.animator.button_click_animation_cardview)
        setPanelSlideListener()
        updateUser()

        // Only builds the sensors and the listener; onResume registers them and onPause
        // unregisters them.
        setSensorListener(this)

        AppRater.appLaunched(this, supportFragmentManager)


        if (intent.hasExtra("corporate")) {
            // A missing extra value falls back to the fixed default code, which is shown in the
            // message and used for the invitation.
            val corporateCode = intent.getStringExtra("corporate") ?: "ACME"
            dialog = DialogUtil.showCustomDialogTwoButtons(supportFragmentManager,
                getString(R.string.hello), getString(R.string.send_confirmation_message,corporateCode),
                false,getString(R.string.send),true, getString(R.string.cancel),
                object : CustomDialog.OnDialogListenerTwoButtons {

                    override fun onButtonClicked() {
                        dialog?.dismiss()
                        invitateCorporate(corporateCode)
                    }

                    override fun onDenyButtonClicked() {
                        dialog?.dismiss()
                    }
                })
        }
    }

    /**
     * Paired with onDetachedFromWindow to keep isAttached current for the user callback.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isAttached = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isAttached = false
    }

    /**
     * Loads a placeholder adapter with no fountains or location and the final true flag, and
     * disables panel dragging. getFountains turns dragging back on after a non-empty result.
     */
    private fun setSkeletonRecycler() {
        sliding_layout.setTouchEnabled(false)
        fountains_list.adapter = FountainsListAdapter(null, null, this,
            true)
    }

    /**
     * Switches the list header between its "hide" and "view all" forms at a slide offset of 0.6,
     * and fades the white backdrop and the close bar in or out.
     */
    private fun setPanelSlideListener() {
        sliding_layout.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelStateChanged(panel: View, previousState: SlidingUpPanelLayout.PanelState, newState: SlidingUpPanelLayout.PanelState) {
                Log.i(TAG, "onPanelStateChanged $newState")

            }

            override fun onPanelSlide(panel: View, slideOffset: Float) {
                Log.i(TAG, "onPanelSlide, offset $slideOffset")

                // At 0.6 or above, the backdrop and close bar fade in only while they are GONE, so
                // repeated slide events do not restart the animation. Example: offsets 0.61, 0.7
                // and 0.9 play the fade-in once, on 0.61.
                if (slideOffset >= 0.6f) {
                    view_closer_fountains_img.setImageDrawable(ContextCompat.getDrawable(this@HomeMapActivity,
                        R.drawable.arrow_down_list))
                    view_closer_fountains_tv.text =  getString(R.string.hide_list)
                    if (fountain_background_white.visibility == View.GONE) {
                        fountain_background_white.visibility = View.VISIBLE
                        close_panel_layout.visibility = View.VISIBLE
                        YoYo.with(Techniques.FadeIn).duration(300).playOn(fountain_background_white)
                        YoYo.with(Techniques.FadeInUp).duration(300).playOn(close_panel_layout)
                    }
                    canDoFadeAnimation = true

                } else if (slideOffset <= .6f) {
                    view_closer_fountains_img.setImageDrawable(ContextCompat.getDrawable(this@HomeMapActivity,
                        R.drawable.icon_closer_fountains_list))
                    view_closer_fountains_tv.text =  getString(R.string.view_all_closer_fountains)
                    if (fountain_background_white.visibility != View.GONE &&
                        canDoFadeAnimation) {
                        canDoFadeAnimation = false
                        YoYo.with(Techniques.FadeOut).duration(300).playOn(fountain_background_white)
                        YoYo.with(Techniques.FadeOutDown).duration(200).onEnd {
                            fountain_background_white.visibility = View.GONE
                            close_panel_layout.visibility = View.GONE
                        }.playOn(close_panel_layout)
                    }
                    scrollview.smoothScrollTo(0,0)
                }
            }
        })
    }

    /**
     * The search sheet starts collapsed. When it reaches the expanded state, the opening is logged
     * and, if the attached behavior is a LockableBottomSheetBehavior, it is locked. Other states
     * only change through expandCloseSheet.
     */
    private fun setBottomSheet() {
        sheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet_search_map))
        sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        sheetBehavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    FirebaseAnalyticsUtil.logEvent("MAP_FOUNTAIN_LIST", null)
                    if ( sheetBehavior is LockableBottomSheetBehavior<*> ) {
                        (sheetBehavior as LockableBottomSheetBehavior<*>).setLocked(true)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

    }

    /**
     * The HUD appears only on the first load. The success path switches to the UI thread,
     * dismisses the HUD and, if the window is still attached, fills the drawer, avatar and
     * analytics, then handles the one-time dynamic link and the invite-friends prompt.
     */
    private fun loadUser() {

        if (firstTime) {
            kprogress = KProgress.showProgressNoLabel(this)
        }
        userService.me(object : DefaultCallback<User?>() {
            override fun onFailure(error: String, code: Int) {
                ErrorUtil.showError(error, this@HomeMapActivity, kprogress)
            }
            override fun onSuccess(response: User?) {
                runOnUiThread {
                    kprogress?.dismiss()
                    if (response != null && isAttached) {
                        setUser(response)
                        prepareDrawerLayout(findViewById(R.id.drawer), response)
                        setAvatar()
                        setUserPropertiesFirebase()
                        if (!dynamicLinkChecked) {
                            dynamicLinkChecked = true
                            checkFirebaseDynamicLink()
                        }
                        // A null user counts as not a first login.
                        val isFirstLogin = user?.getFirstLogin() ?: false
                        // The prompt is considered when the firsTimeFriends preference is still
                        // true (its default) or the server marks a first login. It only opens when
                        // the friend code is absent or blank.
                        if ((Prefs.getBoolean("firsTimeFriends", true)) || isFirstLogin) {
                            // isBlank() != false is also true when the user or the friend code is
                            // null, because the safe call then yields null. Example: a null code
                            // gives null != false, which is true, so the dialog shows.
                            if(user?.getFriendCode()?.isBlank() !=  false) {
                                val dialog = InviteFriendsDialog.newInstance()
                                dialog.isCancelable = false
                                dialog.show(this@HomeMapActivity.supportFragmentManager, "dialog")
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * USER_REFILL is NONE only when total refills is exactly 0. A null count or any positive count
     * reports ACTIVE. The two requests at the end set DAYS_LAST_REFILL and USER_FOUNTAIN
     * asynchronously.
     */
    private fun setUserPropertiesFirebase() {
        if (App.getMFirebaseAnalytics() != null) {
            App.getMFirebaseAnalytics()!!.setUserProperty("USER_REFILL", if (user?.getTotalRefills() != null && user?.getTotalRefills() == 0) {
                "NONE"
            } else {
                "ACTIVE"
            })
        }
        if (user?.getLevelInfo()?.getCode() != null && App.getMFirebaseAnalytics() != null) {
            App.getMFirebaseAnalytics()?.setUserProperty("LEVEL_USER", user?.getLevelInfo()?.getCode() ?: "")
        }

        getMyRefills()
        getMyFountains()

    }

    /**
     * A social avatar URL takes priority. Otherwise the stored file route is resolved through
     * ImageInfoUtil, with an empty route when there is no avatar info. The black logo is shown
     * while loading and on error.
     */
    private fun setAvatar() {
        if (user?.getSocialAvatar() != null) {
            Glide.with(this).load(user?.getSocialAvatar() ?: "")
                .apply(
                    RequestOptions()
                        .error(R.drawable.logo_black)
                        .placeholder(R.drawable.logo_black))
                .into(avatar_img)
        } else {
            Glide.with(this).load(ImageInfoUtil.getImageRouteS3(user?.getAvatarInfo()?.getFileRoute() ?: ""))
                .apply(
                    RequestOptions()
                        .error(R.drawable.logo_black)
                        .placeholder(R.drawable.logo_black))
                .into(avatar_img)
        }
    }

    /**
     * Routes by the query of the pending link in the launching intent, and does nothing when there
     * is no link. getBooleanQueryParameter treats any value except "false" or "0" as true, so an
     * id such as challenge=abc passes, while challenge=0 or a missing key fails.
     */
    private fun checkFirebaseDynamicLink() {
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(
                this
            ) { pendingDynamicLinkData ->
                val deepLink: Uri?
                if (pendingDynamicLinkData != null) {
                    deepLink = pendingDynamicLinkData.link

                    // Must be tested before the plain challenge branch, because a link with both
                    // keys would also match that one.
                    if ( deepLink?.getBooleanQueryParameter("challenge", false) == true && deepLink.getBooleanQueryParameter("fountain", false) == true ) {
                        val challengeId: String = deepLink.getQueryParameter("challenge") ?: ""
                        val challengeFountainId = deepLink.getQueryParameter("fountain") ?: ""
                        joinChallenge(challengeId, challengeFountainId)
                    } else if ( deepLink?.getBooleanQueryParameter("challenge", false) == true ) {
                        val challenge = deepLink.getQueryParameter("challenge") ?: ""
                        getChallenge(challenge)
                    } else if ( deepLink?.getBooleanQueryParameter("fountainRefill", false) == true ) {
                        val fountain = deepLink.getQueryParameter("fountainRefill") ?: ""
                        refillClicked(null, fountain)
                    } else if (deepLink?.query.equals("my-fountains")) {
                        startActivity(Intent(this, MyFountainsActivity::class.java))
                    } else if (deepLink?.query.equals("my-bottles")) {
                        startActivity(Intent(this, MyBottlesActivity::class.java))
                    }  else if (deepLink?.query.equals("register") && deepLink?.getBooleanQueryParameter("corporate", false) == true) {
                        val corporateCode = deepLink.getQueryParameter("corporate") ?: ""
                        dialog = DialogUtil.showCustomDialogTwoButtons(
                            supportFragmentManager,
                            getString(R.string.hello),
                            getString(R.string.send_confirmation_message,corporateCode),
                            false,
                            getString(R.string.send),
                            true,
                            getString(R.string.cancel),
                            object : CustomDialog.OnDialogListenerTwoButtons {

                                override fun onButtonClicked() {
                                    dialog?.dismiss()
                                    invitateCorporate(corporateCode)
                                }

                                override fun onDenyButtonClicked() {
                                    dialog?.dismiss()
                                }
                            })
                    }
                }
            }
    }

    /**
     * Two steps: the corporate code is looked up to get its id, then userService invites the
     * user's email into it, and HomeMapInviteCorporateCallback receives the outcome. In this
     * method, only the lookup failure dismisses the HUD.
     */
    fun invitateCorporate(corporateCode: String) {
        kprogress = KProgress.showProgressNoLabel(this)
        corporateService?.getCorporate(corporateCode, object : DefaultCallback<Corporate>() {

            override fun onSuccess(response: Corporate?) {
                runOnUiThread {
                    if (response != null) {
                        userService.invitateCorporate(user?.getEmail() ?: "", response.get_id() ?: "",
                            HomeMapInviteCorporateCallback(this@HomeMapActivity))
                    }
                }
            }

            override fun onFailure(error: String, code: Int) {
                runOnUiThread {
                    kprogress?.dismiss()
                    DialogUtil.showCustomDialog(this@HomeMapActivity.supportFragmentManager, getString(R.string.error),
                        error, false, getString(R.string.accept), false, null)
                }
            }

        })
    }

    /**
     * After the first load, every resume reloads fountains around App.getLastLocation(), which the
     * reload button updates. The first load comes from onConnected instead. Sensors are registered
     * at UI rate and released in onPause.
     */
    override fun onResume() {
        super.onResume()
        FirebaseAnalyticsUtil.setCurrentScreen(this, "map")

        if (!locationHelper.checkPlayServices(this)) {
            Toast.makeText(this,"You need to install Google Play Services to use the App properly", Toast.LENGTH_LONG).show()
        }


        if (!firstTime) {
            updateFountains(true, App.getLastLocation().latitude, App.getLastLocation().longitude)
        }

        loadUser()

        mSensorManager?.registerListener(sensorEventListener, accelerometer, SensorManager.SENSOR_DELAY_UI)
        mSensorManager?.registerListener(sensorEventListener,magnetometer,SensorManager.SENSOR_DELAY_UI)
    }

    /**
     * EventBus delivers a sticky event already posted when the subscriber registers, so an
     * OnBackEvent posted while this screen was stopped is handled here, on the main thread.
     */
    override fun onStart() {
        super.onStart()
        locationHelper.onStartLocation()
        EventBus.getDefault().register(this)
    }

    /**
     * Unregistering before super.onStop stops events from reaching the activity once it is
     * stopped. Location updates are paused both here and in onPause.
     */
    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
        locationHelper.onPauseLocation(this)
    }

    override fun onPause() {
        super.onPause()
        mSensorManager?.unregisterListener(sensorEventListener)
        locationHelper.onPauseLocation(this)
    }

    /**
     * Clears the map, the clusters and the list, then reloads around App.getLastLocation(). The
     * sticky event is not removed here, so EventBus stays able to deliver it again on a later
     * register.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: OnBackEvent) {
        locationHelper.clearMap()
        ClusterHelper.wipeCluster()
        fountainAdapter?.removeAllItems()

        updateFountains(true, App.getLastLocation().latitude, App.getLastLocation().longitude)
    }


    /**
     * The loader shows and the panel hides at once; the location work waits 300 ms. Without
     * location permission, the permission request runs instead, and onSuccessRequestPermission
     * continues once it is granted.
     */
    private fun updateFountains(onDrag: Boolean, latitude : Double?, longitude : Double?) {
        loader_anim.visibility = View.VISIBLE
        searching_tv.text = getString(R.string.searching)
        sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN)
        Handler().postDelayed({
            if (locationHelper.hasLocationPermissions(this)) {
                // When onDrag is true, latitude and longitude must be non-null. When it is false,
                // they are ignored and the fused last location is used instead.
                if (onDrag) {
                    getFountains(latitude!!,longitude!!)
                    // The marker is set now and again after the response, since a successful reply
                    // clears the map.
                    locationHelper.setLocationMarker(this, this.resources)
                } else {
                    locationHelper.getLastLocation(this, HomeMapUpdateFountainsLocationListener(this))
                }

            } else {
                locationHelper.requestLocationPermission(this)
            }
        }, 300)
    }

    /**
     * On a non-empty reply, the list and the clusters are rebuilt from the same sorted list. The
     * marker is set again after clearMap and wipeCluster. On an empty reply, the list is hidden
     * and panel dragging is locked. In both cases the panel collapses 500 ms later.
     */
    fun getFountains(latitude:Double, longitude: Double) {
        fountainService.getFountainsByLocation( latitude, longitude, object : DefaultCallback<ArrayList<Fountain>>() {
            override fun onSuccess(response: ArrayList<Fountain>?) {
                runOnUiThread {
                    if (response != null && response.isNotEmpty()) {
                        fountains = response
                        // Distances are measured from the user's own position, not the searched
                        // point. After a reload far away, the results closest to the user come
                        // first.
                        fountains = FountainUtils.orderFountainsByDistance(fountains, App.getUserLocation())

                        setListFountains()
                        locationHelper.clearMap()
                        ClusterHelper.wipeCluster()
                        ClusterHelper.addClusters(this@HomeMapActivity, fountains)
                        locationHelper.setLocationMarker(this@HomeMapActivity, resources)

                        ViewUtils.showEmptyView(false,fountains_list,empty_view)
                        view_closer_fountains_btn.visibility = View.VISIBLE
                        fountains_list.visibility = View.VISIBLE
                        sliding_layout.setTouchEnabled(true)
                        add_fountain_2_btn.visibility = View.VISIBLE
                    } else {
                        fountains_list.visibility = View.GONE
                        view_closer_fountains_btn.visibility = View.GONE
                        empty_view.visibility = View.VISIBLE
                        sliding_layout.setTouchEnabled(false)
                        add_fountain_2_btn.visibility = View.GONE
                    }

                    // Runs on both branches. The loader hides and the label changes only when the
                    // reload button's 300 ms fade-out ends.
                    Handler().postDelayed({
                        reload_button.animate().alpha(0f).setDuration(300)
                            .setInterpolator(AccelerateInterpolator()).withEndAction {
                                loader_anim.visibility = View.GONE
                                searching_tv.text = getString(R.string.search_in_zone)
                            }.start()
                        sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
                    }, 500)

                    firstTime = false

                }
            }

            override fun onFailure(error: String, code: Int) {
                runOnUiThread {
                    // A 401 clears the stored token and opens login in a new, cleared task. Every
                    // failure, including 401, hides the loader, shows the panel, ends firstTime
                    // and shows a toast.
                    if (code.equals(401)) {
                        Prefs.remove("token")
                        val intent = Intent(this@HomeMapActivity, LoginActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                    }
                    loader_anim.visibility = View.GONE
                    searching_tv.text = getString(R.string.search_in_zone)
                    panel.visibility = View.VISIBLE
                    firstTime = false
                    Toast.makeText(this@HomeMapActivity,
                        getString(R.string.error_occurred), Toast.LENGTH_SHORT).show()

                }
            }

        })
    }

    /**
     * Sends 0 and 1 to the refill service and reads only the first returned item. An empty or null
     * reply reports "0" days, the same value as a refill less than a day old.
     */
    private fun getMyRefills() {
        refillService.getMyRefills(0,1, object : DefaultCallback<java.util.ArrayList<RefillData>>() {
            override fun onSuccess(response: java.util.ArrayList<RefillData>?) {
                runOnUiThread {
                    if (response != null && response.isNotEmpty()) {
                        val date = Date()
                        val refillTime = response[0].getInstance().getCreatedAt()
                        // getCreatedAt must be in epoch milliseconds, like Date.time, for the day
                        // count below to hold.
                        val diff : Long = date.time - refillTime

                        // Long division truncates. For example, 129,600,000 ms gives 1.
                        val daysSinceLastRefill = diff / 86400000

                        if (App.getMFirebaseAnalytics() != null) {
                            App.getMFirebaseAnalytics()!!.setUserProperty(
                                "DAYS_LAST_REFILL",
                                daysSinceLastRefill.toString()
                            )
                        }

                    } else {
                        if (App.getMFirebaseAnalytics() != null) {
                            App.getMFirebaseAnalytics()!!.setUserProperty(
                                "DAYS_LAST_REFILL","0")
                        }
                    }

                }
            }

            override fun onFailure(error: String, code: Int) {
                ErrorUtil.showError(error, this@HomeMapActivity)
            }
        })
    }

    /**
     * USER_FOUNTAIN is NONE for a null or empty reply and ACTIVE when at least one fountain comes
     * back.
     */
    private fun getMyFountains() {
        fountainService.getMyFountains(0,1,
            object : DefaultCallback<ArrayList<Fountain>?>() {
            override fun onSuccess(response: ArrayList<Fountain>?) {
                runOnUiThread {
                    if (response == null || response.isEmpty()) {
                        if (App.getMFirebaseAnalytics() != null) {
                            App.getMFirebaseAnalytics()!!.setUserProperty("USER_FOUNTAIN",
                            "NONE")
                        }
                    } else {
                        if (App.getMFirebaseAnalytics() != null) {
                            App.getMFirebaseAnalytics()!!.setUserProperty("USER_FOUNTAIN",
                                "ACTIVE")
                        }
                    }
                }
            }

            override fun onFailure(error: String, code: Int) {
                ErrorUtil.showError(error, this@HomeMapActivity)
            }

        })

    }

    /**
     * An INACTIVE challenge opens the challenge list for its corporate code. Any other status, and
     * also a null reply, opens the detail screen using the id from the link.
     */
    private fun getChallenge(challengeId: String) {
        challengeService.get(challengeId, object : DefaultCallback<Challenge>() {
            override fun onFailure(error: String, code: Int) {
                ErrorUtil.showError(error, this@HomeMapActivity)
            }

            override fun onSuccess(response: Challenge?) {
                runOnUiThread {
                    if (response != null && response.getStatus() == "INACTIVE") {
                        val intent = Intent(this@HomeMapActivity, ChallengeListActivity::class.java)
                        intent.putExtra("corporateCode", response.getCorporateInfo()?.getCode())
                        startActivity(intent)
                    } else {
                        val intent = Intent(this@HomeMapActivity, ChallengeDetailActivity::class.java)
                        intent.putExtra("challengeId", challengeId)
                        startActivity(intent)
                    }
                }
            }
        })
    }

    /**
     * A subscribed challenge leads straight to a refill at the linked fountain. A null reply or an
     * unsubscribed one leads to a subscription request, and the fountain id is passed to the
     * callback.
     */
    private fun joinChallenge(challengeId: String, fountainId: String) {
        challengeService.get(challengeId, object : DefaultCallback<Challenge>() {
            override fun onFailure(error: String, code: Int) {
                ErrorUtil.showError(error, this@HomeMapActivity)
            }

            override fun onSuccess(response: Challenge?) {
                runOnUiThread {
                    if (response != null && response.isSuscribed) {
                        refillClicked(null, fountainId)
                    } else {
                        challengeService.subscribeToChallenge(challengeId, HomeMapJoinChallengeCallback(this@HomeMapActivity, fountainId))
                    }
                }
            }
        })
    }

    /**
     * Each call builds a new adapter around the current fountains and the user's current position,
     * replacing any previous adapter. The button callback refills when isRefill is set and
     * otherwise starts route guidance.
     */
    private fun setListFountains() {
        fountains_list.layoutManager = LinearLayoutManager(this)
        val userLatLng = LatLng(App.getUserLocation().latitude, App.getUserLocation().longitude)
        fountainAdapter = FountainsListAdapter(fountains, userLatLng, this)
        fountains_list.adapter = fountainAdapter
        fountainAdapter?.setOnItemClicked(object : RecyclerItemClickListener {
            override fun onButtonClickedListener(refillButton: CardView, fountain: Fountain, isRefill: Boolean) {
                runOnUiThread {
                    if (isRefill) {
                        // Closed fountains only get a toast; no request is sent.
                        if (FountainUtils.isFountainOpen(fountain)) {
                            val bundle = Bundle()
                            bundle.putString("FOUNTAIN_ID", fountain._id)
                            FirebaseAnalyticsUtil.logEvent("MAP_REFILL", bundle)
                            refillClicked(refillButton, fountain._id!!)
                        } else {
                            Toast.makeText(this@HomeMapActivity, getString(R.string.closed_fountain), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        val bundle = Bundle()
                        bundle.putString("FOUNTAIN_ID", fountain._id)
                        FirebaseAnalyticsUtil.logEvent("MAP_INIT_REFILL", bundle)
                        locationHelper.removeCurrentLocation()
                        // The sticky OnRouteEvent is posted before the route screen starts, so it
                        // is waiting when that screen registers. The type label is Public only for
                        // a case-insensitive PUBLIC; a null or any other type gives Private.
                        EventBus.getDefault().postSticky(OnRouteEvent(fountain,if (
                                fountain.getFountainType()?.toUpperCase() == "PUBLIC") "Public" else "Private"))
                        startActivity(Intent(this@HomeMapActivity, FountainRouteActivity::class.java))
                    }

                }
            }

            override fun onItemClickedListener(fountain: Fountain, isRefill: Boolean) {
                locationHelper.removeCurrentLocation()
                goToFountainDetail(fountain, isRefill)
            }

            override fun onDirectionClicked(fountain: Fountain) {
            }

        })
    }

    private fun goToFountainDetail(fountain: Fountain, isRefill: Boolean) {
        val intent = Intent(this@HomeMapActivity, FountainDetailActivity::class.java)
        intent.putExtra("fountain_id", fountain._id)
        intent.putExtra("isRefill", isRefill)
        startActivity(intent)
    }

    /**
     * Deep links call this with a null button, so the enable and disable steps are skipped for
     * them.
     */
    fun refillClicked(refillButton: CardView?, fountainId: String) {
        // The button stays disabled during the request and is re-enabled on failure, or when the
        // response is null or not a success. On success the refilled screen opens.
        refillButton?.isEnabled = false
        // An unset uid is sent as the empty default.
        val uid = Prefs.getString("uid", "")
        fountainService.refill(uid,fountainId, object : DefaultCallback<Refill>() {

            override fun onFailure(error: String, code: Int) {
                runOnUiThread {
                    showErrorDialog(error)
                    refillButton?.isEnabled = true
                }
            }
            // The null and success checks run on the callback's thread; only the UI work is
            // switched to the main thread.
            override fun onSuccess(response: Refill?) {
                if (response != null && response.getSuccess()) {
                    runOnUiThread {
                        locationHelper.removeCurrentLocation()
                        val intent = Intent(this@HomeMapActivity, FountainRefilledActivity().javaClass)
                        intent.putExtra("quantity", response.getData().getQuantity())
                        intent.putExtra("refill_id", response.getData().getId())
                        intent.putExtra("fountain_id", response.getData().getFountainId())
                        startActivity(intent)
                    }
                } else {
                    runOnUiThread {
                        showErrorDialog(getString(R.string.error_occurred))
                        refillButton?.isEnabled = true
                    }
                }
            }
        })

    }


    /**
     * One listener serves every button wired in onCreate and picks the action by view id.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.back_arrow_icon -> expandCloseSheet(false)
            R.id.hydration_button -> {
                startActivity(Intent(this, RefillFromHomeActivity::class.java))
            }
            R.id.add_fountain_btn, R.id.add_fountain_2_btn -> {
                FirebaseAnalyticsUtil.logEvent("MAP_CREATE_FOUNTAIN", null)
                startActivity(Intent(this, CreatePublicFountainActivity::class.java))
            }
            R.id.location_button -> {
                FirebaseAnalyticsUtil.logEvent("MAP_CENTER", null)
                locationHelper.centerMapInPosition(App.getUserLocation().latitude, App.getUserLocation().longitude, true)
            }
            R.id.not_found_add_button -> {
                // The current-location marker and the clusters are cleared before leaving for the
                // creation screen, as the long-press path also does.
                locationHelper.removeCurrentLocation()
                ClusterHelper.wipeCluster()
                startActivity(Intent(this, CreatePublicFountainActivity::class.java))
            }
            R.id.reload_button -> {
                FirebaseAnalyticsUtil.logEvent("MAP_RELOAD", null)
                // Storing the dragged point as the last location makes later resumes and back
                // events reload around it too.
                App.setLastLocation(dragLocation)
                fountainAdapter?.removeAllItems()
                updateFountains(true,dragLocation.latitude, dragLocation.longitude)
            }
            R.id.search_button -> {
                FirebaseAnalyticsUtil.logEvent("MAP_SEARCH", null)
                expandCloseSheet(false)
            }
            R.id.avatar_img -> {
                openDrawerLayout()
            }
            // Toggles the panel: expanded goes to collapsed, and any other state, including
            // hidden, goes to expanded.
            R.id.view_closer_fountains_btn -> {
                if (sliding_layout.panelState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
                } else {
                    findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED)
                }
            }
        }

    }

    /**
     * The dialog is kept in a field so its own button can dismiss it; a second error replaces the
     * reference.
     */
    private fun showErrorDialog(text: String) {
        errorDialogRefill = DialogUtil.showCustomDialog(supportFragmentManager, "Oops!", text,
            false, getString(R.string.accept), false, object : CustomDialog.OnDialogListener {
                override fun onButtonClicked() {
                    errorDialogRefill?.dismiss()
                }

            })
    }


    /**
     * Toggles between map mode and search mode and ignores every sheet state other than collapsed
     * and expanded. Passing true keeps the chosen place's name in the field; passing false clears
     * it.
     */
    private fun expandCloseSheet(selectLocation: Boolean) {
        if (sheetBehavior != null &&
            sheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED) {
            showAnimationFadeOut(search_and_location_layout)
            showAnimationFadeIn(search_bar_layout)
            showKeyboard()
            findViewById<EditTextMontserratMedium>(R.id.search_edittext).requestFocus()
            showAnimationFadeOut(avatar_img)
            background_search_bar.animate().alpha(1f).setDuration(200)
            sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN)
        } else if (sheetBehavior != null &&
            sheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            showAnimationFadeIn(search_and_location_layout)
            showAnimationFadeOut(search_bar_layout)
            showAnimationFadeIn(avatar_img)
            hideKeyboard(window.decorView)
            findViewById<EditTextMontserratMedium>(R.id.search_edittext).clearFocus()
            background_search_bar.animate().alpha(0f).setDuration(200)
            sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
            if(!selectLocation) {
                findViewById<EditTextMontserratMedium>(R.id.search_edittext).setText("")
            }
            hideKeyboard(window.decorView)
        }
    }

    /**
     * The view is made visible first so the fade has something to play on, and becomes GONE only
     * at the end.
     */
    private fun showAnimationFadeOut(view: View) {
        view.visibility = View.VISIBLE
        YoYo.with(Techniques.FadeOut)
            .onEnd { view.visibility = View.GONE }
            .duration(300).playOn(view)
    }

    private fun showAnimationFadeIn(view: View) {
        view.visibility = View.VISIBLE
        YoYo.with(Techniques.FadeIn)
            .duration(300).playOn(view)

    }

    /**
     * toggleSoftInput switches the keyboard's state, so it only shows the keyboard if it was
     * hidden; it is called only when the sheet opens.
     */
    private fun showKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    private fun hideKeyboard(v: View) {
        val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
    }

    /**
     * Choosing a place writes its name into the field, returns to map mode with that text kept and
     * centers the map at zoom 13. Setting the text also fires the watcher, so a debounced search
     * for that name is scheduled.
     */
    private fun setListPlaces() {
        findViewById<RecyclerView>(R.id.search_list).layoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(findViewById<RecyclerView>(R.id.search_list).context, LinearLayoutManager.VERTICAL)
        findViewById<RecyclerView>(R.id.search_list).addItemDecoration(dividerItemDecoration)

        searchAdapter = PlacesListAdapter(placesList, this)
        findViewById<RecyclerView>(R.id.search_list).adapter = searchAdapter
        searchAdapter?.setOnAddressClickListener(object : PlacesListAdapter.OnAddressClickListener {
            override fun onAddressClickListener(place: SelectedPlace?) {
                findViewById<EditTextMontserratMedium>(R.id.search_edittext).setText(place?.getName())

                expandCloseSheet(true)
                findViewById<FloatingActionButton>(R.id.location_button).show()
                place?.getLatlng()?.let {
                    locationHelper.centerMapInPosition(it.latitude, it.longitude, true, 13f)
                }
            }
        })
    }

    /**
     * Android calls onTextChanged before afterTextChanged, so each edit first cancels the pending
     * checker and then reposts it. Example: typing "a" then "b" 200 ms apart runs one search, 500
     * ms after "b".
     */
    private fun setOnSearchServicesTextChangedListener() {
        findViewById<EditTextMontserratMedium>(R.id.search_edittext).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    handler?.removeCallbacks(inputFinishChecker)
                    placesList?.clear()
                    if (searchAdapter != null) {
                        searchAdapter?.notifyDataSetChangedOnAdapter()
                    }
                } else {
                    // Search only after the user stops typing for a moment
                    handler?.postDelayed(inputFinishChecker, 500)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                searchGeneration++
                handler?.removeCallbacks(inputFinishChecker)
            }
        })
    }

    /**
     * Each query uses a new session token. Details for every prediction are fetched separately and
     * added as the replies arrive, so list order follows reply order, not prediction rank.
     */
    private fun findPlacesByText(query: String) {
        val token = AutocompleteSessionToken.newInstance()
        val generation = searchGeneration
        val request = FindAutocompletePredictionsRequest.builder()
            .setSessionToken(token)
            .setQuery(query)
            .build()

        placesClient!!.findAutocompletePredictions(request)
            .addOnSuccessListener { response: FindAutocompletePredictionsResponse ->
                if (generation != searchGeneration) return@addOnSuccessListener
                for (prediction in response.autocompletePredictions) {
                    getPlaceById(prediction.placeId)
                }
            }.addOnFailureListener { exception: Exception ->
                Log.e("Places Exception", exception.message ?: "")
            }
    }

    /**
     * Requests only id, name, position and address. Places without a name are skipped, and a null
     * address becomes the text "null" through string interpolation.
     */
    private fun getPlaceById(placeId: String?) {
        val placeFields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS)
        val generation = searchGeneration
        val placeRequest = FetchPlaceRequest.builder(placeId!!, placeFields)
            .build()
        placesClient!!.fetchPlace(placeRequest).addOnSuccessListener { response: FetchPlaceResponse? ->
            if (response != null && generation == searchGeneration) {
                try {
                    if (response.place.name != null) {
                        placesList.add(SelectedPlace(response.place.id, "${response.place.name}", "${response.place.address}", response.place.latLng))
                        searchAdapter?.notifyDataSetChangedOnAdapter()
                    }
                } catch (e: Exception) { Log.e("ERROR","error") }
            }
        }
    }

    override fun onCameraMoveStarted(reason: Int) {
        Log.e("location","camera move")
    }

    /**
     * Hands the map to LocationHelper and to ClusterHelper with the current fountains, which are
     * empty on a first start. A marker tap opens the detail screen by the cluster item's id.
     * Without permission, a request is made, and onSuccessRequestPermission completes the same
     * location-client steps.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        locationHelper.setMap(googleMap)
        map = googleMap
        ClusterHelper.setupClusterManager(this, googleMap, this, fountains)
        ClusterHelper.setMarkerOnClickListener(object : MarkerItemClickListener {
            override fun onItemClickedListener(clusterItem: MyClusterItem?) {
                locationHelper.clearMap()
                val intent = Intent(this@HomeMapActivity, FountainDetailActivity::class.java)
                intent.putExtra("fountain_id", clusterItem?.getId())
                startActivity(intent)
            }
        })
        locationHelper.setOnDragListener(this)
        if (locationHelper.hasLocationPermissions(this)) {
            locationHelper.setLocationClient(this, this, this, this)
            locationHelper.onStartLocation()
        } else {
            locationHelper.requestLocationPermission(this)
        }
        setMapLongClickListener(googleMap)

    }

    private fun setMapLongClickListener(googleMap: GoogleMap) {
        googleMap.setOnMapLongClickListener { latLng ->
            getAddressText(latLng)
        }
    }

    /**
     * Reverse-geocodes one result and opens fountain creation with the point and, when one is
     * found, its address. Any exception, including a geocoder failure, is logged, and then the
     * creation screen does not open.
     */
    private fun getAddressText(latLng: LatLng) {
        val geocoder = Geocoder(this, Locale.getDefault())
        try {
            // Cleared on every press so an address from an earlier press is never sent with a new
            // point.
            addressText = null
            val addressList = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
            if (addressList != null && addressList.isNotEmpty()) {
                addressText = if (addressList[0].getAddressLine(0) != null) {
                    // A full address line wins. Without one, street and city are joined, for
                    // example "X, Y". Otherwise the sub-admin area and the country are used.
                    addressList[0].getAddressLine(0)
                } else {
                    // Without a full address line, prefer street and city, else region and country
                    if (!addressList[0].thoroughfare.isNullOrEmpty() && !addressList[0].locality.isNullOrEmpty()) {
                        "${addressList[0].thoroughfare}, ${addressList[0].locality}"
                    } else {
                        "${addressList[0].subAdminArea}, ${addressList[0].countryName}"
                    }
                }


            }
            locationHelper.removeCurrentLocation()
            ClusterHelper.wipeCluster()
            val intent = Intent(this, CreatePublicFountainActivity().javaClass)
            intent.putExtra("latLng", latLng)
            intent.putExtra("address", addressText)
            startActivity(intent)
        } catch (e: Exception) {
            Log.e("ERROR", e.toString())
        }
    }

    /**
     * Only drags flagged as closest, with a point other than exactly 0,0, are stored. The reload
     * button fades in here, and getFountains fades it out again after a reply.
     */
    override fun onDrag(closest: Boolean, latLng: LatLng?) {
        if (closest && latLng != null) {
            if(latLng.longitude == 0.0 && latLng.latitude == 0.0) return
            dragLocation = latLng
            reload_button.animate().alpha(1f).setDuration(300).setInterpolator(AccelerateInterpolator()).start()
        }
    }


    /**
     * The location request needs at least two results, and both must be granted; with one result
     * or any denial, nothing happens. Other request codes are passed to the superclass.
     */
    override fun onSuccessRequestPermission(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

        if (requestCode == RequestPermissions.LOCATION_CODE) {
            if (grantResults.isNotEmpty() && grantResults.size > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                locationHelper.setLocationClient(this, this, this, this)
                locationHelper.onStartLocation()
            }


        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onFailtRequestPermission(ex: Exception) {
        ex.printStackTrace()
    }


    /**
     * Back presses close layers in order: first the expanded list panel, then the expanded search
     * sheet. Otherwise finishAffinity ends this activity and the ones below it in the task with
     * the same affinity. While sliding_layout is null, back does nothing.
     */
    override fun onBackPressed() {
        if (sliding_layout != null ){
            if (sliding_layout.panelState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
            } else if (sheetBehavior != null &&
                sheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                expandCloseSheet(false)
            } else {
                finishAffinity()
            }
        }

    }

    /**
     * Reports the uid, the formatted version name and code, the platform and the language. The
     * language is "es" for a Spanish locale and "en" for any other, so a French device reports
     * "en".
     */
    private fun updateUser() {
        val uid = Prefs.getString("uid", "")
        val version = String.format(getString(R.string.version), BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE)
        val appPlatform = "Android"
        val config = JSONObject().put("language", if (Locale.getDefault().language == "es") "es" else "en")
        val data = hashMapOf("_id" to uid,
                             "appVersion" to version,
                             "appPlatform" to appPlatform,
                             "config" to config)
        userService.updateUser(data, HomeMapUpdateUserCallback())
    }

    /**
     * Scales only the alpha channel and rounds the result. Example: alpha 255 with factor 0.5
     * gives 127.5, which rounds to 128. Factors above 1 can push alpha past 255, which does not
     * fit the 8-bit channel.
     */
    fun adjustAlpha(color: Int, factor: Float): Int {
        val alpha = Math.round(Color.alpha(color) * factor)
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return Color.argb(alpha, red, green, blue)
    }

    override fun onConnectionFailed(result: ConnectionResult) {
    }

    override fun onConnectionSuspended(cause: Int) {
    }

    /**
     * The first load passes false, so the given coordinates are ignored and the last location
     * comes through HomeMapUpdateFountainsLocationListener. After the first load, reconnecting
     * does not reload.
     */
    override fun onConnected(connectionHint: Bundle?) {
        locationHelper.onConnected(this, this)
        locationHelper.setUpMap(this, this)
        if (firstTime)
            updateFountains(false, App.getLocation().latitude,App.getLocation().longitude)
    }

    /**
     * Updates the shared user position, moves the marker, sorts the fountains again, refreshes the
     * clusters and gives the adapter the new reference point for distances. The map follows the
     * user only until the clusters are set up.
     */
    override fun onLocationChanged(location: Location) {
        Log.e("location", "changed")
        val userLatLng = LatLng(location.latitude, location.longitude)
        App.setUserLocation(userLatLng)

        locationHelper.setLocationMarker(this,  resources)

        fountains = FountainUtils.orderFountainsByDistance(fountains, App.getUserLocation())

        if (fountains.isNotEmpty()) {
            Log.e("fountains", "onLocationChanged" + fountains[0]._id)
        }
        ClusterHelper.refreshClusterFountain(this, fountains)

        fountainAdapter?.setCurrentLocation(userLatLng)
        fountainAdapter?.notifyDataSetChanged()

        if (!ClusterHelper.areClusterSetted()) {
            locationHelper.centerMapInPosition(location.latitude, location.longitude, true)
        }
    }

    /**
     * Every result goes through onSuccessRequestPermission; an exception there is handed to
     * onFailtRequestPermission, which prints the stack trace.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            onSuccessRequestPermission(requestCode, permissions, grantResults)
        } catch (ex: Exception) {
            onFailtRequestPermission(ex)
        }
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onProviderDisabled(provider: String) {
    }

    /**
     * The latest readings live in the closure and persist between events. Nothing is computed
     * until both sensors have reported once, or while getRotationMatrix returns false. The azimuth
     * is in radians from -π to π, so 1.5708 becomes about 90 degrees before it is passed with the
     * map.
     */
    fun setSensorListener(context: Context) {
        mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = mSensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        magnetometer = mSensorManager!!.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        // Latest accelerometer and magnetometer readings
        var gravity: FloatArray? = null
        var geomagnetic: FloatArray? = null
        sensorEventListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                    gravity = event.values
                }
                if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                    geomagnetic = event.values
                }
                val gravityValues = gravity ?: return
                val geomagneticValues = geomagnetic ?: return
                val rotation = FloatArray(9)
                val inclination = FloatArray(9)
                if (SensorManager.getRotationMatrix(rotation, inclination, gravityValues, geomagneticValues)) {
                    val orientation = FloatArray(3)
                    SensorManager.getOrientation(rotation, orientation)
                    val bearing = Math.toDegrees(orientation[0].toDouble()).toFloat()
                    map?.let { updateCameraBearing(it, bearing) }
                }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            }
        }
    }

    fun updateCameraBearing(googleMap: GoogleMap, bearing: Float) {

    }
}
