/*
 * Shows a company-branded home screen that lists fountains near the device and acts on incoming
 * challenge links. Each resume rebuilds the list adapter, starts location updates if fine-location
 * permission is already granted, and loads the current user. The first location fix after a resume
 * fetches fountains by coordinates, and the result replaces `fountains` and rebuilds the adapter.
 * Once the user loads, a pending dynamic link is resolved: it either opens a challenge or
 * subscribes to one and registers a refill at a fountain. The `user` property, which this class
 * assigns but does not declare, feeds the avatar, the drawer and the company check on challenges,
 * so those steps only run after `loadUser` succeeds.
 */
package com.garrano.closcawater.view.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.garrano.closcawater.App
import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.FountainsListAdapter
import com.garrano.closcawater.component.TextViewMontserratBold
import com.garrano.closcawater.model.Challenge
import com.garrano.closcawater.model.ChallengeSubscription
import com.garrano.closcawater.model.Fountain
import com.garrano.closcawater.model.Refill
import com.garrano.closcawater.model.User
import com.garrano.closcawater.service.challenge.ChallengeService
import com.garrano.closcawater.service.fountain.FountainService
import com.garrano.closcawater.service.fountain.IFountainService
import com.garrano.closcawater.service.user.UserService
import com.garrano.closcawater.util.AppRater
import com.garrano.closcawater.util.DialogUtil
import com.garrano.closcawater.util.ImageInfoUtil
import com.garrano.closcawater.util.listener.RecyclerItemClickListener
import com.garrano.closcawater.view.CustomDialog
import com.garrano.closcawater.view.auth.LoginActivity
import com.garrano.closcawater.view.challenge.ChallengeDetailActivity
import com.garrano.closcawater.view.challenge.ChallengeListActivity
import com.garrano.closcawater.view.fountain.FountainDetailActivity
import com.garrano.closcawater.view.fountain.FountainRefilledActivity
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.utils.ErrorUtil
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.pixplicity.easyprefs.library.Prefs

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

class HomeCompanyActivity: DrawerActivity() {
    private val fountainService: IFountainService = FountainService.instance
    private val challengeService: ChallengeService = ChallengeService.instance
    private val userService: UserService = UserService.instance

    /**
     * Stays null until the first successful fetch, so the adapter built on the first resume
     * receives null; after any response it holds a list, possibly empty.
     */
    private var fountains: ArrayList<Fountain>? = null
    private var adapter: FountainsListAdapter? = null

    /**
     * Holds the most recent refill error dialog so its accept button can dismiss it; each new
     * error replaces the reference.
     */
    private var errorDialogRefill: CustomDialog? = null

    private var mFusedLocationProviderClient: FusedLocationProviderClient? = null
    private lateinit var mLocationRequest: LocationRequest
    /**
     * Update intervals in milliseconds: 2 * 1000 = 2000 ms is requested, and updates may arrive as
     * often as every 1 * 1000 = 1000 ms.
     */
    private val INTERVAL = (2 * 1000).toLong()
    private val FASTEST_INTERVAL = (1 * 1000).toLong()
    /**
     * Request code sent with the permission prompt and matched again in
     * onRequestPermissionsResult.
     */
    private val REQUEST_PERMISSION_LOCATION = 10

    /**
     * Set back to true on every resume, so only the first fix after a resume triggers a fountain
     * fetch; later fixes only update App.userLocation.
     */
    private var firstTime = true

