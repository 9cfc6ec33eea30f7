/*
 * Collects a user report about a fountain and sends it to the fountain service. The user picks a
 * report type from a spinner and can add text, a photo from the camera or gallery, and a location
 * chosen in SelectAddressActivity. Each picker stores its result in fields (fileImage,
 * bitmapImage, addressLocation) that reportForm reads when the report button is pressed. If an
 * image is held, it is uploaded first and the returned image id is set on the report before
 * sending. Camera and gallery actions check permissions first, and onRequestPermissionsResult
 * resumes the action once every permission is granted.
 */
package com.garrano.closcawater.view.fountain

import android.animation.AnimatorInflater
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.SpinnerAdapter
import com.garrano.closcawater.model.FountainReport
import com.garrano.closcawater.model.Image
import com.garrano.closcawater.model.Loc
import com.garrano.closcawater.model.ReportType
import com.garrano.closcawater.model.SpinnerItem
import com.garrano.closcawater.service.fountain.FountainService
import com.garrano.closcawater.service.fountain.IFountainService
import com.garrano.closcawater.service.image.IImageService
import com.garrano.closcawater.service.image.ImageService
import com.garrano.closcawater.util.Constants
import com.garrano.closcawater.util.DialogUtil
import com.garrano.closcawater.util.FirebaseAnalyticsUtil
import com.garrano.closcawater.view.CustomDialog
import com.garrano.closcawater.view.create_fountain.SelectAddressActivity
import com.garrano.closcawater.view.home.ParentActivity
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.utils.ImageUtil
import com.torradex.baseandroidlibrary.utils.RequestPermissions
import com.google.android.gms.maps.model.LatLng
import com.kaopiz.kprogresshud.KProgressHUD
import com.pixplicity.easyprefs.library.Prefs

import kotlinx.android.synthetic.main.activity_fountain_report.*

import java.io.File

class FountainReportActivity : ParentActivity() {

    /**
     * Read from the "fountain_id" extra and used for both the report and analytics; it stays null
     * when the extra is absent.
     */
    private var fountainId: String? = null
    private val imageUtil = ImageUtil()
    private var kProgress: KProgressHUD? = null
    /**
     * A non-null value sends reportForm down the upload-then-report path. Camera or gallery
     * results overwrite it, and nothing here clears it.
     */
    private var fileImage: File? = null
    /**
     * Only the camera path uses this file; the gallery path sets fileImage directly.
     */
    private var cameraFile: File? = null
    private var bitmapImage: Bitmap? = null
    private var imagePath: String? = null
    private var reportTypeArray: ArrayList<SpinnerItem>? = null
    /**
     * Once set by the address picker it is never cleared, so later submissions reuse the same
     * location.
     */
    private var addressLocation: LatLng? = null
    /**
     * Request code that routes the address picker's result in onActivityResult.
     */
    private var SELECT_ADDRESS_CODE = 1
    var dialog: CustomDialog? = null


    private val fountainService: IFountainService = FountainService.getInstance()
    private val imageService: IImageService = ImageService.getInstance()
    /**
     * One instance serves every press of the report button, so fields set on an earlier attempt,
     * such as loc or imageId, carry over unless overwritten.
     */
    private var report: FountainReport = FountainReport()


    /**
     * Shared by all clickable views; the branch is chosen by view id.
     */
    private val onClickListener = View.OnClickListener {
        when (it.id) {
            // The analytics event is logged on every press, even when no type is selected and
            // reportForm does nothing.
            R.id.report_button -> {
                val bundle = Bundle()
                bundle.putString("FOUNTAIN_ID", fountainId)
                FirebaseAnalyticsUtil.logEvent("REPORT", bundle)
                reportForm()
            }

            R.id.from_camera_button -> cameraButtonClicked()
            R.id.from_gallery_button -> galleryButtonClicked()
            // The current label text goes out as the "address" extra, and the reply comes back
            // under SELECT_ADDRESS_CODE.
            R.id.location -> startActivityForResult(
                Intent(
                    this,
                    SelectAddressActivity::class.java
                ).putExtra("address", this.location.text.toString()), SELECT_ADDRESS_CODE
            )

            R.id.toolbar_left_button -> onBackPressed()
        }
    }

