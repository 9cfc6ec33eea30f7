/*
 * Shows the detail screen for one fountain the user owns, loading it by the id passed in the
 * intent each time the activity resumes. getMyFountain fetches it through the fountain service; on
 * success, on the UI thread, it stores the result in fountain, builds a non-interactive map
 * (setMap, then setMarker, then addMarkerImage), derives the fountainType label and fills the
 * views through setData. The main button either starts a route, posting a sticky OnRouteEvent
 * before opening the route screen, or, when the intent asks for refill mode, records a refill and
 * opens the result screen. The edit button opens the creation flow that matches the fountain's
 * type. The fountain, isOpen, isRefill and fountainType fields are written along the fetch path
 * and read by the click listener, so the main button does nothing until a fetch has succeeded.
 */
package com.garrano.closcawater.view.my_fountains

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.garrano.closcawater.App
import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.MyFountainFeatureAdapter
import com.garrano.closcawater.component.TextViewMontserratBold
import com.garrano.closcawater.component.TextViewMontserratItalic
import com.garrano.closcawater.component.TextViewMontserratMedium
import com.garrano.closcawater.event.OnRouteEvent
import com.garrano.closcawater.model.Feature
import com.garrano.closcawater.model.Fountain
import com.garrano.closcawater.model.Refill
import com.garrano.closcawater.service.fountain.FountainService
import com.garrano.closcawater.service.fountain.IFountainService
import com.garrano.closcawater.util.BitmapUtil
import com.garrano.closcawater.util.DateUtils
import com.garrano.closcawater.util.DialogUtil
import com.garrano.closcawater.util.FeatureUtils
import com.garrano.closcawater.util.FirebaseAnalyticsUtil
import com.garrano.closcawater.util.FountainUtils
import com.garrano.closcawater.util.ImageInfoUtil
import com.garrano.closcawater.util.MapsUtils
import com.garrano.closcawater.util.SizeParsers
import com.garrano.closcawater.view.CustomDialog
import com.garrano.closcawater.view.create_fountain.CreatePrivateFountainStep1Activity
import com.garrano.closcawater.view.create_fountain.CreatePublicFountainActivity
import com.garrano.closcawater.view.fountain.FountainRefilledActivity
import com.garrano.closcawater.view.fountain.FountainRouteActivity
import com.faltenreich.skeletonlayout.SkeletonLayout
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.pixplicity.easyprefs.library.Prefs

import java.io.Serializable

import org.greenrobot.eventbus.EventBus

/**
 * Deprecation warnings are silenced for the whole class, which uses Glide's SimpleTarget,
 * String.toUpperCase and onBackPressed.
 */
@Suppress("DEPRECATION")
class MyFountainDetailActivity : AppCompatActivity() {

    /**
     * Null until getMyFountain succeeds; setMap, setMarker, addMarkerImage and the click listener
     * all read it, and the main button ignores taps while it is null.
     */
    private var fountain: Fountain? = null
    /**
     * Set from FountainUtils.isFountainOpen at the end of setData; in refill mode a false value
     * turns a tap into a "closed" toast instead of a refill request.
     */
    private var isOpen: Boolean = false
    /**
     * Chooses what the main button does: true means confirm a refill here, false means open
     * walking directions to the fountain.
     */
    private var isRefill: Boolean = false
    private var mMapFragment: SupportMapFragment? = null
    /**
     * Shared service instance that performs both the fountain lookup and the refill request.
     */
    private var fountainService: IFountainService = FountainService.getInstance()
    /**
     * Taken from the "fountain_id" extra; it becomes empty when the extra exists but holds null.
     */
    private var fountainId = ""
    /**
     * Either "Public" or "Private", derived case-insensitively from the fountain's type; it is
     * sent with analytics events and the route event, and stays empty before data arrives.
     */
    private var fountainType = ""

    /**
     * Kept so that the dialog's own accept button can dismiss it; each call to showErrorDialog
     * replaces it.
     */
    private var errorDialogRefill: CustomDialog? = null

