/*
 * Writes picked images into files as JPEG and shrinks and rotates them in place.
 * copyDataFromImageUri stores a content URI's image at full quality; formatImage then decodes the
 * file at reduced size, rotates it by a given angle or the file's EXIF orientation, and overwrites
 * it at quality 70. getOrientation maps EXIF orientation tags to degrees.
 */
package com.ralrera.ralrera.extentions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import com.ralrera.ralrera.app.VSApp
import java.io.File
import java.io.FileOutputStream
import kotlin.math.min

fun File.copyDataFromImageUri(uri: Uri) {
    FileOutputStream(this).use { stream ->
        val bitmap: Bitmap = MediaStore.Images.Media.getBitmap(
            VSApp.context.contentResolver,
            uri
        )
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        bitmap.recycle()
    }
}

fun File.formatImage(orientation: Int? = null) {
    // First decode with inJustDecodeBounds=true to check dimensions
    val options = BitmapFactory.Options()
    // This pass only fills outWidth and outHeight without allocating pixels.
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(absolutePath, options)
    val bitmapWidth = options.outWidth
    val bitmapHeight = options.outHeight

    // Calculate inSampleSize
    val inSampleSize = min(bitmapWidth / 1024, bitmapHeight / 1024)

    // The scale is the smaller of each side divided by 1024, e.g. 4000x3000 gives min(3, 2) = 2,
    // halving each side; images under 1024 give 0, which decodes at full size.
    options.inSampleSize = inSampleSize

    // Decode bitmap with inSampleSize set
    options.inJustDecodeBounds = false
    // If the file can't be decoded, it is left unchanged.
    val orientedBitmap = BitmapFactory.decodeFile(absolutePath, options) ?: return

    // Rotate by the given or EXIF orientation
    val matrix = Matrix()
    matrix.setRotate((orientation ?: getOrientation()).toFloat())
    val bitmap: Bitmap = Bitmap.createBitmap(
        orientedBitmap,
        0,
        0,
        orientedBitmap.width,
        orientedBitmap.height,
        matrix,
        true
    )

    FileOutputStream(this).use { stream ->
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream)
        bitmap.recycle()
    }
}

fun File.formatImageFromCamera() {
    formatImage(null)
}

fun File.formatImageFromGallery(orientation: Int? = null) {
    formatImage(orientation)
}

fun File.getOrientation(): Int {
    val ei = ExifInterface(absoluteFile)
    return when (ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90
        ExifInterface.ORIENTATION_ROTATE_180 -> 180
        ExifInterface.ORIENTATION_ROTATE_270 -> 270
        else -> 0
    }
}
