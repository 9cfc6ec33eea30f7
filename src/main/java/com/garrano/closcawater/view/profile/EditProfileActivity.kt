/*
 * Shows the current user's profile, as returned by the user service, and lets them edit the
 * username, email and avatar, change their password or request account deletion. onCreate wires
 * the buttons and calls loadUser, whose result caches corporate data in Prefs and fills the form
 * through setData. Saving runs through uploadProfile: a newly picked picture is first sent by
 * uploadImage and its id passed to patchUser; otherwise patchUser gets the form fields directly,
 * sometimes after a corporate-change confirmation. Picking a picture goes from
 * showDialogSelectImage through permission checks to camera or gallery intents, whose results
 * arrive in onActivityResult and set fileImage, bitmapImage and avatarExists for uploadProfile to
 * read.
 */
package com.garrano.closcawater.view.profile

import android.animation.AnimatorInflater
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.garrano.closcawater.BuildConfig
import com.garrano.closcawater.R
import com.garrano.closcawater.component.EditTextMontserratMedium
import com.garrano.closcawater.component.TextViewMontserratBold
import com.garrano.closcawater.component.TextViewMontserratBook
import com.garrano.closcawater.component.TextViewMontserratMedium
import com.garrano.closcawater.component.TextViewMontserratRegular
import com.garrano.closcawater.dao.model.DefaultResponse
import com.garrano.closcawater.model.Image
import com.garrano.closcawater.model.User
import com.garrano.closcawater.service.image.IImageService
import com.garrano.closcawater.service.image.ImageService
import com.garrano.closcawater.service.user.IUserService
import com.garrano.closcawater.service.user.UserService
import com.garrano.closcawater.util.Constants
import com.garrano.closcawater.util.DialogUtil
import com.garrano.closcawater.util.FirebaseAnalyticsUtil
import com.garrano.closcawater.util.ImageInfoUtil
import com.garrano.closcawater.view.ChangeCorporateDialog
import com.garrano.closcawater.view.CustomDialog
import com.garrano.closcawater.view.auth.ChangePasswordActivity
import com.garrano.closcawater.view.auth.LoginActivity
import com.garrano.closcawater.view.home.ParentActivity
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.utils.ImageUtil
import com.torradex.baseandroidlibrary.utils.KProgress
import com.torradex.baseandroidlibrary.utils.RequestPermissions
import com.kaopiz.kprogresshud.KProgressHUD
import com.pixplicity.easyprefs.library.Prefs

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import java.text.DecimalFormat

class EditProfileActivity : ParentActivity() {

    /**
     * Holds whichever CustomDialog was shown last: the delete confirmation, the error dialog or
     * the deletion success dialog. Each listener dismisses through this field.
     */
    private var dialog: CustomDialog? = null
    /**
     * Set only while the corporate-change confirmation from uploadProfile is open; its two buttons
     * dismiss it through this reference.
     */
    private var changeCorporateDialog: ChangeCorporateDialog ?= null
    /**
     * Null until loadUser succeeds, then replaced by the server's copy after each successful
     * patch.
     */
    private var user: User? = null
    private var userService: IUserService? = null
    private val imageUtil = ImageUtil()

    /**
     * fileImage is set when a camera photo or a gallery image is read. A non-null value is
     * what selects the upload path.
     */
    private var fileImage : File? = null
    /**
     * Created in createIntentTakePhoto before the camera is launched, and read back in
     * saveImageFromCamera once the camera returns.
     */
    private var cameraFile : File? = null
    private var imagePath : String? = null
    private var bitmapImage: Bitmap? = null
    /**
     * Set by setData when the user already has an uploaded or social avatar, and by setImage after
     * a new picture is picked. Together with fileImage, it decides whether uploadProfile uploads.
     */
    private var avatarExists = false
    private val imageService: IImageService = ImageService.getInstance()