    /**
     * Only wires up the click listeners here; the data is fetched in onResume, so it is loaded
     * again whenever the screen returns to the foreground, for example after the edit screen
     * closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_fountain_detail)

        findViewById<FloatingActionButton>(R.id.back_button).setOnClickListener(onClickListener)
        findViewById<CardView>(R.id.fountain_btn).setOnClickListener(onClickListener)
        findViewById<CardView>(R.id.edit_fountain_btn).setOnClickListener(onClickListener)
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalyticsUtil.setCurrentScreen(this, "fountain")
        // Without this extra no fetch is started, and the skeleton placeholder is never swapped
        // for the real content.
        if(intent.hasExtra("fountain_id")){
            fountainId = (intent.getStringExtra("fountain_id") ?: "")
            getMyFountain()
        }
        // The flag only changes when the extra is present; otherwise it keeps the value it already
        // had.
        if(intent.hasExtra("isRefill")) {
            isRefill = (intent?.extras?.getBoolean("isRefill") ?: false)
        }
    }

    /**
     * Fills the screen from a loaded fountain. ACTIVE fountains get distance, walking time and the
     * route or refill button. PENDING, TEMP_CLOSED and every other status get the status block
     * with a date, and all statuses except TEMP_CLOSED also show a reason and the edit button.
     */
    private fun setData(response: Fountain) {
        // A missing imageInfo or fileRoute passes an empty route to ImageInfoUtil.
        Glide.with(this).load(ImageInfoUtil.getImageRouteS3((response.imageInfo?.fileRoute ?: "")))
                .into(findViewById(R.id.fountain_img))

        findViewById<TextViewMontserratBold>(R.id.fountain_name_tv).text = response.name

        if(response.fountainStatus == "ACTIVE"){

            findViewById<LinearLayout>(R.id.pending_status).visibility = View.GONE
            findViewById<LinearLayout>(R.id.distance_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.inactive_reason_layout).visibility = View.GONE
            findViewById<CardView>(R.id.fountain_btn).visibility = View.VISIBLE
            findViewById<CardView>(R.id.edit_fountain_btn).visibility = View.GONE

            // Uses the last location stored on App, read directly with no fresh location request.
            val myPositionLatLong = LatLng(App.userLocation.latitude, App.userLocation.longitude)
            // Location.distanceBetween writes the distance in meters to index 0, and bearings to
            // indices 1 and 2 when the array is that long.
            val distances = FloatArray(3)
            // Missing coordinates fall back to 0.0, so the distance is then measured to latitude
            // 0, longitude 0.
            Location.distanceBetween(response.loc?.coordinates?.get(FountainUtils.latitudeIndex)
                    ?: 0.0,
                    response.loc?.coordinates?.get(FountainUtils.longitudeIndex) ?: 0.0,
                    myPositionLatLong.latitude, myPositionLatLong.longitude,
                    distances)
            val distance = distances[0]
            findViewById<TextViewMontserratMedium>(R.id.remaining_time_tv).text = MapsUtils.getDurationWalking(distance)
            // Refill mode relabels the button as a confirmation and hides both the directions icon
            // and the distance row.
            if (isRefill) {
                findViewById<TextViewMontserratBold>(R.id.button_text).text = getString(R.string.confirm_refill)
                findViewById<ImageView>(R.id.button_img).visibility = View.GONE
                findViewById<LinearLayout>(R.id.distance_layout).visibility = View.GONE
            } else {
                findViewById<TextViewMontserratBold>(R.id.button_text).text = getString(R.string.refill_here)
                findViewById<ImageView>(R.id.button_img).visibility = View.VISIBLE
                Glide.with(this).load(R.drawable.icon_directions_white).into(findViewById(R.id.button_img))
            }

            // For active fountains the modification date is shown through the available_At format
            // with the pattern "d MMM yyyy".
            findViewById<TextViewMontserratItalic>(R.id.pending_last_modify).text = String.format(
                    getString(R.string.available_At),
                    DateUtils.getDateFromMilliseconds(response.instance?.modifiedAt
                            ?: 0, "d MMM yyyy")
            )

        }else{

            // The rating block further down hides rating_layout for any non-ACTIVE status as well.
            findViewById<LinearLayout>(R.id.rating_layout).visibility = View.GONE

            findViewById<LinearLayout>(R.id.distance_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.inactive_reason_layout).visibility = View.VISIBLE

            // A null or blank reason falls back to the generic pending message.
            if(response.inactiveReason.isNullOrBlank()){
                findViewById<TextViewMontserratMedium>(R.id.inactive_reason).text = getString(R.string.pending_fountain_message)
            }else{
                findViewById<TextViewMontserratMedium>(R.id.inactive_reason).text = response.inactiveReason
            }

            findViewById<CardView>(R.id.fountain_btn).visibility = View.GONE
            findViewById<CardView>(R.id.edit_fountain_btn).visibility = View.VISIBLE

            // PENDING shows "last modified" plus the pending badge, and keeps the edit button
            // visible.
            if (response.fountainStatus == "PENDING") {
                findViewById<TextViewMontserratItalic>(R.id.pending_last_modify).text = String.format(
                        getString(R.string.last_mod),
                        DateUtils.getDateFromMilliseconds(response.instance?.modifiedAt
                                ?: 0, "d MMM yyyy")
                )
                findViewById<LinearLayout>(R.id.pending_status).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.inactive_status).visibility = View.GONE
            } else if (response.fountainStatus == "TEMP_CLOSED") {
                // TEMP_CLOSED shows the bare date with no format string, relabels the pending
                // badge, and hides both buttons and the reason. The user can neither edit the
                // fountain nor route to it.
                findViewById<TextViewMontserratItalic>(R.id.pending_last_modify).text = DateUtils.getDateFromMilliseconds(response.instance?.modifiedAt
                        ?: 0, "d MMM yyyy")
                findViewById<TextViewMontserratItalic>(R.id.pending_status_text).text = getString(R.string.temporarily_closed)
                findViewById<LinearLayout>(R.id.pending_status).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.inactive_status).visibility = View.GONE
                findViewById<CardView>(R.id.fountain_btn).visibility = View.GONE
                findViewById<CardView>(R.id.edit_fountain_btn).visibility = View.GONE

                findViewById<LinearLayout>(R.id.inactive_reason_layout).visibility = View.GONE
            } else {
                // Any other status is shown as evaluated, with the inactive badge and the edit
                // button.
                findViewById<TextViewMontserratItalic>(R.id.pending_last_modify).text = String.format(
                        getString(R.string.evaluated_at),
                        DateUtils.getDateFromMilliseconds(response.instance?.modifiedAt
                                ?: 0, "d MMM yyyy")
                )
                findViewById<LinearLayout>(R.id.pending_status).visibility = View.GONE
                findViewById<LinearLayout>(R.id.inactive_status).visibility = View.VISIBLE
            }
        }

        // The rating row appears only for ACTIVE fountains. For example, rating 4.5 with 12
        // reviews shows "4.5" and "(12 " + reviews text + ")".
        if (response.rating != null) {
            findViewById<TextViewMontserratBold>(R.id.rating).text = (response.rating ?: 0.0).toString()
            findViewById<TextViewMontserratItalic>(R.id.total_reviews).text = "(" + response.totalReviews+ " " + getString(R.string.reviews) + ")"
            findViewById<TextViewMontserratItalic>(R.id.not_rating).visibility = View.GONE
            findViewById<LinearLayout>(R.id.rating_layout).visibility = if (response.fountainStatus == "ACTIVE") View.VISIBLE else View.GONE
        } else {
            // The "no rating" label is shown only for active fountains; inactive ones show neither
            // it nor the rating.
            if(response.fountainStatus == "ACTIVE"){
                findViewById<TextViewMontserratItalic>(R.id.not_rating).visibility = View.VISIBLE
            }
            findViewById<LinearLayout>(R.id.rating_layout).visibility = View.GONE
        }

        // Public fountains list quick-description codes, while all other types list feature ids.
        // An empty or null list hides the grid entirely.
        if (response.fountainType == "PUBLIC") {
            if (response.quickDescription != null && response.quickDescription?.isNotEmpty() == true) {
                initQuickDescriptionList(response.quickDescription!!)
            } else {
                findViewById<RecyclerView>(R.id.features_list).visibility = View.GONE
            }

        } else {
            if (response.features != null && response.features?.isNotEmpty() == true) {
                initFeatureList(response.features!!)
            } else {
                findViewById<RecyclerView>(R.id.features_list).visibility = View.GONE
            }
        }
        // Computed last, from the same response, so the click listener sees a value that matches
        // the data on screen.
        isOpen = FountainUtils.isFountainOpen(response)
    }

    /**
     * Walks the full catalog from FeatureUtils and keeps the entries whose id appears in the
     * fountain's list. The result follows catalog order, ids missing from the catalog are dropped,
     * and repeated ids add an entry only once.
     */
    private fun initFeatureList(fountainFeatureList: List<String>) {
        val featureList = FeatureUtils.getFeatures(this)
        val myFeatures = ArrayList<Feature>()
        for (feature in featureList) {
            if (fountainFeatureList.contains(feature.id)) {
                myFeatures.add(feature)
            }
        }

        // Each grid cell is treated as 70 dp wide; calculateNumberOfColumns turns that into a
        // column count for the current screen.
        findViewById<RecyclerView>(R.id.features_list).layoutManager = GridLayoutManager(this, calculateNumberOfColumns(70))
        val mAdapter = MyFountainFeatureAdapter(this, myFeatures)
        findViewById<RecyclerView>(R.id.features_list).adapter = mAdapter
        // Nested scrolling is turned off for this list.
        findViewById<RecyclerView>(R.id.features_list).isNestedScrollingEnabled = false
    }

    /**
     * Same filtering as initFeatureList, but against a fixed catalog of three codes: COLD,
     * FILTERED and PARK. Any other code in the fountain's list is ignored.
     */
    private fun initQuickDescriptionList(fountainQuickDescriptionList: List<String>) {
        val quickDescriptions = arrayListOf(Feature("COLD", R.drawable.icon_cold, getString(R.string.cold)), Feature("FILTERED", R.drawable.icon_filtered, getString(R.string.filtered)), Feature("PARK", R.drawable.icon_park, getString(R.string.park)))
        val myFeatures = ArrayList<Feature>()
        for (feature in quickDescriptions) {
            if (fountainQuickDescriptionList.contains(feature.id)) {
                myFeatures.add(feature)
            }
        }

        findViewById<RecyclerView>(R.id.features_list).layoutManager = GridLayoutManager(this, calculateNumberOfColumns(70))
        val mAdapter = MyFountainFeatureAdapter(this, myFeatures)
        findViewById<RecyclerView>(R.id.features_list).adapter = mAdapter
        findViewById<RecyclerView>(R.id.features_list).isNestedScrollingEnabled = false
    }

    // How many columns of the given width in dp fit across the screen, rounded
    fun calculateNumberOfColumns(columnsDp: Int): Int {
        val displayMetrics = resources.displayMetrics
        // Example: 1080 px wide at density 2.625 is about 411.4 dp; divided by 70 that gives 5.88,
        // plus 0.5 gives 6.38, which truncates to 6 columns.
        return (displayMetrics.widthPixels / displayMetrics.density / columnsDp + 0.5).toInt()
    }


    /**
     * One listener serves all three buttons and dispatches on the clicked view's id.
     */
    private val onClickListener = View.OnClickListener { view ->
        val myIntent: Intent
        when (view.id) {
            R.id.back_button -> {
                onBackPressed()
            }
            R.id.fountain_btn -> {
                // While fountain is still null, because the fetch is pending or failed, the tap is
                // ignored.
                if (fountain != null) {
                    if (isRefill) {
                        if (isOpen) {
                            val bundle = Bundle()
                            bundle.putString("FOUNTAIN_ID", fountain?._id)
                            bundle.putString("FOUNTAIN_TYPE", fountainType)
                            // The REFILL analytics event is logged before the request is sent, so
                            // it is recorded even if the request later fails.
                            FirebaseAnalyticsUtil.logEvent("REFILL", bundle)
                            refillClicked(fountain!!)
                        } else {
                            Toast.makeText(this, getString(R.string.closed_fountain), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        val bundle = Bundle()
                        bundle.putString("FOUNTAIN_ID", fountain?._id)
                        bundle.putString("FOUNTAIN_TYPE", fountainType)
                        FirebaseAnalyticsUtil.logEvent("INIT_REFILL", bundle)
                        // Posted as sticky before startActivity so that the route screen can still
                        // receive the fountain after it registers.
                        val eventBus = EventBus.getDefault()
                        eventBus.postSticky(OnRouteEvent(fountain!!, fountainType))
                        myIntent = Intent(this, FountainRouteActivity::class.java)
                        myIntent.putExtra("fromDetail", true)
                        myIntent.putExtra("fromChallenge", false)
                        startActivity(myIntent)
                    }
                }
            }
            R.id.edit_fountain_btn -> {
                // Anything not exactly "PUBLIC", including a null fountain, goes to the private
                // creation flow.
                myIntent = if (fountain?.fountainType == "PUBLIC") {
                    Intent(this, CreatePublicFountainActivity::class.java)
                } else {
                    Intent(this, CreatePrivateFountainStep1Activity::class.java)
                }
                // The fountain object is passed whole as a Serializable extra for the edit screen
                // to prefill from.
                myIntent.putExtra("fountain", fountain as Serializable?)
                startActivity(myIntent)
            }
        }
    }

    /**
     * The callback may arrive off the main thread, so all view work in both branches is posted
     * through runOnUiThread.
     */
    private fun getMyFountain() {

        fountainService.getFountainById(fountainId, object : DefaultCallback<Fountain>() {
            override fun onSuccess(response: Fountain?) {
                runOnUiThread {
                    // A null response leaves the skeleton in place and the screen empty.
                    if (response != null) {
                        findViewById<SkeletonLayout>(R.id.skeletonLayout2).showOriginal()

                        // Assigned before setMap, because the map callback and setMarker read the
                        // coordinates and type from this field.
                        fountain = response
                        setMap()
                        fountainType = if (fountain?.fountainType!!.toUpperCase() == "PUBLIC") "Public" else "Private"
                        setData(response)
                    }
                }
            }

            // On failure the error text is shown as a long toast, and the skeleton stays visible.
            override fun onFailure(error: String, code: Int) {
                runOnUiThread{
                    Toast.makeText(this@MyFountainDetailActivity, error, Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    /**
     * Sends a refill for the stored user id, which is empty when no "uid" preference exists, and
     * the fountain's id. It then either opens the result screen or shows an error dialog.
     */
    private fun refillClicked(fountain: Fountain) {
        val uid = Prefs.getString("uid", "")
        fountainService.refill(uid, fountain._id!!, object : DefaultCallback<Refill?>() {

            override fun onSuccess(refill: Refill?) {
                // The result screen opens only when the response reports success; otherwise an error
                // is shown.
                if (refill != null && refill.success) {
                    runOnUiThread {
                        // The result screen receives the quantity and ids taken from the response,
                        // not from this activity's state.
                        val myIntent = Intent(this@MyFountainDetailActivity, FountainRefilledActivity::class.java)
                        myIntent.putExtra("quantity", refill.data.quantity)
                        myIntent.putExtra("refill_id", refill.data.id)
                        myIntent.putExtra("fountain_id", refill.data.fountainId)
                        myIntent.putExtra("fromChallenge", false)
                        startActivity(myIntent)
                    }
                } else {
                    runOnUiThread {
                        showErrorDialog(getString(R.string.error_occurred))
                    }
                }
            }


            // Transport or server failures show the error text from the service directly in the
            // dialog.
            override fun onFailure(error: String, code: Int) {
                runOnUiThread{
                    showErrorDialog(error)
                }
            }
        })
    }

    /**
     * Shows a dialog with a fixed "Oops!" title and a single accept button, which closes it
     * through the stored reference.
     */
    private fun showErrorDialog(text: String) {
        val fm = supportFragmentManager
        val acceptText = getString(R.string.accept)
        errorDialogRefill = DialogUtil.showCustomDialog(fm, "Oops!", text, false, acceptText, false,
                object : CustomDialog.OnDialogListener {
                    override fun onButtonClicked() {
                        errorDialogRefill?.dismiss()
                    }
                })
    }

    /**
     * Turns the embedded map into a static preview with a custom style, no my-location button, no
     * gestures and a non-clickable view.
     */
    private fun setMap() {
        val fm = supportFragmentManager
        mMapFragment = fm.findFragmentById(R.id.map_fragment) as SupportMapFragment?

        mMapFragment?.getMapAsync { googleMap ->
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.google_json_map))
            googleMap.uiSettings.isMyLocationButtonEnabled = false
            mMapFragment?.view?.isClickable = false
            googleMap.uiSettings.setAllGesturesEnabled(false)

            // The camera is centered on the fountain at zoom 16, which requires both coordinates
            // to be present.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(fountain?.loc?.coordinates?.get(FountainUtils.latitudeIndex)!!, fountain?.loc?.coordinates?.get(FountainUtils.longitudeIndex)!!), 16f))
            setMarker(googleMap)

            // Any tap on the map closes this screen.
            googleMap.setOnMapClickListener {
                finish()
            }
        }
    }

    /**
     * Chooses the pin image. Public fountains use a bundled drawable. Private fountains with a
     * custom pin route load it through Glide, falling back to the private drawable if the load
     * fails. Other private fountains use the image from FountainUtils.getMarkerImageOfFountain.
     */
    private fun setMarker(googleMap: GoogleMap) {
        val options = MarkerOptions()
        options.position(LatLng(fountain?.loc?.coordinates?.get(FountainUtils.latitudeIndex)!!, fountain?.loc?.coordinates?.get(FountainUtils.longitudeIndex)!!))
        options.title(fountain?.name)
        var image: BitmapDrawable? = null
        if (fountain?.fountainType!!.toUpperCase() == "PUBLIC") {
            image = ContextCompat.getDrawable(this, R.drawable.fountain_map_public_notselected) as BitmapDrawable
        } else {
            if (fountain?.mapPinImageInfo?.fileRoute != null) {
                // Custom pin is loaded asynchronously; the marker is added once it arrives
                Glide.with(this)
                        .asBitmap()
                        .load(ImageInfoUtil.getImageRouteS3((fountain?.mapPinImageInfo?.fileRoute ?: "")))
                        .into(object : SimpleTarget<Bitmap>() {
                            // The marker for a custom pin is added from here, once the bitmap is
                            // ready.
                            override fun onResourceReady(imageBitmap: Bitmap, transition: Transition<in Bitmap>?) {
                                image = BitmapDrawable(resources, imageBitmap)
                                addMarkerImage(image!!, googleMap, options)
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                image = ContextCompat.getDrawable(this@MyFountainDetailActivity, R.drawable.fountain_map_private_notselected) as BitmapDrawable
                                addMarkerImage(image!!, googleMap, options)
                            }
                        })
            } else {
                image = ContextCompat.getDrawable(this, FountainUtils.getMarkerImageOfFountain(fountain?.fountainType!!)) as BitmapDrawable
            }
        }
        // The bundled-drawable paths add their marker here; on the Glide path image is still null
        // at this point unless the callback has already run.
        image?.let {
            addMarkerImage(it, googleMap, options)
        }
    }

    /**
     * The size depends on whether the fountain has a custom pin route, not on which bitmap
     * arrived. Even the fallback drawable after a failed load is therefore scaled to 25x43 dp,
     * while bundled pins get 35x43 dp, both converted to pixels by SizeParsers.dpToPx.
     */
    internal fun addMarkerImage(image: BitmapDrawable, googleMap: GoogleMap, markerOptions: MarkerOptions) {
        val markerIcon = if (fountain?.mapPinImageInfo?.fileRoute != null) {
            BitmapUtil.getResizedBitmap(image.bitmap, SizeParsers.dpToPx(25, this), SizeParsers.dpToPx(43, this), 0)
        } else {
            BitmapUtil.getResizedBitmap(image.bitmap, SizeParsers.dpToPx(35, this), SizeParsers.dpToPx(43, this), 0)
        }
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(markerIcon))

        // Each call adds a new marker; nothing here removes earlier ones.
        googleMap.addMarker(markerOptions)
    }

    private fun setSpannableTextViews() {

    }
}
