/*
 * Runs the first screen for creating or editing a private fountain: it collects a name, a photo, a
 * map location, a refill type and optional opening hours and days. Camera, gallery and address
 * results fill the shared fields fileImage, bitmapImage, imagePath and addressLocation, and
 * validateFountain rebuilds the fountain field from them and from the spinners. In create mode the
 * built fountain and image file go to CreatePrivateFountainStep2Activity. In edit mode, chosen
 * when the intent carries a "fountain" extra, one update request is sent first; if a new photo was
 * picked, the image is uploaded and a second update links its id.
 */
package com.garrano.closcawater.view.create_fountain

import android.animation.AnimatorInflater
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.SpinnerAdapter
import com.garrano.closcawater.component.EditTextMontserratMedium
import com.garrano.closcawater.component.EditTextMontserratRegular
import com.garrano.closcawater.component.TextViewMontserratBold
import com.garrano.closcawater.component.TextViewMontserratMedium
import com.garrano.closcawater.dao.model.FountainUpdateRequest
import com.garrano.closcawater.model.Fountain
import com.garrano.closcawater.model.Image
import com.garrano.closcawater.model.Loc
import com.garrano.closcawater.model.SpinnerItem
import com.garrano.closcawater.service.fountain.FountainService
import com.garrano.closcawater.service.fountain.IFountainService
import com.garrano.closcawater.service.image.IImageService
import com.garrano.closcawater.service.image.ImageService
import com.garrano.closcawater.util.Constants
import com.garrano.closcawater.util.DialogUtil
import com.garrano.closcawater.util.FirebaseAnalyticsUtil
import com.garrano.closcawater.util.FountainUtils
import com.garrano.closcawater.util.ImageInfoUtil
import com.garrano.closcawater.view.CustomDialog
import com.garrano.closcawater.view.home.ParentActivity
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.utils.ImageUtil
import com.torradex.baseandroidlibrary.utils.KProgress
import com.torradex.baseandroidlibrary.utils.RequestPermissions
import com.google.android.gms.maps.model.LatLng
import com.kaopiz.kprogresshud.KProgressHUD
import com.makeramen.roundedimageview.RoundedImageView
import com.pixplicity.easyprefs.library.Prefs

import java.io.File
import java.util.ArrayList

/**
 * Spinner index 0 is always a placeholder with a null id, so position 0 means "nothing chosen"
 * everywhere in validation and colouring.
 */
class CreatePrivateFountainStep1Activity : ParentActivity() {

    /**
     * Request code for SelectAddressActivity, matched in onActivityResult to read back the
     * "address" and "latLng" extras.
     */
    private var SELECT_ADDRESS_CODE = 1

    private val imageUtil = ImageUtil()
    /**
     * fileImage, bitmapImage and imagePath describe the currently accepted photo and are set or
     * cleared together; cameraFile is only the capture target until the camera returns.
     */
    private var fileImage: File? = null
    private var cameraFile: File? = null
    private var imagePath: String? = null
    private var bitmapImage: Bitmap? = null
    private var dialog: CustomDialog? = null
    private var kProgress: KProgressHUD? = null
    private var fountainService: IFountainService = FountainService.instance
    /**
     * first is the type code stored in Fountain.fountainType, second is the label shown in the
     * fountain_type field; both stay empty when the intent has no "type" extra.
     */
    private var fountainType: Pair<String, String> = Pair("", "")
    /**
     * Stays null until an address is picked or an edited fountain is loaded; validateFountain
     * rejects the form while it is null.
     */
    private var addressLocation: LatLng? = null
    /**
     * Holds the fountain being edited, then is replaced by the instance validateFountain builds,
     * which keeps the same _id.
     */
    private var fountain: Fountain? = null
    private var editMode: Boolean = false
    private var imageService: IImageService = ImageService.instance

    /**
     * Filled by createSpinnerArray; the hour lists get their 24 entries later in setData.
     */
    private var refillTypeArray: ArrayList<SpinnerItem>? = null
    private var fromOpenHoursArray: ArrayList<SpinnerItem>? = null
    private var toOpenHoursArray: ArrayList<SpinnerItem>? = null
    private var fromDaysArray: ArrayList<SpinnerItem>? = null
    private var toDaysArray: ArrayList<SpinnerItem>? = null

