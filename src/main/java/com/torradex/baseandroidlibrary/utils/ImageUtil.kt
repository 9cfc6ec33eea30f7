/*
 * Handles taking and picking photos and turns the results into bitmaps. createIntentTakePhoto and
 * createIntentGetImageFromGallery start activities under the two request codes, and createFile
 * makes a timestamped JPEG file that can be handed to createIntentTakePhoto. getPicturePath or
 * getRealPathFromURI map a picked URI to a path. getBitmapFromFile loads a file upright and scaled
 * down, while the write helpers store bitmaps as JPEG at quality 80.
 */
package com.torradex.baseandroidlibrary.utils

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

class ImageUtil{
    companion object {
        /**
         * Request codes passed to startActivityForResult; the activity matches them when the
         * result comes back.
         */
        val TAKE_PHOTO : Int = 1001
        val GET_PHOTO_GALLERY : Int = 1002
    }
    /**
     * 90 and 270 degree rotations swap width and height; a null source throws at the !! assertion.
     */
    private fun rotateImage(source: Bitmap?, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(source!!, 0, 0, source.width, source.height,
            matrix, true)
    }

    /**
     * Decodes the file and rotates it upright from its EXIF orientation, then scales it down by
     * getDivisor; other or missing orientation tags leave it unrotated.
     */
    fun getBitmapFromFile(file: File): Bitmap{
        var result : Bitmap? = fileToBitmap(file)
        val exif = ExifInterface(file.toString())
        val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_180 -> {
                result = rotateImage(result, 180f)
            }
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                result = rotateImage(result, 90f)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> {
                result = rotateImage(result, 270f)
            }
        }
        // If fileToBitmap returned null and no rotation ran, this !! throws. Example: a 4000x3000
        // photo sums to 7000, the divisor is 3.0, and the result is 1333x1000.
        val divisor = getDivisor(result!!.width,result.height)
        return Bitmap.createScaledBitmap(result,(result.width/divisor).toInt(),(result.height/divisor).toInt(),true)
    }

    private fun fileToBitmap(fileName : File) : Bitmap?{
        try {
            var f = fileName
            val o = BitmapFactory.Options()
            // This first pass reads only the dimensions into o, which are not used afterwards; the
            // second pass decodes at full size with inSampleSize 1.
            o.inJustDecodeBounds = true
            var inputStream = FileInputStream(f)
            BitmapFactory.decodeStream(inputStream, null, o)
            inputStream.close()
            val options = BitmapFactory.Options()
            options.inSampleSize = 1
            inputStream = FileInputStream(f)
            val result = BitmapFactory.decodeStream(inputStream, null, options)
            inputStream.close()
            return result
        } catch (e: Exception) {
            return null
        }
    }

    private fun getApplicationName(context: Context): String {
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }
    /**
     * Makes a timestamped .jpg under external storage in <app label>/Images/, and returns null if
     * that folder cannot be made.
     */
    fun createFile(context : Context): File? {
        val image_name = "image_" + System.currentTimeMillis()
        val root = Environment.getExternalStorageDirectory()
        return createFileInSDCard(root.path + "/"+ getApplicationName(context) +"/Images/", image_name + ".jpg")
    }

    /**
     * Writes into the app-label folder itself, not its Images subfolder, and file errors
     * propagate. The returned Uri is parsed from a plain absolute path, so it has no scheme.
     */
    fun getImageUriFromBitmap(imageBitmap : Bitmap, context: Context) : Uri{
        val appFolder = File(Environment.getExternalStorageDirectory().toString()
                + File.separator + getApplicationName(context))
        if(!appFolder.exists()) appFolder.mkdirs()
        val pathImages = Environment.getExternalStorageDirectory().path + File.separator + getApplicationName(context) + File.separator
        val imageFile = File(pathImages,"image_" + System.currentTimeMillis() + ".jpg")
        val out = FileOutputStream(imageFile)
        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
        out.flush()
        out.close()
        return Uri.parse(imageFile.absolutePath)
    }

    fun compressAndWriteBitmap(file : File, bitmap: Bitmap) : File{
        try {
            // Compresses to JPEG at quality 80 in memory, then writes it in one call; use closes
            // the stream, failures are only printed, and the file is returned either way.
            FileOutputStream(file).use { fos ->
                val bs = ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bs);
                fos.write(bs.toByteArray());
                fos.flush();
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file
    }

    fun isSDCardAvailable(context : Context) : Boolean{
        val fileArray = ContextCompat.getExternalFilesDirs(context,null)
        // getExternalFilesDirs gives one entry per storage volume, null for unavailable ones; the
        // result is true only when there are at least two and the first two are present.
        return fileArray.size > 1 && fileArray[0] != null &&  fileArray[1] != null
    }

    private fun createFileInSDCard(path : String, fileName : String): File? {
        val s = Environment.getExternalStorageState()
        if (s == Environment.MEDIA_MOUNTED) Log.e("media mounted", "")
        val folder = File(path)
        try {
            // mkdirs failures are swallowed, and the exists() check below decides the outcome.
            if(!folder.exists())
                folder.mkdirs()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var result : File? = null
        try {
            // Returns null only when the folder is still missing; if createNewFile throws, the
            // File assigned just before it is still returned.
            if(folder.exists()){
                result = File(folder,fileName)
                result.createNewFile()
            }else{
                Log.e("file","not exists")
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * content: URIs are looked up through the MediaStore DATA column, and other schemes return the
     * Uri path directly. Returns null when the query yields no cursor or no row.
     */
    fun getPicturePath(selectedImage : Uri, activity: Activity) : String?{
        var picturePath : String? = null
        if ("content" == selectedImage.scheme) {
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            val cursor: Cursor? =
                activity.contentResolver.query(selectedImage, projection, null, null, null)
            if (cursor != null) {
                // Index 0 is the DATA column, the only one in the projection.
                if (cursor.moveToFirst()) picturePath = cursor.getString(0)
                cursor.close()
            }
        } else {
            picturePath = selectedImage.path
        }
        return picturePath
    }

    fun resizeImage(bitmap : Bitmap): Bitmap{
        val limit = 640
        // Width becomes 640 and height keeps the aspect ratio, so 1280x960 gives 640x480; smaller
        // images are scaled up.
        return Bitmap.createScaledBitmap(bitmap,limit,((limit *bitmap.height).toDouble()/bitmap.width).toInt(),true)
    }

    /**
     * Throws if the query returns no cursor or lacks the DATA column; the cursor is closed in
     * finally on every path.
     */
    fun getRealPathFromURI(context : Context, contentUri: Uri): String {
        var cursor: Cursor? = null
        return try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = context.contentResolver.query(contentUri, proj, null, null, null)
            val column_index: Int =cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            cursor.getString(column_index)
        } finally {
            cursor?.close()
        }
    }

    fun createIntentGetImageFromGallery(activity : Activity?){
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        activity?.startActivityForResult(intent,
            ImageUtil.GET_PHOTO_GALLERY
        )
    }

    /**
     * Gives the camera a FileProvider content URI for fileImage under the authority
     * <package>.provider; fileImage must be non-null whenever activity is.
     */
    fun createIntentTakePhoto(activity : Activity?, fileImage: File?){
        activity?.let {
            val authority = FileProvider.getUriForFile(
                activity.applicationContext,
                activity.packageName + ".provider",
                fileImage!!
            )
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, authority)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            activity.startActivityForResult(intent,
                ImageUtil.TAKE_PHOTO
            )
        }
    }

    /**
     * Picks a shrink factor from width plus height, with exclusive thresholds: a sum of 5000 gives
     * 2.0, 5001 gives 2.5, and 3000 or less gives 1.0.
     */
    private fun getDivisor(width : Int,height: Int): Double{
        val quality = width+height
        return when{
            quality > 6000 -> 3.0
            quality > 5000 -> 2.5
            quality > 4000 -> 2.0
            quality > 3000 -> 1.5
            else -> 1.0
        }
    }
}
