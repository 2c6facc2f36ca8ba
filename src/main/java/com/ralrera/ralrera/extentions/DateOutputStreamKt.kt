/*
 * Copies a file's bytes into a data output stream in chunks of at most 1 MiB, closing the file
 * input afterwards.
 */
package com.ralrera.ralrera.extentions

import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import kotlin.math.min

fun DataOutputStream.writeFile(file: File) {
    var bytesAvailable: Int
    var bufferSize: Int
    var bytesRead: Int
    val maxBufferSize = 1024 * 1024
    val fileInputStream = FileInputStream(file)
    try {
        bytesAvailable = fileInputStream.available()
        bufferSize = min(bytesAvailable, maxBufferSize)
        val buffer = ByteArray(bufferSize)

        // Read file
        bytesRead = fileInputStream.read(buffer, 0, bufferSize)
        // available() sizes each chunk, so the loop ends once a read returns zero or -1, including
        // when available() reports zero.
        while (bytesRead > 0) {
            write(buffer, 0, bytesRead)
            bytesAvailable = fileInputStream.available()
            bufferSize = min(bytesAvailable, maxBufferSize)
            bytesRead = fileInputStream.read(buffer, 0, bufferSize)
        }
    } finally {
        fileInputStream.close()
    }
}
