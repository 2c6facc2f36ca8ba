package com.ralrera.ralrera.extentions

import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.ralrera.ralrera.app.VSApp

fun Uri.getOrientation(): Int {
    val projection = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> arrayOf(MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.ORIENTATION)
        else -> arrayOf(MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.ORIENTATION)
    }
    val cursor = VSApp.context.contentResolver.query(this, projection, null, null, null)
    // A null cursor falls through to orientation 0.
    cursor?.use {
        if (!cursor.moveToFirst()) return 0
        // The orientation column is requested on every release
        val orientation = if (projection.size > 1) cursor.getInt(cursor.getColumnIndex(projection[1])) else 0
        cursor.close()
        return orientation
    }
    return 0
}
