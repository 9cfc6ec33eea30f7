/*
 * Lets a user create a public fountain, or edit one passed in, by entering a name, choosing an
 * address, toggling cold, filtered and park tags and attaching a photo from the camera screen or
 * the gallery. One shared listener handles clicks. The image pickers come back through
 * onActivityResult, which fills the shared image fields (path, bitmap, uri, file) and then applies
 * a size and aspect check. Submitting runs validateFountain, which rebuilds the fountain field
 * from the form. It then makes a create or update call, uploads the image and sends a second
 * update that links the uploaded image id, and finally opens the success screen. Every network
 * callback switches to the UI thread before it touches views or the progress indicator.
 */
package com.garrano.closcawater.view.create_fountain

import android.Manifest
import android.animation.AnimatorInflater
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.media.ExifInterface
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.garrano.closcawater.R
import com.garrano.closcawater.component.EditTextMontserratMedium
import com.garrano.closcawater.component.TextViewMontserratBold
import com.garrano.closcawater.component.TextViewMontserratMedium
import com.garrano.closcawater.dao.model.FountainUpdateRequest
import com.garrano.closcawater.model.Fountain
import com.garrano.closcawater.model.Image
import com.garrano.closcawater.model.Loc
import com.garrano.closcawater.service.fountain.FountainService
import com.garrano.closcawater.service.fountain.IFountainService
import com.garrano.closcawater.service.image.IImageService
import com.garrano.closcawater.service.image.ImageService
import com.garrano.closcawater.util.Constants
import com.garrano.closcawater.util.DialogUtil
import com.garrano.closcawater.util.FileUtil
import com.garrano.closcawater.util.FirebaseAnalyticsUtil
import com.garrano.closcawater.util.FountainUtils
import com.garrano.closcawater.util.ImageInfoUtil
import com.garrano.closcawater.util.ImageUtil
import com.garrano.closcawater.view.CustomDialog
import com.garrano.closcawater.view.home.ParentActivity
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.utils.KProgress
import com.torradex.baseandroidlibrary.utils.RequestPermissions
import com.google.android.gms.maps.model.LatLng
import com.kaopiz.kprogresshud.KProgressHUD
import com.makeramen.roundedimageview.RoundedImageView
import com.pixplicity.easyprefs.library.Prefs

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * Keeps form state in fields rather than reading it back from views: the three tags, the picked
 * location and the image. This lets click handlers, picker results and the submit chain each read
 * what the others wrote. Request codes for activities and permissions are also fields, and
 * onActivityResult and onRequestPermissionsResult compare against them.
 */
class CreatePublicFountainActivity : ParentActivity() {

    /**
     * Set only in onCreate when a fountain extra is present. It sends the submit button down the
     * update path and lets validation pass without a new image, because the existing picture is
     * already shown.
     */
    private var editMode: Boolean = false

    /**
     * Tag toggles, flipped by the card clicks and by setData. getQuickDescriptionArray turns the
     * true ones into the COLD, FILTERED and PARK strings sent to the server.
     */
    private var isColdSelected = false
    private var isFilteredSelected = false
    private var isParkSelected = false

    /**
     * Progress indicator shown when a submit starts. The terminal callbacks of the chain dismiss
     * it, so it must be assigned before any service call is made.
     */
    private var kProgress: KProgressHUD? = null

    /**
     * Request codes: 101 tags the combined permission request, 1 the address picker and 2 the
     * camera screen. The gallery and photo-capture codes come from ImageUtil, so these values must
     * stay distinct from those for onActivityResult to route results correctly.
     */
    private var REQUEST_ID_MULTIPLE_PERMISSIONS = 101
    private var SELECT_ADDRESS_CODE = 1
    private var CAMERA_PICK_RESULT = 2

    /**
     * Picked image state. imagePath and fileImage point at the file to upload, bitmapImage is the
     * decoded copy used for the size check, preview and reported dimensions, and imageUri is the
     * camera or MediaStore location. removeImage clears all of them except imageUri.
     */
    private var imagePath: String? = null
    private var bitmapImage: Bitmap? = null
    private var imageUri: Uri? = null
    private var fileImage: File? = null

