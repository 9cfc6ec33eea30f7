/*
 * Captures, picks, stores and decodes photos. createFile makes an empty timestamped JPEG file on
 * external storage, and createIntentTakePhoto passes such a file to the camera through a
 * FileProvider URI. createIntentGetImageFromGallery opens the image picker, and both intents
 * report back under the companion's request codes. Content URIs become paths through
 * getPicturePath or getRealPathFromURI, and getBitmapFromFile decodes files and turns them
 * upright. resizeImage scales bitmaps, and compressAndWriteBitmap or getImageUriFromBitmap saves
 * them as JPEG at quality 80.
 */
package com.garrano.closcawater.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class ImageUtil {

    /**
     * Builds a new rotated, filtered copy. At 90 or 270 degrees the width and height swap, so a
     * 4000x3000 source becomes 3000x4000. The source must not be null.
     */
    private fun rotateImage(source: Bitmap?, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        val bitmap = Bitmap.createBitmap(source!!, 0, 0, source.width, source.height, matrix, true)
        return bitmap
    }

    /**
     * Rotates the full-size bitmap to match the EXIF orientation tag. A missing tag reads as 0,
     * and like the flipped orientations it leaves the image as decoded. Throws if the file can't
     * be decoded, because fileToBitmap then gives null.
     */
    fun getBitmapFromFile(file: File): Bitmap {
        var bitmap = fileToBitmap(file)
        val exif = ExifInterface(file.toString())
        when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> bitmap = rotateImage(bitmap, 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> bitmap = rotateImage(bitmap, 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> bitmap = rotateImage(bitmap, 270f)
        }
        val width = bitmap?.width
        val height = bitmap?.height
        return Bitmap.createScaledBitmap(bitmap!!, width!!, height!!, true)
    }

    /**
     * Returns null when opening or decoding fails, because every exception is caught and dropped.
     */
    private fun fileToBitmap(fileName: File): Bitmap? {
        var b: Bitmap? = null
        try {
            val o = BitmapFactory.Options()
            o.inJustDecodeBounds = true
            var fis = FileInputStream(fileName)
            BitmapFactory.decodeStream(fis, null, o)
            fis.close()

            val o2 = BitmapFactory.Options()
            o2.inSampleSize = 1
            fis = FileInputStream(fileName)
            b = BitmapFactory.decodeStream(fis, null, o2)
            fis.close()
        } catch (e: Exception) {
        }
        return b
    }

    // Divisor chosen by the combined width and height of the image
    private fun getDivisor(width: Int, height: Int): Double {
        val sum = width + height
        if (sum > (4000 * 1.5)) return 3.0
        if (sum > (4000 * 1.25)) return 2.5
        if (sum > 4000) return 2.0
        if (sum > 3000) return 1.5
        return 1.0
    }

    private fun getApplicationName(context: Context): String {
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    /**
     * Names the file by the current time in milliseconds, so two calls in the same millisecond get
     * the same name. Returns null when the folder can't be made.
     */
    fun createFile(context: Context): File? {
        val filename = "image_" + System.currentTimeMillis()
        return createFileInSDCard(Environment.getExternalStorageDirectory().path + "/" + getApplicationName(context) + "/Images/", "$filename.jpg")
    }

    fun getImageUriFromBitmap(imageBitmap: Bitmap, context: Context): Uri {
        val mFileTemp = File(Environment.getExternalStorageDirectory().toString() + File.separator + getApplicationName(context))
        if (!mFileTemp.exists()) {
            mFileTemp.mkdirs()
        }
        val filename = "image_" + System.currentTimeMillis()
        val filepath = Environment.getExternalStorageDirectory().path + File.separator + getApplicationName(context) + File.separator
        val avatarFile = File(filepath, "$filename.jpg")
        val fos = FileOutputStream(avatarFile)
        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
        fos.flush()
        fos.close()
        // The URI is built from a bare file path, so it has no scheme.
        return Uri.parse(avatarFile.absolutePath)
    }

    /**
     * Compresses into memory, then writes the bytes in one go. Errors are only printed, and the
     * same file is returned even if nothing was written.
     */
    fun compressAndWriteBitmap(file: File, bitmap: Bitmap): File {
        try {
            FileOutputStream(file).use { fos ->
                val bos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos)
                fos.write(bos.toByteArray())
                fos.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file
    }

    fun isSDCardAvailable(context: Context): Boolean {
        val storage = ContextCompat.getExternalFilesDirs(context, null)
        // True only when there are at least two external file directories and the first two are
        // both present. A device with only primary storage gives false.
        return (storage.size > 1 && storage[0] != null && storage[1] != null)
    }

    private fun createFileInSDCard(path: String, fileName: String): File? {
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
            Log.e("media mounted", "")
        val dir = File(path)
        try {
            if (!dir.exists()) {
                dir.mkdirs()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        var file: File? = null
        try {
            // If mkdirs failed, the directory is still missing and null is returned.
            if (dir.exists()) {
                file = File(dir, fileName)
                file.createNewFile()
            } else
                Log.e("file", "not exists")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file
    }

    fun getPicturePath(selectedImage: Uri, activity: Activity): String? {
        var path: String? = null
        // Content URIs are looked up in the media data column, which gives null for a null cursor
        // or an empty result. Any other scheme returns the URI's path as it is.
        if ("content" == selectedImage.scheme) {
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = activity.contentResolver.query(selectedImage, projection, null, null, null)
            if (cursor != null) {
                if (cursor.moveToFirst())
                    path = cursor.getString(0)
                cursor.close()
            }
        } else {
            path = selectedImage.path
        }

        return path
    }

    fun resizeImage(bitmap: Bitmap): Bitmap {
        // Fixes the width at 640 and keeps the aspect ratio, so 1280x960 becomes 640x480. Smaller
        // images are scaled up.
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, 640, ((bitmap.height * 640).toDouble() / bitmap.width).toInt(), true)
        return scaledBitmap
    }

    /**
     * Unlike getPicturePath, this throws instead of returning null when there is no cursor, no
     * such column or no rows. The finally block closes the cursor in every case.
     */
    fun getRealPathFromURI(context: Context, contentUri: Uri): String {
        var cursor: Cursor? = null
        try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = context.contentResolver.query(contentUri, proj, null, null, null)
            val column_index = cursor?.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)!!
            cursor.moveToFirst()
            return cursor.getString(column_index)
        } finally {
            cursor?.close()
        }
    }

    fun createIntentGetImageFromGallery(activity: Activity?) {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        activity?.startActivityForResult(intent, GET_PHOTO_GALLERY)
    }

    fun createIntentTakePhoto(activity: Activity?, fileImage: File?) {
        if (activity == null) {
            return
        }

        // The authority is the package name plus ".provider", so a FileProvider with that
        // authority must cover fileImage, which must not be null.
        val photoUri = FileProvider.getUriForFile(activity.applicationContext, activity.packageName + ".provider", fileImage!!)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        activity.startActivityForResult(intent, TAKE_PHOTO)

    }

    companion object {
        val TAKE_PHOTO = 1001
        val GET_PHOTO_GALLERY = 1002
    }
}
