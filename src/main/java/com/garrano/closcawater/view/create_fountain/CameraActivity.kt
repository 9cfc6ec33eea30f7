/*
 * Binds a back-camera preview and an image-capture use case to this activity's lifecycle, then
 * saves one photo per button press. startCamera runs on creation and fills imageCapture once the
 * camera provider is ready, on the main executor. takePhoto reads that field, so presses that come
 * earlier are ignored. A saved photo ends the activity with its uri; a capture error shows a toast
 * and leaves the screen open.
 */
package com.garrano.closcawater.view.create_fountain

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat

import com.garrano.closcawater.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * In-app camera. A capture is saved as a file and returned as RESULT_OK with the file uri in the
 * String extra "imageUri"; the back button closes it with no result. The caller checks the camera
 * permission before opening it.
 */
class CameraActivity : AppCompatActivity() {

    /**
     * Assigned before binding is attempted, so it is non-null even when bindToLifecycle throws.
     */
    private var imageCapture: ImageCapture? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)

        startCamera()

        findViewById<FloatingActionButton>(R.id.image_capture_button).setOnClickListener { takePhoto() }
        findViewById<ImageView>(R.id.back_button).setOnClickListener { finish() }
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        // The provider arrives asynchronously. get() inside the listener returns at once, because
        // listeners run only after the future has completed.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()

            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(findViewById<PreviewView>(R.id.viewFinder).surfaceProvider)
            }
            val capture = ImageCapture.Builder().build()
            imageCapture = capture

            try {
                // The provider is shared across the process, so use cases bound earlier are
                // cleared before these two are bound.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture)
            } catch (e: Exception) {
                // A binding failure only shows its message. The screen stays open, and the preview
                // may stay empty.
                Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
            }
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * Does nothing until the camera is bound.
     */
    private fun takePhoto() {
        val imageCapture = imageCapture ?: return

        // Falls back to internal storage when getExternalFilesDir returns null. Both locations are
        // private to the app.
        val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: filesDir
        // Locale.US keeps the date digits in ASCII whatever the device language. The name has the
        // form yyyyMMdd_HHmmss.jpg.
        val file = File(dir, SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".jpg")

        imageCapture.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    setResult(RESULT_OK, Intent().putExtra("imageUri", Uri.fromFile(file).toString()))
                    finish()
                }

                override fun onError(exc: ImageCaptureException) {
                    // No result is set and the activity stays open, so another press can try
                    // again.
                    Toast.makeText(this@CameraActivity, exc.message, Toast.LENGTH_LONG).show()
                }
            })
    }
}
