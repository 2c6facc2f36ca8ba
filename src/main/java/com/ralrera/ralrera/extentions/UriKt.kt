/*
 * Looks up an image's orientation through the app context's content resolver, returning 0 when no
 * cursor or first row comes back.
 */
package com.ralrera.ralrera.extentions

import android.net.Uri
import android.provider.MediaStore
import com.ralrera.ralrera.app.VSApp

fun Uri.getOrientation(): Int {
    val projection = arrayOf(MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.ORIENTATION)
    // A null cursor skips the use block and falls through to the final return of 0.
    val cursor = VSApp.context.contentResolver.query(this, projection, null, null, null)
    cursor?.use {
        if (!cursor.moveToFirst()) return 0
        return cursor.getInt(cursor.getColumnIndex(projection[1]))
    }
    return 0
}