    /**
     * Starts as the fountain being edited. validateFountain rebuilds it from the form, and after a
     * create it is replaced by the server's reply, so its _id is what later update calls target.
     */
    private var fountain: Fountain? = null

    /**
     * Coordinates of the chosen address. They come from the launch intent, from setData in edit
     * mode or from the address picker result, and validation fails while this is null.
     */
    private var addressLocation: LatLng? = null

    private val imageUtil: ImageUtil = ImageUtil()

    /**
     * Kept so the dialog's own button listener can dismiss it. Each new dialog overwrites the
     * reference.
     */
    private var dialog: CustomDialog? = null

    private val fountainService: IFountainService = FountainService.getInstance()

    private val imageService: IImageService = ImageService.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_public_fountain)
        findViewById<ImageView>(R.id.toolbar_left_button).setOnClickListener(onClickListener)
        findViewById<CardView>(R.id.from_camera_button).setOnClickListener(onClickListener)
        findViewById<CardView>(R.id.from_gallery_button).setOnClickListener(onClickListener)
        findViewById<TextViewMontserratMedium>(R.id.location).setOnClickListener(onClickListener)
        findViewById<CardView>(R.id.create_fountain_button).setOnClickListener(onClickListener)
        findViewById<CardView>(R.id.create_private_fountain_btn).setOnClickListener(onClickListener)
        findViewById<CardView>(R.id.cold_cardview).setOnClickListener(onClickListener)
        findViewById<CardView>(R.id.filtered_cardview).setOnClickListener(onClickListener)
        findViewById<CardView>(R.id.park_cardview).setOnClickListener(onClickListener)
        findViewById<CardView>(R.id.park_cardview).stateListAnimator =
            AnimatorInflater.loadStateListAnimator(this, R.animator.button_click_animation_cardview)
        findViewById<CardView>(R.id.filtered_cardview).stateListAnimator =
            AnimatorInflater.loadStateListAnimator(this, R.animator.button_click_animation_cardview)
        findViewById<CardView>(R.id.cold_cardview).stateListAnimator =
            AnimatorInflater.loadStateListAnimator(this, R.animator.button_click_animation_cardview)
        // A stored corporate code other than the default switches the title to include the stored
        // corporate name. With the default code, the layout's own title stays.
        if (Prefs.getString(
                "corporateCode",
                Constants.DEFAULT_CORPORATE_CODE
            ) != Constants.DEFAULT_CORPORATE_CODE
        ) {
            findViewById<TextViewMontserratMedium>(R.id.title_tv).text =
                getString(
                    R.string.garrano_x_corporate, Prefs.getString(
                        "corporateName", ""
                    )
                )
        }
        // The fountain type choice is hidden on this screen, and validateFountain always sends the
        // type as PUBLIC.
        findViewById<LinearLayout>(R.id.fountain_type_container).visibility =
            View.GONE
        // Tints every compound icon of the location field with the light grey color.
        setTextViewDrawableColor(
            findViewById(R.id.location), ContextCompat.getColor(this, R.color.garranoLightGrey)
        )
        // A caller that already knows the address passes latLng and address extras, which prefill
        // the location field.
        if (intent?.hasExtra("latLng")!!) {
            addressLocation = intent?.getParcelableExtra<LatLng>("latLng")
            findViewById<TextViewMontserratMedium>(R.id.location).text =
                intent?.getStringExtra("address")
        }
        // A fountain extra means edit mode. This runs after the latLng block, so in edit mode
        // setData overwrites addressLocation and the shown address with the fountain's own values.
        if (intent?.hasExtra("fountain")!!) {
            fountain = intent?.getSerializableExtra("fountain") as Fountain
            editMode = true
            setData()
        }
        setSpannableTextViews()
        // Keeps the soft keyboard hidden when the screen opens.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Asks up front for camera and storage access. The returned flag is not used here; the
        // picker buttons check permission again before launching.
        checkAndRequestPermissions(this)
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen name on every resume, including returns from the pickers and the
        // address screen.
        FirebaseAnalyticsUtil.setCurrentScreen(
            this,
            "fountain_public_create"
        )
    }

    /**
     * Single listener for every clickable view, dispatched by view id.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.create_fountain_button -> {
                // The submit button is disabled before the call so a second tap cannot start a
                // parallel create or update. validateFountain or the failure callbacks enable it
                // again.
                if (!editMode) {
                    FirebaseAnalyticsUtil.logEvent("NEW_PUBLIC_FOUNTAIN", null)
                    findViewById<CardView>(R.id.create_fountain_button).isEnabled = false
                    createFountain()
                } else {
                    FirebaseAnalyticsUtil.logEvent("EDIT_FOUNTAIN", null)
                    findViewById<CardView>(R.id.create_fountain_button).isEnabled = false
                    editFountain()
                }

            }
            R.id.create_private_fountain_btn -> {
                FirebaseAnalyticsUtil.logEvent("CREATE_PRIVATE_FOUNTAIN", null)
                startActivity(Intent(this, SelectFountainTypeActivity::class.java))
            }
            R.id.toolbar_left_button -> {
                onBackPressed()
            }
            R.id.park_cardview -> {
                // Each tag card flips its flag and repaints itself from the new value, so the flag
                // and the card color stay in step.
                isParkSelected = !isParkSelected
                val imageView = findViewById<ImageView>(R.id.park_img)
                val textView = findViewById<TextView>(R.id.park_tv)
                val cardView = findViewById<CardView>(R.id.park_cardview)
                changeCardViewColor(imageView, textView, isParkSelected, cardView)
            }
            R.id.filtered_cardview -> {
                isFilteredSelected = !isFilteredSelected
                val imageView = findViewById<ImageView>(R.id.filtered_img)
                val textView = findViewById<TextView>(R.id.filtered_tv)
                val cardView = findViewById<CardView>(R.id.filtered_cardview)
                changeCardViewColor(imageView, textView, isFilteredSelected, cardView)
            }
            R.id.cold_cardview -> {
                isColdSelected = !isColdSelected
                val imageView = findViewById<ImageView>(R.id.cold_img)
                val textView = findViewById<TextView>(R.id.cold_tv)
                val cardView = findViewById<CardView>(R.id.cold_cardview)
                changeCardViewColor(imageView, textView, isColdSelected, cardView)
            }
            // Passes the current location text to the address picker. Its result under
            // SELECT_ADDRESS_CODE returns both the address text and its LatLng.
            R.id.location -> {
                startActivityForResult(
                    Intent(this, SelectAddressActivity::class.java)
                        .putExtra(
                            "address", findViewById<TextViewMontserratMedium>(R.id.location).text
                                .toString()
                        ), SELECT_ADDRESS_CODE
                )
            }
            R.id.from_gallery_button -> {
                galleryButtonClicked()
            }
            R.id.from_camera_button -> {
                cameraButtonClicked()
            }
        }
    }

    /**
     * Paints one tag card. Selected gives a waterblue icon and text on a lightblue card;
     * unselected gives mainsteel on white. Callers flip the flag first and pass in the new value.
     */
    private fun changeCardViewColor(
        imageView: ImageView,
        textView: TextView,
        selected: Boolean,
        cardView: CardView
    ) {
        if (selected) {
            imageView.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.waterblue
                )
            )
            textView.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.waterblue
                )
            )
            cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.lightblue
                )
            )
        } else {
            imageView.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.mainsteel
                )
            )
            textView.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.mainsteel
                )
            )
            cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
        }
    }

    /**
     * Fills the form from the fountain passed for editing: the edit title, the name, the existing
     * picture from its stored route, the location and the tag cards. Requires fountain and its loc
     * to be non-null, since both are dereferenced with !!.
     */
    private fun setData() {
        findViewById<TextViewMontserratBold>(R.id.title_create_edit_fountain).text =
            getString(R.string.edit)
        findViewById<EditTextMontserratMedium>(R.id.fountain_name).setText(fountain?.name)
        findViewById<CardView>(R.id.fountain_picture_cardview).visibility =
            View.VISIBLE
        // A missing image route is replaced by an empty string before the image address is built.
        Glide.with(this)
            .load(ImageInfoUtil.getImageRouteS3(fountain?.imageInfo?.fileRoute ?: ""))
            .into(findViewById<RoundedImageView>(R.id.fountain_picture))
        // Rebuilds the LatLng from the stored coordinate list using the index constants in
        // FountainUtils. validateFountain writes that list as longitude then latitude, so the
        // constants must match that order.
        addressLocation =
            fountain?.loc!!.coordinates[FountainUtils.latitudeIndex].toDouble().let {
                LatLng(
                    it,
                    fountain?.loc!!.coordinates[FountainUtils.longitudeIndex].toDouble()
                )
            }
        findViewById<TextViewMontserratMedium>(R.id.location).text = fountain?.address?.address

        // Each tag present in the stored description switches its flag on and paints its card.
        // Tags that are absent keep their defaults of false and unselected.
        if (fountain?.quickDescription != null) {
            val quickDescription = fountain?.quickDescription
            if (quickDescription!!.contains("COLD")) {
                isColdSelected = true
                val imageView = findViewById<ImageView>(R.id.cold_img)
                val textView = findViewById<TextView>(R.id.cold_tv)
                val cardView = findViewById<CardView>(R.id.cold_cardview)
                changeCardViewColor(imageView, textView, isColdSelected, cardView)
            }
            if (quickDescription.contains("FILTERED")) {
                isFilteredSelected = true
                val imageView = findViewById<ImageView>(R.id.filtered_img)
                val textView = findViewById<TextView>(R.id.filtered_tv)
                val cardView = findViewById<CardView>(R.id.filtered_cardview)
                changeCardViewColor(imageView, textView, isFilteredSelected, cardView)
            }
            if (quickDescription.contains("PARK")) {
                isParkSelected = true
                val imageView = findViewById<ImageView>(R.id.park_img)
                val textView = findViewById<TextView>(R.id.park_tv)
                val cardView = findViewById<CardView>(R.id.park_cardview)
                changeCardViewColor(imageView, textView, isParkSelected, cardView)
            }
        }
    }

    /**
     * Passes only with a non-blank name, a chosen location and either a picked image file or edit
     * mode. On success it rebuilds fountain and keeps the old _id, so a retry after a failed image
     * step reuses the created record. On failure it re-enables the submit button and shows the
     * empty-fields dialog.
     */
    private fun validateFountain(): Boolean {
        return if (!findViewById<EditTextMontserratMedium>(R.id.fountain_name).text.isNullOrBlank() &&
            addressLocation != null && (fileImage != null || editMode)
        ) {
            // Builds a new object, so any field not passed here takes the constructor's default
            // rather than its previous value. The location follows the GeoJSON point shape with
            // longitude first: for example, 41.38 N, 2.17 E is stored as [2.17, 41.38].
            fountain = Fountain(
                _id = fountain?._id,
                name = findViewById<EditTextMontserratMedium>(R.id.fountain_name).text.toString(),
                fountainType = "PUBLIC",
                loc = Loc(
                    "Point",
                    arrayListOf(
                        addressLocation?.longitude ?: 0.0,
                        addressLocation?.latitude ?: 0.0,
                    )
                ),
                quickDescription = getQuickDescriptionArray()
            )
            true
        } else {
            findViewById<CardView>(R.id.create_fountain_button).isEnabled = true
            showEmptyFieldsDialog()
            false
        }
    }

    /**
     * Collects the selected tags in a fixed order. For example, cold and park selected gives
     * [COLD, PARK], and no selection gives an empty list.
     */
    private fun getQuickDescriptionArray(): ArrayList<String> {
        val arrayList = ArrayList<String>()
        if (isColdSelected) {
            arrayList.add("COLD")
        }
        if (isFilteredSelected) {
            arrayList.add("FILTERED")
        }
        if (isParkSelected) {
            arrayList.add("PARK")
        }
        return arrayList
    }

    /**
     * Shows the given message under the generic error title with a single accept button, which
     * dismisses it through the stored dialog reference.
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
            }
        )
    }

    /**
     * Same dialog shape as showErrorDialog, with the fixed empty-fields message used when
     * validation fails.
     */
    private fun showEmptyFieldsDialog() {
        dialog = DialogUtil.showCustomDialog(
            supportFragmentManager,
            getString(R.string.error),
            getString(R.string.error_empty_fields),
            false,
            getString(R.string.accept),
            false,
            object : CustomDialog.OnDialogListener {
                override fun onButtonClicked() {
                    dialog?.dismiss()
                }
            }
        )
    }

    /**
     * Create path: validate, show progress, create the fountain, then upload the picked image. The
     * success callback stores the server's fountain before calling uploadImage, because
     * updateImageFountain needs that fountain's _id.
     */
    private fun createFountain() {
        if (validateFountain()) {
            kProgress = KProgress.showProgressNoLabel(this)
            // Already created on an earlier attempt: continue with the image steps only.
            if (!fountain?._id.isNullOrEmpty()) {
                uploadImage()
                return
            }
            // fountain is non-null here because validateFountain has just rebuilt it.
            fountainService.createFountain(fountain!!, object : DefaultCallback<Fountain?>() {
                override fun onSuccess(value: Fountain?) {
                    runOnUiThread {
                        FirebaseAnalyticsUtil.logEvent("FOUNTAIN_CREATE", null)
                        fountain = value
                        // The progress indicator stays up through the upload. The upload's failure
                        // callback or updateImageFountain dismisses it.
                        uploadImage()
                        findViewById<CardView>(R.id.create_fountain_button).isEnabled =
                            true
                    }
                }

                override fun onFailure(message: String, code: Int) {
                    runOnUiThread {
                        kProgress?.dismiss()
                        showErrorDialog(message)
                        findViewById<CardView>(R.id.create_fountain_button).isEnabled =
                            true
                    }
                }
            })
        }
    }

    /**
     * Edit path: sends the new name, location and tags with imageId left null. It then uploads and
     * links a new picture only when one was picked; otherwise it goes straight to the success
     * screen.
     */
    private fun editFountain() {
        if (validateFountain()) {
            kProgress = KProgress.showProgressNoLabel(this)
            // The location comes from the fountain that validateFountain rebuilt. A missing id on
            // the edited fountain is sent as an empty string.
            fountainService.updateFountain(
                FountainUpdateRequest(
                    _id = fountain?._id ?: "",
                    name = findViewById<EditTextMontserratMedium>(R.id.fountain_name).text
                        .toString(),
                    loc = fountain?.loc,
                    imageId = null,
                    quickDescription = getQuickDescriptionArray()
                ), object : DefaultCallback<Fountain?>() {
                    override fun onSuccess(value: Fountain?) {
                        runOnUiThread {
                            // imagePath is set by the pickers and cleared by removeImage, so a
                            // non-null value tells whether a new picture must be uploaded and
                            // linked.
                            if (imagePath != null) {
                                uploadImage()
                                findViewById<CardView>(R.id.create_fountain_button).isEnabled =
                                    true
                            } else {
                                kProgress?.dismiss()
                                startActivity(
                                    Intent(
                                        this@CreatePublicFountainActivity,
                                        FountainCreatedActivity::class.java
                                    )
                                )
                            }
                        }
                    }

                    override fun onFailure(message: String, code: Int) {
                        runOnUiThread {
                            kProgress?.dismiss()
                            showErrorDialog(message)
                            findViewById<CardView>(R.id.create_fountain_button).isEnabled =
                                true
                        }
                    }
                })
        }
    }

    /**
     * Uploads fileImage to the fountains folder along with the bitmap's width and height, sending
     * 0 for each when no bitmap is decoded. Requires fileImage to be non-null because of the !!.
     */
    private fun uploadImage() {
        imageService.uploadImage(
            fileImage!!,
            bitmapImage?.width ?: 0,
            bitmapImage?.height ?: 0,
            "fountains",
            object : DefaultCallback<ArrayList<Image>>() {
                override fun onSuccess(value: ArrayList<Image>?) {
                    runOnUiThread {
                        // Only the first returned image is linked. An empty or null list starts no
                        // follow-up call.
                        if (!value.isNullOrEmpty()) {
                            updateImageFountain(value[0]._id)
                        }
                    }
                }

                override fun onFailure(message: String, code: Int) {
                    runOnUiThread {
                        kProgress?.dismiss()
                        showErrorDialog(message)
                    }
                }
            }
        )
    }

    /**
     * Final step of both paths: an update carrying only the fountain id and the new image id. On
     * success the progress indicator closes and the success screen opens.
     */
    private fun updateImageFountain(imageId: String) {
        fountainService.updateFountain(
            FountainUpdateRequest(
                _id = fountain?._id,
                imageId = imageId
            ), object : DefaultCallback<Fountain?>() {
                override fun onSuccess(value: Fountain?) {
                    runOnUiThread {
                        kProgress?.dismiss()
                        startActivity(
                            Intent(
                                this@CreatePublicFountainActivity,
                                FountainCreatedActivity::class.java
                            )
                        )
                    }
                }

                override fun onFailure(message: String, code: Int) {
                    runOnUiThread {
                        kProgress?.dismiss()
                        showErrorDialog(message)
                    }
                }
            }
        )
    }

    /**
     * Collects the camera and storage permissions not yet granted and requests them together under
     * REQUEST_ID_MULTIPLE_PERMISSIONS. Returns true only when both are already granted. False
     * means a request dialog was started, and the answer arrives in onRequestPermissionsResult. A
     * null context throws because of the !!.
     */
    fun checkAndRequestPermissions(context: Activity?): Boolean {
        val WExtstorePermission =
            ContextCompat.checkSelfPermission(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val cameraPermission =
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
        val listPermissionsNeeded = ArrayList<String>()

        if (cameraPermission != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        if (WExtstorePermission != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (listPermissionsNeeded.isNotEmpty()) {
            // The array holds only the missing permissions; for example, with only the camera
            // missing it holds just CAMERA.
            ActivityCompat.requestPermissions(
                context,
                listPermissionsNeeded.toArray(arrayOfNulls<String>(listPermissionsNeeded.size)),
                REQUEST_ID_MULTIPLE_PERMISSIONS
            )
            return false
        }
        return true
    }

    private fun cameraButtonClicked() {
        // Check camera permission
        if (RequestPermissions.hasCameraPermissions(this)) {
            // Opens the app's own camera screen, which hands back an imageUri string extra under
            // CAMERA_PICK_RESULT.
            startActivityForResult(
                Intent(
                    this,
                    CameraActivity::class.java
                ), CAMERA_PICK_RESULT
            )
        } else {
            // Without permission nothing is launched, so the user must tap again after granting.
            RequestPermissions.requestCamera(this)
        }
    }

    private fun galleryButtonClicked() {
        //Check storage permission
        if (RequestPermissions.hasStoragePermissions(this)) {
            // Standard picker over external images. The result comes back under
            // ImageUtil.GET_PHOTO_GALLERY with the chosen content URI in data.
            val pickPhotoIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(pickPhotoIntent, ImageUtil.GET_PHOTO_GALLERY)
        } else {
            RequestPermissions.requestStorage(this)
        }
    }

    /**
     * Starts the system capture activity with read and write URI grants, using
     * ImageUtil.TAKE_PHOTO as the request code.
     */
    private fun createIntentTakePhoto() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startActivityForResult(intent, ImageUtil.TAKE_PHOTO)
    }

    /**
     * Decodes the camera result and applies the size rule shared with the gallery path. On Android
     * P and later it decodes imagePath and rotates by the EXIF orientation, so a shot stored
     * sideways becomes upright. Earlier versions read the bitmap through imageUri without
     * rotation. Any exception clears the image and shows the image error.
     */
    private fun checkImageFromCamera() {
        try {
            bitmapImage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val bmOptions = BitmapFactory.Options()
                val thePictureAsBitmap =
                    BitmapFactory.decodeFile(imagePath, bmOptions)
                val ei = ExifInterface(imagePath!!)
                val orientation = ei.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED
                )
                val matrix = Matrix()
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
                    ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
                    ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
                }
                // For other orientation values the matrix is left unchanged, so this returns an
                // unrotated copy. The true flag turns on filtering for the transformed pixels.
                Bitmap.createBitmap(
                    thePictureAsBitmap, 0, 0, thePictureAsBitmap.width,
                    thePictureAsBitmap.height, matrix, true
                )
            } else {
                MediaStore.Images.Media.getBitmap(this.contentResolver, imageUri)
            }
            // Both sides must be at least 924 pixels, and the longer side divided by the shorter,
            // using integer division, must be at most 2. For example, 1848x924 gives 2 and is
            // accepted, 3000x1000 gives 3 and is rejected, and 900x1200 fails the size test.
            if (bitmapImage!!.width >= 924 && bitmapImage!!.height >= 924) {
                if (bitmapImage!!.width > bitmapImage!!.height) {
                    if (bitmapImage!!.width / bitmapImage!!.height <= 2) {
                        setImage()
                    } else {
                        removeImage()
                        showErrorDialog(getText(R.string.error_image_fountain).toString())
                    }
                } else {
                    if (bitmapImage!!.height / bitmapImage!!.width <= 2) {
                        setImage()
                    } else {
                        removeImage()
                        showErrorDialog(getText(R.string.error_image_fountain).toString())
                    }
                }
            } else {
                removeImage()
                showErrorDialog(getText(R.string.error_image_fountain).toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            removeImage()
            showErrorDialog(getText(R.string.error_image_fountain).toString())
        }
    }


    /**
     * Writes a bitmap as a PNG into Pictures/<directory>. On Android Q and later it goes through a
     * new MediaStore record; earlier versions write straight to the public pictures folder.
     * Afterwards it asks the media scanner to index the file, sets imageUri to the file URI and
     * imagePath to the path, and returns imageUri.
     */
    private fun saveImage(
        context: Context,
        bitmap: Bitmap,
        directory: String,
        filename: String
    ): Uri? {
        var outputStream: OutputStream? = null

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver = contentResolver
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                    put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + File.separator + directory
                    )
                }


                imageUri = resolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                // A null insert means no record was created. The IOException reaches the caller,
                // since only a finally block follows.
                if (imageUri == null) {
                    throw IOException("Failed to create new MediaStore record.")
                }

                outputStream = resolver.openOutputStream(imageUri!!)

                // Resolves a plain file path for the new record. When none is found, fileImage
                // keeps its previous value.
                val filePath = imageUtil.getPicturePath(imageUri!!, this)
                if (filePath != null) {
                    fileImage = File(filePath)
                }
            } else {
                val dir =
                    File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + directory)
                if (!dir.exists()) {
                    // mkdir creates only the last folder, so the public pictures folder itself
                    // must already exist.
                    dir.mkdir()
                }
                fileImage = File(dir, "$filename.png")
                outputStream = FileOutputStream(fileImage)
            }


            // After a successful close the stream is set to null so the finally block does not
            // close it a second time. If compress fails, the finally block closes it.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream!!)) {
                outputStream.flush()
                outputStream.close()
                outputStream = null
            } else {
                throw IOException("Failed to save bitmap.")
            }
        } finally {
            outputStream?.close()
        }

        if (fileImage != null) {
            MediaScannerConnection.scanFile(context, arrayOf(fileImage.toString()), null, null)
            imageUri = Uri.fromFile(fileImage)
        }

        imagePath = fileImage.toString()
        return imageUri
    }

    /**
     * Shows the preview card and loads the decoded bitmap into it. Called only after the size rule
     * passes.
     */
    private fun setImage() {
        findViewById<CardView>(R.id.fountain_picture_cardview).visibility =
            View.VISIBLE
        Glide.with(this).load(bitmapImage).into(findViewById<RoundedImageView>(R.id.fountain_picture))
    }

    /**
     * Resets the picked image, so create validation fails again and edit uploads nothing. imageUri
     * is left as it was.
     */
    private fun removeImage() {
        imagePath = null
        fileImage = null
        bitmapImage = null
        findViewById<CardView>(R.id.fountain_picture_cardview).visibility =
            View.GONE
        findViewById<RoundedImageView>(R.id.fountain_picture).setImageDrawable(null)
    }


    /**
     * Resolves the gallery URI to a file path through ImageUtil, then keeps the image only if it
     * decodes and passes the same size rule as the camera path. A path that cannot be resolved or
     * decoded leaves the previous image state untouched and shows no message.
     */
    private fun getPhotoFromGallery(intentResult: Intent) {
        var selectedPath: String?
        selectedPath = imageUtil.getPicturePath(intentResult.data!!, this)
        if (null != selectedPath) {
            val decodedImage = BitmapFactory.decodeFile(selectedPath)
            if (decodedImage != null) {
                fileImage = File(selectedPath)
                // The bitmap used for the checks comes from ImageUtil. decodedImage only serves as
                // the readability check above.
                bitmapImage = imageUtil.getBitmapFromFile(fileImage!!)
                imagePath = selectedPath
                if (bitmapImage!!.width >= 924 && bitmapImage!!.height >= 924) {
                    if (bitmapImage!!.width > bitmapImage!!.height) {
                        if (bitmapImage!!.width / bitmapImage!!.height <= 2) {
                            setImage()
                        } else {
                            removeImage()
                            showErrorDialog(getText(R.string.error_image_fountain).toString())
                        }
                    } else {
                        if (bitmapImage!!.height / bitmapImage!!.width <= 2) {
                            setImage()
                        } else {
                            removeImage()
                            showErrorDialog(getText(R.string.error_image_fountain).toString())
                        }
                    }
                } else {
                    removeImage()
                    showErrorDialog(getText(R.string.error_image_fountain).toString())
                }
            }
        }
    }

    /**
     * Applies the color with SRC_IN to each of the four compound drawables (left, top, right,
     * bottom), skipping absent ones. Each icon takes the solid color while keeping its shape.
     */
    private fun setTextViewDrawableColor(textView: TextView, color: Int) {
        for (drawable in textView.compoundDrawables) {
            if (drawable != null) {
                drawable.colorFilter = PorterDuffColorFilter(
                    color,
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    /**
     * Colors the join-us-free phrase in mainblue within the private-fountain button text. The
     * range is found in the text view's current text but applied to the resource string, so both
     * must contain the phrase at the same position. For example, a phrase starting at 10 with
     * length 8 gets a span from 10 to 18.
     */
    private fun setSpannableTextViews() {
        val stringBuilder = SpannableStringBuilder(getString(R.string.create_private_fountain_btn_text))
        val stringTextView = findViewById<TextViewMontserratBold>(R.id.create_private_fountain_text).text
        val joinFree: Int = stringTextView.indexOf(getString(R.string.join_us_free))
        val joinFreeTo: Int = joinFree + getString(R.string.join_us_free).length
        stringBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.mainblue)), joinFree, joinFreeTo, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        findViewById<TextViewMontserratBold>(R.id.create_private_fountain_text).text = stringBuilder
    }

    /**
     * Handles only the combined request from checkAndRequestPermissions, and reads the current
     * permission state rather than grantResults. A missing camera grant shows the camera message.
     * The storage message appears only when camera is granted and storage is not, so at most one
     * toast is shown.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_ID_MULTIPLE_PERMISSIONS -> {
                val cameraPermission =
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)

                if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(
                        applicationContext,
                        "Fountain Finder App Requires Access to Camara.",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val WExtstorePermission = ContextCompat.checkSelfPermission(
                        this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    if (WExtstorePermission != PackageManager.PERMISSION_GRANTED)
                        Toast.makeText(
                            applicationContext,
                            "Fountain Finder App Requires Access to Your Storage.",
                            Toast.LENGTH_SHORT
                        ).show()
                }
            }
        }
    }

    /**
     * Camera results are handled under their own code and need only RESULT_OK. Gallery and address
     * results also need non-null data, and other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CAMERA_PICK_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                // The camera screen returns its URI as a string extra, and the path FileUtil
                // resolves from it becomes both fileImage and imagePath. An unresolved path falls
                // back to an empty one; on P and later, checkImageFromCamera then ends in its
                // error branch.
                imageUri = Uri.parse(data?.getStringExtra("imageUri"))
                fileImage = File(FileUtil.getPath(this, imageUri!!) ?: "")
                imagePath = fileImage.toString()
                checkImageFromCamera()
            }
        } else {
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (requestCode == ImageUtil.GET_PHOTO_GALLERY) {
                    getPhotoFromGallery(data)
                } else if (requestCode == SELECT_ADDRESS_CODE) {
                    findViewById<TextViewMontserratMedium>(R.id.location).text =
                        data.getStringExtra(
                            "address"
                        )
                    // Replaces both the shown address and the coordinates, so validation uses the
                    // picker's LatLng even in edit mode.
                    addressLocation = data.getParcelableExtra("latLng")
                }
            }
        }
    }
}