    /**
     * createSpinnerArray must run before setData, and both intent extras must be read before
     * setData, because setData adapts those lists and pre-selects values from fountain.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_private_fountain_step1)

        findViewById<ImageView>(R.id.toolbar_left_button).setOnClickListener(onClickListener)
        findViewById<CardView>(R.id.from_camera_button).setOnClickListener(onClickListener)
        findViewById<CardView>(R.id.from_gallery_button).setOnClickListener(onClickListener)
        findViewById<TextViewMontserratMedium>(R.id.location).setOnClickListener(onClickListener)
        findViewById<RelativeLayout>(R.id.next_button).setOnClickListener(onClickListener)

        // A non-default corporate code in preferences switches the title to the corporate-branded
        // string built with the stored corporate name.
        if (Prefs.getString("corporateCode", Constants.DEFAULT_CORPORATE_CODE) != Constants.DEFAULT_CORPORATE_CODE) {
            findViewById<TextViewMontserratMedium>(R.id.title_tv).text = getString(
                    R.string.garrano_x_corporate,
                    Prefs.getString("corporateName", ""))
        }

        createSpinnerArray()

        if (intent != null && intent.hasExtra("type")) {
            fountainType = intent?.getSerializableExtra("type") as Pair<String, String>
        }

        // Only the presence of a "fountain" extra turns on edit mode, which changes what the next
        // button does and makes the photo optional.
        if (intent!!.hasExtra("fountain")) {
            fountain = intent?.getSerializableExtra("fountain") as Fountain
            editMode = true
        }

        setData()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        findViewById<RelativeLayout>(R.id.next_button).stateListAnimator = AnimatorInflater.loadStateListAnimator(this, R.animator.button_click_animation_cardview)
    }

    override fun onResume() {
        super.onResume()

        FirebaseAnalyticsUtil.setCurrentScreen(this, "fountain_private_create_2")
    }

    /**
     * Each list starts with a placeholder item with a null id whose label is the hint text, so the
     * spinner shows the hint until the user picks a value.
     */
    private fun createSpinnerArray() {
        refillTypeArray = arrayListOf(
                SpinnerItem(null, getString(R.string.select_refill_type)),
                SpinnerItem("COUNTER_SERVICE", getString(R.string.ask_counter)),
                SpinnerItem("DRINKING_FOUNTAIN", getString(R.string.refill_at_fountain)),
                SpinnerItem("WATER_CONTAINER", getString(R.string.refill_water_container)))

        // Hours lists hold only the placeholder here; setData appends hours 0 to 23, so spinner
        // position equals hour plus one.
        fromOpenHoursArray = arrayListOf(SpinnerItem(null, getString(R.string.from)))
        toOpenHoursArray = arrayListOf(SpinnerItem(null, getString(R.string.to)))

        fromDaysArray = arrayListOf(
                SpinnerItem(null, getString(R.string.from)),
                SpinnerItem("MONDAY", getString(R.string.monday)),
                SpinnerItem("TUESDAY", getString(R.string.tuesday)),
                SpinnerItem("WEDNESDAY", getString(R.string.wednesday)),
                SpinnerItem("THURSDAY", getString(R.string.thursday)),
                SpinnerItem("FRIDAY", getString(R.string.friday)),
                SpinnerItem("SATURDAY", getString(R.string.saturday)),
                SpinnerItem("SUNDAY", getString(R.string.sunday)))

        toDaysArray = arrayListOf(
                SpinnerItem(null, getString(R.string.to)),
                SpinnerItem("MONDAY", getString(R.string.monday)),
                SpinnerItem("TUESDAY", getString(R.string.tuesday)),
                SpinnerItem("WEDNESDAY", getString(R.string.wednesday)),
                SpinnerItem("THURSDAY", getString(R.string.thursday)),
                SpinnerItem("FRIDAY", getString(R.string.friday)),
                SpinnerItem("SATURDAY", getString(R.string.saturday)),
                SpinnerItem("SUNDAY", getString(R.string.sunday)))
    }

