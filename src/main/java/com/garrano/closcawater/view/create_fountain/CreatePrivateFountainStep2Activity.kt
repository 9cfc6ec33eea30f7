package com.garrano.closcawater.view.create_fountain

import android.animation.AnimatorInflater
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.SelectableFeaturesGridAdapter
import com.garrano.closcawater.dao.model.FountainUpdateRequest
import com.garrano.closcawater.model.Feature
import com.garrano.closcawater.model.Fountain
import com.garrano.closcawater.model.Image
import com.garrano.closcawater.service.fountain.FountainService
import com.garrano.closcawater.service.fountain.IFountainService
import com.garrano.closcawater.service.image.IImageService
import com.garrano.closcawater.service.image.ImageService
import com.garrano.closcawater.util.DialogUtil
import com.garrano.closcawater.util.FeatureUtils
import com.garrano.closcawater.util.FirebaseAnalyticsUtil
import com.garrano.closcawater.view.CustomDialog
import com.garrano.closcawater.view.home.ParentActivity
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.utils.KProgress
import com.kaopiz.kprogresshud.KProgressHUD

import java.io.File

/**
 * Private fountain, last step: pick the venue features, then create the fountain built in step 1,
 * upload its photo and link the photo to it.
 */
class CreatePrivateFountainStep2Activity : ParentActivity() {

    private var fountain: Fountain? = null
    private var imageFile: File? = null
    private val selectedFeatures = ArrayList<Feature>()
    private var dialog: CustomDialog? = null
    private var kProgress: KProgressHUD? = null
    private val fountainService: IFountainService = FountainService.instance
    private val imageService: IImageService = ImageService.instance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_private_fountain_step2)

        // Both come from step 1: the fountain without _id, and the picked photo.
        fountain = intent?.getSerializableExtra("fountain") as? Fountain
        imageFile = intent?.getSerializableExtra("imageFile") as? File

        // The adapter changes selectedFeatures in place as features are tapped.
        val grid = findViewById<RecyclerView>(R.id.features_grid)
        grid.layoutManager = GridLayoutManager(this, 3)
        grid.adapter = SelectableFeaturesGridAdapter(FeatureUtils.getFeatures(this), selectedFeatures, this)

        findViewById<ImageView>(R.id.toolbar_left_button)?.setOnClickListener(onClickListener)
        findViewById<CardView>(R.id.create_fountain_button).setOnClickListener(onClickListener)
        findViewById<CardView>(R.id.create_fountain_button).stateListAnimator =
            AnimatorInflater.loadStateListAnimator(this, R.animator.button_click_animation_cardview)
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalyticsUtil.setCurrentScreen(this, "fountain_private_create_3")
    }

    private val onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.toolbar_left_button -> onBackPressed()
            R.id.create_fountain_button -> {
                // Disabled to block double submission; a failure turns it back on.
                findViewById<CardView>(R.id.create_fountain_button).isEnabled = false
                createFountain()
            }
        }
    }

    /**
     * Same chain as the public fountain: create, upload the image, then attach the image id. The
     * progress HUD stays up until the end or a failure.
     */
    private fun createFountain() {
        val newFountain = fountain
        if (newFountain == null || imageFile == null) {
            findViewById<CardView>(R.id.create_fountain_button).isEnabled = true
            showErrorDialog(getString(R.string.error_empty_fields))
            return
        }
        // Features are sent as their type keys, e.g. "FREE_WIFI".
        newFountain.features = ArrayList(selectedFeatures.map { it.id })

        kProgress = KProgress.showProgressNoLabel(this)
        // Already created on an earlier attempt: continue with the image steps only.
        if (!newFountain._id.isNullOrEmpty()) {
            uploadImage()
            return
        }
        fountainService.createFountain(newFountain, object : DefaultCallback<Fountain>() {
            override fun onFailure(error: String, code: Int) = creationFailed(error)

            override fun onSuccess(response: Fountain?) {
                runOnUiThread {
                    FirebaseAnalyticsUtil.logEvent("FOUNTAIN_CREATE", null)
                    // The server's copy carries the new _id that the image update needs.
                    fountain = response
                    uploadImage()
                }
            }
        })
    }

    /**
     * Width and height are read from the file's header; 0 when it cannot be decoded.
     */
    private fun uploadImage() {
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imageFile!!.path, bounds)

        imageService.uploadImage(imageFile!!, bounds.outWidth.coerceAtLeast(0), bounds.outHeight.coerceAtLeast(0),
            "fountains", object : DefaultCallback<ArrayList<Image>>() {
                override fun onFailure(error: String, code: Int) = creationFailed(error)

                override fun onSuccess(response: ArrayList<Image>?) {
                    runOnUiThread {
                        // Only the first returned image is linked to the fountain.
                        if (response != null && !response.isEmpty()) {
                            updateImageFountain(response[0]._id)
                        }
                    }
                }
            })
    }

    private fun updateImageFountain(imageId: String) {
        fountainService.updateFountain(FountainUpdateRequest(
                _id = fountain?._id ?: "",
                imageId = imageId),
                object : DefaultCallback<Fountain>() {
                    override fun onFailure(error: String, code: Int) = creationFailed(error)

                    override fun onSuccess(response: Fountain?) {
                        runOnUiThread {
                            kProgress?.dismiss()
                            startActivity(Intent(this@CreatePrivateFountainStep2Activity, FountainCreatedActivity::class.java))
                        }
                    }
                })
    }

    /** Any step of the create chain failing ends it: the button works again and the error shows. */
    private fun creationFailed(error: String) = runOnUiThread {
        kProgress?.dismiss()
        findViewById<CardView>(R.id.create_fountain_button).isEnabled = true
        showErrorDialog(error)
    }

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
}