    /**
     * Position 0 is the placeholder entry. Selecting it only dims the button to 0.5 alpha; clicks
     * still arrive, and reportForm's own position check blocks the submission.
     */
    private val onSpinnerItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // A null row view is skipped, so neither the text colour nor the button alpha changes.
            if (view != null) {
                if (position == 0) {
                    (view as TextView).setTextColor(ContextCompat.getColor(this@FountainReportActivity, R.color.lightsteel))
                    report_button.alpha = 0.5f
                } else {
                    (view as TextView).setTextColor(ContextCompat.getColor(this@FountainReportActivity, R.color.darksteel))
                    report_button.alpha = 1f
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fountain_report)

        // Index 0 is the placeholder with a null id. Indexes 1 to 4 carry ReportType names, and
        // reportForm maps the spinner position straight into this list, so the order must match
        // the spinner.
        reportTypeArray = arrayListOf(
            SpinnerItem(null, getString(R.string.select_refill_type)),
            SpinnerItem(ReportType.FOUNTAIN_NOT_EXIST.name, ReportType.FOUNTAIN_NOT_EXIST.type),
            SpinnerItem(ReportType.WATER_NOT_POTABLE.name, ReportType.WATER_NOT_POTABLE.type),
            SpinnerItem(ReportType.INFORMATION_ERROR.name, ReportType.INFORMATION_ERROR.type),
            SpinnerItem(ReportType.OTHERS.name, ReportType.OTHERS.type)
        )

        if (intent?.hasExtra("fountain_id")!!) {
            this.fountainId = intent.getStringExtra("fountain_id")

            //============ FIREBASE ANALYTICS  =============
            val bundle = Bundle()
            bundle.putString("FOUNTAIN_ID", this.fountainId)
            // The analytics event is logged only when a fountain id was passed in.
            FirebaseAnalyticsUtil.logEvent("FOUNTAIN_REPORT", bundle)
        }

        toolbar_left_button.setOnClickListener(onClickListener)
        from_camera_button.setOnClickListener(onClickListener)
        from_gallery_button.setOnClickListener(onClickListener)
        location.setOnClickListener(onClickListener)
        report_button.setOnClickListener(onClickListener)

        // When a corporate code other than the default is stored, the title shows the stored
        // corporate name; otherwise the layout's title stays.
        if (Prefs.getString(
                "corporateCode",
                Constants.DEFAULT_CORPORATE_CODE
            ) != Constants.DEFAULT_CORPORATE_CODE
        )
            title_tv.text =
                getString(
                    R.string.garrano_x_corporate,
                    Prefs.getString("corporateName", "")
                )

        fillType()

        //==== ANIMATION BUTTON ====
        listOf<CardView>(report_button).forEach {
            it.stateListAnimator =
                AnimatorInflater.loadStateListAnimator(this, R.animator.button_click_animation_cardview)
        }
    }

    override fun onResume() {
        super.onResume()

        //============ FIREBASE ANALYTICS  =============
        FirebaseAnalyticsUtil.setCurrentScreen(this, "fountain_report")
    }

    /**
     * An empty result or any denied permission returns silently, and the user has to tap the
     * button again.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (grantResults.isEmpty())
            return
        for (i in grantResults)
            if (i != PackageManager.PERMISSION_GRANTED)
                return

        // After the permission is granted, the original action resumes without a second tap.
        if (requestCode == RequestPermissions.CAMERA_CODE) {
            createIntentTakePhoto()
        } else if (requestCode == RequestPermissions.STORAGE_CODE) {
            imageUtil.createIntentGetImageFromGallery(this@FountainReportActivity)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                when (requestCode) {
                    ImageUtil.GET_PHOTO_GALLERY -> {
                        getPhotoFromGallery(data)
                    }
                    // The label and coordinates both come from the picker's reply; latLng is null
                    // if that extra is missing.
                    SELECT_ADDRESS_CODE -> {
                        this.location.text = data.getStringExtra("address")
                        addressLocation = data.getParcelableExtra("latLng")
                    }
                }
            }
            // This check sits outside the data null check because a camera started with
            // EXTRA_OUTPUT writes to cameraFile and may return a null Intent.
            if (requestCode == ImageUtil.TAKE_PHOTO) {
                saveImageFromCamera()
            }
        }
    }

    /**
     * The adapter and listener are set once from onCreate, after reportTypeArray has been built.
     */
    private fun fillType() {

        this.report_type.adapter = SpinnerAdapter(
            this, this.reportTypeArray!!
        )
        this.report_type.onItemSelectedListener = this.onSpinnerItemSelectedListener

    }

    /**
     * For example, selecting position 2 gives id "WATER_NOT_POTABLE". The OTHERS fallback covers a
     * null id, which only the placeholder at index 0 has, and that index is already excluded.
     */
    private fun reportForm() {
        if (this.report_type.selectedItemPosition != 0) {
            this.report.setReportType(this.reportTypeArray!![this.report_type.selectedItemPosition].get_id() ?: ReportType.OTHERS.name)
            this.report.setText(this.text.text.toString())

            // The user id falls back to "" when no "uid" preference is stored.
            this.report.setUserId(Prefs.getString("uid", ""))
            this.report.setFountainId(this.fountainId)

            // Coordinates are stored longitude first, matching the GeoJSON Point layout that the
            // "Point" type names.
            this.addressLocation?.let {
                this.report.setLoc(
                    Loc(
                        type = "Point",
                        coordinates = arrayListOf(it.longitude, it.latitude)
                    ))
            }

            // Sending waits for the upload so that the image id can be attached first.
            if (fileImage != null)
                uploadImage()
            else
                sendReport(this.report)
        }
    }

