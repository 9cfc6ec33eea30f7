/*
 * Shows the detail screen for one fountain whose id arrives in the "fountain_id" extra. onCreate
 * wires the click listeners and shows skeleton placeholders, and every onResume fetches the
 * fountain again through fountainService. When the response arrives while the window is attached,
 * the fountain is stored and both the static map (setMap, setMarker) and the rest of the layout
 * (setData) are drawn from it. The main button either posts a sticky OnRouteEvent and opens
 * FountainRouteActivity, or, in refill mode, sends a refill request that opens
 * FountainRefilledActivity on success. When opened with "fromRoute", the screen tracks the user's
 * location and swaps to an arrived layout within 20 metres of the fountain.
 */
package com.garrano.closcawater.view.fountain

import android.animation.AnimatorInflater
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.garrano.closcawater.App
import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.FountainFeatureAdapter
import com.garrano.closcawater.event.OnRouteEvent
import com.garrano.closcawater.model.Feature
import com.garrano.closcawater.model.Fountain
import com.garrano.closcawater.model.Refill
import com.garrano.closcawater.service.fountain.FountainService
import com.garrano.closcawater.service.fountain.IFountainService
import com.garrano.closcawater.util.AnimationUtil
import com.garrano.closcawater.util.BitmapUtil
import com.garrano.closcawater.util.Constants
import com.garrano.closcawater.util.DialogUtil
import com.garrano.closcawater.util.FeatureUtils
import com.garrano.closcawater.util.FirebaseAnalyticsUtil
import com.garrano.closcawater.util.FountainUtils
import com.garrano.closcawater.util.ImageInfoUtil
import com.garrano.closcawater.util.LocationHelper
import com.garrano.closcawater.util.MapsUtils
import com.garrano.closcawater.util.PopUpMenuUtil
import com.garrano.closcawater.util.SizeParsers
import com.garrano.closcawater.view.CustomDialog
import com.garrano.closcawater.view.home.ParentActivity
import com.garrano.closcawater.view.profile.BrandProfileActivity
import com.garrano.closcawater.view.shop.ImageProductFullscreenSliderActivity
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.pixplicity.easyprefs.library.Prefs
import kotlinx.android.synthetic.main.activity_fountain_detail.*

import org.greenrobot.eventbus.EventBus

/**
 * Implements both the Play Services and the platform LocationListener so locationHelper can
 * register it with either; one onLocationChanged(Location) override satisfies both interfaces,
 * because their signatures match.
 */
class FountainDetailActivity : ParentActivity(), GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, android.location.LocationListener {

    /**
     * Read from the "isRefill" extra in onResume; it switches the main button between confirming a
     * refill and starting a route, and it decides whether the distance row is shown.
     */
    private var isRefill = false
    /**
     * Taken from the "fromChallenge" extra and passed on unchanged to the route and refilled
     * screens.
     */
    private var fromChallenge = false
    /**
     * Set in setData from FountainUtils.isFountainOpen; in refill mode the main button only sends
     * a refill when this is true, otherwise it shows a toast.
     */
    private var isOpen = false
    /**
     * Tracks whether the window is attached; the fetch callback drops its response while this is
     * false, so a reply that arrives after detach never touches the views.
     */
    private var isAttached = false
    private var mMapFragment: SupportMapFragment? = null
    private var dialog: CustomDialog?=null