    /**
     * Binds every spinner to its list and the shared colour listener, then in edit mode fills each
     * control from fountain; called once, from onCreate, so the hour entries are appended only
     * once.
     */
    private fun setData() {
        findViewById<EditTextMontserratRegular>(R.id.fountain_type).setText(fountainType.second)

        // Appends ids "0" to "23" after the placeholder, giving 25 items; for example hour 8 sits
        // at position 9.
        for (i in 0 until 24) {
            this.fromOpenHoursArray!!.add(SpinnerItem(i.toString(), "$i"))
            this.toOpenHoursArray!!.add(SpinnerItem(i.toString(), "$i"))
        }

        findViewById<Spinner>(R.id.refill_type_spinner).apply {
            adapter = SpinnerAdapter(this@CreatePrivateFountainStep1Activity, refillTypeArray!!)
            onItemSelectedListener = onSpinnerItemSelectedListener
        }

        findViewById<Spinner>(R.id.from_open_hours_spinner).apply {
            adapter = SpinnerAdapter(this@CreatePrivateFountainStep1Activity, fromOpenHoursArray!!)
            onItemSelectedListener = onSpinnerItemSelectedListener
        }

        findViewById<Spinner>(R.id.to_open_hours_spinner).apply {
            adapter = SpinnerAdapter(this@CreatePrivateFountainStep1Activity, toOpenHoursArray!!)
            onItemSelectedListener = onSpinnerItemSelectedListener
        }

        findViewById<Spinner>(R.id.from_days_spinner).apply {
            adapter = SpinnerAdapter(this@CreatePrivateFountainStep1Activity, fromDaysArray!!)
            onItemSelectedListener = onSpinnerItemSelectedListener
        }

        findViewById<Spinner>(R.id.to_days_spinner).apply {
            adapter = SpinnerAdapter(this@CreatePrivateFountainStep1Activity, toDaysArray!!)
            onItemSelectedListener = onSpinnerItemSelectedListener
        }

        // Edit mode: shows the stored picture from its S3 route without setting fileImage, so the
        // photo is not re-uploaded unless the user picks a new one.
        if (fountain != null) {
            findViewById<TextViewMontserratBold>(R.id.title_create_edit_fountain).text = getString(R.string.edit)
            findViewById<EditTextMontserratMedium>(R.id.fountain_name).setText(fountain?.name)

            findViewById<CardView>(R.id.fountain_picture_cardview).visibility = View.VISIBLE
            Glide.with(this).load(ImageInfoUtil.getImageRouteS3(fountain?.imageInfo?.fileRoute
                    ?: "")).into(findViewById<RoundedImageView>(R.id.fountain_picture))
            // Reads latitude and longitude from loc.coordinates through the FountainUtils index
            // constants, so the saved location survives when the user does not pick a new address.
            addressLocation = LatLng(fountain?.loc!!.coordinates[FountainUtils.latitudeIndex], fountain?.loc!!.coordinates[FountainUtils.longitudeIndex])
            findViewById<TextViewMontserratMedium>(R.id.location).text = fountain?.address?.address

            // Selects the refill entry whose id equals the stored refillType, or the id "" when
            // refillType is null.
            findViewById<Spinner>(R.id.refill_type_spinner).apply {
                setSelection(this@CreatePrivateFountainStep1Activity.refillTypeArray?.filter { it -> it._id == this@CreatePrivateFountainStep1Activity.fountain?.refillType
                        ?: "" }?.get(0).let { it1 ->
                    this@CreatePrivateFountainStep1Activity.refillTypeArray?.indexOf(it1) ?: 0
                })
            }

            // Stored hour plus one gives the spinner position; openTime 8 selects position 9, and
            // a null openTime selects position 1, hour 0.
            findViewById<Spinner>(R.id.from_open_hours_spinner).apply {
                setSelection((this@CreatePrivateFountainStep1Activity.fountain?.openTime
                        ?: 0) + 1)
            }

            findViewById<Spinner>(R.id.to_open_hours_spinner).apply {
                setSelection((this@CreatePrivateFountainStep1Activity.fountain?.closeTime
                        ?: 0) + 1)
            }

            // Days are matched by id, so a weekDayStart of "FRIDAY" selects position 5 of
            // fromDaysArray.
            findViewById<Spinner>(R.id.from_days_spinner).apply {
                setSelection(this@CreatePrivateFountainStep1Activity.fromDaysArray?.filter { it -> it._id == this@CreatePrivateFountainStep1Activity.fountain?.weekDayStart
                        }?.get(0).let { it1 ->
                    this@CreatePrivateFountainStep1Activity.fromDaysArray?.indexOf(it1) ?: 0
                })
            }

            findViewById<Spinner>(R.id.to_days_spinner).apply {
                setSelection(this@CreatePrivateFountainStep1Activity.toDaysArray?.filter { it -> it._id == this@CreatePrivateFountainStep1Activity.fountain?.weekDayEnd
                        }?.get(0).let { it1 ->
                    this@CreatePrivateFountainStep1Activity.toDaysArray?.indexOf(it1) ?: 0
                })
            }
        }
    }