    // The link in this activity's intent is handled once, not again on each resume.
    private var intentLinkHandled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_company)

        // Tapping the avatar goes through onClickListener, which opens the drawer.
        findViewById<CircleImageView>(R.id.avatar_img).setOnClickListener(onClickListener)
        // Company branding is read from Prefs only here, so it is not refreshed on resume.
        setCompanyData()
    }

    override fun onResume() {
        super.onResume()
        firstTime = true
        // mLocationRequest is lateinit and is assigned here, before startLocationUpdates reads it;
        // a fresh request is built on every resume.
        mLocationRequest = LocationRequest()

        // If fine location is not granted, this call shows the permission prompt and returns
        // false; a later grant starts updates from onRequestPermissionsResult instead.
        if(checkPermissionForLocation(this))
            startLocationUpdates()

        // Shows the list from the previous fetch, or an empty adapter, straight away, before a new
        // location fix arrives.
        setFountainList()
        loadUser()
        // Registering on every resume replaces the previous refresh listener.
        setSwipeRefreshListener()
        AppRater.appLaunched(this, supportFragmentManager)
    }

    override fun onPause() {
        super.onPause()
        // Updates stop while paused and are requested again by onResume.
        stoplocationUpdates()
    }

    /**
     * Loads the corporate background image and logo through ImageInfoUtil from Prefs keys; the
     * title falls back to a built-in name when no corporate name is stored.
     */
    fun setCompanyData() {
        Glide.with(this).load(ImageInfoUtil
                .getImageRouteS3(Prefs.getString("corporateImage", "")))
                .into(findViewById<ImageView>(R.id.background_image))

        Glide.with(this).load(ImageInfoUtil
                .getImageRouteS3(Prefs.getString("corporateLogo", "")))
                .into(findViewById<ImageView>(R.id.company_image))

        findViewById<TextViewMontserratBold>(R.id.title_company).text = String.format(resources.getString(R.string.company_fountains),
                Prefs.getString("corporateName", "Garrano"))
    }

    private fun setSwipeRefreshListener() {
        // Pull-to-refresh uses the last stored App.userLocation rather than waiting for a new fix;
        // the spinner is cleared by setFountainList on success or in onFailure.
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener{
            getFountains(App.userLocation.latitude, App.userLocation.longitude)
        }
    }

    /**
     * Uses the social avatar URL when there is one, otherwise the route of the uploaded avatar
     * file; both use user_profile as placeholder and error image, so a failed load shows the
     * default drawable.
     */
    private fun setAvatar() {
        if (user?.socialAvatar != null) {
            Glide.with(this).load(user?.socialAvatar ?: "")
                .apply(RequestOptions().error(R.drawable.user_profile)
                    .placeholder(R.drawable.user_profile))
                .into(findViewById<CircleImageView>(R.id.avatar_img))
        } else {
            Glide.with(this).load(ImageInfoUtil.getImageRouteS3(user?.avatarInfo?.fileRoute ?: ""))
                .apply(RequestOptions().error(R.drawable.user_profile)
                    .placeholder(R.drawable.user_profile))
                .into(findViewById<CircleImageView>(R.id.avatar_img))
        }
    }

    private fun setFountainList() {
        // The adapter is rebuilt on each call rather than updated, and it gets App.userLocation as
        // it is at that moment.
        adapter = FountainsListAdapter(fountains, App.userLocation, this, false)
        findViewById<RecyclerView>(R.id.fountains_list).adapter = adapter
        // Only item clicks do anything; the refill-button and direction callbacks are empty.
        adapter!!.setOnItemClicked(object : RecyclerItemClickListener {
            override fun onButtonClickedListener(refillButton: CardView,
                                                 fountain: Fountain, isRefill: Boolean) {
            }

            override fun onDirectionClicked(fountain: Fountain) {
            }

            override fun onItemClickedListener(fountain: Fountain, isRefill: Boolean) {
                val intent = Intent(this@HomeCompanyActivity, FountainDetailActivity::class.java)
                intent.putExtra("fountain_id", fountain._id)
                intent.putExtra("isRefill", isRefill)
                startActivity(intent)
            }
        })

        // Stopping the spinner here ends a pull-to-refresh when a fetch succeeds.
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
    }

    /**
     * Starts location updates
     */
    private fun startLocationUpdates() {
        mLocationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        mLocationRequest!!.interval = INTERVAL
        mLocationRequest!!.fastestInterval = FASTEST_INTERVAL

        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(mLocationRequest!!)

        val locationSettingsRequest = builder.build()
        val settingsClient = LocationServices.getSettingsClient(this)
        // The outcome of the settings check is not observed, so updates are requested whatever it
        // reports.
        settingsClient.checkLocationSettings(locationSettingsRequest)
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        // Updates are requested if either fine or coarse location is granted; with neither, the
        // method returns silently.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission
                .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission
                .ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        // Looper.myLooper() is the looper of the calling thread; callers here run on the main
        // thread, so callbacks arrive on the UI thread.
        mFusedLocationProviderClient!!.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper())
    }

    private fun stoplocationUpdates() {
        // The client is only created once location updates have been started
        mFusedLocationProviderClient?.removeLocationUpdates(mLocationCallback)
    }

    /**
     * On success the user is stored first, so the drawer, avatar and challenge company check can
     * read it; link handling waits until then. A null response changes nothing, and a failure only
     * shows an error.
     */
    private fun loadUser() {

        userService.me(object : DefaultCallback<User>() {
            override fun onSuccess(response: User?) {
                runOnUiThread {
                    if (response != null) {
                        user = response
                        prepareDrawerLayout(findViewById<DrawerLayout>(R.id.drawer), response)
                        setAvatar()
                        checkFirebaseDynamicLink()
                    }
                }
            }

            override fun onFailure(error: String, code: Int) {
                ErrorUtil.showError(error, this@HomeCompanyActivity)
            }
        })
    }

    /**
     * Two link sources: a link stored in Prefs takes priority and is removed before it is
     * resolved, so it is handled once; otherwise the launch intent is resolved once per activity
     * instance. Both use the same routing: challenge plus fountain joins and refills, challenge
     * alone opens the challenge, anything else does nothing.
     */
    private fun checkFirebaseDynamicLink() {
        if(Prefs.contains("dynamicLink")) {
            val deepLink = Uri.parse(Prefs.getString("dynamicLink", ""))

            if(deepLink !=  null) {
                Prefs.remove("dynamicLink")
                FirebaseDynamicLinks.getInstance().getDynamicLink(deepLink)
                        .addOnSuccessListener(this) { pendingDynamicLinkData ->
                            // Get deep link from result (may be null if no link is found)
                            val deepLink = pendingDynamicLinkData?.link
                            if(deepLink != null) {
                                // getBooleanQueryParameter is false when the parameter is absent
                                // or equals "false" or "0"; for ?challenge=abc&fountain=xyz this
                                // calls joinChallenge("abc", "xyz").
                                if(deepLink.getBooleanQueryParameter("challenge", false) &&
                                    deepLink.getBooleanQueryParameter("fountain", false)) {
                                    val challengeId = deepLink.getQueryParameter("challenge")
                                    val fountainId = deepLink.getQueryParameter("fountain")
                                    joinChallenge(challengeId ?: "", fountainId ?: "")
                                } else if(deepLink.getBooleanQueryParameter("challenge",  false)) {
                                    val challengeId = deepLink.getQueryParameter("challenge")
                                    getChallenge(challengeId ?: "")
                                }
                            }
                        }
            }
        } else if(!intentLinkHandled) {
            // Set before the async lookup, so a later resume does not resolve the intent again
            // even if this lookup finds nothing.
            intentLinkHandled = true
            FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener(this) { pendingDynamicLinkData ->
                    // Get deep link from result (may be null if no link is found)
                    val deepLink = pendingDynamicLinkData?.link
                    if(deepLink != null) {
                        if(deepLink.getBooleanQueryParameter("challenge", false) &&
                            deepLink.getBooleanQueryParameter("fountain", false)) {
                            val challengeId = deepLink.getQueryParameter("challenge")
                            val fountainId = deepLink.getQueryParameter("fountain")
                            joinChallenge(challengeId ?: "", fountainId ?: "")
                        } else if(deepLink.getBooleanQueryParameter("challenge",  false)) {
                            val challengeId = deepLink.getQueryParameter("challenge")
                            getChallenge(challengeId ?: "")
                        }
                    }
                }
        }
    }

    /**
     * A null response becomes an empty list. On failure the spinner stops and a toast is shown; a
     * 401 also clears the stored token and opens login first.
     */
    private fun getFountains(latitude: Double, longitude: Double) {
        fountainService?.getFountainsByLocation(latitude, longitude,
                object : DefaultCallback<ArrayList<Fountain>>() {
                    override fun onSuccess(response: ArrayList<Fountain>?) {
                        runOnUiThread {
                            fountains = response ?: arrayListOf()

                            setFountainList()
                        }
                    }

                    override fun onFailure(error: String, code: Int) {
                        runOnUiThread {
                            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
                            if(code == 401) {
                                Prefs.remove("token")

                                val startIntent = Intent(this@HomeCompanyActivity, LoginActivity::class.java)
                                // CLEAR_TASK with NEW_TASK starts login in a fresh task and
                                // removes this screen, so back cannot return to it.
                                startIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(startIntent)
                            }
                            Toast.makeText(this@HomeCompanyActivity, getString(R.string.error_occurred), Toast.LENGTH_SHORT).show()
                        }
                    }
                })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // Only the first result is checked, since the prompt asks for a single permission.
            REQUEST_PERMISSION_LOCATION -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdates()
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Returns true when fine location is already granted, or on versions before M where
     * permissions are granted at install. Otherwise it shows the prompt and returns false, and the
     * answer arrives later in onRequestPermissionsResult.
     */
    fun checkPermissionForLocation(context: Context): Boolean {
        var permission = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                    REQUEST_PERMISSION_LOCATION)
            } else {
                permission = true
            }
        } else {
            permission = true
        }

        return permission
    }

    /**
     * Opens the detail screen only when the challenge exists, its instance status is not INACTIVE
     * and its corporateId equals the user's (an empty string if there is no user); for example,
     * another company's challenge opens the challenge list.
     */
    private fun getChallenge(challengeId: String) {
        challengeService.get(challengeId, object : DefaultCallback<Challenge>() {
            override fun onSuccess(response: Challenge?) {
                runOnUiThread {
                    if(response != null &&
                        response?.instance?.status != "INACTIVE" &&
                        response?.corporateId == (user?.corporateId ?: "")) {

                        val intent = Intent(this@HomeCompanyActivity, ChallengeDetailActivity::class.java)
                        intent.putExtra("challengeId", challengeId)
                        startActivity(intent)
                    } else {
                        val intent = Intent(this@HomeCompanyActivity, ChallengeListActivity::class.java)
                        startActivity(intent)
                    }

                }
            }

            override fun onFailure(error: String, code: Int) {
                ErrorUtil.showError(error, this@HomeCompanyActivity)
            }

        })
    }

    /**
     * A null response counts as not subscribed, so a subscription is attempted. A failed lookup
     * shows an error and no refill happens.
     */
    private fun joinChallenge(challengeId: String, fountainId: String) {
        challengeService.get(challengeId, object : DefaultCallback<Challenge>() {
            override fun onSuccess(response: Challenge?) {
                runOnUiThread {
                    // A user who is not subscribed is subscribed first, then the refill runs.
                    // A failed subscription is ignored.
                    if(response?.isSuscribed == true) {
                        refillClicked(fountainId)
                    } else {
                        challengeService.subscribeToChallenge(challengeId, object : DefaultCallback<ChallengeSubscription>() {
                            override fun onSuccess(response: ChallengeSubscription?) {
                                runOnUiThread {
                                    refillClicked(fountainId)
                                }
                            }

                            override fun onFailure(error: String, code: Int) {

                            }
                        })
                    }
                }
            }

            override fun onFailure(error: String, code: Int) {
                ErrorUtil.showError(error, this@HomeCompanyActivity)
            }

        })
    }

    /**
     * Registers the refill for the user id stored in Prefs under "uid". A failed call shows the
     * service error text in the dialog.
     */
    internal fun refillClicked(fountainId: String) {
        fountainService.refill(Prefs.getString("uid", ""), fountainId,
            object : DefaultCallback<Refill>() {

                override fun onFailure(error: String, code: Int) {
                    runOnUiThread {
                        showErrorDialog(error)
                    }
                }

                override fun onSuccess(response: Refill?) {
                    // A null response, or one with success false, shows an error dialog.
                    if (response != null && response.success) {
                        runOnUiThread {
                            val intent = Intent(this@HomeCompanyActivity, FountainRefilledActivity().javaClass)
                            // Refill quantity, refill id and fountain id from the response are
                            // passed to the confirmation screen.
                            intent.putExtra("quantity", response.data.quantity)
                            intent.putExtra("refill_id", response.data.id)
                            intent.putExtra("fountain_id", response.data.fountainId)
                            startActivity(intent)
                        }
                    } else {
                        runOnUiThread {
                            showErrorDialog(getString(R.string.error_occurred))
                        }
                    }
                }
            })
    }

    /**
     * Shows a dialog with a fixed title and an accept button, and keeps the reference so the
     * button closes this same dialog.
     */
    private fun showErrorDialog(text: String) {
        errorDialogRefill = DialogUtil.showCustomDialog(supportFragmentManager,
            "Oops!", text, false, getString(R.string.accept), false,
            object : CustomDialog.OnDialogListener {
                override fun onButtonClicked() {
                    errorDialogRefill?.dismiss()
                }
            })
    }

    /**
     * Fires when location changes.
     */
    fun onLocationChanged(location: Location?) {
        if (location != null) {
            App.userLocation = LatLng(location.latitude, location.longitude)
            if(firstTime) {
                getFountains(App.userLocation.latitude, App.userLocation.longitude)
                firstTime = false
            }
        }
    }
    
    private val mLocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // Only the most recent location in each batch is used.
            onLocationChanged(locationResult.lastLocation)
        }
    }

    /**
     * Compares the clicked view with the avatar view by identity; other views fall through with no
     * action.
     */
    private val onClickListener = View.OnClickListener {
        when (it) {
            findViewById<CircleImageView>(R.id.avatar_img) -> {
                openDrawerLayout()
            }
        }
    }

    /**
     * finishAffinity closes this activity and the ones below it in the task, so back leaves the
     * app instead of going to earlier screens.
     */
    override fun onBackPressed() {
        finishAffinity()
    }
}
