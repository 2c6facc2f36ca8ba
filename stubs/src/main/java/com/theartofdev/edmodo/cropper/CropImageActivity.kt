package com.theartofdev.edmodo.cropper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Stand-in for Android-Image-Cropper's crop screen: shows the picture at the intent's uri cut to
 * its centre at the requested aspect ratio; "Crop" writes that as a JPEG into the cache dir and
 * returns the file's uri, back cancels. A picture that cannot be read or written returns
 * CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE with the error.
 */
class CropImageActivity : Activity() {

    private lateinit var cropped: Bitmap

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            cropped = cropCentre(readBitmap(intent.data!!))
        } catch (e: Exception) {
            finishWithError(e)
            return
        }

        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        layout.addView(ImageView(this).apply { setImageBitmap(cropped) },
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        layout.addView(Button(this).apply {
            text = "Crop"
            setOnClickListener { returnCropped() }
        })
        setContentView(layout)
    }

    private fun readBitmap(uri: Uri): Bitmap =
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: throw IOException("Cannot read the picture at $uri")

    private fun cropCentre(source: Bitmap): Bitmap {
        val aspectX = intent.getIntExtra(CropImage.EXTRA_ASPECT_X, 1)
        val aspectY = intent.getIntExtra(CropImage.EXTRA_ASPECT_Y, 1)
        val width = minOf(source.width, source.height * aspectX / aspectY)
        val height = width * aspectY / aspectX
        return Bitmap.createBitmap(source, (source.width - width) / 2, (source.height - height) / 2, width, height)
    }

    private fun returnCropped() {
        try {
            val file = File(cacheDir, "cropped-${System.currentTimeMillis()}.jpg")
            FileOutputStream(file).use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            setResult(RESULT_OK, Intent().setData(Uri.fromFile(file)))
            finish()
        } catch (e: IOException) {
            finishWithError(e)
        }
    }

    private fun finishWithError(error: Exception) {
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, Intent().putExtra(CropImage.EXTRA_ERROR, error))
        finish()
    }
}