    /**
     * Single listener shared by all clickable views, dispatching on view id.
     */
    private val onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.toolbar_left_button -> onBackPressed()
            R.id.next_button -> if (!editMode) {
                goToNextStep()
            } else {
                // In edit mode the button is disabled before the request so repeated taps cannot
                // send several updates; every failure path in editFountain turns it back on.
                findViewById<RelativeLayout>(R.id.next_button).isEnabled = false
                editFountain()
            }
            R.id.from_camera_button -> cameraButtonClicked()
            R.id.from_gallery_button -> galleryButtonClicked()
            // Passes the current location text to SelectAddressActivity; its result arrives in
            // onActivityResult under SELECT_ADDRESS_CODE.
            R.id.location -> startActivityForResult(Intent(this, SelectAddressActivity::class.java).putExtra("address", findViewById<TextViewMontserratMedium>(R.id.location).text.toString()), SELECT_ADDRESS_CODE)
        }
    }

    /**
     * Shared by every spinner: the placeholder at position 0 is drawn in the light hint colour and
     * any real choice in the dark text colour.
     */
    private val onSpinnerItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, l: Long) {
            // The selected view can be null, so the colour is changed only when a view is present.
            if (view != null) {
                if (position == 0) {
                    (view as TextView).setTextColor(ContextCompat.getColor(
                            this@CreatePrivateFountainStep1Activity,
                            R.color.lightsteel))
                } else {
                    (view as TextView).setTextColor(ContextCompat.getColor(
                            this@CreatePrivateFountainStep1Activity,
                            R.color.darksteel))
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }

    /**
     * Returns true only after a new Fountain is stored in fountain; every false return has already
     * shown an error dialog.
     */
    private fun validateFountain(): Boolean {
        var check = false
        // Name, address and refill type are always required; a photo is required only when
        // creating, since an edited fountain already has one.
        if (findViewById<EditTextMontserratMedium>(R.id.fountain_name).text.isNullOrBlank() || addressLocation == null ||
                (fileImage == null && !editMode) || findViewById<Spinner>(R.id.refill_type_spinner).selectedItemPosition == 0) {
            showErrorDialog(getString(R.string.error_empty_fields))
            return check
        } else {
            // The schedule is all or nothing: with all four spinners at the placeholder the
            // fountain is built without hours or days.
            if (findViewById<Spinner>(R.id.from_open_hours_spinner).selectedItemPosition == 0
                    && findViewById<Spinner>(R.id.to_open_hours_spinner).selectedItemPosition == 0
                    && findViewById<Spinner>(R.id.from_days_spinner).selectedItemPosition == 0
                    && findViewById<Spinner>(R.id.to_days_spinner).selectedItemPosition == 0) {
                // Coordinates are stored longitude first, as GeoJSON Point order requires; the 0.0
                // fallbacks are never used, because a null addressLocation was already rejected
                // above.
                fountain = Fountain(
                        _id = fountain?._id,
                        name = findViewById<EditTextMontserratMedium>(R.id.fountain_name).text.toString(),
                        fountainType = fountainType.first,
                        loc = Loc("Point", arrayListOf(addressLocation?.longitude
                                ?: 0.0, addressLocation?.latitude
                                ?: 0.0)),
                        refillType = refillTypeArray!![findViewById<Spinner>(R.id.refill_type_spinner).selectedItemPosition]._id)
            } else {
                // Once any schedule field is set, both hours must be set and opening must be
                // strictly earlier; positions 9 and 19 (8 to 18) pass, while equal positions fail.
                if (findViewById<Spinner>(R.id.from_open_hours_spinner).selectedItemPosition == 0
                        || findViewById<Spinner>(R.id.to_open_hours_spinner).selectedItemPosition == 0
                        || findViewById<Spinner>(R.id.from_open_hours_spinner).selectedItemPosition >= findViewById<Spinner>(R.id.to_open_hours_spinner).selectedItemPosition) {
                    showErrorDialog(getString(R.string.hours_form_error))
                    return check
                } else {
                    // Days follow the same rule in Monday-to-Sunday order, so MONDAY to FRIDAY (1
                    // to 5) passes, while SUNDAY to MONDAY (7 to 1) or the same day twice is
                    // rejected.
                    if (findViewById<Spinner>(R.id.from_days_spinner).selectedItemPosition == 0
                            || findViewById<Spinner>(R.id.to_days_spinner).selectedItemPosition == 0
                            || findViewById<Spinner>(R.id.from_days_spinner).selectedItemPosition >= findViewById<Spinner>(R.id.to_days_spinner).selectedItemPosition) {
                        showErrorDialog(getString(R.string.days_form_error))
                        return check
                    } else {
                        // Positions are turned back into values: hour = position minus 1, and day
                        // and refill ids are read from the lists at the selected positions.
                        fountain = Fountain(
                                _id = fountain?._id,
                                name = findViewById<EditTextMontserratMedium>(R.id.fountain_name).text.toString(),
                                fountainType = fountainType.first,
                                loc = Loc("Point", arrayListOf(addressLocation?.longitude
                                        ?: 0.0, addressLocation?.latitude
                                        ?: 0.0)),
                                openTime = findViewById<Spinner>(R.id.from_open_hours_spinner).selectedItemPosition - 1,
                                closeTime = findViewById<Spinner>(R.id.to_open_hours_spinner).selectedItemPosition - 1,
                                weekDayStart = fromDaysArray!![findViewById<Spinner>(R.id.from_days_spinner).selectedItemPosition]._id,
                                weekDayEnd = toDaysArray!![findViewById<Spinner>(R.id.to_days_spinner).selectedItemPosition]._id,
                                refillType = refillTypeArray!![findViewById<Spinner>(R.id.refill_type_spinner).selectedItemPosition]._id)
                    }
                }
            }
        }
        // Reached only by the two branches that built a fountain; every failing branch has already
        // returned false.
        check = true
        return check
    }

    /**
     * Edit flow: validate, send the field update, then in onSuccess either finish or go on to
     * uploadImage and updateImageFountain; the progress HUD stays up across the whole chain.
     */
    private fun editFountain() {
        if (validateFountain()) {
            kProgress = KProgress.showProgressNoLabel(this)
            // Sends the id, name, location, refill type and schedule from the fountain just built
            // by validateFountain; two positions are passed as null.
            fountainService.updateFountain(FountainUpdateRequest(
                    fountain?._id ?: "",
                    findViewById<EditTextMontserratMedium>(R.id.fountain_name).text.toString(),
                    fountain?.loc,
                    null,
                    null,
                    fountain?.refillType,
                    fountain?.openTime,
                    fountain?.closeTime,
                    fountain?.weekDayStart,
                    fountain?.weekDayEnd),
                    object : DefaultCallback<Fountain>() {
                        override fun onFailure(error: String, code: Int) {
                            runOnUiThread {
                                kProgress?.dismiss()
                                findViewById<RelativeLayout>(R.id.next_button).isEnabled = true
                                showErrorDialog(error)
                            }
                        }

                        // A non-null imagePath means a new photo was accepted in this session; it
                        // must be uploaded and linked before the success screen opens.
                        override fun onSuccess(response: Fountain?) {
                            runOnUiThread {
                                if (imagePath != null) {
                                    uploadImage()
                                    // The button is enabled again as soon as the upload starts,
                                    // while the HUD stays shown until the upload chain ends.
                                    findViewById<RelativeLayout>(R.id.next_button).isEnabled = true
                                } else {
                                    kProgress?.dismiss()
                                    startActivity(Intent(this@CreatePrivateFountainStep1Activity, FountainCreatedActivity().javaClass))
                                }
                            }
                        }
                    })
        } else {
            findViewById<RelativeLayout>(R.id.next_button).isEnabled = true
        }
    }

    /**
     * Sends fileImage with its bitmap size under the "fountains" folder; it is called only when
     * imagePath is set, and imagePath is set and cleared together with fileImage.
     */
    private fun uploadImage() {
        imageService.uploadImage(fileImage!!, bitmapImage?.width ?: 0, bitmapImage?.height
                ?: 0, "fountains", object : DefaultCallback<ArrayList<Image>>() {
            override fun onFailure(error: String, code: Int) {
                runOnUiThread {
                    kProgress?.dismiss()
                    showErrorDialog(error)
                }
            }

            // Only the first returned image id is linked; with an empty list no follow-up request
            // is made.
            override fun onSuccess(response: ArrayList<Image>?) {
                runOnUiThread {
                    if (response != null && !response.isEmpty()) {
                        updateImageFountain(response[0]._id)
                    }
                }
            }
        })
    }

    /**
     * Second update that sends only the fountain id and the new image id, then dismisses the HUD
     * and opens FountainCreatedActivity.
     */
    private fun updateImageFountain(imageId: String) {
        fountainService.updateFountain(FountainUpdateRequest(
                _id = fountain?._id ?: "",
                imageId = imageId),
                object : DefaultCallback<Fountain>() {
                    override fun onFailure(error: String, code: Int) {
                        runOnUiThread {
                            kProgress?.dismiss()
                            showErrorDialog(error)
                        }
                    }

                    override fun onSuccess(response: Fountain?) {
                        runOnUiThread {
                            kProgress?.dismiss()
                            startActivity(Intent(this@CreatePrivateFountainStep1Activity, FountainCreatedActivity::class.java))
                        }
                    }
                })
    }

    /**
     * Create flow: no network call here; the validated fountain and the raw image file are passed
     * as extras to the second step.
     */
    private fun goToNextStep() {
        if (validateFountain()) {
            startActivity(Intent(this, CreatePrivateFountainStep2Activity::class.java)
                    .putExtra("fountain", fountain)
                    .putExtra("imageFile", fileImage))
        }
    }

    /**
     * Keeps the dialog in a field so the button callback can dismiss it; each call replaces the
     * stored reference.
     */
    private fun showErrorDialog(message: String) {
        dialog = DialogUtil.showCustomDialog(
                supportFragmentManager,
                getString(R.string.error_occurred),
                message,
                false,
                getString(R.string.accept),
                false,
                object : CustomDialog.OnDialogListener {
                    override fun onButtonClicked() {
                        dialog?.dismiss()
                    }
                })
    }

    /**
     * Without camera permission it only asks for it; after a grant, onRequestPermissionsResult
     * continues with createIntentTakePhoto.
     */
    private fun cameraButtonClicked() {
        // Check has permission
        if (!RequestPermissions.hasCameraPermissions(this))
            RequestPermissions.requestCamera(this) else createIntentTakePhoto()
    }

    private fun galleryButtonClicked() {
        // Check has permission
        if (!RequestPermissions.hasStoragePermissions(this))
            RequestPermissions.requestStorage(this) else startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), ImageUtil.GET_PHOTO_GALLERY)
    }

    /**
     * The camera app writes the photo straight into cameraFile, which is why the TAKE_PHOTO result
     * carries no image data and is read from that file.
     */
    private fun createIntentTakePhoto() {
        cameraFile = imageUtil.createFile(this)
        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws.
        val photoURI = FileProvider.getUriForFile(this,
                "$packageName.provider",
                cameraFile!!)
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        // These grants let the external camera app read and write the content URI it is given.
        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startActivityForResult(takePictureIntent, ImageUtil.TAKE_PHOTO)
    }

    /**
     * Accepts the captured photo only if both sides are at least 924 px and the integer ratio of
     * the long side to the short side is at most 2; any other case, including an exception while
     * reading, clears the image and shows the image error.
     */
    private fun saveImageFromCamera() {
        try {
            fileImage = cameraFile
            imagePath = fileImage.toString()
            bitmapImage = imageUtil.getBitmapFromFile(fileImage!!)
            // The bitmap is handed to compressAndWriteBitmap with the same file before the size
            // checks run, so the checks use the bitmap read beforehand.
            imageUtil.compressAndWriteBitmap(fileImage!!, bitmapImage!!)

            // Worked case: 2000x924 gives 2000/924 = 2 under integer division and is accepted;
            // 2800x924 gives 3 and is rejected; 900x1600 fails the 924 minimum.
            if (bitmapImage!!.width >= 924 && bitmapImage!!.height >= 924) {
                if (bitmapImage!!.width > bitmapImage!!.height) {
                    if (bitmapImage!!.width / bitmapImage!!.height <= 2) {
                        setImage()
                    } else {
                        removeImage()
                        showErrorDialog(this.getText(R.string.error_image_fountain).toString())
                    }
                } else {
                    if (bitmapImage!!.height / bitmapImage!!.width <= 2) {
                        setImage()
                    } else {
                        removeImage()
                        showErrorDialog(this.getText(R.string.error_image_fountain).toString())
                    }
                }
            } else {
                removeImage()
                showErrorDialog(this.getText(R.string.error_image_fountain).toString())
            }
        } catch (e: Exception) {
            // The !! reads above throw when decoding fails, so they end up here and are treated as
            // a rejected image.
            e.printStackTrace()
            removeImage()
            showErrorDialog(this.getText(R.string.error_image_fountain).toString())
        }
    }

    /**
     * Shows the in-memory bitmap in the preview card; the file itself stays in fileImage for
     * upload or step 2.
     */
    private fun setImage() {
        findViewById<CardView>(R.id.fountain_picture_cardview).visibility = View.VISIBLE
        Glide.with(this).load(bitmapImage).into(findViewById<RoundedImageView>(R.id.fountain_picture))
    }

    /**
     * Clearing all three fields makes validation treat the form as having no new photo, and makes
     * edit mode skip the upload.
     */
    private fun removeImage() {
        imagePath = null
        fileImage = null
        bitmapImage = null
        findViewById<CardView>(R.id.fountain_picture_cardview).visibility = View.GONE
        findViewById<RoundedImageView>(R.id.fountain_picture).setImageDrawable(null)
    }

    /**
     * Does nothing if the path cannot be resolved or the file cannot be decoded, so a previously
     * accepted photo is kept in that case.
     */
    private fun getPhotoFromGallery(intentResult: Intent) {
        val path: String? = imageUtil.getPicturePath(intentResult.data!!, this)
        if (path != null) {
            // This decode only confirms that the file is a readable image; the bitmap used for the
            // size checks is loaded again through imageUtil.
            val decodedImage = BitmapFactory.decodeFile(path)

            if (decodedImage != null) {
                fileImage = File(path)
                bitmapImage = imageUtil.getBitmapFromFile(fileImage!!)
                imagePath = path

                // Same 924 px minimum and ratio-of-2 rule as for camera photos, with the same
                // integer division.
                if (bitmapImage!!.width >= 924 && bitmapImage!!.height >= 924) {
                    if (bitmapImage!!.width > bitmapImage!!.height) {
                        if (bitmapImage!!.width / bitmapImage!!.height <= 2) {
                            setImage()
                        } else {
                            removeImage()
                            showErrorDialog(this.getText(R.string.error_image_fountain).toString())
                        }
                    } else {
                        if (bitmapImage!!.height / bitmapImage!!.width <= 2) {
                            setImage()
                        } else {
                            removeImage()
                            showErrorDialog(this.getText(R.string.error_image_fountain).toString())
                        }
                    }
                } else {
                    removeImage()
                    showErrorDialog(this.getText(R.string.error_image_fountain).toString())
                }
            }
        }
    }

    /**
     * Override methods.
     */

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // An empty result array is returned when the permission request is cancelled, so nothing
        // continues.
        if (grantResults.isEmpty()) {
            return
        }

        // One denied permission stops the flow; the user has to tap the button again.
        for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return
            }
        }

        // Resumes the action that asked for the permission: the camera capture or the gallery pick
        // through imageUtil.
        if (requestCode == RequestPermissions.CAMERA_CODE) {
            createIntentTakePhoto()
        } else if (requestCode == RequestPermissions.STORAGE_CODE) {
            imageUtil.createIntentGetImageFromGallery(this)
        }
    }

    /**
     * Cancelled results are ignored, so the previous image and address stay as they were.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Gallery and address results need the returned intent because their data is in it.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == ImageUtil.GET_PHOTO_GALLERY) {
                    getPhotoFromGallery(data)
                } else if (requestCode == SELECT_ADDRESS_CODE) {
                    findViewById<TextViewMontserratMedium>(R.id.location).text = data.getStringExtra("address")
                    addressLocation = data.getParcelableExtra<LatLng>("latLng")
                }
            }

            // Checked outside the data null test because the camera writes to cameraFile and may
            // return no intent data.
            if (requestCode == ImageUtil.TAKE_PHOTO) {
                saveImageFromCamera()
            }
        }
    }
}