    /**
     * Both callbacks post to the UI thread, whatever thread they arrive on. A failure shows the
     * error as a toast, and success shows a dialog whose button dismisses it and leaves the
     * screen.
     */
    private fun sendReport(report: FountainReport){
        this.fountainService.report(report, object : DefaultCallback<FountainReport>(){
            override fun onFailure(error: String, code: Int) {
                runOnUiThread {
                    Toast.makeText(this@FountainReportActivity, error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onSuccess(response: FountainReport?) {
                runOnUiThread {
                    this@FountainReportActivity.dialog = DialogUtil.showCustomDialog(supportFragmentManager, getString(R.string.success), getString(R.string.report_completed),
                        false, getString(R.string.accept), false, object : CustomDialog.OnDialogListener{
                            override fun onButtonClicked() {
                                this@FountainReportActivity.dialog?.dismiss()
                                this@FountainReportActivity.onBackPressed()
                            }
                        })
                }
            }
        })
    }

    /**
     * The file is uploaded under "fountains", and only the first returned image's id is used. A
     * null or empty list sends nothing and shows no message, while a failure shows the error
     * dialog.
     */
    private fun uploadImage() {
        this.imageService.uploadImage(
            this.fileImage!!,
            "fountains",
            object : DefaultCallback<ArrayList<Image>>() {
                override fun onFailure(error: String, code: Int) {
                    runOnUiThread {
                        kProgress?.dismiss()
                        showErrorDialog(error)
                    }
                }

                override fun onSuccess(response: ArrayList<Image>?) {
                    runOnUiThread {
                        if (!response.isNullOrEmpty()) {
                            this@FountainReportActivity.report.setImageId(response.get(0).get_id())
                            sendReport(
                                this@FountainReportActivity.report
                            )
                        }
                    }
                }
            }
        )
    }

//    IMAGE PERMISSIONS

    private fun cameraButtonClicked() {
        // Without permission the camera is not opened here; onRequestPermissionsResult opens it
        // after a grant with CAMERA_CODE.
        if (!RequestPermissions.hasCameraPermissions(this))
            RequestPermissions.requestCamera(this)
        else
            createIntentTakePhoto()
    }

    private fun galleryButtonClicked() {
        // Once storage permission is held, the system picker for external images opens, and its
        // result returns under GET_PHOTO_GALLERY.
        if (!RequestPermissions.hasStoragePermissions(this))
            RequestPermissions.requestStorage(this)
        else
            startActivityForResult(
                Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                ), ImageUtil.GET_PHOTO_GALLERY
            )
    }

    private fun createIntentTakePhoto() {
        // cameraFile is assigned before launching, so saveImageFromCamera later reads the same file
        // the camera writes into.
        this.cameraFile = this.imageUtil.createFile(this)

        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws.
        var photoUri =
            FileProvider.getUriForFile(this, packageName + ".provider", this.cameraFile!!)

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        // These flags let the camera app read and write the content URI it was given.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startActivityForResult(intent, ImageUtil.TAKE_PHOTO)
    }


    private fun saveImageFromCamera() {
        // Any read or compress failure only prints the stack trace, and the previous selection is kept.
        try {
            // The photo is compressed in place and then becomes fileImage, replacing any earlier
            // gallery pick.
            val file = this.cameraFile!!
            val bitmap =
                this.imageUtil.getBitmapFromFile(file)
            this.imageUtil.compressAndWriteBitmap(file, bitmap)
            this.fileImage = file
            this.imagePath = file.toString()
            this.bitmapImage = bitmap
            this.setImage()
        } catch (ex: Exception) {
            ex.printStackTrace()

        }
    }

    /**
     * The preview card stays hidden until the first image arrives, and Glide then loads the
     * in-memory bitmap, not the file.
     */
    private fun setImage() {
        this.fountain_picture_cardview.visibility = View.VISIBLE
        Glide.with(this).load(this.bitmapImage).into(fountain_picture)
    }

    /**
     * The path is decoded once just to check that it is an image. A null path or an undecodable
     * file leaves the previous selection unchanged, and unlike camera photos the file is uploaded
     * uncompressed.
     */
    private fun getPhotoFromGallery(intentResult: Intent) {
        val selectedImage = imageUtil.getPicturePath(intentResult.data!!, this)
        if (selectedImage != null) {
            val decodedImage = BitmapFactory.decodeFile(selectedImage)
            if (decodedImage != null) {
                this.fileImage = File(selectedImage)
                this.bitmapImage =
                    this.imageUtil.getBitmapFromFile(this.fileImage!!)
                this.imagePath = selectedImage
                setImage()
            }
        }
    }

//  DIALOG

    private fun showErrorDialog(msg: String) {
        dialog = DialogUtil.showCustomDialog(supportFragmentManager, getString(R.string.error_occurred), msg, false, getString(R.string.accept), false, object :
            CustomDialog.OnDialogListener{
            override fun onButtonClicked() {
                dialog?.dismiss()
            }
        })
    }

}