    /**
     * Filled from the loaded user's corporate code in setData. uploadProfile turns an empty value
     * into the default code before comparing.
     */
    private var companyCode = ""

    /**
     * Created by uploadProfile and deleteAccount, then dismissed from the callbacks that end those
     * flows.
     */
    private var kProgress: KProgressHUD? = null
    /**
     * Used as both the placeholder and the error image for every avatar load in setData.
     */
    private var logoDefault = R.drawable.logo_black




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        userService = UserService.getInstance()
        findViewById<ImageView>(R.id.toolbar_left_button).setOnClickListener(onClickListener)
        findViewById<CircleImageView>(R.id.profile_picture).setOnClickListener(onClickListener)
        findViewById<TextViewMontserratMedium>(R.id.change_password_button).setOnClickListener(onClickListener)
        findViewById<CardView>(R.id.save_button).setOnClickListener(onClickListener)
        findViewById<CardView>(R.id.delete_button).setOnClickListener(onClickListener)
        // Only the save card gets the press animation; the delete card keeps its default state
        // list animator.
        findViewById<CardView>(R.id.save_button).stateListAnimator = AnimatorInflater.loadStateListAnimator(
            this, R.animator.button_click_animation_cardview
        )
        // Fills the version string resource with the build's version name and version code, in
        // that order.
        val verisonText = String.format(getString(R.string.version_text), BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE)
        findViewById<TextViewMontserratRegular>(R.id.version_tv).text = verisonText
        loadUser()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // The title reflects whatever corporate code and name are already in Prefs at this point.
        // loadUser's success handler rewrites those keys but does not touch the title.
        if(Prefs.getString("corporateCode", Constants.DEFAULT_CORPORATE_CODE) != Constants.DEFAULT_CORPORATE_CODE) {
            findViewById<TextViewMontserratMedium>(R.id.title_tv).text = String.format("%s", getString(R.string.garrano_x_corporate, Prefs.getString("corporateName","")))
        }
    }


    override fun onResume() {
        super.onResume()
        FirebaseAnalyticsUtil.setCurrentScreen(this, "edit_profile")
    }

    /**
     * One listener serves all five clickable views, dispatching on view id.
     */
    private val onClickListener = View.OnClickListener{
        when(it.id){
            R.id.toolbar_left_button -> {
                onBackPressed()
            }
            R.id.change_password_button ->{
                startActivity(Intent(this, ChangePasswordActivity::class.java))
            }
            R.id.save_button ->{
                FirebaseAnalyticsUtil.logEvent("SAVE", null)
                // Save and delete both do nothing while the email field is blank, so an empty or
                // unloaded form never reaches the network.
                val emailInput = findViewById<EditTextMontserratMedium>(R.id.email).text
                if (emailInput != null && !emailInput.isBlank()) {
                    uploadProfile()
                }
            }
            R.id.delete_button ->{
                FirebaseAnalyticsUtil.logEvent("DELETE", null)

                val emailInput = findViewById<EditTextMontserratMedium>(R.id.email).text
                if (emailInput != null && !emailInput.isBlank()) {
                    showDialogDeleteAccount()
                }
            }

            R.id.profile_picture -> showDialogSelectImage()

        }
    }

    private fun openPrivacyPolicy() {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/pages/privacy-policy"))
        startActivity(browserIntent)
    }


    private fun uploadProfile (){
        // The progress HUD shown here must be dismissed on every exit: by patchUser's callbacks,
        // by the deny button of the corporate dialog, or by uploadImage's failure.
        kProgress = KProgress.showProgressNoLabel(this)
        // The upload branch needs both a picked file and avatarExists. An avatar that only came
        // from setData leaves fileImage null, so it takes the plain patch branch.
        if (avatarExists && fileImage != null) {
            uploadImage()
        } else {
            if (user?.avatarId != null && user?.avatarId!!.isNotBlank()) {
                deleteImage()
            }
            val newUser = User(
                user?._id ?: "",
                findViewById<EditTextMontserratMedium>(R.id.username_et).text.toString(),
                null,
                null,
               findViewById<EditTextMontserratMedium>(R.id.email).text.toString(),
            )
            if(companyCode == ""){
                companyCode = Constants.DEFAULT_CORPORATE_CODE
            }
            // A user without corporate info compares as the default code, and an empty companyCode
            // was just turned into the default. For example, with no corporate info on either
            // side, both values are the default code and the patch runs without a dialog.
            if((user?.corporateInfo?.code ?: Constants.DEFAULT_CORPORATE_CODE) != companyCode){
                // Setting corporateCode here is what later makes patchUser's equality check true
                // and log the user out.
                newUser.corporateCode = companyCode
                // Confirming patches with the new corporate code. Denying stops the flow and
                // closes the progress HUD without sending anything.
                changeCorporateDialog = DialogUtil.showChangeCorporateDialog(supportFragmentManager, getString(R.string.are_you_sure), getString(R.string.change_corporate_message), object : ChangeCorporateDialog.OnDialogListenerTwoButtons{
                    override fun onButtonClicked() {
                        changeCorporateDialog?.dismiss()
                        patchUser(newUser)
                    }

                    override fun onDenyButtonClicked() {
                        changeCorporateDialog?.dismiss()
                        kProgress?.dismiss()
                    }
                })
            } else{
                patchUser(newUser)
            }
        }
    }




    private fun showDialogDeleteAccount() {
        // The two-button dialog only closes on cancel. Accept closes it and then starts
        // deleteAccount.
        dialog = DialogUtil.showCustomDialogTwoButtons(supportFragmentManager, getString(R.string.warning), getString(R.string.warning_delete_account),false, getString(R.string.accept), true, getString(R.string.cancel), object:
            CustomDialog.OnDialogListenerTwoButtons {
            override fun onDenyButtonClicked() {
                dialog?.dismiss()
            }

            override fun onButtonClicked() {
                dialog?.dismiss()
                deleteAccount()
            }
        })
    }


    private fun loadUser(){
        // Fetches the current user and caches its corporate fields in Prefs before the form is
        // filled.
        userService?.me(object:  DefaultCallback<User>() {
            override fun onSuccess(response: User?) {
                if(response != null) {
                    this@EditProfileActivity.runOnUiThread {
                        // A user without corporateInfo stores null strings for these keys and 0
                        // for corporateMajor. removeCorporatePrefs removes the same seven keys.
                        Prefs.putString("corporateId", response.corporateInfo?._id)
                        Prefs.putString("corporateCode", response.corporateInfo?.code)
                        Prefs.putString("corporateColor", response.corporateInfo?.color)
                        Prefs.putString("corporateName", response.corporateInfo?.name)
                        Prefs.putInt("corporateMajor", response.corporateInfo?.beaconMajor ?: 0)
                        Prefs.putString("corporateLogo", response.corporateInfo?.logotypeInfo?.fileRoute)
                        Prefs.putString("corporateImage", response.corporateInfo?.imageInfo?.fileRoute)

                        // user is assigned before setData because setData reads every field from
                        // it.
                        this@EditProfileActivity.user = response
                        setData()
                    }

                }
            }
            // On failure user stays null, so the form stays empty and save and delete stay blocked
            // by the blank-email check.
            override fun onFailure(error: String, code: Int) {
                this@EditProfileActivity.runOnUiThread {
                    Toast.makeText(this@EditProfileActivity, error, Toast.LENGTH_LONG).show()
                }
            }
        })
    }


    private fun uploadImage (){
        // fileImage is non-null here because uploadProfile only calls this method after checking
        // it. Images go to the "users" category.
        imageService.uploadImage(fileImage!!,"users", object : DefaultCallback<ArrayList<Image>>(){
            override fun onFailure(error: String, code: Int) {
                this@EditProfileActivity.runOnUiThread {
                    kProgress?.dismiss()
                    showErrorDialog(error)
                }
            }

            override fun onSuccess(response: ArrayList<Image>?) {
                this@EditProfileActivity.runOnUiThread {
                    if(response != null && response.isNotEmpty()){
                        // Only the first returned image is used; its _id becomes the new avatar
                        // reference in the patched user.
                        patchUser(
                            User(
                                user?._id ?: "",
                                findViewById<EditTextMontserratMedium>(R.id.username_et).text.toString(),
                                null,
                                null,
                                findViewById<EditTextMontserratMedium>(R.id.email)?.text.toString(),
                                null,
                                response[0]._id
                            )
                        )
                    }
                }
            }
        })
    }



    /**
     * A null response is ignored. Otherwise the HUD closes and the server's user replaces the
     * local one.
     */
    private fun patchUser (newUser: User){
        userService?.patchUser(newUser, object : DefaultCallback<User>(){
            override fun onSuccess(response: User?) {
                if(response != null)
                    this@EditProfileActivity.runOnUiThread {
                        kProgress?.dismiss()
                        user = response
                        // The codes match only when uploadProfile set the new corporate code, so a
                        // corporate change ends the session. Any other save just leaves the
                        // screen.
                        if(newUser.corporateCode == companyCode) {
                            logout()

                        }else{
                            onBackPressed()
                        }
                    }
            }

            override fun onFailure(error: String, code: Int) {
                this@EditProfileActivity.runOnUiThread {
                    kProgress?.dismiss()
                    showErrorDialog(error)
                }
            }
        })
    }


    private fun deleteImage(){
        //TODO if exists de delete image
    }


    /**
     * The server is only asked to start deletion; on success the user sees a message about a sent
     * email, and the account is not removed locally.
     */
    private fun deleteAccount(){
        kProgress = KProgress.showProgressNoLabel(this)
        userService?.requestDeleteAccount(object : DefaultCallback<DefaultResponse>(){
            override fun onSuccess(response: DefaultResponse?) {
                if(response != null) {
                    this@EditProfileActivity.runOnUiThread {
                        kProgress?.dismiss()
                        // Only an explicit true counts as success; false or null shows the
                        // server's message as a toast.
                        if(response.success == true){
                            dialog = DialogUtil.showCustomDialog(supportFragmentManager, getString(R.string.success), getString(R.string.email_delete_account_sended),false, getString(R.string.accept), false, object:
                                CustomDialog.OnDialogListener {
                                override fun onButtonClicked() {
                                    dialog?.dismiss()
                                    onBackPressed()
                                }
                            })

                        } else {
                            Toast.makeText(this@EditProfileActivity, response.message, Toast.LENGTH_LONG).show()
                        }

                    }
                }
            }

            override fun onFailure(error: String, code: Int) {
                this@EditProfileActivity.runOnUiThread {
                    kProgress?.dismiss()
                    Toast.makeText(this@EditProfileActivity, error, Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    private fun logout (){
        // Both outcomes clear the token and corporate Prefs and go to login, so the local session
        // ends even when the server call fails.
        userService?.logout(object : DefaultCallback<DefaultResponse>(){
            override fun onSuccess(response: DefaultResponse?) {
                this@EditProfileActivity.runOnUiThread {
                    kProgress?.dismiss()
                    Prefs.remove("token")
                    removeCorporatePrefs()
                    goToLogin()
                }

            }

            override fun onFailure(error: String, code: Int) {
                this@EditProfileActivity.runOnUiThread {
                    kProgress?.dismiss()
                    Prefs.remove("token")
                    removeCorporatePrefs()
                    goToLogin()
                }
            }
        })
    }

    private fun removeCorporatePrefs(){
        Prefs.remove("corporateId")
        Prefs.remove("corporateCode")
        Prefs.remove("corporateColor")
        Prefs.remove("corporateName")
        Prefs.remove("corporateMajor")
        Prefs.remove("corporateLogo")
        Prefs.remove("corporateImage")
    }

    private fun goToLogin(){
        val intent = Intent(this, LoginActivity::class.java)
        // Clearing the task removes this screen and everything under it, so Back from the login
        // screen cannot return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)



    }

    private fun setData(){
        // A social avatar URL takes priority. Otherwise the stored file route is turned into a
        // full image route, with an empty route when there is no avatarInfo.
        if(user?.socialAvatar != null){
            Glide.with(this)
                .load(user?.socialAvatar)
                .apply(
                    RequestOptions()
                    .error(logoDefault)
                    .placeholder(logoDefault)
                ).into(findViewById<CircleImageView>(R.id.profile_picture))
        }
        else {

            Glide.with(this)
                .load(ImageInfoUtil.getImageRouteS3(user?.avatarInfo?.fileRoute ?: ""))
                .apply(
                    RequestOptions()
                    .error(logoDefault)
                    .placeholder(logoDefault)
                ).into(findViewById<CircleImageView>(R.id.profile_picture))
        }


        // avatarExists is only ever set to true here, never reset. A user with neither a non-blank
        // avatarId nor a social avatar keeps the previous value.
        if (user?.avatarId != null && user?.avatarId!!.isNotBlank())
            avatarExists = true
        else{
            if(user?.socialAvatar != null)
                avatarExists = true
        }

        findViewById<EditTextMontserratMedium>(R.id.username_et).setText(user?.userName ?: "")
        findViewById<TextViewMontserratBold>(R.id.username_tv).text = user?.userName ?: ""
        val df = DecimalFormat("0.00")
        // Points are truncated, not rounded, before display: 12.9 becomes "12", and a missing
        // value becomes "0".
        findViewById<TextViewMontserratBook>(R.id.closcapoints_tv).text = getString(R.string.amount_dollar, (user?.garranoPoints ?: 0.0).toInt().toString())

        findViewById<EditTextMontserratMedium>(R.id.email).setText(user?.email ?: "")
        companyCode = user?.corporateInfo?.code ?: ""

        // Facebook or Google accounts get a read-only form: no picture change, no save and no
        // password change. The delete button stays available.
        if (user?.facebookId != null || user?.googleId != null){
            findViewById<RelativeLayout>(R.id.edit_image).visibility = View.GONE
            findViewById<CardView>(R.id.save_button).visibility = View.GONE
            findViewById<CircleImageView>(R.id.profile_picture).isClickable= false
            findViewById<EditTextMontserratMedium>(R.id.username_et).isEnabled = false
            findViewById<EditTextMontserratMedium>(R.id.email).isEnabled = false
            findViewById<TextViewMontserratMedium>(R.id.change_password_button).visibility = View.GONE
        }
    }

    private fun showErrorDialog(errorDescription: String){
        // Shares the dialog field, so it replaces the reference to any dialog shown earlier.
        dialog = DialogUtil.showCustomDialog(supportFragmentManager, getString(R.string.error_occurred), errorDescription,false, getString(R.string.accept), false, object:
            CustomDialog.OnDialogListener {
            override fun onButtonClicked() {
                dialog?.dismiss()
            }
        })
    }
    /************************************* images  ******************************/

    private fun showDialogSelectImage() {
        // Index 0 opens the gallery and any other index opens the camera. The second listener only
        // closes the chooser.
        DialogUtil.showDialogUploadImage(this, DialogInterface.OnClickListener { dialogInterface: DialogInterface, i: Int ->
            if (i == 0) {
                galleryButtonClicked()
            } else {
                cameraButtonClicked()
            }
        }, DialogInterface.OnClickListener { dialogInterface: DialogInterface, i: Int -> dialogInterface.dismiss() })
    }


    private fun cameraButtonClicked() {
        // Without permission this only requests it. The photo intent is then launched from
        // onRequestPermissionsResult once access is granted.
        if (!RequestPermissions.hasCameraPermissions(this))
            RequestPermissions.requestCamera(this)
        else
            createIntentTakePhoto()

    }

    private fun galleryButtonClicked() {
        // As with the camera, the gallery opens from onRequestPermissionsResult when permission is
        // first granted; the picker launched here reports back under GET_PHOTO_GALLERY.
        if (!RequestPermissions.hasStoragePermissions(this))
            RequestPermissions.requestStorage(this)
        else {
            startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), ImageUtil.GET_PHOTO_GALLERY)
        }
    }

    private fun createIntentTakePhoto() {
        cameraFile = imageUtil.createFile(this)
        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws.
        val authority = packageName + ".provider"
        val uri = FileProvider.getUriForFile(this, authority, cameraFile!!)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // The read and write grants let the camera app write into the content URI of cameraFile.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startActivityForResult(intent, ImageUtil.TAKE_PHOTO)
    }


    /**
     * The camera has already written into cameraFile, created before launch. The file is compressed
     * in place, kept as fileImage and then shown. Any exception is only printed and leaves the
     * current avatar and selection unchanged.
     */
    private fun saveImageFromCamera() {
        try {
            val file = cameraFile!!
            val bitmap = imageUtil.getBitmapFromFile(file)
            imageUtil.compressAndWriteBitmap(file, bitmap)
            fileImage = file
            imagePath = file.toString()
            bitmapImage = bitmap
            setImage() //La imagen ya cargó
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    private fun setImage() {
        Glide.with(this).load(bitmapImage).into(findViewById<View>(R.id.profile_picture) as CircleImageView)
        // Marking avatarExists here, with fileImage already set by the caller, sends the next save
        // through uploadImage.
        avatarExists = true
    }

    private fun getPhotoFromGallery(intentResult: Intent) {
        val selectedImage = intentResult.data
        // A result without a data URI throws here. A null path leaves the current selection
        // unchanged.
        val picturePath = imageUtil.getPicturePath(selectedImage!!,this)
        if (picturePath != null) {
            fileImage = File(picturePath)
            // fileImage is replaced by the file that compressAndWriteBitmap returns, which is the
            // one later uploaded.
            fileImage = imageUtil.compressAndWriteBitmap(
                fileImage!!,
                imageUtil.getBitmapFromFile(fileImage!!)
            )
            // The decode from the original path only checks that the file is a readable image. The
            // shown bitmap is then read from the compressed file.
            bitmapImage = BitmapFactory.decodeFile(picturePath)
            if (bitmapImage != null) {
                bitmapImage = imageUtil.getBitmapFromFile(fileImage!!)
                imagePath = picturePath
                setImage()

            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        // An empty result array means the request was interrupted, so nothing is launched.
        if (grantResults.isEmpty()) return

        //Primero verifico si todos los permisos se aceptaron
        for (result in grantResults) {
            // A single denied permission cancels the action. The user has to tap the picture again
            // to retry.
            if (result != PackageManager.PERMISSION_GRANTED) return
        }
        if (requestCode == RequestPermissions.CAMERA_CODE) {
            createIntentTakePhoto()
        } else if (requestCode == RequestPermissions.STORAGE_CODE) {
            // After storage access is granted, the gallery is opened through imageUtil rather than
            // by the intent in galleryButtonClicked.
            imageUtil.createIntentGetImageFromGallery( this)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // TAKE_PHOTO is checked outside the null-data test. With EXTRA_OUTPUT set, the camera may
        // return no Intent, and the photo is read from cameraFile instead.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // A gallery result needs the returned Intent, because the chosen image URI arrives
                // only in its data.
                if (requestCode == ImageUtil.GET_PHOTO_GALLERY) {
                    getPhotoFromGallery(data)
                }
            }
            if (requestCode == ImageUtil.TAKE_PHOTO) {
                saveImageFromCamera()
            }
        }
    }
}
