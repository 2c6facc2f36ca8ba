/*
 * Contract for an on-disk image cache that holds a Context, a Job and a CoroutineScope for its
 * work. Only bulkClean and writeToDisk are suspend functions and must be called from a coroutine;
 * every other member is a plain call. readFromDisk can return null, and saveOrRetrieve both
 * accepts and may return null, so callers must handle absence.
 */
package com.ralrera.ralrera.imageCachingService

import android.content.Context

import com.ralrera.ralrera.models.Program
import com.ralrera.ralrera.models.Supplement
import com.ralrera.ralrera.models.VSMenuItem
import com.ralrera.ralrera.models.VSNestedMenuItem

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

interface ImageCachingService {
    var mContext: Context
    val job: Job
    val scope: CoroutineScope
    suspend fun bulkClean(imageUrls: List<String>, directory: String)
    fun <T> bulkInsert(collection: List<T>)
    fun bulkInsertPrograms(programs: List<Program>)
    fun bulkInsertVSNestedMenuItems(menuNestedItems: List<VSNestedMenuItem>)
    fun bulkInsertVSMenuItems(menuItems: List<VSMenuItem>)
    fun bulkInsertSupplements(supplements: List<Supplement>)
    fun getFileName(url: String): String
    fun readFromDisk(imageName: String, directory: String): File?
    suspend fun writeToDisk(imageUrl: String, directory: String)
    fun doesFileExist(imageName: String, directory: String): Boolean
    fun saveOrRetrieve(imageUrl: String?, directory: String): String?
}