    /**
     * Null until the first successful fetch. setMap, setMarker, setPrivateFountainIcon and
     * setSponsoredByText force-unwrap it, which works because they are only reached from
     * getFountain's success path after this field is set.
     */
    private var fountain: Fountain? = null
    /**
     * Holds the working-status text from FountainUtils.getWorkingStatus; it is compared with the
     * localized closed string to decide the colour and button state.
     */
    private var fountainStatus = ""
    /**
     * True when the intent carries a "fromRoute" extra of any value, since only its presence is
     * checked; it turns on location tracking and shows the on-the-road card instead of the main
     * button.
     */
    private var fromRoute = false
    private val locationHelper = LocationHelper()
    private var corporateImage = ""
    /**
     * Analytics label, either "Public" or "Private"; every type other than PUBLIC, SPONSORED
     * included, is reported as "Private".
     */
    private var fountainType = ""
    private val fountainService: IFountainService = FountainService.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fountain_detail)
        back_button.setOnClickListener(onClickListener)
        fountain_img.setOnClickListener(onClickListener)
        fountain_btn.setOnClickListener(onClickListener)
        sponsored_by_cardview.setOnClickListener(onClickListener)
        fountain_icon_relative.setOnClickListener(onClickListener)
        refilled_btn.setOnClickListener(onClickListener)

        // The detail analytics event is logged once per activity creation, while the fountain
        // itself is fetched on every resume.
        if(intent.hasExtra("fountain_id")) {
            val fountainId = intent.getStringExtra("fountain_id")
            val paramsFountain = Bundle()
            paramsFountain.putString("FOUNTAIN_ID", fountainId)
            FirebaseAnalyticsUtil.logEvent("FOUNTAIN_DETAIL", paramsFountain)
        }

        setButtonsStateListAnimator()
        // Presence check only, so an extra whose value is false still counts as coming from a
        // route.
        fromRoute = intent.hasExtra("fromRoute")
        fromChallenge = intent.getBooleanExtra("fromChallenge", false)
        corporateImage = Prefs.getString("corporateImage", "")
        features_list.isFocusable = false
        // The skeletons stay until a successful fetch calls showOriginal; after a failure only a
        // toast appears and the placeholders remain.
        skeletonLayout1.showSkeleton()
        skeletonLayout2.showSkeleton()
    }



    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isAttached = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isAttached = false
    }

    /**
     * Works only when the screen was opened from a route. Without permission it requests it and
     * returns without starting updates. With permission, the activity is passed in all four
     * listener and callback roles.
     */
    private fun startLocationIfNeeded() {
        if (fromRoute) {
            if (!locationHelper.hasLocationPermissions(this)) {
                locationHelper.requestLocationPermission(this)
            } else {
                locationHelper.setLocationClient(this, this, this, this)
                locationHelper.onStartLocation()
            }
        }
    }

    private fun setButtonsStateListAnimator() {
        fountain_icon_relative.stateListAnimator =
            AnimatorInflater.loadStateListAnimator(this, R.animator.button_click_animation_translation_z)
        sponsored_by_cardview.stateListAnimator =
            AnimatorInflater.loadStateListAnimator(this, R.animator.button_click_animation_cardview)
        fountain_btn.stateListAnimator =
            AnimatorInflater.loadStateListAnimator(this, R.animator.button_click_animation_cardview)
        back_button.stateListAnimator =
            AnimatorInflater.loadStateListAnimator(this, R.animator.button_click_animation_cardview)
        refilled_btn.stateListAnimator =
            AnimatorInflater.loadStateListAnimator(this, R.animator.button_click_animation_cardview)
    }

    /**
     * Both callbacks switch to the UI thread before touching views, so the service may answer from
     * any thread.
     */
    private fun getFountain(fountainId: String) {
        fountainService.getFountainById(fountainId, object : DefaultCallback<Fountain?>() {

            override fun onFailure(error: String, code: Int) {
                runOnUiThread {
                    Toast.makeText(
                        this@FountainDetailActivity,
                        error,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            override fun onSuccess(response: Fountain?) {
                runOnUiThread {
                    // A null response or a detached window makes the callback a no-op, leaving the
                    // skeletons on screen.
                    if (response != null && isAttached) {
                        skeletonLayout1.showOriginal()
                        skeletonLayout2.showOriginal()
                        fountain = response
                        // Force-unwraps fountainType, so a response without it throws here. The
                        // comparison ignores case, so "public" also yields "Public".
                        fountainType = if(fountain?.fountainType!!.toUpperCase() == "PUBLIC"){
                            "Public"
                        }else{
                            "Private"
                        }
                        // The map is set up before the rest of the data, but its drawing happens
                        // later in the getMapAsync callback.
                        setMap()
                        setData(response)
                    }
                }
            }
        })
    }

    /**
     * Turns the embedded map fragment into a static preview: gestures, the toolbar and the
     * location button are off, and the fragment view is not clickable.
     */
    private fun setMap() {
        mMapFragment = supportFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment?
        mMapFragment?.getMapAsync { googleMap ->
            //Customize Google Maps
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.google_json_map))
            googleMap.uiSettings.isMyLocationButtonEnabled = false
            mMapFragment?.view?.isClickable = false
            googleMap.uiSettings.setAllGesturesEnabled(false)
            googleMap.uiSettings.isMapToolbarEnabled = false
            // Centres the map at zoom 16 on the fountain. The latitude and longitude are read at
            // the indexes FountainUtils defines, because the coordinates array fixes their order
            // there. A missing location throws on the unwraps.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(fountain?.loc?.coordinates?.get(FountainUtils.latitudeIndex)!!, fountain?.loc?.coordinates?.get(FountainUtils.longitudeIndex)!!), 16f))
            setMarker(googleMap)
            // Tapping the preview closes this screen instead of opening an interactive map.
            googleMap.setOnMapClickListener {
                finish()
            }
        }
    }

    /**
     * Picks the pin image on one of three paths. PUBLIC uses a bundled drawable. Other types with
     * a mapPinImageInfo route load that image through Glide and add the marker from its callbacks,
     * falling back to the private drawable on failure. Otherwise FountainUtils picks a drawable by
     * type.
     */
    private fun setMarker(googleMap: GoogleMap) {
        val markerOptions = MarkerOptions()

        markerOptions.position(LatLng(fountain?.loc?.coordinates?.get(FountainUtils.latitudeIndex)!!, fountain?.loc?.coordinates?.get(FountainUtils.longitudeIndex)!!))
        markerOptions.title(fountain?.name)

        var image: BitmapDrawable? = null
        if(fountain?.fountainType!!.toUpperCase() == "PUBLIC"){
            image = ContextCompat.getDrawable(this, R.drawable.fountain_map_public_notselected) as BitmapDrawable
        }else{
            if(fountain?.mapPinImageInfo?.fileRoute != null){
                Glide.with(this)
                    .asBitmap()
                    .load(ImageInfoUtil.getImageRouteS3(fountain?.mapPinImageInfo?.fileRoute ?: ""))
                    .into(object : SimpleTarget<Bitmap?>() {
                        override fun onResourceReady(imageBitmap: Bitmap, transition: Transition<in Bitmap?>?) {
                            image = BitmapDrawable(this@FountainDetailActivity.resources, imageBitmap)
                            image?.let { addMarkerImage(it, googleMap, markerOptions) }
                        }
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            image = ContextCompat.getDrawable(this@FountainDetailActivity, R.drawable.fountain_map_private_notselected) as BitmapDrawable
                            image?.let { addMarkerImage(it, googleMap, markerOptions) }
                        }
                    })
            }else{
                image = ContextCompat.getDrawable(this, FountainUtils.getMarkerImageOfFountain(fountain?.fountainType!!)) as BitmapDrawable
            }
        }
        // Adds the marker when image was assigned on one of the drawable paths above; on the Glide
        // path, onResourceReady and onLoadFailed call addMarkerImage themselves.
        image?.let { addMarkerImage(it, googleMap, markerOptions) }
    }

    /**
     * Scales the pin by whether the fountain has a custom pin route, not by which image actually
     * loaded. A custom route gives 25 by 43 dp, even for the fallback drawable after a failed
     * load, and bundled pins get 35 by 43 dp. The sizes are converted with SizeParsers.dpToPx
     * before resizing.
     */
    fun addMarkerImage(image: BitmapDrawable, googleMap: GoogleMap, markerOptions: MarkerOptions){
        if(fountain?.mapPinImageInfo?.fileRoute != null){
            val smallMarker = BitmapUtil.getResizedBitmap(image.bitmap, SizeParsers.dpToPx(25, this), SizeParsers.dpToPx(43, this), 0)
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(smallMarker))
        }else{
            val smallMarker = BitmapUtil.getResizedBitmap(image.bitmap, SizeParsers.dpToPx(35, this), SizeParsers.dpToPx(43, this), 0)
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(smallMarker))
        }
        googleMap.addMarker(markerOptions)
    }

    /**
     * Filters the app's feature catalogue down to the ids listed on the fountain. The grid follows
     * the catalogue's order, ids with no catalogue entry are dropped, and a duplicated id still
     * adds its feature only once.
     */
    private fun initFeatureList(fountainFeatureList: List<String>) {

        val features = FeatureUtils.getFeatures(this)
        val fountainFeatures: ArrayList<Feature> = ArrayList()
        for (feature in features) {
            if (fountainFeatureList.contains(feature.id)) {
                fountainFeatures.add(feature)
            }
        }
        // The column count fits 45 dp columns into the screen width; see calculateNumberOfColumns.
        features_list.layoutManager = GridLayoutManager(
            this,
            calculateNumberOfColumns(45)
        )
        val fountainFeatureAdapter = FountainFeatureAdapter(this, fountainFeatures)
        features_list.adapter = fountainFeatureAdapter
        features_list.isNestedScrollingEnabled = false
        fountainFeatureAdapter.setOnItemClicked(object: FountainFeatureAdapter.OnItemClickedListener{
            override fun onItemClickedListener(position: Int, itemView: View) {
                // The position indexes the same filtered list that was given to the adapter, so
                // the popup shows the tapped feature's name.
                PopUpMenuUtil.showPopUpFeature(itemView, fountainFeatures[position].name)
            }
        })
    }

    /**
     * Divides the screen width in dp by the column width and rounds to the nearest integer through
     * the +0.5 before truncation. For example, 1080 px at density 2.625 is about 411.4 dp; 411.4 /
     * 45 = 9.14, plus 0.5 gives 9.64, so 9 columns. 720 px at density 2.0 is 360 dp, which gives
     * 8.5 and so 8 columns.
     */
    fun calculateNumberOfColumns( columnsDp: Int): Int {
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        return (displayMetrics.widthPixels / displayMetrics.density / columnsDp + 0.5).toInt()
    }

    /**
     * The phrase offsets come from report_tv's current text, lowercased, but are applied to a
     * builder made from R.string.any_problem_report_inform. The two texts must therefore place the
     * report_inform phrase at the same position.
     */
    private fun setSpannableTextViews(){
        val spannableReport = SpannableStringBuilder(getString(R.string.any_problem_report_inform))
        val reportInformWord = report_tv.text.toString().toLowerCase()
        val reportInformWordInit = reportInformWord.indexOf(getString(R.string.report_inform).toLowerCase(), 0, false)
        val reportInformWordEnd = reportInformWordInit + getString(R.string.report_inform).length

        spannableReport.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val reportIntent = Intent(this@FountainDetailActivity, FountainReportActivity().javaClass)
                // The report screen receives the same "fountain_id" extra this screen was opened
                // with, not the id of the loaded object.
                reportIntent.putExtra("fountain_id", intent.getStringExtra("fountain_id"))
                startActivity(reportIntent)
            }

            // Keeps the link colouring from super but drops the underline; the dark blue
            // ForegroundColorSpan below sets the visible colour.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, reportInformWordInit, reportInformWordEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableReport.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.darkblue)),
            reportInformWordInit,
            reportInformWordEnd,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        report_tv.text = spannableReport

        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
        report_tv.movementMethod = LinkMovementMethod.getInstance()

        val corporateCode = fountain?.corporateInfo?.code
        // The report line stays only for fountains whose corporate code equals the default. A
        // missing corporateInfo gives a null code, which also hides it.
        if (corporateCode != Constants.DEFAULT_CORPORATE_CODE) {
            report_tv.visibility = View.GONE
        }
    }

    /**
     * Steps run in a fixed order, and later ones overwrite earlier ones. The PUBLIC branch
     * replaces the working status and schedule texts, TEMP_CLOSED then replaces the status text
     * and colour, and refill mode finally hides the distance row whatever was decided before.
     */
    private fun setData(response: Fountain) {
        if(fromRoute){
            on_the_road_cardview.visibility = View.VISIBLE
            fountain_btn.visibility = View.GONE
        }else{
            on_the_road_cardview.visibility = View.GONE
            fountain_btn.visibility = View.VISIBLE
        }
        setSpannableTextViews()
        // A null or empty feature list hides the grid instead of building an empty adapter.
        if (response.features != null && response.features?.size != 0) {
            //init features recyclerview
            initFeatureList(response.features!!)
        }
        else {
            features_list.visibility = View.GONE
        }
        if (response.address?.address != null) {
            address_tv.text = response.address?.address
        }
        else {
            address_tv.visibility = View.GONE
        }

        //Fountain Status
        setFountainStatus()
        setCreatedByText()
        setQuickDescription()
        if (response.rating != null) {
            // Truncates toward zero, so a rating of 3.8 shows as 3 stars and fractional stars
            // never appear.
            ratingbar.rating = response.rating!!.toInt().toFloat()
        }
        else {
            ratingbar.rating = 0f
        }

        //distance
        val userLocation = LatLng(App.userLocation.latitude, App.userLocation.longitude)
        // Location.distanceBetween writes the distance in metres to index 0; for example, 1000 m
        // there is what getDurationWalking turns into the walking-time text.
        val distance = floatArrayOf(0f, 0f, 0f)
        Location.distanceBetween(
            response.loc?.coordinates?.get(FountainUtils.getLatitudeIndex())?:0.0,
            response.loc?.coordinates?.get(FountainUtils.getLongitudeIndex())?:0.0,
            userLocation.latitude,
            userLocation.longitude,
            distance
        )

        //remainingTime
        remaining_time_tv.text = MapsUtils.getDurationWalking(distance[0])

        //WorkingStatus text
        working_status_tv.text = FountainUtils.getWorkingStatus(response, this)
        isOpen = FountainUtils.isFountainOpen(response)
        //WorkingDays/Schedules text
        schedule_tv.text = FountainUtils.getWorkingDays(response, this)

        //Fountains images
        //DENTRO DEL IF PARA QUE SI NO HAY NINGUNA IMAGEN MANTENGA LA QUE TRAE POR DEFECTO DEL XML
        if (response.imageInfo?.fileRoute != null) {
            Glide.with(this)
                .load(ImageInfoUtil.getImageRouteS3(response.imageInfo?.fileRoute ?: ""))
                .into(fountain_img)
        }

        //Layout configurations for PUBLIC fountain
        if (response.fountainType == "PUBLIC") {
            working_status_tv.text = getString(R.string.open_now)
            schedule_tv.text = getString(R.string.open_schedule)
            //Drawables
            fountain_name_tv.text = if(response.name != null) response.name else getText(R.string.public_fountain)
            fountain_type_tv.text = getText(R.string.public_fountain)
            Glide.with(this)
                .load(R.drawable.icon_fountain_public_detail)
                .into(brand_img)
            fountain_icon_relative.background =
                ContextCompat.getDrawable(this, R.drawable.background_circle_bluedark)
            //title visibilities
            sponsored_by_cardview.visibility = View.GONE
        }
        //Layout configurations for other fountains: SPONSORED, PRIVATE
        else {
            //Texts
            if(response.fountainType == "SPONSORED"){
                if (response.refillType != null) {
                    fountain_type_tv.text = getText(R.string.sponsored_fountain).toString() + " - " + FountainUtils.getRefillTypeById(
                        response.refillType!!, this
                    )
                }
                else {
                    fountain_type_tv.text = getString(R.string.sponsored_fountain)
                }
                fountain_name_tv.text = if(response.name != null) response.name else getText(R.string.sponsored_fountain)
                Glide.with(this)
                    .load(ImageInfoUtil.getImageRouteS3(if(response.brandInfo?.brandImageInfo?.fileRoute != null) response.brandInfo?.brandImageInfo?.fileRoute?:"" else ""))
                    .apply(RequestOptions().error(R.drawable.icon_private_default).placeholder(R.drawable.icon_private_default))
                    .into(brand_img_circle)
                brand_img.visibility = View.GONE
                brand_img_circle.visibility = View.VISIBLE
                sponsored_by_cardview.visibility = View.VISIBLE

                // setSponsoredByText force-unwraps brandInfo.name, so a sponsored fountain without
                // a brand name throws here.
                setSponsoredByText()
            }else{
                if (response.refillType != null) {
                    fountain_type_tv.text = getText(R.string.private_fountain).toString() + " - " + FountainUtils.getRefillTypeById(
                        response.refillType!!, this
                    )
                }
                else {
                    fountain_type_tv.text = getString(R.string.private_fountain)
                }
                fountain_name_tv.text = if(response.name != null) response.name else getText(R.string.private_fountain)
                //Drawables
                setPrivateFountainIcon()

                sponsored_by_cardview.visibility = View.GONE //Should be GONE
            }
        }

        // A temporarily closed fountain overrides the status text and colour and hides the
        // distance row. The main button is disabled only in refill mode; setFountainStatus may
        // already have disabled it for a closed schedule.
        if(fountain?.fountainStatus == "TEMP_CLOSED"){
            working_status_tv.visibility = View.VISIBLE
            working_status_tv.text = resources.getString(R.string.temporarily_closed)
            working_status_tv.setTextColor(ContextCompat.getColor(applicationContext, R.color.coralPink))
            distance_layout.visibility = View.GONE
            if(isRefill){
                fountain_btn.isEnabled = false
                fountain_btn.alpha = 0.5f
            }
        }else{
            distance_layout.visibility = View.VISIBLE
        }
        // In refill mode the button confirms a refill and has no icon. Otherwise it offers
        // directions with the white directions icon.
        if(isRefill){
            button_text.text = getString(R.string.confirm_refill)
            button_img.visibility = View.GONE
            distance_layout.visibility = View.GONE
        }else{
            button_text.text = getString(R.string.refill_here)
            button_img.visibility = View.VISIBLE
            Glide.with(this)
                .load(R.drawable.icon_directions_white)
                .into(button_img)
        }
    }

    /**
     * Tints the brand icon white, then picks the icon by private category; unknown types fall back
     * to the default private icon. A null fountainType throws on the unwrap.
     */
    private fun setPrivateFountainIcon(){
        ImageViewCompat.setImageTintList(brand_img, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)))
        when (fountain?.fountainType!!) {
            "RESTAURANT" -> {
                Glide.with(this)
                    .load(R.drawable.private_restaurant_14)
                    .into(brand_img)
            }
            "HOTEL_HOSTEL" -> {
                Glide.with(this)
                    .load(R.drawable.private_hotelhostal_14)
                    .into(brand_img)
            }
            "CAFE_BAR" -> {
                Glide.with(this)
                    .load(R.drawable.private_cafebar_14)
                    .into(brand_img)
            }
            "SHOP" -> {
                Glide.with(this)
                    .load(R.drawable.private_shop_14)
                    .into(brand_img)
            }
            "OTHERS" -> {
                Glide.with(this)
                    .load(R.drawable.private_others_14)
                    .into(brand_img)
            }
            else -> {
                Glide.with(this)
                    .load(R.drawable.icon_private_default)
                    .into(brand_img)
            }
        }
    }

    /**
     * Public fountains hide the status line. For the rest, the button state depends on the status
     * string equalling the localized closed string exactly: a match turns the text coral and
     * disables the button, and anything else turns it green and enables the button.
     */
    private fun setFountainStatus(){
        if(fountain?.fountainType == "PUBLIC"){
            working_status_tv.visibility = View.GONE
        }else{
            working_status_tv.visibility = View.VISIBLE
            fountainStatus = FountainUtils.getWorkingStatus(fountain!!, this)
            if (fountainStatus == getString(R.string.closed)){
                working_status_tv.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.coralPink
                    )
                )
                fountain_btn.isEnabled = false
                fountain_btn.alpha = 0.5f
            }
            else {
                fountain_btn.isEnabled = true
                fountain_btn.alpha = 1.0f
                working_status_tv.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.greenMain
                    )
                )
            }
            working_status_tv.text = fountainStatus
        }
    }

    /**
     * After the parent's handling, the beacon set stored in Prefs decides the button. If it holds
     * this screen's fountain beaconMinor as text, the button becomes a refill confirmation.
     * Otherwise the main button is hidden. The check uses the displayed fountain, not the
     * parameter, and with no fountain loaded the key checked is the text "null".
     */
    override fun showRefillNotification(fountain: Fountain) {
        super.showRefillNotification(fountain)
        val beaconsDetected = Prefs.getStringSet("beaconsDetected", LinkedHashSet())
        if(beaconsDetected.contains(this.fountain?.beaconMinor.toString())){
            fountain_btn.visibility = View.VISIBLE
            button_text.text = getString(R.string.confirm_refill)
            button_img.visibility = View.GONE
            distance_layout.visibility = View.GONE
        }else{
            fountain_btn.visibility = View.GONE
        }
    }

    /**
     * A single listener serves all clickable views and branches on the view id.
     */
    private val onClickListener = View.OnClickListener { view ->
        when(view.id) {
            R.id.fountain_btn -> {
                // Does nothing until a fountain has loaded.
                fountain?.let {
                    if (isRefill) {
                        // A refill is only sent while the fountain counts as open; a closed
                        // fountain shows a toast instead.
                        if(isOpen) {
                            val paramsRefill = Bundle()
                            paramsRefill.putString("FOUNTAIN_ID", fountain?.get_id())
                            paramsRefill.putString("FOUNTAIN_TYPE", fountainType)
                            FirebaseAnalyticsUtil.logEvent("REFILL", paramsRefill)
                            refillClicked(fountain!!)
                        }else{
                            Toast.makeText(this, getString(R.string.closed_fountain), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        //Map Clicked Analytics
                        val paramsRefillMap = Bundle()
                        paramsRefillMap.putString("FOUNTAIN_ID", fountain?.get_id())
                        paramsRefillMap.putString("FOUNTAIN_TYPE", fountainType)
                        FirebaseAnalyticsUtil.logEvent("INIT_REFILL", paramsRefillMap)
                        // The event is posted as sticky before the route screen starts, so that
                        // screen can read it after it subscribes.
                        EventBus.getDefault().postSticky(OnRouteEvent(fountain!!, fountainType))
                        val intent = Intent(this, FountainRouteActivity::class.java)
                        intent.putExtra("fromDetail", true)
                        intent.putExtra("fromChallenge", fromChallenge)
                        startActivity(intent)
                    }
                }
            }
            R.id.back_button -> onBackPressed()
            R.id.fountain_img -> {
                val paramsFountain = Bundle()
                paramsFountain.putString("FOUNTAIN_ID", fountain?.get_id())
                FirebaseAnalyticsUtil.logEvent("FOUNTAIN_IMAGE", paramsFountain)
                // Opens the fullscreen slider with a one-item list at position 0. The fountain
                // must have imageInfo; without it the tap only logs the analytics event.
                if(fountain?.imageInfo!= null){
                    val intent = Intent(this, ImageProductFullscreenSliderActivity::class.java)
                    intent.putExtra("images", arrayListOf(fountain?.imageInfo?.fileRoute))
                    intent.putExtra("position", 0)
                    startActivity(intent)
                }
            }
            R.id.sponsored_by_cardview, R.id.fountain_icon_relative -> {
                // Opens the brand profile only when the fountain has a brand id; otherwise the tap
                // does nothing.
                fountain?.brandInfo?.get_id()?.let { brandId ->
                    val intent = Intent(this, BrandProfileActivity::class.java)
                    intent.putExtra("brand_id", brandId)
                    startActivity(intent)
                }
            }
            R.id.refilled_btn -> {
                // Sends a refill without the isOpen check that the main button applies.
                if (fountain != null) {
                    val paramsRefill = Bundle()
                    paramsRefill.putString("FOUNTAIN_ID", fountain?.get_id())
                    paramsRefill.putString("FOUNTAIN_TYPE", fountainType)
                    FirebaseAnalyticsUtil.logEvent("REFILL", paramsRefill)
                    refillClicked(fountain!!)
                }
            }
        }
    }

    private fun refillClicked(fountain: Fountain) {
        // Disabled to block duplicate refill requests. It is re-enabled on failure, and also when
        // the result is null or its success flag is false.
        refilled_btn.isEnabled = false
        // The user id is read from Prefs under "uid", and the fountain id is force-unwrapped.
        fountainService.refill(Prefs.getString("uid", ""), fountain.get_id()!!, object : DefaultCallback<Refill>() {
            override fun onFailure(error: String, code: Int) {
                runOnUiThread {
                    showErrorDialog(error)
                    refilled_btn.isEnabled = true
                }
            }

            override fun onSuccess(refill: Refill?) {
                // Success requires both a non-null result and its success flag before data is
                // read. After success the button stays disabled while the refilled screen opens.
                if (refill != null && refill.success) {
                    runOnUiThread {
                        val intent = Intent(this@FountainDetailActivity, FountainRefilledActivity::class.java)
                        intent.putExtra("quantity", refill!!.data.quantity)
                        intent.putExtra("refill_id", refill!!.data.id)
                        intent.putExtra("fountain_id", refill!!.data.fountainId)
                        intent.putExtra("fromChallenge", fromChallenge)
                        startActivity(intent)
                    }
                } else {
                    runOnUiThread {
                        showErrorDialog(getString(R.string.error_occurred))
                        refilled_btn.isEnabled = true
                    }
                }
            }
        })
    }

    private fun showErrorDialog(error: String?) {
        // The dialog is kept in a field so the button listener can dismiss this exact instance. A
        // null message is shown as empty text.
        dialog = DialogUtil.showCustomDialog(
            supportFragmentManager,
            "Oops!",
            error ?: "",
            false,
            getString(R.string.accept),
            false,
            object: CustomDialog.OnDialogListener{
                override fun onButtonClicked() {
                    dialog?.dismiss()
                }
            }
        )
    }

    override fun onLocationChanged(location: Location) {
        // Updates the shared App.userLocation that setData also reads for its distance.
        App.userLocation = LatLng(location.latitude, location.longitude)
        val distance = floatArrayOf(0f, 0f, 0f)
        Location.distanceBetween(
            App.userLocation.latitude,
            App.userLocation.longitude,
            fountain?.loc?.coordinates?.get(FountainUtils.getLatitudeIndex()) ?: 0.0,
            fountain?.loc?.coordinates?.get(FountainUtils.getLongitudeIndex()) ?: 0.0,
            distance
        )
        // Uses a 20 m radius: 15 m shows the arrived layout and 25 m shows the fountain layout.
        // The visibility checks in both helpers make repeated updates on the same side of the
        // threshold do nothing.
        if(distance[0] <= 20){
            setArrivedToFountainLayout()
        }else{
            hideArrivedToFountainLayout()
        }
    }

    private fun setArrivedToFountainLayout(){
        // Only animate when the fountain layout is still shown
        if(fountain_layout.visibility == View.VISIBLE) {
            AnimationUtil.playShowAnimation(arrived_layout, 750L)
            AnimationUtil.playHideAnimation(fountain_layout)
            AnimationUtil.playHideAnimation(sponsored_by_cardview)
            // The arrived message is formatted with the fountain's name.
            arrived_tv.text = getString(R.string.you_have_arrived_to_fountain, fountain?.name)
        }
    }

    private fun hideArrivedToFountainLayout(){
        // Only animate when the fountain layout is currently hidden
        if(fountain_layout.visibility == View.GONE) {
            AnimationUtil.playShowAnimation(fountain_layout, 750L)
            // Restores the sponsor card only for SPONSORED fountains, matching setData, which
            // hides it for every other type.
            if (fountain?.fountainType == "SPONSORED"){
                AnimationUtil.playShowAnimation(sponsored_by_cardview, 750L)
            }
            AnimationUtil.playHideAnimation(arrived_layout)
        }
    }
    //GoogleApiClient listeners methods

    override fun onConnected(connectionHint: Bundle?) {
        // Delegates the connected callback to locationHelper, which registers this activity for
        // updates.
        locationHelper.onConnected(this, this)
    }

    override fun onConnectionSuspended(cause: Int) {

    }

    override fun onConnectionFailed(result: ConnectionResult) {}

    override fun onPause() {
        super.onPause()
        // Location updates stop whenever the screen leaves the foreground; onStop calls the same
        // pause again after onPause.
        locationHelper.onPauseLocation(this)
    }

    override fun onStop() {
        super.onStop()
        locationHelper.onPauseLocation(this)
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalyticsUtil.setCurrentScreen(this, "fountain")
        // Location work resumes first, and then tracking is set up only for route launches.
        locationHelper.onStartLocation()
        startLocationIfNeeded()
        // The fountain is fetched again on every resume, so coming back from the route, report or
        // refill screens redraws it with fresh data.
        if(intent.hasExtra("fountain_id")) {
            val fountainId = intent.getStringExtra("fountain_id")
            if (fountainId != null) {
                getFountain(fountainId)
            }
        }

        if(intent.hasExtra("isRefill")){
            // A missing value in the extras defaults to false.
            isRefill = intent.extras?.getBoolean("isRefill")?:false
        }
    }

    /**
     * Colours the brand name inside "sponsored by" + name. The span runs from the first occurrence
     * of the name in the whole text to that occurrence plus the name's length. A fountain without
     * brandInfo or a brand name throws on the unwrap.
     */
    private fun setSponsoredByText() {
        val text = getString(R.string.sponsored_by) + " " + fountain?.brandInfo?.name
        val spannableText = SpannableStringBuilder(text)
        val firstWordBrandInit =
            text.indexOf(fountain?.brandInfo?.name!!, 0, false)
        val firstWordBrandEnd = firstWordBrandInit + fountain?.brandInfo?.name!!.length
        spannableText.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.mainblue
                )
            ),
            firstWordBrandInit,
            firstWordBrandEnd,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        sponsored_by_tv.text = spannableText
    }

    private fun setCreatedByText() {
        // Only public fountains show the creator line; every other type hides it.
        if (fountain?.fountainType == "PUBLIC") {
            var username: String = if(fountain?.userInfo?.userName != null){
                fountain?.userInfo?.userName!!
            }else{
                "Garrano"
            }
            val first = getString(R.string.created_by)
            val spannableUsername = SpannableString("$first $username")
            // The bold span starts right after the prefix, so it covers the separating space and
            // the username. With no username, "Garrano" is shown.
            spannableUsername.setSpan(StyleSpan(Typeface.BOLD), first.length, spannableUsername.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            created_by_tv.text = spannableUsername
            created_by_tv.visibility = View.VISIBLE
        }
        else {
            created_by_tv.visibility = View.GONE
        }
    }

    private fun setQuickDescription() {
        // A null or empty quick description hides the whole section. Otherwise COLD, FILTERED and
        // PARK each toggle their own row on whether the value contains that token, independently
        // of each other.
        if (fountain?.quickDescription != null) {
            if (fountain?.quickDescription!!.isEmpty()) {
                quick_description_layout.visibility = View.GONE
            }
            else {
                if (fountain?.quickDescription!!.contains("COLD")) {
                    cold_layout.visibility = View.VISIBLE
                }
                else {
                    cold_layout.visibility = View.GONE
                }

                if (fountain?.quickDescription!!.contains("FILTERED")) {
                    filtered_layout.visibility = View.VISIBLE
                }
                else {
                    filtered_layout.visibility = View.GONE
                }

                if (fountain?.quickDescription!!.contains("PARK")) {
                    park_layout.visibility = View.VISIBLE
                }
                else {
                    park_layout.visibility = View.GONE
                }
            }
        }
        else {
            quick_description_layout.visibility = View.GONE
        }
    }

    /**
     * Maps a private category to its localized label; null or unknown values give the generic
     * private-fountain label.
     */
    private fun getFountainType(fountainType: String?): String {
        return when(fountainType){
            "HOTEL_HOSTEL" -> getString(R.string.hotel_hostel)
            "RESTAURANT" -> getString(R.string.restaurant)
            "SHOP" -> getString(R.string.shop)
            "OTHERS" -> getString(R.string.others)
            "CAFE_BAR" -> getString(R.string.cafe_bar)
            else -> {
                    getString(R.string.private_fountain)
            }
        }
    }

    /**
     * These platform LocationListener callbacks are implemented as no-ops.
     */
    override fun onStatusChanged(name: String?, status: Int, extras: Bundle?) {}
    override fun onProviderEnabled(provider: String) {}
    override fun onProviderDisabled(provider: String) {}
}
